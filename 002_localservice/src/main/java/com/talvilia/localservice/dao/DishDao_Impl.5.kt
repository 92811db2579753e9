package com.talvilia.localservice.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.db.entity.PeriodDishSetting
import com.talvilia.business.base.db.entity.PeriodRelDishEntity

@StabilityInferred(parameters = 0)
class DishDao_Impl : DishDao {
  /**
   * Runs the given sql with every dish id bound in order and maps each returned row to a
   * PeriodDishSetting. Every column may be NULL and maps to null.
   */
  private fun selectPeriodSettingByDishIds(sql: String, dishIds: List<Number>,
      _connection: SQLiteConnection): List<PeriodDishSetting> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // SQLite parameters are 1-based. The sql must hold exactly dishIds.size placeholders, filled
      // in list order. An empty dishIds binds nothing, so the sql must then have no placeholders.
      var _argIndex: Int = 1
      for (_item: Number in dishIds) {
        // Number.toLong() drops any fractional part, so a Double 3.7 binds as 3. Each id is bound
        // as given, so duplicate ids are bound as separate arguments too.
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      // Each column index is resolved once, before stepping, and reused for every row. A query
      // whose result lacks any listed column fails here, before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfPeriodName: Int = getColumnIndexOrThrow(_stmt, "period_name")
      val _cursorIndexOfValidStartTime: Int = getColumnIndexOrThrow(_stmt, "valid_start_time")
      val _cursorIndexOfValidEndTime: Int = getColumnIndexOrThrow(_stmt, "valid_end_time")
      val _cursorIndexOfInvalidStartTime: Int = getColumnIndexOrThrow(_stmt, "invalid_start_time")
      val _cursorIndexOfInvalidEndTime: Int = getColumnIndexOrThrow(_stmt, "invalid_end_time")
      val _cursorIndexOfInvalidTimeSwitch: Int = getColumnIndexOrThrow(_stmt, "invalid_time_switch")
      val _cursorIndexOfValidWeekTime: Int = getColumnIndexOrThrow(_stmt, "valid_week_time")
      val _cursorIndexOfValidDayTimeSwitch: Int = getColumnIndexOrThrow(_stmt, "valid_day_time_switch")
      val _cursorIndexOfValidBreakfastStartTime: Int = getColumnIndexOrThrow(_stmt, "valid_breakfast_start_time")
      val _cursorIndexOfValidBreakfastEndTime: Int = getColumnIndexOrThrow(_stmt, "valid_breakfast_end_time")
      val _cursorIndexOfValidBreakfastTimeSwitch: Int = getColumnIndexOrThrow(_stmt, "valid_breakfast_time_switch")
      val _cursorIndexOfValidLunchStartTime: Int = getColumnIndexOrThrow(_stmt, "valid_lunch_start_time")
      val _cursorIndexOfValidLunchEndTime: Int = getColumnIndexOrThrow(_stmt, "valid_lunch_end_time")
      val _cursorIndexOfValidLunchTimeSwitch: Int = getColumnIndexOrThrow(_stmt, "valid_lunch_time_switch")
      val _cursorIndexOfValidDinnerStartTime: Int = getColumnIndexOrThrow(_stmt, "valid_dinner_start_time")
      val _cursorIndexOfValidDinnerEndTime: Int = getColumnIndexOrThrow(_stmt, "valid_dinner_end_time")
      val _cursorIndexOfValidDinnerTimeSwitch: Int = getColumnIndexOrThrow(_stmt, "valid_dinner_time_switch")
      val _cursorIndexOfValidMidnightStartTime: Int = getColumnIndexOrThrow(_stmt, "valid_midnight_start_time")
      val _cursorIndexOfValidMidnightEndTime: Int = getColumnIndexOrThrow(_stmt, "valid_midnight_end_time")
      val _cursorIndexOfValidMidnightTimeSwitch: Int = getColumnIndexOrThrow(_stmt, "valid_midnight_time_switch")
      val _cursorIndexOfUnavailableTimeJson: Int = getColumnIndexOrThrow(_stmt, "unavailable_time_json")
      val _cursorIndexOfAvailableTimeJson: Int = getColumnIndexOrThrow(_stmt, "available_time_json")
      val _cursorIndexOfValidTeaTimeSwitch: Int = getColumnIndexOrThrow(_stmt, "valid_tea_time_switch")
      val _cursorIndexOfValidTeaStartTime: Int = getColumnIndexOrThrow(_stmt, "valid_tea_start_time")
      val _cursorIndexOfValidTeaEndTime: Int = getColumnIndexOrThrow(_stmt, "valid_tea_end_time")
      val _cursorIndexOfOnSale: Int = getColumnIndexOrThrow(_stmt, "on_sale")
      // An empty result set yields an empty list, not an exception.
      val _result: MutableList<PeriodDishSetting> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: PeriodDishSetting
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpShopId: Int?
        if (_stmt.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null
        } else {
          // The stored 64-bit value is cut to its low 32 bits by toInt(). A shop_id above
          // Int.MAX_VALUE would come back as a wrong, possibly negative, number.
          _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        }
        val _tmpPeriodName: String?
        if (_stmt.isNull(_cursorIndexOfPeriodName)) {
          _tmpPeriodName = null
        } else {
          _tmpPeriodName = _stmt.getText(_cursorIndexOfPeriodName)
        }
        val _tmpValidStartTime: String?
        if (_stmt.isNull(_cursorIndexOfValidStartTime)) {
          _tmpValidStartTime = null
        } else {
          _tmpValidStartTime = _stmt.getText(_cursorIndexOfValidStartTime)
        }
        val _tmpValidEndTime: String?
        if (_stmt.isNull(_cursorIndexOfValidEndTime)) {
          _tmpValidEndTime = null
        } else {
          _tmpValidEndTime = _stmt.getText(_cursorIndexOfValidEndTime)
        }
        val _tmpInvalidStartTime: String?
        if (_stmt.isNull(_cursorIndexOfInvalidStartTime)) {
          _tmpInvalidStartTime = null
        } else {
          _tmpInvalidStartTime = _stmt.getText(_cursorIndexOfInvalidStartTime)
        }
        val _tmpInvalidEndTime: String?
        if (_stmt.isNull(_cursorIndexOfInvalidEndTime)) {
          _tmpInvalidEndTime = null
        } else {
          _tmpInvalidEndTime = _stmt.getText(_cursorIndexOfInvalidEndTime)
        }
        val _tmpInvalidTimeSwitch: Int?
        if (_stmt.isNull(_cursorIndexOfInvalidTimeSwitch)) {
          _tmpInvalidTimeSwitch = null
        } else {
          // Switch columns go through the same Long to Int narrowing. A NULL stays null rather
          // than reading as 0, so callers can tell unset from off.
          _tmpInvalidTimeSwitch = _stmt.getLong(_cursorIndexOfInvalidTimeSwitch).toInt()
        }
        val _tmpValidWeekTime: String?
        if (_stmt.isNull(_cursorIndexOfValidWeekTime)) {
          _tmpValidWeekTime = null
        } else {
          _tmpValidWeekTime = _stmt.getText(_cursorIndexOfValidWeekTime)
        }
        val _tmpValidDayTimeSwitch: Int?
        if (_stmt.isNull(_cursorIndexOfValidDayTimeSwitch)) {
          _tmpValidDayTimeSwitch = null
        } else {
          _tmpValidDayTimeSwitch = _stmt.getLong(_cursorIndexOfValidDayTimeSwitch).toInt()
        }
        val _tmpValidBreakfastStartTime: String?
        if (_stmt.isNull(_cursorIndexOfValidBreakfastStartTime)) {
          _tmpValidBreakfastStartTime = null
        } else {
          _tmpValidBreakfastStartTime = _stmt.getText(_cursorIndexOfValidBreakfastStartTime)
        }
        val _tmpValidBreakfastEndTime: String?
        if (_stmt.isNull(_cursorIndexOfValidBreakfastEndTime)) {
          _tmpValidBreakfastEndTime = null
        } else {
          _tmpValidBreakfastEndTime = _stmt.getText(_cursorIndexOfValidBreakfastEndTime)
        }
        val _tmpValidBreakfastTimeSwitch: Int?
        if (_stmt.isNull(_cursorIndexOfValidBreakfastTimeSwitch)) {
          _tmpValidBreakfastTimeSwitch = null
        } else {
          _tmpValidBreakfastTimeSwitch = _stmt.getLong(_cursorIndexOfValidBreakfastTimeSwitch).toInt()
        }
        val _tmpValidLunchStartTime: String?
        if (_stmt.isNull(_cursorIndexOfValidLunchStartTime)) {
          _tmpValidLunchStartTime = null
        } else {
          _tmpValidLunchStartTime = _stmt.getText(_cursorIndexOfValidLunchStartTime)
        }
        val _tmpValidLunchEndTime: String?
        if (_stmt.isNull(_cursorIndexOfValidLunchEndTime)) {
          _tmpValidLunchEndTime = null
        } else {
          _tmpValidLunchEndTime = _stmt.getText(_cursorIndexOfValidLunchEndTime)
        }
        val _tmpValidLunchTimeSwitch: Int?
        if (_stmt.isNull(_cursorIndexOfValidLunchTimeSwitch)) {
          _tmpValidLunchTimeSwitch = null
        } else {
          _tmpValidLunchTimeSwitch = _stmt.getLong(_cursorIndexOfValidLunchTimeSwitch).toInt()
        }
        val _tmpValidDinnerStartTime: String?
        if (_stmt.isNull(_cursorIndexOfValidDinnerStartTime)) {
          _tmpValidDinnerStartTime = null
        } else {
          _tmpValidDinnerStartTime = _stmt.getText(_cursorIndexOfValidDinnerStartTime)
        }
        val _tmpValidDinnerEndTime: String?
        if (_stmt.isNull(_cursorIndexOfValidDinnerEndTime)) {
          _tmpValidDinnerEndTime = null
        } else {
          _tmpValidDinnerEndTime = _stmt.getText(_cursorIndexOfValidDinnerEndTime)
        }
        val _tmpValidDinnerTimeSwitch: Int?
        if (_stmt.isNull(_cursorIndexOfValidDinnerTimeSwitch)) {
          _tmpValidDinnerTimeSwitch = null
        } else {
          _tmpValidDinnerTimeSwitch = _stmt.getLong(_cursorIndexOfValidDinnerTimeSwitch).toInt()
        }
        val _tmpValidMidnightStartTime: String?
        if (_stmt.isNull(_cursorIndexOfValidMidnightStartTime)) {
          _tmpValidMidnightStartTime = null
        } else {
          _tmpValidMidnightStartTime = _stmt.getText(_cursorIndexOfValidMidnightStartTime)
        }
        val _tmpValidMidnightEndTime: String?
        if (_stmt.isNull(_cursorIndexOfValidMidnightEndTime)) {
          _tmpValidMidnightEndTime = null
        } else {
          _tmpValidMidnightEndTime = _stmt.getText(_cursorIndexOfValidMidnightEndTime)
        }
        val _tmpValidMidnightTimeSwitch: Int?
        if (_stmt.isNull(_cursorIndexOfValidMidnightTimeSwitch)) {
          _tmpValidMidnightTimeSwitch = null
        } else {
          _tmpValidMidnightTimeSwitch = _stmt.getLong(_cursorIndexOfValidMidnightTimeSwitch).toInt()
        }
        val _tmpUnavailableTimeJson: String?
        if (_stmt.isNull(_cursorIndexOfUnavailableTimeJson)) {
          _tmpUnavailableTimeJson = null
        } else {
          _tmpUnavailableTimeJson = _stmt.getText(_cursorIndexOfUnavailableTimeJson)
        }
        val _tmpAvailableTimeJson: String?
        if (_stmt.isNull(_cursorIndexOfAvailableTimeJson)) {
          _tmpAvailableTimeJson = null
        } else {
          _tmpAvailableTimeJson = _stmt.getText(_cursorIndexOfAvailableTimeJson)
        }
        val _tmpValidTeaTimeSwitch: Int?
        if (_stmt.isNull(_cursorIndexOfValidTeaTimeSwitch)) {
          _tmpValidTeaTimeSwitch = null
        } else {
          _tmpValidTeaTimeSwitch = _stmt.getLong(_cursorIndexOfValidTeaTimeSwitch).toInt()
        }
        val _tmpValidTeaStartTime: String?
        if (_stmt.isNull(_cursorIndexOfValidTeaStartTime)) {
          _tmpValidTeaStartTime = null
        } else {
          _tmpValidTeaStartTime = _stmt.getText(_cursorIndexOfValidTeaStartTime)
        }
        val _tmpValidTeaEndTime: String?
        if (_stmt.isNull(_cursorIndexOfValidTeaEndTime)) {
          _tmpValidTeaEndTime = null
        } else {
          _tmpValidTeaEndTime = _stmt.getText(_cursorIndexOfValidTeaEndTime)
        }
        val _tmpOnSale: Int?
        if (_stmt.isNull(_cursorIndexOfOnSale)) {
          _tmpOnSale = null
        } else {
          _tmpOnSale = _stmt.getLong(_cursorIndexOfOnSale).toInt()
        }
        // Arguments are positional and must follow PeriodDishSetting's constructor order exactly.
        // Several neighbours share type String? or Int?, so a swap would still compile and
        // silently mix fields.
        _item_1 = PeriodDishSetting(_tmpId,_tmpShopId,_tmpPeriodName,_tmpValidStartTime,_tmpValidEndTime,_tmpInvalidStartTime,_tmpInvalidEndTime,_tmpInvalidTimeSwitch,_tmpValidWeekTime,_tmpValidDayTimeSwitch,_tmpValidBreakfastStartTime,_tmpValidBreakfastEndTime,_tmpValidBreakfastTimeSwitch,_tmpValidLunchStartTime,_tmpValidLunchEndTime,_tmpValidLunchTimeSwitch,_tmpValidDinnerStartTime,_tmpValidDinnerEndTime,_tmpValidDinnerTimeSwitch,_tmpValidMidnightStartTime,_tmpValidMidnightEndTime,_tmpValidMidnightTimeSwitch,_tmpUnavailableTimeJson,_tmpAvailableTimeJson,_tmpValidTeaTimeSwitch,_tmpValidTeaStartTime,_tmpValidTeaEndTime,_tmpOnSale)
        _result.add(_item_1)
      }
      return _result
    } finally {
      // Closing happens in finally, so the statement is released on a bind error, a missing column
      // or a failure while building a row.
      _stmt.close()
    }
  }

  /**
   * Runs sql with a single id bound and returns the first matching row. The sql must have exactly
   * one placeholder.
   */
  private fun selectPeriodRelDish(sql: String, id: Long, _connection: SQLiteConnection):
      PeriodRelDishEntity {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfPeriodDishSettingId: Int = getColumnIndexOrThrow(_stmt, "period_dish_setting_id")
      val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
      val _result: PeriodRelDishEntity
      // Only the first row is read. Any further rows the query returns are ignored.
      if (_stmt.step()) {
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpShopId: Int?
        if (_stmt.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null
        } else {
          // Same 32-bit narrowing as shop_id in the list query.
          _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        }
        val _tmpPeriodDishSettingId: Long?
        if (_stmt.isNull(_cursorIndexOfPeriodDishSettingId)) {
          _tmpPeriodDishSettingId = null
        } else {
          _tmpPeriodDishSettingId = _stmt.getLong(_cursorIndexOfPeriodDishSettingId)
        }
        val _tmpDishId: Long?
        if (_stmt.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null
        } else {
          _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
        }
        _result = PeriodRelDishEntity(_tmpId,_tmpShopId,_tmpPeriodDishSettingId,_tmpDishId)
      } else {
        // error() throws IllegalStateException, so a missing row surfaces as an exception, never
        // as null.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talvilia.business.base.db.entity.PeriodRelDishEntity>.")
      }
      return _result
    } finally {
      // Released on every path, including the empty-result exception above.
      _stmt.close()
    }
  }
}
