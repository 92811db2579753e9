package com.talvilia.business.base.data.model.bean.orderMeal

/** A flavor group of a dish with its details; must, multi are 0/1 flags. */
class DishFlavorGroup {
    var flavorName: String = ""
    var detailList: MutableList<DishFlavor> = ArrayList()
    var must: Int = 0
    var multi: Int = 0
    var maxFlavor: Int = 0
    var defaultCheckDetailId: Int = 0
}
