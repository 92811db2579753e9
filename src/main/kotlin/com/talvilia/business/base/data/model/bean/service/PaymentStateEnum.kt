package com.talvilia.business.base.data.model.bean.service

/** State of a payment row: 1 in process, 5 succeeded. */
enum class PaymentStateEnum(@get:JvmName("value") val value: Int) {
    INIT(1),
    SUCCESS(5);

    fun getValue(): Int = value
}
