package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

import com.talvilia.business.base.data.model.bean.bill.OrderStateEnum

/** Order state shown to the cashier (type) and the stored order states it stands for. */
enum class OrderStateMappingEnum(val type: Int, val desc: String, val orderStates: List<Int>) {
    WAIT_PAY(1, "待支付", listOf(OrderStateEnum.INIT.state, OrderStateEnum.REVERSING.state)),
    FINISHED(2, "已完成", listOf(OrderStateEnum.SUCCESS.state, OrderStateEnum.FREE_PAY.state)),
    REFUNDING(3, "退款中", listOf(OrderStateEnum.REFUNDING.state)),
    REFUNDED(4, "已退款", listOf(OrderStateEnum.REFUND_FINISH.state)),
    CANCELED(5, "已取消", listOf(OrderStateEnum.CANCEL_ORDER.state));

    companion object {
        /** Stored states for a shown type; null (no filter) for an unknown type. */
        fun getOrderStates(type: Int?): List<Int>? = entries.firstOrNull { it.type == type }?.orderStates

        fun getTypeByOrderState(orderState: Int?): Int? =
            entries.firstOrNull { orderState in it.orderStates }?.type

        fun getDescByType(type: Int?): String = entries.firstOrNull { it.type == type }?.desc ?: ""
    }
}
