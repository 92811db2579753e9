/*
 * A mutable record of when a dish may be sold. It holds a valid range, an invalid range with its
 * switch, and five meal slots (breakfast, lunch, dinner, midnight, tea), each with start, end and
 * switch. Every field is nullable, so unset parts stay null.
 */
package com.talvilia.business.base.data.model.bean.localOrderMeal

import java.util.Date

/** A sale period setting of a dish: when it may be sold. Switches: see PeriodSettingTimeSwitchEnum. */
class PeriodSettingDishDTO {
    var id: Long? = null
    var dishId: Long? = null
    var validStartTime: Date? = null
    var validEndTime: Date? = null
    var invalidStartTime: Date? = null
    var invalidEndTime: Date? = null
    var invalidTimeSwitch: Int? = null
    var validWeekTime: String? = null
    var validDayTimeSwitch: Int? = null
    /**
     * Each meal slot's start and end are read together with that slot's own switch. The tea slot
     * lists its switch before its times but follows the same pattern.
     */
    var validBreakfastStartTime: Date? = null
    var validBreakfastEndTime: Date? = null
    var validBreakfastTimeSwitch: Int? = null
    var validLunchStartTime: Date? = null
    var validLunchEndTime: Date? = null
    var validLunchTimeSwitch: Int? = null
    var validDinnerStartTime: Date? = null
    var validDinnerEndTime: Date? = null
    var validDinnerTimeSwitch: Int? = null
    var validMidnightStartTime: Date? = null
    var validMidnightEndTime: Date? = null
    var validMidnightTimeSwitch: Int? = null
    var unavailableTimeJson: String? = null
    var availableTimeJson: String? = null
    var validTeaTimeSwitch: Int? = null
    var validTeaStartTime: Date? = null
    var validTeaEndTime: Date? = null

    /** A day range of availableTimeJson / unavailableTimeJson. */
    data class TimeInterval(var beginTime: String? = null, var endTime: String? = null)
}
