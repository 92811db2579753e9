package com.talvilia.business.base.data.model.bean.orderMeal

/** A detail line of a meal set as the dish detail shows it. */
class MealSetInfo {
    var id: String = ""
    var dishId: String = ""
    var dishName: String = ""
    var sizeId: String = ""
    var sizeName: String = ""
    var count: Int = 0
    var dishGroupName: String? = null
    var validNumber: Int = 0
    var defaultChoose: Boolean = false
    var mustChoose: Boolean = false
    var fixedDishGroupFlag: Boolean = false
    var repeatChoose: Boolean = false
    var addPriceFlag: Boolean = false
    var addPrice: Int = 0
}
