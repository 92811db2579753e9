package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Channel a sale activity is open to. */
enum class SaleActivityChannelEnum(@get:JvmName("code") val code: Int) {
    CASHIER(1),
    CATERING(2),
    WAIMAI_SELF_RUN(3),
    TAKE_OUT(4);

    fun getCode(): Int = code
}
