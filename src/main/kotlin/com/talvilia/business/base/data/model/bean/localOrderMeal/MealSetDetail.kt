package com.talvilia.business.base.data.model.bean.localOrderMeal

/** A detail line of a meal set, from the mealsetDetail JSON of dish_meal_set. */
data class MealSetDetail(
    var id: Long = 0,
    var dishGroupName: String? = null,
    var validNumber: Int? = null,
    var dishId: Long = 0,
    var sizeId: Long = 0,
    var addPrice: Int? = null,
    var isFixedDishGroupFlag: Boolean? = null,
    var count: Int = 0,
    var isDefaultChoose: Boolean? = null,
    var isMustChoose: Boolean? = null,
    var isRepeatChoose: Boolean? = null,
)
