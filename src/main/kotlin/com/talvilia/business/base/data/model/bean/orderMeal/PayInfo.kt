package com.talvilia.business.base.data.model.bean.orderMeal

/** A payment of an order as the cashier lists it; recharge payments also carry balance details. */
class PayInfo {
    var id: String = ""
    var ordId: String? = null
    var orderType: Int = 0
    var paymentState: Int = 0
    var payType: String? = null
    var payAmount: Int = 0
    var realAmount: Int? = null
    var giftAmount: Int? = null
    var balance: Int? = null
    var createTime: String? = null
    var couponType: Int? = null
}
