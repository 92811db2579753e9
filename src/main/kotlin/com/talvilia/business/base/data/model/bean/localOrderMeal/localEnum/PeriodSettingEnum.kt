package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Time-limited sale flag of a dish: set, or set and not sellable now. */
enum class PeriodSettingEnum(val code: Int) {
    SET(1),
    SET_AND_UNUSABLE(2)
}
