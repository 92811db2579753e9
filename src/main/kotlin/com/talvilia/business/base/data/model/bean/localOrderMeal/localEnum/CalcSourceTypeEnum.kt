package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Who asks for a cart price calculation. */
enum class CalcSourceTypeEnum(@get:JvmName("code") val code: Int) {
    CASHIER_PAY(1),
    MINI_PAY(2);

    fun getCode(): Int = code
}
