package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** How a necessity dish is counted on a table: one portion per table. */
enum class NeedDishType(val code: Int) {
    NEED_DISH_TABLE_ONLY_ONE(1)
}
