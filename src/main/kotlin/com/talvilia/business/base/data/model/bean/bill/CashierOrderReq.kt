package com.talvilia.business.base.data.model.bean.bill

/** A cashier's reprint request; ticketType reads "printType-ticketType". */
class CashierOrderReq(
    val orderId: Long? = null,
    val ticketType: String? = null,
    val ticketSource: Int? = null,
    val redo: Boolean? = null,
    val oldTableNo: String? = null,
    val dishList: List<Dish>? = null,
) {
    /** A dish to print, by dish or line id, with the count to print. */
    class Dish(val id: Long? = null, val count: Int? = null)
}
