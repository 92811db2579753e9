package com.talvilia.business.base.data.model.bean.orderMeal

/** A dish line of a held cart. */
class TempOrderDish {
    var dishName: String = ""
    var sizeName: String = ""
    var count: Int = 0
    var saleTotalPrice: Int = 0
}
