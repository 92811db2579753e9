package com.talvilia.business.base.data.model.bean.orderMeal

/** A side (id) added to a dish; sideTotalPrice is price × count. */
data class DishSide(
    var id: String = "",
    var count: Int = 0,
    var sideName: String = "",
    var sideTotalPrice: Int = 0,
    var price: Int = 0,
    var limitCountFlag: Boolean? = null,
    var limitCount: Int? = null,
)
