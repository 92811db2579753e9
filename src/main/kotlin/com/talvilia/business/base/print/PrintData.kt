package com.talvilia.business.base.print

/** Content of one printer task: the receipt of its category and the printer it goes to. */
class PrintData {
    var category: Int = 0
    var type: Int = 0
    var shopId: String? = null
    var redo: Boolean = false
    var printCount: Int = 1
    var syjPrinterName: String? = null
    var printerBrand: String? = null
    var printerPaper: String? = null
    var cashReceipt: CashReceipt? = null
    var kitchenReceipt: KitchenReceipt? = null
    var tagReceipt: TagReceipt? = null
}
