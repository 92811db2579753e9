package com.talvilia.business.base.data.model.bean.orderMeal

/** The share of a cart row that goes to one table (qrCodeNo). */
data class DishAllocationInfo(
    var qrCodeNo: String = "",
    val tableNo: String = "",
    var count: Int = 0,
    val humanCount: Int = 0,
)
