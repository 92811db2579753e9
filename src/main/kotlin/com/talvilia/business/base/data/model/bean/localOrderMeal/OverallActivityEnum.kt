package com.talvilia.business.base.data.model.bean.localOrderMeal

/** Kind of whole-order discount on the cart. */
enum class OverallActivityEnum(val type: Int) {
    DISCOUNT(1),
    REDUCTION(2),
}
