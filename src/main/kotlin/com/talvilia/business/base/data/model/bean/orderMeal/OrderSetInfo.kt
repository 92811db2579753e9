package com.talvilia.business.base.data.model.bean.orderMeal

/** A detail line (id) of a meal set row in the cart, with its own flavors, sides and remarks. */
class OrderSetInfo {
    var id: String = ""
    var dishId: String = ""
    var dishName: String = ""
    var categoryId: Int = 0
    var sizeId: String? = null
    var sizeName: String? = null
    var multiSize: Boolean = false
    var count: Int = 0
    var price: Int = 0
    var addPriceFlag: Boolean = false
    var addPrice: Int? = null
    var flavorDetailList: MutableList<DishFlavor> = ArrayList()
    var sideList: MutableList<DishSide>? = ArrayList()
    var remarkInfoList: MutableList<RemarkInfo>? = ArrayList()
    var boxInfo: BoxInfo? = null
}
