package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Whether a sale activity is unusable on rest days. */
enum class HolidaysNoUsableFlagEnum(val type: Int) {
    IS(1)
}
