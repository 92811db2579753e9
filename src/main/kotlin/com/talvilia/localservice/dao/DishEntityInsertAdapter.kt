/*
 * Writes DishEntity rows into the dish table through Room's EntityInsertAdapter. createQuery holds
 * a 24-column INSERT OR REPLACE whose placeholders are numbered from 1 in the order of its column
 * list, and bind copies each entity property into the matching position. Adding, removing or
 * reordering a column means changing both the SQL text and every later index in bind, or values
 * land in the wrong columns.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.DishEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DishEntityInsertAdapter : EntityInsertAdapter<DishEntity>() {
  /**
   * On a key conflict the existing row is replaced, so a dish whose key matches a stored row
   * overwrites that row rather than raising an error.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `dish` (`id`,`shop_id`,`category_id`,`dish_name`,`pin_yin`,`image_url`,`on_sale`,`used`,`recommend`,`sort`,`type`,`dish_package_fee`,`price`,`description`,`period_setting_flag`,`sold_out_flag`,`cashier_change_price_flag`,`cashier_manual_discount_flag`,`box_flag`,`mini_copies_count`,`shortcut_code`,`unit_id`,`weigh_dish_flag`,`sale_bind_meal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each nullable property takes one of two branches: null binds SQL NULL, and otherwise the value
   * is bound by type, with Int widened by toLong and String bound as text.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DishEntity) {
    val _tmpId: Long? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId)
    }
    // shopId, like sort below, is non-null, so it is bound directly with no NULL case.
    statement.bindLong(2, entity.shopId.toLong())
    val _tmpCategoryId: Int? = entity.categoryId
    if (_tmpCategoryId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpCategoryId.toLong())
    }
    val _tmpDishName: String? = entity.dishName
    if (_tmpDishName == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpDishName)
    }
    val _tmpPinYin: String? = entity.pinYin
    if (_tmpPinYin == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpPinYin)
    }
    val _tmpImageUrl: String? = entity.imageUrl
    if (_tmpImageUrl == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpImageUrl)
    }
    // Booleans become 0 or 1 before binding; for example, onSale true binds 1 at position 7, false
    // binds 0, and null binds NULL.
    val _tmpOnSale: Boolean? = entity.onSale
    val _tmp: Int? = _tmpOnSale?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmp.toLong())
    }
    val _tmpUsed: Boolean? = entity.used
    val _tmp_1: Int? = _tmpUsed?.let { if (it) 1 else 0 }
    if (_tmp_1 == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmp_1.toLong())
    }
    val _tmpRecommend: Boolean? = entity.recommend
    val _tmp_2: Int? = _tmpRecommend?.let { if (it) 1 else 0 }
    if (_tmp_2 == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmp_2.toLong())
    }
    // sort is non-null and is always bound as a number at position 10.
    statement.bindLong(10, entity.sort.toLong())
    val _tmpType: Int? = entity.type
    if (_tmpType == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpType.toLong())
    }
    // Amount fields such as the package fee and price are whole Int values widened to Long; a null
    // amount binds NULL, not 0.
    val _tmpDishPackageFee: Int? = entity.dishPackageFee
    if (_tmpDishPackageFee == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpDishPackageFee.toLong())
    }
    val _tmpPrice: Int? = entity.price
    if (_tmpPrice == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpPrice.toLong())
    }
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpDescription)
    }
    // The flag columns are split by type: period_setting_flag, sold_out_flag and box_flag bind Int
    // values as they are, while the two cashier flags, weigh_dish_flag and sale_bind_meal go
    // through the Boolean-to-0/1 mapping.
    val _tmpPeriodSettingFlag: Int? = entity.periodSettingFlag
    if (_tmpPeriodSettingFlag == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpPeriodSettingFlag.toLong())
    }
    val _tmpSoldOutFlag: Int? = entity.soldOutFlag
    if (_tmpSoldOutFlag == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpSoldOutFlag.toLong())
    }
    val _tmpCashierChangePriceFlag: Boolean? = entity.cashierChangePriceFlag
    val _tmp_3: Int? = _tmpCashierChangePriceFlag?.let { if (it) 1 else 0 }
    if (_tmp_3 == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmp_3.toLong())
    }
    val _tmpCashierManualDiscountFlag: Boolean? = entity.cashierManualDiscountFlag
    val _tmp_4: Int? = _tmpCashierManualDiscountFlag?.let { if (it) 1 else 0 }
    if (_tmp_4 == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmp_4.toLong())
    }
    val _tmpBoxFlag: Int? = entity.boxFlag
    if (_tmpBoxFlag == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpBoxFlag.toLong())
    }
    val _tmpMiniCopiesCount: Int? = entity.miniCopiesCount
    if (_tmpMiniCopiesCount == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, _tmpMiniCopiesCount.toLong())
    }
    val _tmpShortcutCode: String? = entity.shortcutCode
    if (_tmpShortcutCode == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpShortcutCode)
    }
    val _tmpUnitId: Int? = entity.unitId
    if (_tmpUnitId == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmpUnitId.toLong())
    }
    val _tmpWeighDishFlag: Boolean? = entity.weighDishFlag
    val _tmp_5: Int? = _tmpWeighDishFlag?.let { if (it) 1 else 0 }
    if (_tmp_5 == null) {
      statement.bindNull(23)
    } else {
      statement.bindLong(23, _tmp_5.toLong())
    }
    // sale_bind_meal at position 24 is the last placeholder; the number of bind positions must
    // equal the 24 question marks in createQuery.
    val _tmpSaleBindMeal: Boolean? = entity.saleBindMeal
    val _tmp_6: Int? = _tmpSaleBindMeal?.let { if (it) 1 else 0 }
    if (_tmp_6 == null) {
      statement.bindNull(24)
    } else {
      statement.bindLong(24, _tmp_6.toLong())
    }
  }
}
