package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Kind of a sale activity; sort orders activities with equal savings (higher first). */
enum class SaleActivityTypeEnum(val type: Int, val sort: Int) {
    DISH_DISCOUNT(1, 1),
    DISH_NUMBER_N_DISCOUNT(2, 2),
    DISH_FULL_DISCOUNT(3, 3),
    DISH_FULL_REDUCE(4, 4),
    DISH_WHOLE_ORDER_DISCOUNT(5, 5);

    companion object {
        fun fromType(type: Int): SaleActivityTypeEnum? = entries.firstOrNull { it.type == type }
    }
}
