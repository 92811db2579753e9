/*
 * Turns one PeriodDishSetting into a row of period_dish_setting for Room's insert adapter:
 * createQuery names 28 columns and bind fills the 28 matching placeholders in the same order.
 * Every property is nullable and goes through the same null check, so a null property becomes SQL
 * NULL rather than a default. Int properties are widened with toLong before bindLong, the Long id
 * is bound directly, and String properties, including the time and JSON fields, are bound as text
 * without parsing. With INSERT OR REPLACE, a row that conflicts on a unique key is removed and
 * this one is stored in full.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.PeriodDishSetting

@SuppressWarnings("unchecked", "deprecation")
internal class PeriodDishSettingInsertAdapter : EntityInsertAdapter<PeriodDishSetting>() {
  /**
   * The column list and its 28 question marks must stay equal in count and in step with bind's
   * indices; for example, the tea columns come after available_time_json at 25 to 27, and on_sale
   * is last at 28, not grouped with the other meals.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `period_dish_setting` (`id`,`shop_id`,`period_name`,`valid_start_time`,`valid_end_time`,`invalid_start_time`,`invalid_end_time`,`invalid_time_switch`,`valid_week_time`,`valid_day_time_switch`,`valid_breakfast_start_time`,`valid_breakfast_end_time`,`valid_breakfast_time_switch`,`valid_lunch_start_time`,`valid_lunch_end_time`,`valid_lunch_time_switch`,`valid_dinner_start_time`,`valid_dinner_end_time`,`valid_dinner_time_switch`,`valid_midnight_start_time`,`valid_midnight_end_time`,`valid_midnight_time_switch`,`unavailable_time_json`,`available_time_json`,`valid_tea_time_switch`,`valid_tea_start_time`,`valid_tea_end_time`,`on_sale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each of positions 1 to 28 is bound exactly once per call, either to a value or to NULL.
   */
  protected override fun bind(statement: SQLiteStatement, entity: PeriodDishSetting) {
    // id is already a Long here, unlike shop_id and the switch fields, so it is bound without
    // conversion.
    val _tmpId: Long? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId)
    }
    val _tmpShopId: Int? = entity.shopId
    if (_tmpShopId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpShopId.toLong())
    }
    val _tmpPeriodName: String? = entity.periodName
    if (_tmpPeriodName == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpPeriodName)
    }
    val _tmpValidStartTime: String? = entity.validStartTime
    if (_tmpValidStartTime == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpValidStartTime)
    }
    val _tmpValidEndTime: String? = entity.validEndTime
    if (_tmpValidEndTime == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpValidEndTime)
    }
    val _tmpInvalidStartTime: String? = entity.invalidStartTime
    if (_tmpInvalidStartTime == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpInvalidStartTime)
    }
    val _tmpInvalidEndTime: String? = entity.invalidEndTime
    if (_tmpInvalidEndTime == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpInvalidEndTime)
    }
    // invalid_time_switch is the first integer after a run of text fields; switches like this one
    // are written as integers, so a value of 1 binds as 1L.
    val _tmpInvalidTimeSwitch: Int? = entity.invalidTimeSwitch
    if (_tmpInvalidTimeSwitch == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpInvalidTimeSwitch.toLong())
    }
    val _tmpValidWeekTime: String? = entity.validWeekTime
    if (_tmpValidWeekTime == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpValidWeekTime)
    }
    val _tmpValidDayTimeSwitch: Int? = entity.validDayTimeSwitch
    if (_tmpValidDayTimeSwitch == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpValidDayTimeSwitch.toLong())
    }
    // Each meal period below follows a start, end, switch pattern of two text positions and then
    // one integer: breakfast at 11 to 13, lunch at 14 to 16, dinner at 17 to 19 and midnight at 20
    // to 22.
    val _tmpValidBreakfastStartTime: String? = entity.validBreakfastStartTime
    if (_tmpValidBreakfastStartTime == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpValidBreakfastStartTime)
    }
    val _tmpValidBreakfastEndTime: String? = entity.validBreakfastEndTime
    if (_tmpValidBreakfastEndTime == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpValidBreakfastEndTime)
    }
    val _tmpValidBreakfastTimeSwitch: Int? = entity.validBreakfastTimeSwitch
    if (_tmpValidBreakfastTimeSwitch == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpValidBreakfastTimeSwitch.toLong())
    }
    val _tmpValidLunchStartTime: String? = entity.validLunchStartTime
    if (_tmpValidLunchStartTime == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpValidLunchStartTime)
    }
    val _tmpValidLunchEndTime: String? = entity.validLunchEndTime
    if (_tmpValidLunchEndTime == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpValidLunchEndTime)
    }
    val _tmpValidLunchTimeSwitch: Int? = entity.validLunchTimeSwitch
    if (_tmpValidLunchTimeSwitch == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpValidLunchTimeSwitch.toLong())
    }
    val _tmpValidDinnerStartTime: String? = entity.validDinnerStartTime
    if (_tmpValidDinnerStartTime == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpValidDinnerStartTime)
    }
    val _tmpValidDinnerEndTime: String? = entity.validDinnerEndTime
    if (_tmpValidDinnerEndTime == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpValidDinnerEndTime)
    }
    val _tmpValidDinnerTimeSwitch: Int? = entity.validDinnerTimeSwitch
    if (_tmpValidDinnerTimeSwitch == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpValidDinnerTimeSwitch.toLong())
    }
    val _tmpValidMidnightStartTime: String? = entity.validMidnightStartTime
    if (_tmpValidMidnightStartTime == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmpValidMidnightStartTime)
    }
    val _tmpValidMidnightEndTime: String? = entity.validMidnightEndTime
    if (_tmpValidMidnightEndTime == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpValidMidnightEndTime)
    }
    val _tmpValidMidnightTimeSwitch: Int? = entity.validMidnightTimeSwitch
    if (_tmpValidMidnightTimeSwitch == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmpValidMidnightTimeSwitch.toLong())
    }
    // Both JSON fields are stored as plain text; bind does not check that they parse.
    val _tmpUnavailableTimeJson: String? = entity.unavailableTimeJson
    if (_tmpUnavailableTimeJson == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpUnavailableTimeJson)
    }
    val _tmpAvailableTimeJson: String? = entity.availableTimeJson
    if (_tmpAvailableTimeJson == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, _tmpAvailableTimeJson)
    }
    // The tea period breaks the pattern above: its switch comes first at 25, then start at 26 and
    // end at 27, matching the column order in createQuery.
    val _tmpValidTeaTimeSwitch: Int? = entity.validTeaTimeSwitch
    if (_tmpValidTeaTimeSwitch == null) {
      statement.bindNull(25)
    } else {
      statement.bindLong(25, _tmpValidTeaTimeSwitch.toLong())
    }
    val _tmpValidTeaStartTime: String? = entity.validTeaStartTime
    if (_tmpValidTeaStartTime == null) {
      statement.bindNull(26)
    } else {
      statement.bindText(26, _tmpValidTeaStartTime)
    }
    val _tmpValidTeaEndTime: String? = entity.validTeaEndTime
    if (_tmpValidTeaEndTime == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmpValidTeaEndTime)
    }
    // on_sale is bound at the last position, 28; adding a column after it means a 29th placeholder
    // and a new bind call.
    val _tmpOnSale: Int? = entity.onSale
    if (_tmpOnSale == null) {
      statement.bindNull(28)
    } else {
      statement.bindLong(28, _tmpOnSale.toLong())
    }
  }
}
