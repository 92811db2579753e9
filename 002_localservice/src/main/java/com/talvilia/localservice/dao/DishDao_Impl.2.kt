package com.talvilia.localservice.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.db.entity.DishListCacheEntity
import com.talvilia.business.base.db.entity.RegionalRelCategoryEntity

@StabilityInferred(parameters = 0)
public class DishDao_Impl(
  __db: RoomDatabase,
) : DishDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override suspend fun getRegionalRelCategoryList(): List<RegionalRelCategoryEntity> {
    val _sql: String = "SELECT * FROM regional_rel_category"
    // In Room's performSuspending, true marks the work read-only and false means no transaction is
    // opened around this single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      getRegionalRelCategoryListLambda93(_sql, _connection)
    }
  }

  public override suspend fun getCategoryById(id: Int): String {
    val _sql: String = "SELECT category_name FROM dish_category WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getCategoryByIdLambda94(_sql, id, _connection)
    }
  }

  public override suspend fun getUnitNameById(id: String): String {
    // The INNER JOIN returns no row when the dish has no matching dish_unit entry, or when no dish
    // has the given id.
    val _sql: String =
        "SELECT dish_unit.unit_name FROM dish_unit INNER JOIN dish ON dish.unit_id = dish_unit.id WHERE dish.id = ?"
    return performSuspending(__db, true, false) { _connection ->
      getUnitNameByIdLambda95(_sql, id, _connection)
    }
  }

  /**
   * Column positions are looked up once, before the loop, and reused for every row.
   * getColumnIndexOrThrow fails here, before any row is read, if the query result lacks one of
   * these names.
   */
  private fun getDishListLambda4(_sql: String, _connection: SQLiteConnection): List<DishListCacheEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
      val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
      val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
      val _cursorIndexOfIsCategoryPreset: Int = getColumnIndexOrThrow(_stmt, "category_preset")
      val _cursorIndexOfDishName: Int = getColumnIndexOrThrow(_stmt, "dish_name")
      val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
      val _cursorIndexOfOnSale: Int = getColumnIndexOrThrow(_stmt, "on_sale")
      val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _cursorIndexOfMainSizeId: Int = getColumnIndexOrThrow(_stmt, "main_size_id")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _cursorIndexOfMealSetConf: Int = getColumnIndexOrThrow(_stmt, "meal_set_conf")
      val _cursorIndexOfRealMainSizeId: Int = getColumnIndexOrThrow(_stmt, "real_main_size_id")
      val _cursorIndexOfRecommend: Int = getColumnIndexOrThrow(_stmt, "recommend")
      val _cursorIndexOfSoldOutFlag: Int = getColumnIndexOrThrow(_stmt, "sold_out_flag")
      val _cursorIndexOfPeriodSettingConf: Int = getColumnIndexOrThrow(_stmt, "period_setting_conf")
      val _cursorIndexOfSpPriceConf: Int = getColumnIndexOrThrow(_stmt, "sp_price_conf")
      val _cursorIndexOfCouponConf: Int = getColumnIndexOrThrow(_stmt, "coupon_conf")
      val _cursorIndexOfBoxFlag: Int = getColumnIndexOrThrow(_stmt, "box_flag")
      val _cursorIndexOfCurrentPriceFlag: Int = getColumnIndexOrThrow(_stmt, "current_price_flag")
      val _cursorIndexOfMinNum: Int = getColumnIndexOrThrow(_stmt, "min_mun")
      val _cursorIndexOfShortcutCode: Int = getColumnIndexOrThrow(_stmt, "shortcut_code")
      val _cursorIndexOfSizeNum: Int = getColumnIndexOrThrow(_stmt, "size_num")
      val _cursorIndexOfFlavorNum: Int = getColumnIndexOrThrow(_stmt, "flavor_num")
      val _cursorIndexOfSideNum: Int = getColumnIndexOrThrow(_stmt, "side_num")
      val _cursorIndexOfPriceUnitLabelName: Int = getColumnIndexOrThrow(_stmt, "price_unit_label_name")
      val _cursorIndexOfVipPrice: Int = getColumnIndexOrThrow(_stmt, "vip_price")
      val _cursorIndexOfStockConf: Int = getColumnIndexOrThrow(_stmt, "stock_conf")
      val _cursorIndexOfWeighDishFlag: Int = getColumnIndexOrThrow(_stmt, "weigh_dish_flag")
      val _cursorIndexOfUnitName: Int = getColumnIndexOrThrow(_stmt, "unit_name")
      val _result: MutableList<DishListCacheEntity> = mutableListOf()
      // Each step() moves to the next row. If no rows match, the loop never runs and the caller
      // gets an empty list.
      while (_stmt.step()) {
        val _item: DishListCacheEntity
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
          // toInt() keeps only the low 32 bits of the stored 64-bit value. For example, 4294967297
          // becomes 1, so values outside the Int range change silently.
          _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
        }
        val _tmpSort: Int
        // This column is read with no isNull check, so the entity field is a plain Int. A stored
        // NULL comes back as 0 rather than null.
        _tmpSort = _stmt.getLong(_cursorIndexOfSort).toInt()
        val _tmpCategoryId: Int
        _tmpCategoryId = _stmt.getLong(_cursorIndexOfCategoryId).toInt()
        val _tmpCategoryName: String?
        if (_stmt.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null
        } else {
          _tmpCategoryName = _stmt.getText(_cursorIndexOfCategoryName)
        }
        val _tmpIsCategoryPreset: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_cursorIndexOfIsCategoryPreset).toInt()
        // Any nonzero integer counts as true. A stored 2 reads as true, and 0 reads as false.
        _tmpIsCategoryPreset = _tmp != 0
        val _tmpDishName: String?
        if (_stmt.isNull(_cursorIndexOfDishName)) {
          _tmpDishName = null
        } else {
          _tmpDishName = _stmt.getText(_cursorIndexOfDishName)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
        }
        val _tmpOnSale: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_cursorIndexOfOnSale)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_cursorIndexOfOnSale).toInt()
        }
        // A NULL column stays null instead of turning into false, so null, true and false remain
        // three distinct states.
        _tmpOnSale = _tmp_1?.let { it != 0 }
        val _tmpPrice: Int
        _tmpPrice = _stmt.getLong(_cursorIndexOfPrice).toInt()
        val _tmpMainSizeId: Long?
        if (_stmt.isNull(_cursorIndexOfMainSizeId)) {
          _tmpMainSizeId = null
        } else {
          _tmpMainSizeId = _stmt.getLong(_cursorIndexOfMainSizeId)
        }
        val _tmpType: Int?
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getLong(_cursorIndexOfType).toInt()
        }
        val _tmpMealSetConf: String?
        if (_stmt.isNull(_cursorIndexOfMealSetConf)) {
          _tmpMealSetConf = null
        } else {
          _tmpMealSetConf = _stmt.getText(_cursorIndexOfMealSetConf)
        }
        val _tmpRealMainSizeId: Long?
        if (_stmt.isNull(_cursorIndexOfRealMainSizeId)) {
          _tmpRealMainSizeId = null
        } else {
          _tmpRealMainSizeId = _stmt.getLong(_cursorIndexOfRealMainSizeId)
        }
        val _tmpRecommend: Boolean?
        val _tmp_2: Int?
        if (_stmt.isNull(_cursorIndexOfRecommend)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_cursorIndexOfRecommend).toInt()
        }
        _tmpRecommend = _tmp_2?.let { it != 0 }
        val _tmpSoldOutFlag: Int?
        if (_stmt.isNull(_cursorIndexOfSoldOutFlag)) {
          _tmpSoldOutFlag = null
        } else {
          _tmpSoldOutFlag = _stmt.getLong(_cursorIndexOfSoldOutFlag).toInt()
        }
        val _tmpPeriodSettingConf: String?
        if (_stmt.isNull(_cursorIndexOfPeriodSettingConf)) {
          _tmpPeriodSettingConf = null
        } else {
          _tmpPeriodSettingConf = _stmt.getText(_cursorIndexOfPeriodSettingConf)
        }
        val _tmpSpPriceConf: String?
        if (_stmt.isNull(_cursorIndexOfSpPriceConf)) {
          _tmpSpPriceConf = null
        } else {
          _tmpSpPriceConf = _stmt.getText(_cursorIndexOfSpPriceConf)
        }
        val _tmpCouponConf: String?
        if (_stmt.isNull(_cursorIndexOfCouponConf)) {
          _tmpCouponConf = null
        } else {
          _tmpCouponConf = _stmt.getText(_cursorIndexOfCouponConf)
        }
        val _tmpBoxFlag: Int?
        if (_stmt.isNull(_cursorIndexOfBoxFlag)) {
          _tmpBoxFlag = null
        } else {
          _tmpBoxFlag = _stmt.getLong(_cursorIndexOfBoxFlag).toInt()
        }
        val _tmpCurrentPriceFlag: Boolean?
        val _tmp_3: Int?
        if (_stmt.isNull(_cursorIndexOfCurrentPriceFlag)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getLong(_cursorIndexOfCurrentPriceFlag).toInt()
        }
        _tmpCurrentPriceFlag = _tmp_3?.let { it != 0 }
        val _tmpMinNum: Int?
        if (_stmt.isNull(_cursorIndexOfMinNum)) {
          _tmpMinNum = null
        } else {
          _tmpMinNum = _stmt.getLong(_cursorIndexOfMinNum).toInt()
        }
        val _tmpShortcutCode: String?
        if (_stmt.isNull(_cursorIndexOfShortcutCode)) {
          _tmpShortcutCode = null
        } else {
          _tmpShortcutCode = _stmt.getText(_cursorIndexOfShortcutCode)
        }
        val _tmpSizeNum: Int
        _tmpSizeNum = _stmt.getLong(_cursorIndexOfSizeNum).toInt()
        val _tmpFlavorNum: Int
        _tmpFlavorNum = _stmt.getLong(_cursorIndexOfFlavorNum).toInt()
        val _tmpSideNum: Int
        _tmpSideNum = _stmt.getLong(_cursorIndexOfSideNum).toInt()
        val _tmpPriceUnitLabelName: String?
        if (_stmt.isNull(_cursorIndexOfPriceUnitLabelName)) {
          _tmpPriceUnitLabelName = null
        } else {
          _tmpPriceUnitLabelName = _stmt.getText(_cursorIndexOfPriceUnitLabelName)
        }
        val _tmpVipPrice: Int?
        if (_stmt.isNull(_cursorIndexOfVipPrice)) {
          _tmpVipPrice = null
        } else {
          _tmpVipPrice = _stmt.getLong(_cursorIndexOfVipPrice).toInt()
        }
        val _tmpStockConf: String?
        if (_stmt.isNull(_cursorIndexOfStockConf)) {
          _tmpStockConf = null
        } else {
          _tmpStockConf = _stmt.getText(_cursorIndexOfStockConf)
        }
        val _tmpWeighDishFlag: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_cursorIndexOfWeighDishFlag)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_cursorIndexOfWeighDishFlag).toInt()
        }
        _tmpWeighDishFlag = _tmp_4?.let { it != 0 }
        val _tmpUnitName: String?
        if (_stmt.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null
        } else {
          _tmpUnitName = _stmt.getText(_cursorIndexOfUnitName)
        }
        // The arguments are positional and must follow the order of the DishListCacheEntity
        // constructor. Swapping two fields of the same type, such as two Int? flags, would still
        // compile but fill the wrong properties.
        _item =
            DishListCacheEntity(_tmpId,_tmpShopId,_tmpSort,_tmpCategoryId,_tmpCategoryName,_tmpIsCategoryPreset,_tmpDishName,_tmpImageUrl,_tmpOnSale,_tmpPrice,_tmpMainSizeId,_tmpType,_tmpMealSetConf,_tmpRealMainSizeId,_tmpRecommend,_tmpSoldOutFlag,_tmpPeriodSettingConf,_tmpSpPriceConf,_tmpCouponConf,_tmpBoxFlag,_tmpCurrentPriceFlag,_tmpMinNum,_tmpShortcutCode,_tmpSizeNum,_tmpFlavorNum,_tmpSideNum,_tmpPriceUnitLabelName,_tmpVipPrice,_tmpStockConf,_tmpWeighDishFlag,_tmpUnitName)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * _sql must hold exactly one ? placeholder per element of ids, in the same order. If ids is
   * empty, nothing is bound.
   */
  private fun getDishImageUrlByIdsLambda5(
    _sql: String,
    ids: List<Number>,
    _connection: SQLiteConnection,
  ): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // SQLite bind positions start at 1, while result columns read with getText start at 0.
      var _argIndex: Int = 1
      for (_item: Number in ids) {
        // toLong() drops any fractional part of a non-integer Number. A Double 3.7 binds as 3.
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: String
        // Only column 0 is read, so the first selected column must be the image URL text.
        _item_1 = _stmt.getText(0)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
