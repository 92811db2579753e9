package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Order state of a cart dish row. */
enum class DishStateEnum(val state: Int) {
    INIT(0),
    SELL_OUT_STOP_SALE(1)
}
