package com.talvilia.business.base.data.model.bean.localOrderMeal.request

/** Creates (or updates) the order of a cart and pays it, unless it is a free or zero-amount order. */
class CreateOrderDTO(
    var shopCarId: Long? = null,
    var payType: Int? = null,
    var payAmount: Int? = null,
    var chargeAccountName: String? = null,
    var authCode: String? = null,
    var password: String? = null,
    var printTicket: Boolean? = null,
    var freeOrderFlag: Boolean? = null,
    var amountZeroOrderFlag: Boolean? = null,
    var isQuickPayFlag: Boolean = false,
) {
    val isFreeOrderFlag: Boolean? get() = freeOrderFlag
    val isAmountZeroOrderFlag: Boolean? get() = amountZeroOrderFlag
}
