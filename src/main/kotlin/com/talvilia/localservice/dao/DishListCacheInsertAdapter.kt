/*
 * Writes a DishListCacheEntity as one row of dish_list_cache, a 31-column table whose createQuery
 * text lists the columns in the exact order bind fills placeholders 1 to 31. Because of INSERT OR
 * REPLACE, writing an entity whose key already exists swaps the old row for the new one. Each
 * field follows one of three patterns: nullable values bind NULL or their value, non-null numbers
 * are widened to Long and always bound, and booleans become 1 or 0. Adding or reordering a column
 * needs the same change in both the SQL text and the bind indexes.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.db.entity.DishListCacheEntity

public class DishListCacheInsertAdapter : EntityInsertAdapter<DishListCacheEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `dish_list_cache` (`id`,`shop_id`,`sort`,`category_id`,`category_name`,`category_preset`,`dish_name`,`image_url`,`on_sale`,`price`,`main_size_id`,`type`,`meal_set_conf`,`real_main_size_id`,`recommend`,`sold_out_flag`,`period_setting_conf`,`sp_price_conf`,`coupon_conf`,`box_flag`,`current_price_flag`,`min_mun`,`shortcut_code`,`size_num`,`flavor_num`,`side_num`,`price_unit_label_name`,`vip_price`,`stock_conf`,`weigh_dish_flag`,`unit_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DishListCacheEntity) {
    // id is already a Long, so it binds without conversion, unlike the Int fields below that are
    // widened with toLong.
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
    // sort and categoryId are non-null, so columns 3 and 4 always get a value and are never NULL.
    statement.bindLong(3, entity.sort.toLong())
    statement.bindLong(4, entity.categoryId.toLong())
    val _tmpCategoryName: String? = entity.categoryName
    if (_tmpCategoryName == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpCategoryName)
    }
    // isCategoryPreset is a plain Boolean, so column 6 is always 0 or 1. The nullable onSale below
    // can also bind NULL.
    val _tmp: Int = if (entity.isCategoryPreset) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    val _tmpDishName: String? = entity.dishName
    if (_tmpDishName == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpDishName)
    }
    val _tmpImageUrl: String? = entity.imageUrl
    if (_tmpImageUrl == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpImageUrl)
    }
    val _tmpOnSale: Boolean? = entity.onSale
    val _tmp_1: Int? = _tmpOnSale?.let { if (it) 1 else 0 }
    if (_tmp_1 == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmp_1.toLong())
    }
    // price passes through toLong, so column 10 receives an integer taken directly from
    // entity.price.
    statement.bindLong(10, entity.price.toLong())
    val _tmpMainSizeId: Long? = entity.mainSizeId
    if (_tmpMainSizeId == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpMainSizeId)
    }
    val _tmpType: Int? = entity.type
    if (_tmpType == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpType.toLong())
    }
    // mealSetConf, periodSettingConf, spPriceConf, couponConf and stockConf are stored as text
    // exactly as given, and bind neither parses nor checks them.
    val _tmpMealSetConf: String? = entity.mealSetConf
    if (_tmpMealSetConf == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpMealSetConf)
    }
    val _tmpRealMainSizeId: Long? = entity.realMainSizeId
    if (_tmpRealMainSizeId == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpRealMainSizeId)
    }
    val _tmpRecommend: Boolean? = entity.recommend
    val _tmp_2: Int? = _tmpRecommend?.let { if (it) 1 else 0 }
    if (_tmp_2 == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmp_2.toLong())
    }
    // soldOutFlag and boxFlag are nullable Ints, not Booleans, so any integer value is stored as
    // is rather than reduced to 0 or 1.
    val _tmpSoldOutFlag: Int? = entity.soldOutFlag
    if (_tmpSoldOutFlag == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpSoldOutFlag.toLong())
    }
    val _tmpPeriodSettingConf: String? = entity.periodSettingConf
    if (_tmpPeriodSettingConf == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpPeriodSettingConf)
    }
    val _tmpSpPriceConf: String? = entity.spPriceConf
    if (_tmpSpPriceConf == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpSpPriceConf)
    }
    val _tmpCouponConf: String? = entity.couponConf
    if (_tmpCouponConf == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmpCouponConf)
    }
    val _tmpBoxFlag: Int? = entity.boxFlag
    if (_tmpBoxFlag == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, _tmpBoxFlag.toLong())
    }
    // For example, currentPriceFlag = true binds 1 in column 21, false binds 0 and null binds
    // NULL.
    val _tmpCurrentPriceFlag: Boolean? = entity.currentPriceFlag
    val _tmp_3: Int? = _tmpCurrentPriceFlag?.let { if (it) 1 else 0 }
    if (_tmp_3 == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmp_3.toLong())
    }
    val _tmpMinNum: Int? = entity.minNum
    if (_tmpMinNum == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmpMinNum.toLong())
    }
    val _tmpShortcutCode: String? = entity.shortcutCode
    if (_tmpShortcutCode == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpShortcutCode)
    }
    // The three counts in columns 24 to 26 are non-null and always bound.
    statement.bindLong(24, entity.sizeNum.toLong())
    statement.bindLong(25, entity.flavorNum.toLong())
    statement.bindLong(26, entity.sideNum.toLong())
    val _tmpPriceUnitLabelName: String? = entity.priceUnitLabelName
    if (_tmpPriceUnitLabelName == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmpPriceUnitLabelName)
    }
    val _tmpVipPrice: Int? = entity.vipPrice
    if (_tmpVipPrice == null) {
      statement.bindNull(28)
    } else {
      statement.bindLong(28, _tmpVipPrice.toLong())
    }
    val _tmpStockConf: String? = entity.stockConf
    if (_tmpStockConf == null) {
      statement.bindNull(29)
    } else {
      statement.bindText(29, _tmpStockConf)
    }
    // weighDishFlag uses the same 1, 0 or NULL mapping for column 30, and unitName in column 31
    // fills the last placeholder.
    val _tmpWeighDishFlag: Boolean? = entity.weighDishFlag
    val _tmp_4: Int? = _tmpWeighDishFlag?.let { if (it) 1 else 0 }
    if (_tmp_4 == null) {
      statement.bindNull(30)
    } else {
      statement.bindLong(30, _tmp_4.toLong())
    }
    val _tmpUnitName: String? = entity.unitName
    if (_tmpUnitName == null) {
      statement.bindNull(31)
    } else {
      statement.bindText(31, _tmpUnitName)
    }
  }
}
