package com.talvilia.business.base.data.model.bean.print

import com.talvilia.business.base.data.model.bean.bill.PrintType
import com.talvilia.business.base.data.model.bean.ticket.OrderDetail

/**
 * Ticket kinds. category is the PrintType; type numbers the kinds within it from 1, counted from
 * the right of a stall's ticket switch string.
 */
enum class TicketTypeEnum(val type: Int, val category: Int, val typeName: String) {
    CASH_CUSTOMER(1, PrintType.CASH.type, "客户单"),
    CASH_PRE(2, PrintType.CASH.type, "预结单"),
    CASH_SETTLE(3, PrintType.CASH.type, "结账单"),
    KITCHEN_WHOLE(1, PrintType.KITCHEN.type, "整单"),
    TAG(1, PrintType.TAG.type, "标签"),
    TAG_WAIMAI(2, PrintType.TAG.type, "外卖标签");

    companion object {
        fun getByTicketTypeAndPrintType(ticketType: Int?, printType: Int?): TicketTypeEnum? =
            entries.firstOrNull { it.type == ticketType && it.category == printType }

        /** Tickets of an order pushed without a print type: settle, whole kitchen and tag. */
        fun defaultPrintType(orderDetail: OrderDetail): List<TicketTypeEnum>? = listOf(
            CASH_SETTLE, KITCHEN_WHOLE,
            if (orderDetail.eatType == EatTypeEnum.WAIMAI_SELF_RUN.code) TAG_WAIMAI else TAG
        )
    }
}
