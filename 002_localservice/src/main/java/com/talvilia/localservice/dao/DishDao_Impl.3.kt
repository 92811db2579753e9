package com.talvilia.localservice.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.db.entity.DishListCacheEntity

public class DishDao_Impl(
    __db: RoomDatabase,
) : DishDao {
    // Runs the dish-list query on the given connection and maps each row to a DishListCacheEntity.
    private fun getNeedDishList(sql: String, connection: SQLiteConnection):
        List<DishListCacheEntity> {
  // The statement is closed in the finally block, so it is released even when a column lookup
  // throws or a row fails to map.
  val _stmt: SQLiteStatement = connection.prepare(sql)
  try {
    // Each lookup throws if the result set lacks that column, so the SQL passed in must select
    // every one of these names, in any order.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
    val _columnIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
    val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
    val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
    val _columnIndexOfIsCategoryPreset: Int = getColumnIndexOrThrow(_stmt, "category_preset")
    val _columnIndexOfDishName: Int = getColumnIndexOrThrow(_stmt, "dish_name")
    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
    val _columnIndexOfOnSale: Int = getColumnIndexOrThrow(_stmt, "on_sale")
    val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
    val _columnIndexOfMainSizeId: Int = getColumnIndexOrThrow(_stmt, "main_size_id")
    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
    val _columnIndexOfMealSetConf: Int = getColumnIndexOrThrow(_stmt, "meal_set_conf")
    val _columnIndexOfRealMainSizeId: Int = getColumnIndexOrThrow(_stmt, "real_main_size_id")
    val _columnIndexOfRecommend: Int = getColumnIndexOrThrow(_stmt, "recommend")
    val _columnIndexOfSoldOutFlag: Int = getColumnIndexOrThrow(_stmt, "sold_out_flag")
    val _columnIndexOfPeriodSettingConf: Int = getColumnIndexOrThrow(_stmt, "period_setting_conf")
    val _columnIndexOfSpPriceConf: Int = getColumnIndexOrThrow(_stmt, "sp_price_conf")
    val _columnIndexOfCouponConf: Int = getColumnIndexOrThrow(_stmt, "coupon_conf")
    val _columnIndexOfBoxFlag: Int = getColumnIndexOrThrow(_stmt, "box_flag")
    val _columnIndexOfCurrentPriceFlag: Int = getColumnIndexOrThrow(_stmt, "current_price_flag")
    // The name is matched exactly as spelled here, so the table column must carry this same
    // spelling.
    val _columnIndexOfMinNum: Int = getColumnIndexOrThrow(_stmt, "min_mun")
    val _columnIndexOfShortcutCode: Int = getColumnIndexOrThrow(_stmt, "shortcut_code")
    val _columnIndexOfSizeNum: Int = getColumnIndexOrThrow(_stmt, "size_num")
    val _columnIndexOfFlavorNum: Int = getColumnIndexOrThrow(_stmt, "flavor_num")
    val _columnIndexOfSideNum: Int = getColumnIndexOrThrow(_stmt, "side_num")
    val _columnIndexOfPriceUnitLabelName: Int = getColumnIndexOrThrow(_stmt, "price_unit_label_name")
    val _columnIndexOfVipPrice: Int = getColumnIndexOrThrow(_stmt, "vip_price")
    val _columnIndexOfStockConf: Int = getColumnIndexOrThrow(_stmt, "stock_conf")
    val _columnIndexOfWeighDishFlag: Int = getColumnIndexOrThrow(_stmt, "weigh_dish_flag")
    val _columnIndexOfUnitName: Int = getColumnIndexOrThrow(_stmt, "unit_name")
    val _result: MutableList<DishListCacheEntity> = mutableListOf()
    // Each step() moves to the next row until none remain; a query with no matching rows returns
    // an empty list, never null.
    while (_stmt.step()) {
      val _item: DishListCacheEntity
      val _tmpId: Long?
      if (_stmt.isNull(_columnIndexOfId)) {
        _tmpId = null
      } else {
        _tmpId = _stmt.getLong(_columnIndexOfId)
      }
      val _tmpShopId: Int?
      if (_stmt.isNull(_columnIndexOfShopId)) {
        _tmpShopId = null
      } else {
        // toInt() keeps only the low 32 bits of the stored 64-bit value, so 4294967297 becomes 1.
        _tmpShopId = _stmt.getLong(_columnIndexOfShopId).toInt()
      }
      val _tmpSort: Int
      // Non-null fields skip the isNull check, so a NULL in this column is read by SQLite as 0
      // rather than failing.
      _tmpSort = _stmt.getLong(_columnIndexOfSort).toInt()
      val _tmpCategoryId: Int
      _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
      val _tmpCategoryName: String?
      if (_stmt.isNull(_columnIndexOfCategoryName)) {
        _tmpCategoryName = null
      } else {
        _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
      }
      val _tmpIsCategoryPreset: Boolean
      val _tmp: Int
      _tmp = _stmt.getLong(_columnIndexOfIsCategoryPreset).toInt()
      // Any nonzero stored value counts as true, so 2 and -1 both map to true and only 0 maps to
      // false.
      _tmpIsCategoryPreset = _tmp != 0
      val _tmpDishName: String?
      if (_stmt.isNull(_columnIndexOfDishName)) {
        _tmpDishName = null
      } else {
        _tmpDishName = _stmt.getText(_columnIndexOfDishName)
      }
      val _tmpImageUrl: String?
      if (_stmt.isNull(_columnIndexOfImageUrl)) {
        _tmpImageUrl = null
      } else {
        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
      }
      val _tmpOnSale: Boolean?
      val _tmp_1: Int?
      if (_stmt.isNull(_columnIndexOfOnSale)) {
        _tmp_1 = null
      } else {
        _tmp_1 = _stmt.getLong(_columnIndexOfOnSale).toInt()
      }
      // A NULL column stays null instead of becoming false, so "unknown" and "not on sale" remain
      // distinct.
      _tmpOnSale = _tmp_1?.let { it != 0 }
      val _tmpPrice: Int
      _tmpPrice = _stmt.getLong(_columnIndexOfPrice).toInt()
      val _tmpMainSizeId: Long?
      if (_stmt.isNull(_columnIndexOfMainSizeId)) {
        _tmpMainSizeId = null
      } else {
        _tmpMainSizeId = _stmt.getLong(_columnIndexOfMainSizeId)
      }
      val _tmpType: Int?
      if (_stmt.isNull(_columnIndexOfType)) {
        _tmpType = null
      } else {
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
      }
      val _tmpMealSetConf: String?
      if (_stmt.isNull(_columnIndexOfMealSetConf)) {
        _tmpMealSetConf = null
      } else {
        _tmpMealSetConf = _stmt.getText(_columnIndexOfMealSetConf)
      }
      val _tmpRealMainSizeId: Long?
      if (_stmt.isNull(_columnIndexOfRealMainSizeId)) {
        _tmpRealMainSizeId = null
      } else {
        _tmpRealMainSizeId = _stmt.getLong(_columnIndexOfRealMainSizeId)
      }
      val _tmpRecommend: Boolean?
      val _tmp_2: Int?
      if (_stmt.isNull(_columnIndexOfRecommend)) {
        _tmp_2 = null
      } else {
        _tmp_2 = _stmt.getLong(_columnIndexOfRecommend).toInt()
      }
      _tmpRecommend = _tmp_2?.let { it != 0 }
      val _tmpSoldOutFlag: Int?
      if (_stmt.isNull(_columnIndexOfSoldOutFlag)) {
        _tmpSoldOutFlag = null
      } else {
        _tmpSoldOutFlag = _stmt.getLong(_columnIndexOfSoldOutFlag).toInt()
      }
      val _tmpPeriodSettingConf: String?
      if (_stmt.isNull(_columnIndexOfPeriodSettingConf)) {
        _tmpPeriodSettingConf = null
      } else {
        _tmpPeriodSettingConf = _stmt.getText(_columnIndexOfPeriodSettingConf)
      }
      val _tmpSpPriceConf: String?
      if (_stmt.isNull(_columnIndexOfSpPriceConf)) {
        _tmpSpPriceConf = null
      } else {
        _tmpSpPriceConf = _stmt.getText(_columnIndexOfSpPriceConf)
      }
      val _tmpCouponConf: String?
      if (_stmt.isNull(_columnIndexOfCouponConf)) {
        _tmpCouponConf = null
      } else {
        _tmpCouponConf = _stmt.getText(_columnIndexOfCouponConf)
      }
      val _tmpBoxFlag: Int?
      if (_stmt.isNull(_columnIndexOfBoxFlag)) {
        _tmpBoxFlag = null
      } else {
        _tmpBoxFlag = _stmt.getLong(_columnIndexOfBoxFlag).toInt()
      }
      val _tmpCurrentPriceFlag: Boolean?
      val _tmp_3: Int?
      if (_stmt.isNull(_columnIndexOfCurrentPriceFlag)) {
        _tmp_3 = null
      } else {
        _tmp_3 = _stmt.getLong(_columnIndexOfCurrentPriceFlag).toInt()
      }
      _tmpCurrentPriceFlag = _tmp_3?.let { it != 0 }
      val _tmpMinNum: Int?
      if (_stmt.isNull(_columnIndexOfMinNum)) {
        _tmpMinNum = null
      } else {
        _tmpMinNum = _stmt.getLong(_columnIndexOfMinNum).toInt()
      }
      val _tmpShortcutCode: String?
      if (_stmt.isNull(_columnIndexOfShortcutCode)) {
        _tmpShortcutCode = null
      } else {
        _tmpShortcutCode = _stmt.getText(_columnIndexOfShortcutCode)
      }
      val _tmpSizeNum: Int
      _tmpSizeNum = _stmt.getLong(_columnIndexOfSizeNum).toInt()
      val _tmpFlavorNum: Int
      _tmpFlavorNum = _stmt.getLong(_columnIndexOfFlavorNum).toInt()
      val _tmpSideNum: Int
      _tmpSideNum = _stmt.getLong(_columnIndexOfSideNum).toInt()
      val _tmpPriceUnitLabelName: String?
      if (_stmt.isNull(_columnIndexOfPriceUnitLabelName)) {
        _tmpPriceUnitLabelName = null
      } else {
        _tmpPriceUnitLabelName = _stmt.getText(_columnIndexOfPriceUnitLabelName)
      }
      val _tmpVipPrice: Int?
      if (_stmt.isNull(_columnIndexOfVipPrice)) {
        _tmpVipPrice = null
      } else {
        _tmpVipPrice = _stmt.getLong(_columnIndexOfVipPrice).toInt()
      }
      val _tmpStockConf: String?
      if (_stmt.isNull(_columnIndexOfStockConf)) {
        _tmpStockConf = null
      } else {
        _tmpStockConf = _stmt.getText(_columnIndexOfStockConf)
      }
      val _tmpWeighDishFlag: Boolean?
      val _tmp_4: Int?
      if (_stmt.isNull(_columnIndexOfWeighDishFlag)) {
        _tmp_4 = null
      } else {
        _tmp_4 = _stmt.getLong(_columnIndexOfWeighDishFlag).toInt()
      }
      _tmpWeighDishFlag = _tmp_4?.let { it != 0 }
      val _tmpUnitName: String?
      if (_stmt.isNull(_columnIndexOfUnitName)) {
        _tmpUnitName = null
      } else {
        _tmpUnitName = _stmt.getText(_columnIndexOfUnitName)
      }
      // Arguments are positional, so this order must follow the DishListCacheEntity constructor's
      // parameter order; reordering same-typed values such as sort and category id would not fail
      // to compile.
      _item = DishListCacheEntity(_tmpId,_tmpShopId,_tmpSort,_tmpCategoryId,_tmpCategoryName,_tmpIsCategoryPreset,_tmpDishName,_tmpImageUrl,_tmpOnSale,_tmpPrice,_tmpMainSizeId,_tmpType,_tmpMealSetConf,_tmpRealMainSizeId,_tmpRecommend,_tmpSoldOutFlag,_tmpPeriodSettingConf,_tmpSpPriceConf,_tmpCouponConf,_tmpBoxFlag,_tmpCurrentPriceFlag,_tmpMinNum,_tmpShortcutCode,_tmpSizeNum,_tmpFlavorNum,_tmpSideNum,_tmpPriceUnitLabelName,_tmpVipPrice,_tmpStockConf,_tmpWeighDishFlag,_tmpUnitName)
      _result.add(_item)
    }
    // Returning inside try still runs the finally block before the list reaches the caller.
    return _result
  } finally {
    _stmt.close()
  }
}
}
