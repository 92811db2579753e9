package com.talvilia.business.base.data.model.bean

/** A page of the cashier's order list with totals over every matching order. */
class OrderListBean {
    var orderTotal: Int = 0
    var totalAmount: Int = 0
    var payedAmount: Int = 0
    var list: List<Order> = ArrayList()
}
