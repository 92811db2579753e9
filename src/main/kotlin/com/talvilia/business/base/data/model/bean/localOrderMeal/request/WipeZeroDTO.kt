package com.talvilia.business.base.data.model.bean.localOrderMeal.request

/** Wipes zeroAmount (cents) off the order amount, or undoes it when zeroFlag is false. */
class WipeZeroDTO(
    var zeroFlag: Boolean? = null,
    var zeroAmount: Int? = null,
    var shopCarId: Long? = null,
)
