package com.talvilia.business.base.data.model.bean.localOrderMeal

/** The stockConf JSON of a dish cache row: stock per size, barcodes, pinyin and unsellable regions. */
class StockConfDTO(
    var stockConfDTOList: List<SizeStockConfDTO> = emptyList(),
    var unableSaleRegionalIdList: List<Int> = emptyList(),
    var barcodeDTOList: List<Any>? = null,
    var pinYin: String? = null,
) {
    class SizeStockConfDTO(
        var sizeId: Int = 0,
        var isStockFlag: Boolean = false,
        var isSoldOut: Boolean = false,
        var realStockNum: Int? = null,
    )
}
