package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Kind of a payment row: odd values take money in, even values pay it back (10 is change). */
enum class PaymentOrderTypeEnum(@get:JvmName("value") val value: Int) {
    CASHIER_PAY(1),
    CASHIER_REFUND(2),
    CASHIER_REVERSE_PAY(3),
    CASHIER_REVERSE_REFUND(4),
    CHANGE(10);

    fun getValue(): Int = value

    companion object {
        fun of(value: Int?): PaymentOrderTypeEnum? = entries.firstOrNull { it.value == value }

        fun matchByValue(value: Int?): PaymentOrderTypeEnum? = of(value)
    }
}
