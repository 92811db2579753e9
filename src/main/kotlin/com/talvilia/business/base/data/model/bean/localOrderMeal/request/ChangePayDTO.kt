package com.talvilia.business.base.data.model.bean.localOrderMeal.request

/** Gives change on an order (shopCarId); the change must equal the overpaid amount. */
class ChangePayDTO(
    var shopCarId: Long? = null,
    var changeAmount: Int? = null,
)
