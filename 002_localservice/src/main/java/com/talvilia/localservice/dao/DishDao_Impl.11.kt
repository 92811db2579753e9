package com.talvilia.localservice.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO
import com.talvilia.business.base.db.entity.DishFlavorDetailEntity
import com.talvilia.business.base.db.entity.DishSizeEntity

/**
 * This part of the DishDao implementation runs the queries that read flavor details
 * and dish sizes from the database, turning each result row into its entity or DTO.
 */
@Suppress("UNCHECKED_CAST")
public class DishDao_Impl : DishDao {
  override public suspend fun getFlavorDetailList(): List<DishFlavorDetailEntity> {
    val _sql: String = "SELECT * FROM dish_flavor_detail"
    // The block runs on a read-only connection without a surrounding transaction. It returns the
    // list built inside it.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each column position is resolved once, before the row loop. A renamed or dropped column
        // fails here with an exception instead of being read silently as null.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _cursorIndexOfFlavorId: Int = getColumnIndexOrThrow(_stmt, "flavor_id")
        val _cursorIndexOfDetailName: Int = getColumnIndexOrThrow(_stmt, "detail_name")
        val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
        val _cursorIndexOfExtraPriceType: Int = getColumnIndexOrThrow(_stmt, "extra_price_type")
        val _cursorIndexOfExtraPrice: Int = getColumnIndexOrThrow(_stmt, "extra_price")
        val _result: MutableList<DishFlavorDetailEntity> = mutableListOf()
        // With no rows the loop never runs and an empty list is returned, not null.
        while (_stmt.step()) {
          val _item_1: DishFlavorDetailEntity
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
            // toInt keeps only the low 32 bits of the stored 64-bit value. For example, 2147483648
            // becomes -2147483648, so values outside the Int range come back changed.
            _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
          }
          val _tmpFlavorId: Int?
          if (_stmt.isNull(_cursorIndexOfFlavorId)) {
            _tmpFlavorId = null
          } else {
            _tmpFlavorId = _stmt.getLong(_cursorIndexOfFlavorId).toInt()
          }
          val _tmpDetailName: String?
          if (_stmt.isNull(_cursorIndexOfDetailName)) {
            _tmpDetailName = null
          } else {
            _tmpDetailName = _stmt.getText(_cursorIndexOfDetailName)
          }
          val _tmpSort: Int?
          if (_stmt.isNull(_cursorIndexOfSort)) {
            _tmpSort = null
          } else {
            _tmpSort = _stmt.getLong(_cursorIndexOfSort).toInt()
          }
          val _tmpExtraPriceType: Int?
          if (_stmt.isNull(_cursorIndexOfExtraPriceType)) {
            _tmpExtraPriceType = null
          } else {
            _tmpExtraPriceType = _stmt.getLong(_cursorIndexOfExtraPriceType).toInt()
          }
          // extra_price stays a Long and is not narrowed to Int, unlike the other numeric columns
          // in this row.
          val _tmpExtraPrice: Long?
          if (_stmt.isNull(_cursorIndexOfExtraPrice)) {
            _tmpExtraPrice = null
          } else {
            _tmpExtraPrice = _stmt.getLong(_cursorIndexOfExtraPrice)
          }
          // Arguments are positional and must follow the constructor's parameter order exactly.
          _item_1 = DishFlavorDetailEntity(_tmpId,_tmpShopId,_tmpFlavorId,_tmpDetailName,_tmpSort,_tmpExtraPriceType,_tmpExtraPrice)
          _result.add(_item_1)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or row mapping
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the name of the first matching dish_flavor row. A row is expected to exist.
   */
  override public suspend fun getFlavorNameById(id: Long): String {
    // LIMIT 1 keeps only the first matching row, and column 0 of that row is read as the name.
    val _sql: String = "SELECT f.flavor_name FROM dish_flavor as f WHERE f.id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder is at position 1, because SQLite numbers bound arguments from 1.
        _stmt.bindLong(_argIndex, id)
        val _result: String
        if (_stmt.step()) {
          _result = _stmt.getText(0)
        } else {
          // A missing flavor id does not return null. It throws an IllegalStateException, so
          // callers must handle the failure for ids that may not exist.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.String>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds the IN list at call time, because the number of placeholders depends on how many dish
   * ids are passed.
   */
  override public suspend fun getFlavorDetailListByDishIds(dishIds: List<Long>):
      List<BatchDishFlavorDetailDTO> {
    val _sql: String = buildString {
      append("SELECT \n")
      append("        df.id, \n")
      append("        df.flavor_name AS flavorName,\n")
      append("        dfd.id AS detailId, \n")
      append("        dfd.detail_name AS detailName, \n")
      append("        dfm.dish_id AS dishId, \n")
      append("        dfm.is_must AS isMust, \n")
      append("        df.is_multi AS isMulti, \n")
      append("        df.is_default AS isDefault, \n")
      append("        df.max_flavor AS maxFlavor, \n")
      append("        dfd.extra_price_type AS extraPriceType, \n")
      append("        dfd.extra_price AS extraPrice \n")
      append("    FROM \n")
      append("        dish_flavor_map as dfm, \n")
      append("        dish_flavor_detail as dfd, \n")
      append("        dish_flavor as df\n")
      append(" WHERE \n")
      append("    dfm.dish_id IN (")
      val _inputSize: Int = dishIds.size
      // One placeholder is added per dish id, so the statement has exactly dishIds.size arguments.
      // For example, three ids give "IN (?,?,?)".
      appendPlaceholders(_inputSize)
      append(")")
    }
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite argument positions start at 1. The loop binds ids in list order, matching the
        // placeholders one to one. An empty list binds nothing.
        var _argIndex: Int = 1
        for (_item: Long in dishIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // These indices are fixed positions in the SELECT list above, not lookups by name.
        // Reordering, adding or removing a selected column means updating every index here, or
        // values land in the wrong DTO fields.
        val _cursorIndexOfId: Int = 0
        val _cursorIndexOfFlavorName: Int = 1
        val _cursorIndexOfDetailId: Int = 2
        val _cursorIndexOfDetailName: Int = 3
        val _cursorIndexOfDishId: Int = 4
        val _cursorIndexOfIsMust: Int = 5
        val _cursorIndexOfIsMulti: Int = 6
        val _cursorIndexOfIsDefault: Int = 7
        val _cursorIndexOfMaxFlavor: Int = 8
        val _cursorIndexOfExtraPriceType: Int = 9
        val _cursorIndexOfExtraPrice: Int = 10
        val _result: MutableList<BatchDishFlavorDetailDTO> = mutableListOf()
        // One DTO is produced per result row, so each returned row is kept as its own element.
        while (_stmt.step()) {
          val _item_1: BatchDishFlavorDetailDTO
          val _tmpId: Int?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          }
          val _tmpFlavorName: String?
          if (_stmt.isNull(_cursorIndexOfFlavorName)) {
            _tmpFlavorName = null
          } else {
            _tmpFlavorName = _stmt.getText(_cursorIndexOfFlavorName)
          }
          val _tmpDetailId: Int?
          if (_stmt.isNull(_cursorIndexOfDetailId)) {
            _tmpDetailId = null
          } else {
            _tmpDetailId = _stmt.getLong(_cursorIndexOfDetailId).toInt()
          }
          val _tmpDetailName: String?
          if (_stmt.isNull(_cursorIndexOfDetailName)) {
            _tmpDetailName = null
          } else {
            _tmpDetailName = _stmt.getText(_cursorIndexOfDetailName)
          }
          val _tmpDishId: Long?
          if (_stmt.isNull(_cursorIndexOfDishId)) {
            _tmpDishId = null
          } else {
            _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
          }
          val _tmpIsMust: Int?
          if (_stmt.isNull(_cursorIndexOfIsMust)) {
            _tmpIsMust = null
          } else {
            _tmpIsMust = _stmt.getLong(_cursorIndexOfIsMust).toInt()
          }
          val _tmpIsMulti: Int?
          if (_stmt.isNull(_cursorIndexOfIsMulti)) {
            _tmpIsMulti = null
          } else {
            _tmpIsMulti = _stmt.getLong(_cursorIndexOfIsMulti).toInt()
          }
          val _tmpIsDefault: Int?
          if (_stmt.isNull(_cursorIndexOfIsDefault)) {
            _tmpIsDefault = null
          } else {
            _tmpIsDefault = _stmt.getLong(_cursorIndexOfIsDefault).toInt()
          }
          val _tmpMaxFlavor: Int?
          if (_stmt.isNull(_cursorIndexOfMaxFlavor)) {
            _tmpMaxFlavor = null
          } else {
            _tmpMaxFlavor = _stmt.getLong(_cursorIndexOfMaxFlavor).toInt()
          }
          val _tmpExtraPriceType: Int?
          if (_stmt.isNull(_cursorIndexOfExtraPriceType)) {
            _tmpExtraPriceType = null
          } else {
            _tmpExtraPriceType = _stmt.getLong(_cursorIndexOfExtraPriceType).toInt()
          }
          val _tmpExtraPrice: Long?
          if (_stmt.isNull(_cursorIndexOfExtraPrice)) {
            _tmpExtraPrice = null
          } else {
            _tmpExtraPrice = _stmt.getLong(_cursorIndexOfExtraPrice)
          }
          // The arguments follow the fixed column order above and must match the DTO's parameter
          // order.
          _item_1 = BatchDishFlavorDetailDTO(_tmpId,_tmpFlavorName,_tmpDetailId,_tmpDetailName,_tmpDishId,_tmpIsMust,_tmpIsMulti,_tmpIsDefault,_tmpMaxFlavor,_tmpExtraPriceType,_tmpExtraPrice)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sizes come back with the highest id first. A dish with no sizes yields an empty list.
   */
  override public suspend fun getDishSizeByDishId(dishId: Long): List<DishSizeEntity> {
    val _sql: String = "SELECT * FROM dish_size WHERE dish_id = ? ORDER BY id DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The dish id is bound before any row is stepped, because the filter must be in place when
        // the query first runs.
        _stmt.bindLong(_argIndex, dishId)
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
        val _cursorIndexOfParentSizeName: Int = getColumnIndexOrThrow(_stmt, "parent_size_name")
        val _cursorIndexOfSizeName: Int = getColumnIndexOrThrow(_stmt, "size_name")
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
        val _cursorIndexOfTotalSellOutPerDayCount: Int = getColumnIndexOrThrow(_stmt, "total_sellout_per_day_count")
        // The column name is used exactly as written here and must match the table schema.
        val _cursorIndexOfSellOutPerDayCount: Int = getColumnIndexOrThrow(_stmt, "sellOut_per_day_count")
        val _cursorIndexOfStockType: Int = getColumnIndexOrThrow(_stmt, "stock_type")
        val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _result: MutableList<DishSizeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DishSizeEntity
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
            _tmpPrice = _stmt.getLong(_cursorIndexOfPrice).toInt()
          }
          // SQLite has no boolean type, so flags are stored as integers and mapped here.
          val _tmpMainFlag: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfMainFlag)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfMainFlag).toInt()
          }
          // Any non-zero value maps to true, so 2 or -1 also read as true. NULL stays null instead
          // of becoming false.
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
          // Uses the same non-zero-is-true rule as main_flag, with NULL preserved as null.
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
          // Uses the same mapping: non-zero gives true, zero gives false, and NULL gives null.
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
          // create_time is read as stored text, with no parsing into a date type.
          val _tmpCreateTime: String?
          if (_stmt.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null
          } else {
            _tmpCreateTime = _stmt.getText(_cursorIndexOfCreateTime)
          }
          // Twenty values are passed by position, so their order must match the DishSizeEntity
          // constructor.
          _item = DishSizeEntity(_tmpId,_tmpShopId,_tmpDishId,_tmpParentSizeName,_tmpSizeName,_tmpPrice,_tmpMainFlag,_tmpDishSizeType,_tmpVipPrice,_tmpBoxSettingFlag,_tmpBoxId,_tmpBoxCount,_tmpSizeAdviceId,_tmpSellOutFlag,_tmpSellOutCount,_tmpTotalSellOutCount,_tmpTotalSellOutPerDayCount,_tmpSellOutPerDayCount,_tmpStockType,_tmpCreateTime)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed on both normal return and exception.
        _stmt.close()
      }
    }
  }

}
