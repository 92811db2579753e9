package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Eat type of an order: 1 dine in, 2 pack, 3 take out, 4 self-run delivery. */
enum class EatTypeEnum(val code: Int) {
    EAT_IN_SHOP(1),
    PACK(2),
    TAKE_OUT(3),
    WAIMAI_SELF_RUN(4)
}
