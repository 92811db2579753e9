package com.talvilia.business.base.data.model.bean.orderMeal

/** The box charged for a packed row; boxTotalPrice is count × boxSinglePrice once calculated. */
class BoxInfo {
    var boxId: String = ""
    var boxName: String = ""
    var count: Int = 0
    var boxSinglePrice: Int = 0
    var boxTotalPrice: Int = 0
}
