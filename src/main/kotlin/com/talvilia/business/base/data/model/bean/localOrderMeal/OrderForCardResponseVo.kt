package com.talvilia.business.base.data.model.bean.localOrderMeal

/** Result of a stored-value card payment, kept in the payment's order_info. */
class OrderForCardResponseVo(
    var consumePrincipal: Int? = null,
    var consumerGift: Int? = null,
    var principalBalance: Int? = null,
    var giftBalance: Int? = null,
)
