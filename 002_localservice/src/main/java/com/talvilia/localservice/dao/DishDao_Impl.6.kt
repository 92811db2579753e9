package com.talvilia.localservice.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.db.entity.DishEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DishDao_Impl : DishDao {

  // Runs the dish-by-id query on the connection and maps the single row onto a DishEntity;
  // throws when no row matches.
  private fun queryDishById(sql: String, id: Long, _connection: SQLiteConnection): DishEntity {
    // The statement is closed in the finally block on every path, including the empty-result error
    // and a missing-column failure.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // SQLite parameter indexes start at 1, so the id fills the first placeholder in sql.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // Every column is looked up by name before stepping, so sql must select all of these columns
      // or this throws before any row is read.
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
      val _cursorIndexOfCashierManualDiscountFlag: Int = getColumnIndexOrThrow(_stmt,
          "cashier_manual_discount_flag")
      val _cursorIndexOfBoxFlag: Int = getColumnIndexOrThrow(_stmt, "box_flag")
      val _cursorIndexOfMiniCopiesCount: Int = getColumnIndexOrThrow(_stmt, "mini_copies_count")
      val _cursorIndexOfShortcutCode: Int = getColumnIndexOrThrow(_stmt, "shortcut_code")
      val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_stmt, "unit_id")
      val _cursorIndexOfWeighDishFlag: Int = getColumnIndexOrThrow(_stmt, "weigh_dish_flag")
      val _cursorIndexOfSaleBindMeal: Int = getColumnIndexOrThrow(_stmt, "sale_bind_meal")
      val _result: DishEntity
      // Only the first row is read; any further rows matched by sql are ignored.
      if (_stmt.step()) {
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpShopId: Int
        // There is no null check here, so a NULL shop_id is read as 0. toInt keeps only the low 32
        // bits, so 4294967297 becomes 1.
        _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        val _tmpCategoryId: Int?
        if (_stmt.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null
        } else {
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
        // Boolean columns go through Int first: NULL stays null, 0 is false, and any other value
        // is true, so 2 and -1 both give true. Because the Long is truncated first, 4294967296
        // becomes 0 and gives false.
        val _tmpOnSale: Boolean?
        val _tmpOnSaleRaw: Int?
        if (_stmt.isNull(_cursorIndexOfOnSale)) {
          _tmpOnSaleRaw = null
        } else {
          _tmpOnSaleRaw = _stmt.getLong(_cursorIndexOfOnSale).toInt()
        }
        _tmpOnSale = _tmpOnSaleRaw?.let { it != 0 }
        val _tmpUsed: Boolean?
        val _tmpUsedRaw: Int?
        if (_stmt.isNull(_cursorIndexOfUsed)) {
          _tmpUsedRaw = null
        } else {
          _tmpUsedRaw = _stmt.getLong(_cursorIndexOfUsed).toInt()
        }
        _tmpUsed = _tmpUsedRaw?.let { it != 0 }
        val _tmpRecommend: Boolean?
        val _tmpRecommendRaw: Int?
        if (_stmt.isNull(_cursorIndexOfRecommend)) {
          _tmpRecommendRaw = null
        } else {
          _tmpRecommendRaw = _stmt.getLong(_cursorIndexOfRecommend).toInt()
        }
        _tmpRecommend = _tmpRecommendRaw?.let { it != 0 }
        val _tmpSort: Int
        // Like shop_id, sort is read without a null check, so NULL comes back as 0.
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
        // These flag columns keep their raw integer value and are not turned into Boolean.
        val _tmpPeriodSettingFlag: Int?
        if (_stmt.isNull(_cursorIndexOfPeriodSettingFlag)) {
          _tmpPeriodSettingFlag = null
        } else {
          _tmpPeriodSettingFlag = _stmt.getLong(_cursorIndexOfPeriodSettingFlag).toInt()
        }
        val _tmpSoldOutFlag: Int?
        if (_stmt.isNull(_cursorIndexOfSoldOutFlag)) {
          _tmpSoldOutFlag = null
        } else {
          _tmpSoldOutFlag = _stmt.getLong(_cursorIndexOfSoldOutFlag).toInt()
        }
        val _tmpCashierChangePriceFlag: Boolean?
        val _tmpCashierChangePriceFlagRaw: Int?
        if (_stmt.isNull(_cursorIndexOfCashierChangePriceFlag)) {
          _tmpCashierChangePriceFlagRaw = null
        } else {
          _tmpCashierChangePriceFlagRaw = _stmt.getLong(_cursorIndexOfCashierChangePriceFlag).toInt()
        }
        _tmpCashierChangePriceFlag = _tmpCashierChangePriceFlagRaw?.let { it != 0 }
        val _tmpCashierManualDiscountFlag: Boolean?
        val _tmpCashierManualDiscountFlagRaw: Int?
        if (_stmt.isNull(_cursorIndexOfCashierManualDiscountFlag)) {
          _tmpCashierManualDiscountFlagRaw = null
        } else {
          _tmpCashierManualDiscountFlagRaw = _stmt.getLong(_cursorIndexOfCashierManualDiscountFlag).toInt()
        }
        _tmpCashierManualDiscountFlag = _tmpCashierManualDiscountFlagRaw?.let { it != 0 }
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
        val _tmpWeighDishFlagRaw: Int?
        if (_stmt.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmpWeighDishFlagRaw = null
        } else {
          _tmpWeighDishFlagRaw = _stmt.getLong(_cursorIndexOfWeighDishFlag).toInt()
        }
        _tmpWeighDishFlag = _tmpWeighDishFlagRaw?.let { it != 0 }
        val _tmpSaleBindMeal: Boolean?
        val _tmpSaleBindMealRaw: Int?
        if (_stmt.isNull(_cursorIndexOfSaleBindMeal)) {
          _tmpSaleBindMealRaw = null
        } else {
          _tmpSaleBindMealRaw = _stmt.getLong(_cursorIndexOfSaleBindMeal).toInt()
        }
        _tmpSaleBindMeal = _tmpSaleBindMealRaw?.let { it != 0 }
        // The arguments are positional, so their order must match DishEntity's constructor
        // parameters exactly. Reordering the entity's fields without changing this call would
        // silently swap values of the same type.
        _result = DishEntity(_tmpId,_tmpShopId,_tmpCategoryId,_tmpDishName,_tmpPinYin,_tmpImageUrl,_tmpOnSale,_tmpUsed,_tmpRecommend,_tmpSort,_tmpType,_tmpDishPackageFee,_tmpPrice,_tmpDescription,_tmpPeriodSettingFlag,_tmpSoldOutFlag,_tmpCashierChangePriceFlag,_tmpCashierManualDiscountFlag,_tmpBoxFlag,_tmpMiniCopiesCount,_tmpShortcutCode,_tmpUnitId,_tmpWeighDishFlag,_tmpSaleBindMeal)
      } else {
        // error throws IllegalStateException, so callers get an exception rather than null when no
        // dish has this id.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talvilia.business.base.db.entity.DishEntity>.")
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
