package com.talvilia.business.base.data.model.bean.bill

/** Stored state of an order: 5 paid, 28 held (temp order). */
enum class OrderStateEnum(@get:JvmName("state") val state: Int) {
    INIT(1),
    SUCCESS(5),
    CANCEL_ORDER(6),
    REFUNDING(7),
    REFUND_FINISH(8),
    REVERSING(9),
    FREE_PAY(10),
    DEPOSIT(28);

    fun getState(): Int = state

    fun matches(state: Int?): Boolean = this.state == state
}
