/*
 * A mutable printer task record. id, tpnsResult and printResult start at 0 until they are filled.
 */
package com.talvilia.business.base.data.model.bean.bill

import java.util.Date

/** One ticket for one cashier printer; content is the PrintData JSON. */
class SyjPrinterTask {
    var id: Long = 0
    var shopId: Int? = null
    var createTime: Date? = null
    var updateTime: Date? = null
    var stallId: Int? = null
    /**
     * A Long id, while stallId and shopId are Int.
     */
    var syjPrinterId: Long? = null
    var orderNo: String? = null
    var takeNo: String? = null
    var tableNo: String? = null
    var mealCardNo: String? = null
    var content: String? = null
    var printType: Int? = null
    var ticketType: Int? = null
    var tpnsResult: Int = 0
    var printResult: Int = 0
    var syjDeviceId: String? = null
}
