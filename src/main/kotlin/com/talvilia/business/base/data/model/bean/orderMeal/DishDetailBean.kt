package com.talvilia.business.base.data.model.bean.orderMeal

/** A dish as the detail dialog shows it: sizes, flavor groups, sides, meal set lines and remarks. */
class DishDetailBean {
    var dishId: String = ""
    var dishName: String = ""
    var type: Int = 0
    var manualDiscountFlag: Boolean = false
    var changePriceFlag: Boolean = false
    var minNum: Int = 0
    var weighDishFlag: Boolean = false
    var unitName: String = ""
    var imageUrl: String? = null
    var sizeList: List<DishSize> = ArrayList()
    var flavorList: List<DishFlavorGroup> = ArrayList()
    var sideList: MutableList<DishSide> = ArrayList()
    var fixedMealSetInfoList: List<MealSetInfo> = ArrayList()
    var selectableMealSetInfoList: List<MealSetGroup> = ArrayList()
    var remarkConfList: MutableList<RemarkInfo> = ArrayList()
}
