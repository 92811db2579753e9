package com.talvilia.localservice.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.db.entity.DishMealSetEntity
import com.talvilia.business.base.db.entity.DishRemarkEntity
import com.talvilia.business.base.db.entity.DishSizeEntity
import com.talvilia.business.base.db.entity.DishUnitEntity

// Private helpers that run a prepared query on a connection and map each row to a dish unit,
// dish remark, dish meal set or dish size entity.
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "DEPRECATION", "LocalVariableName", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UNCHECKED_CAST"])
@StabilityInferred(parameters = 0)
public class DishDao_Impl : DishDao {

  /**
   * Maps every row of _query in order. An empty result gives an empty list, never an exception. No
   * arguments are bound, so the query must take no parameters.
   */
  private fun `queryDishUnitList`(_query: String, _connection: SQLiteConnection): List<DishUnitEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      // Each index is looked up once, before stepping. A column missing from the result throws
      // here, before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfUnitName: Int = getColumnIndexOrThrow(_stmt, "unit_name")
      val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
      val _cursorIndexOfPreset: Int = getColumnIndexOrThrow(_stmt, "preset")
      val _cursorIndexOfWeighDishFlag: Int = getColumnIndexOrThrow(_stmt, "weigh_dish_flag")
      val _result: MutableList<DishUnitEntity> = mutableListOf()
      // step() returns false once the rows run out, which ends the loop.
      while (_stmt.step()) {
        val _item: DishUnitEntity
        val _tmpId: Int?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          // toInt() keeps only the low 32 bits, so a stored 4294967297 becomes 1 and 2147483648
          // becomes -2147483648.
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
        }
        val _tmpShopId: Int?
        if (_stmt.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null
        } else {
          _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        }
        val _tmpUnitName: String?
        if (_stmt.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null
        } else {
          _tmpUnitName = _stmt.getText(_cursorIndexOfUnitName)
        }
        val _tmpSort: Int
        // Sort is not nullable, so there is no isNull check. SQLite's integer conversion reads an
        // SQL NULL here as 0.
        _tmpSort = _stmt.getLong(_cursorIndexOfSort).toInt()
        val _tmpPreset: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_cursorIndexOfPreset)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfPreset).toInt()
        }
        // NULL stays null, 0 becomes false, and any other value becomes true, so both 2 and -1
        // give true.
        _tmpPreset = _tmp?.let { it != 0 }
        val _tmpWeighDishFlag: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_cursorIndexOfWeighDishFlag).toInt()
        }
        _tmpWeighDishFlag = _tmp_1?.let { it != 0 }
        _item = DishUnitEntity(_tmpId,_tmpShopId,_tmpUnitName,_tmpSort,_tmpPreset,_tmpWeighDishFlag)
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs on every exit, including a missing-column throw or a failure while mapping, so the
      // statement is always closed.
      _stmt.close()
    }
  }

  /**
   * Uses the same row mapping pattern, with remarkType bound to the query's single parameter.
   */
  private fun `queryDishRemarkListByType`(
    _query: String,
    remarkType: Int,
    _connection: SQLiteConnection,
  ): List<DishRemarkEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      // SQLite parameter indices start at 1, not 0.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, remarkType.toLong())
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfRemarkType: Int = getColumnIndexOrThrow(_stmt, "remark_type")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _result: MutableList<DishRemarkEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: DishRemarkEntity
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpShopId: Int
        // shopId and remarkType are not nullable, so a NULL in either column is read as 0.
        _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        val _tmpRemarkType: Int
        _tmpRemarkType = _stmt.getLong(_cursorIndexOfRemarkType).toInt()
        val _tmpContent: String?
        if (_stmt.isNull(_cursorIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _stmt.getText(_cursorIndexOfContent)
        }
        _item = DishRemarkEntity(_tmpId,_tmpShopId,_tmpRemarkType,_tmpContent)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Expects at least one row. Only the first row is mapped, and any further rows are ignored.
   */
  private fun `getMealSetByDishId`(
    _query: String,
    dishId: Long,
    _connection: SQLiteConnection,
  ): DishMealSetEntity {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, dishId)
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
      val _cursorIndexOfMealsetDetail: Int = getColumnIndexOrThrow(_stmt, "mealset_detail")
      val _cursorIndexOfUseBoxFlag: Int = getColumnIndexOrThrow(_stmt, "use_box_flag")
      val _cursorIndexOfGroupMeal: Int = getColumnIndexOrThrow(_stmt, "group_meal")
      val _result: DishMealSetEntity
      // A single step() instead of a loop is why extra rows are ignored.
      if (_stmt.step()) {
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpShopId: Int
        _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        val _tmpDishId: Long?
        if (_stmt.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null
        } else {
          _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
        }
        val _tmpMealsetDetail: String?
        if (_stmt.isNull(_cursorIndexOfMealsetDetail)) {
          _tmpMealsetDetail = null
        } else {
          _tmpMealsetDetail = _stmt.getText(_cursorIndexOfMealsetDetail)
        }
        val _tmpUseBoxFlag: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_cursorIndexOfUseBoxFlag)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfUseBoxFlag).toInt()
        }
        // Follows the same rule as the other flags: NULL stays null and any non-zero value is
        // true.
        _tmpUseBoxFlag = _tmp?.let { it != 0 }
        val _tmpGroupMeal: Int?
        if (_stmt.isNull(_cursorIndexOfGroupMeal)) {
          _tmpGroupMeal = null
        } else {
          _tmpGroupMeal = _stmt.getLong(_cursorIndexOfGroupMeal).toInt()
        }
        _result = DishMealSetEntity(_tmpId,_tmpShopId,_tmpDishId,_tmpMealsetDetail,_tmpUseBoxFlag,_tmpGroupMeal)
      } else {
        // error() throws IllegalStateException, so when no meal set matches dishId the caller gets
        // an exception rather than null.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talvilia.business.base.db.entity.DishMealSetEntity>.")
      }
      return _result
    } finally {
      // Also runs when error() throws above, so the statement is released on the empty-result path
      // too.
      _stmt.close()
    }
  }

  /**
   * Looks up one size row by id. It returns the first matching row or throws if none matches.
   */
  private fun `getDishSizeById`(
    _query: String,
    id: Long,
    _connection: SQLiteConnection,
  ): DishSizeEntity {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
      val _cursorIndexOfParentSizeName: Int = getColumnIndexOrThrow(_stmt, "parent_size_name")
      val _cursorIndexOfSizeName: Int = getColumnIndexOrThrow(_stmt, "size_name")
      // Every one of these indices must resolve, even though at most one row is read.
      val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _cursorIndexOfMainFlag: Int = getColumnIndexOrThrow(_stmt, "main_flag")
      val _cursorIndexOfDishSizeType: Int = getColumnIndexOrThrow(_stmt, "dish_size_type")
      val _cursorIndexOfVipPrice: Int = getColumnIndexOrThrow(_stmt, "vip_price")
      val _cursorIndexOfBoxSettingFlag: Int = getColumnIndexOrThrow(_stmt, "box_setting_flag")
      val _cursorIndexOfBoxId: Int = getColumnIndexOrThrow(_stmt, "box_id")
      val _cursorIndexOfBoxCount: Int = getColumnIndexOrThrow(_stmt, "box_count")
      val _cursorIndexOfSizeAdviceId: Int = getColumnIndexOrThrow(_stmt, "size_advice_id")
      val _cursorIndexOfSellOutFlag: Int = getColumnIndexOrThrow(_stmt, "sell_out_flag")
      val _cursorIndexOfSellOutCount: Int = getColumnIndexOrThrow(_stmt, "sell_out_count")
      val _cursorIndexOfTotalSellOutCount: Int = getColumnIndexOrThrow(_stmt, "total_sellout_count")
      val _cursorIndexOfTotalSellOutPerDayCount: Int = getColumnIndexOrThrow(_stmt,
          "total_sellout_per_day_count")
      // This name mixes camel and snake case, and the lookup uses it exactly as written.
      val _cursorIndexOfSellOutPerDayCount: Int = getColumnIndexOrThrow(_stmt, "sellOut_per_day_count")
      val _cursorIndexOfStockType: Int = getColumnIndexOrThrow(_stmt, "stock_type")
      val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
      val _result: DishSizeEntity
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
          _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        }
        val _tmpDishId: Long?
        if (_stmt.isNull(_cursorIndexOfDishId)) {
          _tmpDishId = null
        } else {
          _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
        }
        val _tmpParentSizeName: String?
        if (_stmt.isNull(_cursorIndexOfParentSizeName)) {
          _tmpParentSizeName = null
        } else {
          _tmpParentSizeName = _stmt.getText(_cursorIndexOfParentSizeName)
        }
        val _tmpSizeName: String?
        if (_stmt.isNull(_cursorIndexOfSizeName)) {
          _tmpSizeName = null
        } else {
          _tmpSizeName = _stmt.getText(_cursorIndexOfSizeName)
        }
        val _tmpPrice: Int?
        if (_stmt.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null
        } else {
          // A price wider than Int wraps the same way as the ids, keeping only the low 32 bits.
          _tmpPrice = _stmt.getLong(_cursorIndexOfPrice).toInt()
        }
        val _tmpMainFlag: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_cursorIndexOfMainFlag)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfMainFlag).toInt()
        }
        _tmpMainFlag = _tmp?.let { it != 0 }
        val _tmpDishSizeType: Int?
        if (_stmt.isNull(_cursorIndexOfDishSizeType)) {
          _tmpDishSizeType = null
        } else {
          _tmpDishSizeType = _stmt.getLong(_cursorIndexOfDishSizeType).toInt()
        }
        val _tmpVipPrice: Int?
        if (_stmt.isNull(_cursorIndexOfVipPrice)) {
          _tmpVipPrice = null
        } else {
          _tmpVipPrice = _stmt.getLong(_cursorIndexOfVipPrice).toInt()
        }
        val _tmpBoxSettingFlag: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_cursorIndexOfBoxSettingFlag)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_cursorIndexOfBoxSettingFlag).toInt()
        }
        _tmpBoxSettingFlag = _tmp_1?.let { it != 0 }
        val _tmpBoxId: Long?
        if (_stmt.isNull(_cursorIndexOfBoxId)) {
          _tmpBoxId = null
        } else {
          _tmpBoxId = _stmt.getLong(_cursorIndexOfBoxId)
        }
        val _tmpBoxCount: Int?
        if (_stmt.isNull(_cursorIndexOfBoxCount)) {
          _tmpBoxCount = null
        } else {
          _tmpBoxCount = _stmt.getLong(_cursorIndexOfBoxCount).toInt()
        }
        val _tmpSizeAdviceId: Int?
        if (_stmt.isNull(_cursorIndexOfSizeAdviceId)) {
          _tmpSizeAdviceId = null
        } else {
          _tmpSizeAdviceId = _stmt.getLong(_cursorIndexOfSizeAdviceId).toInt()
        }
        val _tmpSellOutFlag: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(_cursorIndexOfSellOutFlag)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_cursorIndexOfSellOutFlag).toInt()
        }
        _tmpSellOutFlag = _tmp_2?.let { it != 0 }
        val _tmpSellOutCount: Int?
        if (_stmt.isNull(_cursorIndexOfSellOutCount)) {
          _tmpSellOutCount = null
        } else {
          _tmpSellOutCount = _stmt.getLong(_cursorIndexOfSellOutCount).toInt()
        }
        val _tmpTotalSellOutCount: Int?
        if (_stmt.isNull(_cursorIndexOfTotalSellOutCount)) {
          _tmpTotalSellOutCount = null
        } else {
          _tmpTotalSellOutCount = _stmt.getLong(_cursorIndexOfTotalSellOutCount).toInt()
        }
        val _tmpTotalSellOutPerDayCount: Int?
        if (_stmt.isNull(_cursorIndexOfTotalSellOutPerDayCount)) {
          _tmpTotalSellOutPerDayCount = null
        } else {
          _tmpTotalSellOutPerDayCount = _stmt.getLong(_cursorIndexOfTotalSellOutPerDayCount).toInt()
        }
        val _tmpSellOutPerDayCount: Int?
        if (_stmt.isNull(_cursorIndexOfSellOutPerDayCount)) {
          _tmpSellOutPerDayCount = null
        } else {
          _tmpSellOutPerDayCount = _stmt.getLong(_cursorIndexOfSellOutPerDayCount).toInt()
        }
        val _tmpStockType: Int?
        if (_stmt.isNull(_cursorIndexOfStockType)) {
          _tmpStockType = null
        } else {
          _tmpStockType = _stmt.getLong(_cursorIndexOfStockType).toInt()
        }
        val _tmpCreateTime: String?
        if (_stmt.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null
        } else {
          _tmpCreateTime = _stmt.getText(_cursorIndexOfCreateTime)
        }
        // The arguments are positional and must follow the DishSizeEntity constructor order.
        // Swapping two fields of the same type, such as price and vipPrice, would still compile
        // but would assign the wrong values.
        _result = DishSizeEntity(_tmpId,_tmpShopId,_tmpDishId,_tmpParentSizeName,_tmpSizeName,_tmpPrice,_tmpMainFlag,_tmpDishSizeType,_tmpVipPrice,_tmpBoxSettingFlag,_tmpBoxId,_tmpBoxCount,_tmpSizeAdviceId,_tmpSellOutFlag,_tmpSellOutCount,_tmpTotalSellOutCount,_tmpTotalSellOutPerDayCount,_tmpSellOutPerDayCount,_tmpStockType,_tmpCreateTime)
      } else {
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talvilia.business.base.db.entity.DishSizeEntity>.")
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

}
