package com.talvilia.localservice.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talvilia.business.base.db.entity.DishEntity

@StabilityInferred(parameters = 0)
public class DishDao_Impl : DishDao {
  // Runs the sale-bind-meal query on the given connection and maps each row to a DishEntity.
  private fun readSaleBindMealList(_sql: String, _connection: SQLiteConnection): List<DishEntity> {
    // `use` closes the prepared statement on return and also when a read or the entity constructor
    // throws partway through the rows.
    _connection.prepare(_sql).use { _stmt ->
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _cursorIndexOfDishName: Int = getColumnIndexOrThrow(_stmt, "dish_name")
      val _cursorIndexOfPinYin: Int = getColumnIndexOrThrow(_stmt, "pin_yin")
      val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
      val _cursorIndexOfOnSale: Int = getColumnIndexOrThrow(_stmt, "on_sale")
      val _cursorIndexOfUsed: Int = getColumnIndexOrThrow(_stmt, "used")
      val _cursorIndexOfRecommend: Int = getColumnIndexOrThrow(_stmt, "recommend")
      val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _cursorIndexOfDishPackageFee: Int = getColumnIndexOrThrow(_stmt, "dish_package_fee")
      val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _cursorIndexOfPeriodSettingFlag: Int = getColumnIndexOrThrow(_stmt, "period_setting_flag")
      val _cursorIndexOfSoldOutFlag: Int = getColumnIndexOrThrow(_stmt, "sold_out_flag")
      val _cursorIndexOfCashierChangePriceFlag: Int = getColumnIndexOrThrow(_stmt, "cashier_change_price_flag")
      val _cursorIndexOfCashierManualDiscountFlag: Int = getColumnIndexOrThrow(_stmt, "cashier_manual_discount_flag")
      val _cursorIndexOfBoxFlag: Int = getColumnIndexOrThrow(_stmt, "box_flag")
      val _cursorIndexOfMiniCopiesCount: Int = getColumnIndexOrThrow(_stmt, "mini_copies_count")
      val _cursorIndexOfShortcutCode: Int = getColumnIndexOrThrow(_stmt, "shortcut_code")
      val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_stmt, "unit_id")
      val _cursorIndexOfWeighDishFlag: Int = getColumnIndexOrThrow(_stmt, "weigh_dish_flag")
      val _cursorIndexOfSaleBindMeal: Int = getColumnIndexOrThrow(_stmt, "sale_bind_meal")
      // When no rows match, an empty list is returned, never null.
      val _result: MutableList<DishEntity> = mutableListOf()
      // step() moves to the next row and returns false once the rows run out. It must be called
      // before each row's columns are read.
      while (_stmt.step()) {
        val _item: DishEntity
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpShopId: Int
        // shop_id is read with no null check. A NULL in SQLite reads back as 0, so such a row gets
        // shop id 0 rather than failing.
        _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        val _tmpCategoryId: Int?
        if (_stmt.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null
        } else {
          // Narrowing to Int keeps only the low 32 bits. A stored 4294967297 comes back as 1, so
          // values must fit in Int.
          _tmpCategoryId = _stmt.getLong(_cursorIndexOfCategoryId).toInt()
        }
        val _tmpDishName: String?
        if (_stmt.isNull(_cursorIndexOfDishName)) {
          _tmpDishName = null
        } else {
          _tmpDishName = _stmt.getText(_cursorIndexOfDishName)
        }
        val _tmpPinYin: String?
        if (_stmt.isNull(_cursorIndexOfPinYin)) {
          _tmpPinYin = null
        } else {
          _tmpPinYin = _stmt.getText(_cursorIndexOfPinYin)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
        }
        val _tmpOnSale: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_cursorIndexOfOnSale)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfOnSale).toInt()
        }
        // Any nonzero stored value means true, so 2 or -1 both map to true. NULL stays null rather
        // than becoming false, which lets callers tell "unset" apart from "off".
        _tmpOnSale = _tmp?.let { it != 0 }
        val _tmpUsed: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_cursorIndexOfUsed)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_cursorIndexOfUsed).toInt()
        }
        _tmpUsed = _tmp_1?.let { it != 0 }
        val _tmpRecommend: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(_cursorIndexOfRecommend)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_cursorIndexOfRecommend).toInt()
        }
        _tmpRecommend = _tmp_2?.let { it != 0 }
        val _tmpSort: Int
        // sort is non-null like shop_id, so a NULL sort becomes 0.
        _tmpSort = _stmt.getLong(_cursorIndexOfSort).toInt()
        val _tmpType: Int?
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getLong(_cursorIndexOfType).toInt()
        }
        val _tmpDishPackageFee: Int?
        if (_stmt.isNull(_cursorIndexOfDishPackageFee)) {
          _tmpDishPackageFee = null
        } else {
          // The package fee and price are read as whole integers, with no fractional part.
          _tmpDishPackageFee = _stmt.getLong(_cursorIndexOfDishPackageFee).toInt()
        }
        val _tmpPrice: Int?
        if (_stmt.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null
        } else {
          _tmpPrice = _stmt.getLong(_cursorIndexOfPrice).toInt()
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
        }
        val _tmpPeriodSettingFlag: Int?
        if (_stmt.isNull(_cursorIndexOfPeriodSettingFlag)) {
          _tmpPeriodSettingFlag = null
        } else {
          // period_setting_flag, sold_out_flag and box_flag stay as Int instead of being collapsed
          // to Boolean, so values other than 0 and 1 reach the caller unchanged.
          _tmpPeriodSettingFlag = _stmt.getLong(_cursorIndexOfPeriodSettingFlag).toInt()
        }
        val _tmpSoldOutFlag: Int?
        if (_stmt.isNull(_cursorIndexOfSoldOutFlag)) {
          _tmpSoldOutFlag = null
        } else {
          _tmpSoldOutFlag = _stmt.getLong(_cursorIndexOfSoldOutFlag).toInt()
        }
        val _tmpCashierChangePriceFlag: Boolean?
        val _tmp_3: Int?
        if (_stmt.isNull(_cursorIndexOfCashierChangePriceFlag)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getLong(_cursorIndexOfCashierChangePriceFlag).toInt()
        }
        _tmpCashierChangePriceFlag = _tmp_3?.let { it != 0 }
        val _tmpCashierManualDiscountFlag: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_cursorIndexOfCashierManualDiscountFlag)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_cursorIndexOfCashierManualDiscountFlag).toInt()
        }
        _tmpCashierManualDiscountFlag = _tmp_4?.let { it != 0 }
        val _tmpBoxFlag: Int?
        if (_stmt.isNull(_cursorIndexOfBoxFlag)) {
          _tmpBoxFlag = null
        } else {
          _tmpBoxFlag = _stmt.getLong(_cursorIndexOfBoxFlag).toInt()
        }
        val _tmpMiniCopiesCount: Int?
        if (_stmt.isNull(_cursorIndexOfMiniCopiesCount)) {
          _tmpMiniCopiesCount = null
        } else {
          _tmpMiniCopiesCount = _stmt.getLong(_cursorIndexOfMiniCopiesCount).toInt()
        }
        val _tmpShortcutCode: String?
        if (_stmt.isNull(_cursorIndexOfShortcutCode)) {
          _tmpShortcutCode = null
        } else {
          _tmpShortcutCode = _stmt.getText(_cursorIndexOfShortcutCode)
        }
        val _tmpUnitId: Int?
        if (_stmt.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null
        } else {
          _tmpUnitId = _stmt.getLong(_cursorIndexOfUnitId).toInt()
        }
        val _tmpWeighDishFlag: Boolean?
        val _tmp_5: Int?
        if (_stmt.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_cursorIndexOfWeighDishFlag).toInt()
        }
        _tmpWeighDishFlag = _tmp_5?.let { it != 0 }
        val _tmpSaleBindMeal: Boolean?
        val _tmp_6: Int?
        if (_stmt.isNull(_cursorIndexOfSaleBindMeal)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getLong(_cursorIndexOfSaleBindMeal).toInt()
        }
        _tmpSaleBindMeal = _tmp_6?.let { it != 0 }
        // Arguments are passed by position, so their order must match the DishEntity constructor's
        // parameter order. Adding or reordering a column means changing both together.
        _item = DishEntity(_tmpId,_tmpShopId,_tmpCategoryId,_tmpDishName,_tmpPinYin,_tmpImageUrl,_tmpOnSale,_tmpUsed,_tmpRecommend,_tmpSort,_tmpType,_tmpDishPackageFee,_tmpPrice,_tmpDescription,_tmpPeriodSettingFlag,_tmpSoldOutFlag,_tmpCashierChangePriceFlag,_tmpCashierManualDiscountFlag,_tmpBoxFlag,_tmpMiniCopiesCount,_tmpShortcutCode,_tmpUnitId,_tmpWeighDishFlag,_tmpSaleBindMeal)
        _result.add(_item)
      }
      return _result
    }
  }
}
