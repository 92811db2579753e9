package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Whether an Nth-item activity counts the same size only or any activity dishes. */
enum class SaleActivityDishRuleTypeEnum(val type: Int) {
    PURCHASE_SAME_DISH(1),
    PURCHASE_DIFFERENT_DISH(2)
}
