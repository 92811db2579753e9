package com.talvilia.business.base.data.model.bean.localOrderMeal.request

/** Finishes an order (ordId, else the cart's order). */
class FinishOrderDTO(
    var ordId: Long? = null,
    var printFlag: Boolean? = null,
    var reverseFlag: Boolean? = null,
)
