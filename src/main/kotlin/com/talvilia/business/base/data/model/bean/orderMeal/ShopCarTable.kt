package com.talvilia.business.base.data.model.bean.orderMeal

/** A table the cart is ordered for. */
data class ShopCarTable(
    val qrCodeNo: String = "",
    val tableNo: String? = null,
    val regionalName: String? = null,
    val actualHumanCount: Int = 0,
    val regionalId: Int? = null,
)
