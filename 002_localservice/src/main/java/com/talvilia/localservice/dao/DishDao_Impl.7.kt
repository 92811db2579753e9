package com.talvilia.localservice.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.db.entity.DishEntity

@StabilityInferred(parameters = 0)
class DishDao_Impl : DishDao {
  /**
   * Runs the prepared dish lookup, binding each id to its placeholder in order,
   * and maps every result row into a DishEntity.
   */
  private fun queryDishesByIds(_sql: String, ids: List<Long>, _connection: SQLiteConnection): List<DishEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // SQLite parameter indexes start at 1, so the first id goes to placeholder 1. The SQL must
      // hold exactly one placeholder per id, in the same order as the list. An empty list binds
      // nothing.
      var _argIndex: Int = 1
      for (_item: Long in ids) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      // Column positions are looked up by name once, before any row is read. If the SQL leaves out
      // any of these columns, this throws before a single row is mapped.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _columnIndexOfDishName: Int = getColumnIndexOrThrow(_stmt, "dish_name")
      val _columnIndexOfPinYin: Int = getColumnIndexOrThrow(_stmt, "pin_yin")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
      val _columnIndexOfOnSale: Int = getColumnIndexOrThrow(_stmt, "on_sale")
      val _columnIndexOfUsed: Int = getColumnIndexOrThrow(_stmt, "used")
      val _columnIndexOfRecommend: Int = getColumnIndexOrThrow(_stmt, "recommend")
      val _columnIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDishPackageFee: Int = getColumnIndexOrThrow(_stmt, "dish_package_fee")
      val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfPeriodSettingFlag: Int = getColumnIndexOrThrow(_stmt, "period_setting_flag")
      val _columnIndexOfSoldOutFlag: Int = getColumnIndexOrThrow(_stmt, "sold_out_flag")
      val _columnIndexOfCashierChangePriceFlag: Int = getColumnIndexOrThrow(_stmt, "cashier_change_price_flag")
      val _columnIndexOfCashierManualDiscountFlag: Int = getColumnIndexOrThrow(_stmt, "cashier_manual_discount_flag")
      val _columnIndexOfBoxFlag: Int = getColumnIndexOrThrow(_stmt, "box_flag")
      val _columnIndexOfMiniCopiesCount: Int = getColumnIndexOrThrow(_stmt, "mini_copies_count")
      val _columnIndexOfShortcutCode: Int = getColumnIndexOrThrow(_stmt, "shortcut_code")
      val _columnIndexOfUnitId: Int = getColumnIndexOrThrow(_stmt, "unit_id")
      val _columnIndexOfWeighDishFlag: Int = getColumnIndexOrThrow(_stmt, "weigh_dish_flag")
      val _columnIndexOfSaleBindMeal: Int = getColumnIndexOrThrow(_stmt, "sale_bind_meal")
      val _result: MutableList<DishEntity> = mutableListOf()
      // Rows are added in the order the statement returns them. Nothing here reorders them to
      // match the ids or removes repeats, and no matching rows gives an empty list.
      while (_stmt.step()) {
        val _item_1: DishEntity
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpShopId: Int
        // shop_id and sort are the only columns read without a null check, because their fields in
        // the entity are non-null. Every Int column is read as a Long and narrowed with toInt,
        // which keeps only the low 32 bits. For example, 4294967297 becomes 1.
        _tmpShopId = _stmt.getLong(_columnIndexOfShopId).toInt()
        val _tmpCategoryId: Int?
        if (_stmt.isNull(_columnIndexOfCategoryId)) {
          _tmpCategoryId = null
        } else {
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
        }
        val _tmpDishName: String?
        if (_stmt.isNull(_columnIndexOfDishName)) {
          _tmpDishName = null
        } else {
          _tmpDishName = _stmt.getText(_columnIndexOfDishName)
        }
        val _tmpPinYin: String?
        if (_stmt.isNull(_columnIndexOfPinYin)) {
          _tmpPinYin = null
        } else {
          _tmpPinYin = _stmt.getText(_columnIndexOfPinYin)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpOnSale: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfOnSale)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfOnSale).toInt()
        }
        // The flag columns map NULL to null, 0 to false and any other value to true. For example,
        // 2 becomes true. This is unlike period_setting_flag, sold_out_flag and box_flag, which
        // stay as Int and keep their raw value.
        _tmpOnSale = _tmp?.let { it != 0 }
        val _tmpUsed: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfUsed)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfUsed).toInt()
        }
        _tmpUsed = _tmp_1?.let { it != 0 }
        val _tmpRecommend: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(_columnIndexOfRecommend)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfRecommend).toInt()
        }
        _tmpRecommend = _tmp_2?.let { it != 0 }
        val _tmpSort: Int
        _tmpSort = _stmt.getLong(_columnIndexOfSort).toInt()
        val _tmpType: Int?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        }
        val _tmpDishPackageFee: Int?
        if (_stmt.isNull(_columnIndexOfDishPackageFee)) {
          _tmpDishPackageFee = null
        } else {
          _tmpDishPackageFee = _stmt.getLong(_columnIndexOfDishPackageFee).toInt()
        }
        val _tmpPrice: Int?
        if (_stmt.isNull(_columnIndexOfPrice)) {
          _tmpPrice = null
        } else {
          _tmpPrice = _stmt.getLong(_columnIndexOfPrice).toInt()
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpPeriodSettingFlag: Int?
        if (_stmt.isNull(_columnIndexOfPeriodSettingFlag)) {
          _tmpPeriodSettingFlag = null
        } else {
          _tmpPeriodSettingFlag = _stmt.getLong(_columnIndexOfPeriodSettingFlag).toInt()
        }
        val _tmpSoldOutFlag: Int?
        if (_stmt.isNull(_columnIndexOfSoldOutFlag)) {
          _tmpSoldOutFlag = null
        } else {
          _tmpSoldOutFlag = _stmt.getLong(_columnIndexOfSoldOutFlag).toInt()
        }
        val _tmpCashierChangePriceFlag: Boolean?
        val _tmp_3: Int?
        if (_stmt.isNull(_columnIndexOfCashierChangePriceFlag)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getLong(_columnIndexOfCashierChangePriceFlag).toInt()
        }
        _tmpCashierChangePriceFlag = _tmp_3?.let { it != 0 }
        val _tmpCashierManualDiscountFlag: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_columnIndexOfCashierManualDiscountFlag)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfCashierManualDiscountFlag).toInt()
        }
        _tmpCashierManualDiscountFlag = _tmp_4?.let { it != 0 }
        val _tmpBoxFlag: Int?
        if (_stmt.isNull(_columnIndexOfBoxFlag)) {
          _tmpBoxFlag = null
        } else {
          _tmpBoxFlag = _stmt.getLong(_columnIndexOfBoxFlag).toInt()
        }
        val _tmpMiniCopiesCount: Int?
        if (_stmt.isNull(_columnIndexOfMiniCopiesCount)) {
          _tmpMiniCopiesCount = null
        } else {
          _tmpMiniCopiesCount = _stmt.getLong(_columnIndexOfMiniCopiesCount).toInt()
        }
        val _tmpShortcutCode: String?
        if (_stmt.isNull(_columnIndexOfShortcutCode)) {
          _tmpShortcutCode = null
        } else {
          _tmpShortcutCode = _stmt.getText(_columnIndexOfShortcutCode)
        }
        val _tmpUnitId: Int?
        if (_stmt.isNull(_columnIndexOfUnitId)) {
          _tmpUnitId = null
        } else {
          _tmpUnitId = _stmt.getLong(_columnIndexOfUnitId).toInt()
        }
        val _tmpWeighDishFlag: Boolean?
        val _tmp_5: Int?
        if (_stmt.isNull(_columnIndexOfWeighDishFlag)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfWeighDishFlag).toInt()
        }
        _tmpWeighDishFlag = _tmp_5?.let { it != 0 }
        val _tmpSaleBindMeal: Boolean?
        val _tmp_6: Int?
        if (_stmt.isNull(_columnIndexOfSaleBindMeal)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getLong(_columnIndexOfSaleBindMeal).toInt()
        }
        _tmpSaleBindMeal = _tmp_6?.let { it != 0 }
        // Arguments are positional, so this list must follow the DishEntity constructor's
        // parameter order exactly. Reordering either side would silently put values into the wrong
        // fields wherever the types match.
        _item_1 = DishEntity(_tmpId,_tmpShopId,_tmpCategoryId,_tmpDishName,_tmpPinYin,_tmpImageUrl,_tmpOnSale,_tmpUsed,_tmpRecommend,_tmpSort,_tmpType,_tmpDishPackageFee,_tmpPrice,_tmpDescription,_tmpPeriodSettingFlag,_tmpSoldOutFlag,_tmpCashierChangePriceFlag,_tmpCashierManualDiscountFlag,_tmpBoxFlag,_tmpMiniCopiesCount,_tmpShortcutCode,_tmpUnitId,_tmpWeighDishFlag,_tmpSaleBindMeal)
        _result.add(_item_1)
      }
      return _result
    } finally {
      // The statement is closed even when a column lookup, a step or the mapping throws, so a
      // failed read does not leave it open on the connection.
      _stmt.close()
    }
  }
}
