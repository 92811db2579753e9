/*
 * Pairs each printed order type with an EatTypeEnum code.
 */
package com.talvilia.business.base.data.model.bean.bill

import com.talvilia.business.base.data.model.bean.print.EatTypeEnum

/** Order type printed on tickets, by the order's eat type. */
enum class PrintOrderTypeEnum(val type: Int, val eatType: Int) {
    EAT_IN_SHOP(1, EatTypeEnum.EAT_IN_SHOP.code),
    PACK(2, EatTypeEnum.PACK.code),
    TAKE_OUT(3, EatTypeEnum.TAKE_OUT.code),
    WAIMAI_SELF_RUN(4, EatTypeEnum.WAIMAI_SELF_RUN.code);

    companion object {
        /**
         * Returns the first entry with that eat type, or null when no entry has it.
         */
        fun getEatType(eatType: Int): PrintOrderTypeEnum? = entries.firstOrNull { it.eatType == eatType }
    }
}
