package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Valid cycle of a sale activity: every day, on set week days or on set month days. */
enum class AvailableCyclesFlagEnum(val type: Int) {
    AVAILABLE_DAILY(1),
    SET_VALIDITY_PERIOD_BY_WEEK(2),
    SET_VALIDITY_PERIOD_BY_MONTH(3);

    companion object {
        fun getByType(type: Int?): AvailableCyclesFlagEnum? = entries.firstOrNull { it.type == type }
    }
}
