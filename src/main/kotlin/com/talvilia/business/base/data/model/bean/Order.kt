/*
 * The constructor carries the listed values. unionFlag, shareFlag and flowNo start as false, false
 * and null and are set afterwards.
 */
package com.talvilia.business.base.data.model.bean

/** One row of the cashier's order list. */
class Order(
    val id: String,
    val takeNo: String?,
    val orderState: Int?,
    val orderStateDesc: String?,
    val createTime: String?,
    val payType: Int,
    val amount: Int,
    val refundAmount: Int,
    val orderTags: List<Int> = ArrayList(),
    val sourceType: Int = 1,
    val refundTag: Int? = null,
) {
    var unionFlag: Boolean = false
    var shareFlag: Boolean = false
    var flowNo: String? = null
}
