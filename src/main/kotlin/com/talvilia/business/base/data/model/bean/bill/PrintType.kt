package com.talvilia.business.base.data.model.bean.bill

/** Print category of a ticket and of a stall: 1 cash, 2 kitchen, 3 tag. */
enum class PrintType(val type: Int) {
    CASH(1),
    KITCHEN(2),
    TAG(3)
}
