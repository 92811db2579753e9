package com.talvilia.business.base.data.model.bean.orderMeal

/** A size of a dish with its prices and sell-out state. */
class DishSize {
    var id: String = ""
    var sizeName: String = ""
    var price: Int = 0
    var vipPrice: Int = 0
    var sellOutFlag: Boolean = false
    var sellOutCount: Int = 0
}
