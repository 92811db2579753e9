package com.talvilia.business.base.data.model.bean.orderMeal

/** A group of a selectable meal set: pick validNumber of detailList. */
class MealSetGroup {
    var dishGroupName: String = ""
    var detailList: MutableList<MealSetInfo> = ArrayList()
    var validNumber: Int = 0
    var fixedDishGroupFlag: Boolean = false
    var repeatChoose: Boolean = false
}
