/*
 * Stores one sale-period row of the period_dish_setting table, with every time kept as the text it
 * arrives in, and turns it into a PeriodSettingDishDTO whose times are Date values.
 * toPeriodSettingDishDTO copies the rule fields one by one and sends each time string through
 * date, which picks a pattern from the string's length. Switch flags, the week list and the two
 * JSON columns pass through unchanged. The DTO comes back without dishId set, and the caller fills
 * it in.
 */
package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talvilia.business.base.data.model.bean.localOrderMeal.PeriodSettingDishDTO
import java.text.SimpleDateFormat
import java.util.Date

/** A sale period: when the linked dishes may be sold. */
@Entity(tableName = "period_dish_setting")
data class PeriodDishSetting(
    @PrimaryKey val id: Long?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    @ColumnInfo(name = "period_name") val periodName: String?,
    @ColumnInfo(name = "valid_start_time") val validStartTime: String?,
    @ColumnInfo(name = "valid_end_time") val validEndTime: String?,
    @ColumnInfo(name = "invalid_start_time") val invalidStartTime: String?,
    @ColumnInfo(name = "invalid_end_time") val invalidEndTime: String?,
    @ColumnInfo(name = "invalid_time_switch") val invalidTimeSwitch: Int?,
    @ColumnInfo(name = "valid_week_time") val validWeekTime: String?,
    @ColumnInfo(name = "valid_day_time_switch") val validDayTimeSwitch: Int?,
    @ColumnInfo(name = "valid_breakfast_start_time") val validBreakfastStartTime: String?,
    @ColumnInfo(name = "valid_breakfast_end_time") val validBreakfastEndTime: String?,
    @ColumnInfo(name = "valid_breakfast_time_switch") val validBreakfastTimeSwitch: Int?,
    @ColumnInfo(name = "valid_lunch_start_time") val validLunchStartTime: String?,
    @ColumnInfo(name = "valid_lunch_end_time") val validLunchEndTime: String?,
    @ColumnInfo(name = "valid_lunch_time_switch") val validLunchTimeSwitch: Int?,
    @ColumnInfo(name = "valid_dinner_start_time") val validDinnerStartTime: String?,
    @ColumnInfo(name = "valid_dinner_end_time") val validDinnerEndTime: String?,
    @ColumnInfo(name = "valid_dinner_time_switch") val validDinnerTimeSwitch: Int?,
    @ColumnInfo(name = "valid_midnight_start_time") val validMidnightStartTime: String?,
    @ColumnInfo(name = "valid_midnight_end_time") val validMidnightEndTime: String?,
    @ColumnInfo(name = "valid_midnight_time_switch") val validMidnightTimeSwitch: Int?,
    @ColumnInfo(name = "unavailable_time_json") val unavailableTimeJson: String?,
    @ColumnInfo(name = "available_time_json") val availableTimeJson: String?,
    @ColumnInfo(name = "valid_tea_time_switch") val validTeaTimeSwitch: Int?,
    @ColumnInfo(name = "valid_tea_start_time") val validTeaStartTime: String?,
    @ColumnInfo(name = "valid_tea_end_time") val validTeaEndTime: String?,
    @ColumnInfo(name = "on_sale") val onSale: Int?,
) {
    /** The setting with its times parsed; dishId is left for the caller. */
    fun toPeriodSettingDishDTO(): PeriodSettingDishDTO = PeriodSettingDishDTO().also {
        // shopId, periodName and onSale are not copied onto the DTO.
        it.id = id
        // Each date call parses on its own. A null or empty column gives null, while a non-empty
        // one that fits no pattern throws ParseException out of this whole method.
        it.validStartTime = date(validStartTime)
        it.validEndTime = date(validEndTime)
        it.invalidStartTime = date(invalidStartTime)
        it.invalidEndTime = date(invalidEndTime)
        // Switch values and the week list are copied as stored, not interpreted here.
        it.invalidTimeSwitch = invalidTimeSwitch
        it.validWeekTime = validWeekTime
        it.validDayTimeSwitch = validDayTimeSwitch
        // A clock time such as "07:30" (length 5) parses to a Date on the epoch day in the default
        // time zone, so only its hour and minute carry meaning.
        it.validBreakfastStartTime = date(validBreakfastStartTime)
        it.validBreakfastEndTime = date(validBreakfastEndTime)
        it.validBreakfastTimeSwitch = validBreakfastTimeSwitch
        it.validLunchStartTime = date(validLunchStartTime)
        it.validLunchEndTime = date(validLunchEndTime)
        it.validLunchTimeSwitch = validLunchTimeSwitch
        it.validDinnerStartTime = date(validDinnerStartTime)
        it.validDinnerEndTime = date(validDinnerEndTime)
        it.validDinnerTimeSwitch = validDinnerTimeSwitch
        it.validMidnightStartTime = date(validMidnightStartTime)
        it.validMidnightEndTime = date(validMidnightEndTime)
        it.validMidnightTimeSwitch = validMidnightTimeSwitch
        // The two JSON columns go across as raw text; nothing here parses or checks them.
        it.unavailableTimeJson = unavailableTimeJson
        it.availableTimeJson = availableTimeJson
        it.validTeaTimeSwitch = validTeaTimeSwitch
        it.validTeaStartTime = date(validTeaStartTime)
        it.validTeaEndTime = date(validTeaEndTime)
    }

    /** Parses by length: "HH:mm", "HH:mm:ss", "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss". */
    private fun date(s: String?): Date? = s?.takeIf { it.isNotEmpty() }?.let {
        // Any length other than 5, 8 or 10 falls to the full date-time pattern, not only 19. A new
        // formatter is made per call, so none is shared between calls; it is lenient by default,
        // so out-of-range fields roll over instead of failing.
        SimpleDateFormat(when (it.length) { 5 -> "HH:mm"; 8 -> "HH:mm:ss"; 10 -> "yyyy-MM-dd"; else -> "yyyy-MM-dd HH:mm:ss" }).parse(it)
    }
}
