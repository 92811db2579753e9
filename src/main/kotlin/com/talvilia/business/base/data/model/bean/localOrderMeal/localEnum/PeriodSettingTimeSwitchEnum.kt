package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** State of a time switch in a period dish setting. */
enum class PeriodSettingTimeSwitchEnum(val code: Int) {
    OPEN(1)
}
