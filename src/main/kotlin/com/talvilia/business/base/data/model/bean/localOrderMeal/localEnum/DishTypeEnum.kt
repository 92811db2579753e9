package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Dish type: plain dish, fixed meal set, or selectable (tie-in) meal set. */
enum class DishTypeEnum(val type: Int) {
    DISH(1),
    MEALSET(2),
    MEALSET_TIEINSALE(3)
}
