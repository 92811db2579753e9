package com.talvilia.business.base.data.model.bean.localOrderMeal.request

/** Manual discount (type 1, price in tenths: 85 is 8.5折) or reduction (type 2, price in cents) on cart rows. */
class DiscountReduceDto(
    var dishList: List<String>? = null,
    var discountType: Int? = null,
    var discountPrice: Int? = null,
    var discountFlag: Boolean? = null,
)
