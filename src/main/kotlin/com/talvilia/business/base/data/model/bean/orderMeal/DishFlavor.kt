package com.talvilia.business.base.data.model.bean.orderMeal

/** A chosen flavor detail (id); extraPrice is charged per portion, price is set when extraPriceType is 2. */
data class DishFlavor(
    var id: Int = 0,
    var flavorId: Int? = null,
    var flavorName: String? = null,
    var detailName: String = "",
    var extraPrice: Long? = null,
    var extraPriceType: Int? = null,
    var isDefault: Int? = null,
    var price: Long? = null,
)
