package com.talvilia.business.base.data.model.bean.orderMeal

/** One service fee applied to the cart. */
class ServerFeeInfo {
    var id: Int = 0
    var type: Int = 0
    var typeStr: String = ""
    var amount: Int = 0
}
