package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Order kind of a cart dish row. */
enum class OrderTypeEnum(val code: Int) {
    PROMPT_TONE(1)
}
