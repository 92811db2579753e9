package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Source of an order; the cashier's order list holds these four (source_type 1, 13, 15, 17). */
enum class SourceType(@get:JvmName("value") val value: Int) {
    CASHIER_FAST(1),
    QR_CODE(13),
    CASHIER_TABLE(15),
    CASHIER_CATERING(17);

    fun getValue(): Int = value

    fun matches(value: Int?): Boolean = this.value == value
}
