/*
 * Writes DishSizeEntity rows into the dish_size table through Room's EntityInsertAdapter.
 * createQuery supplies a 20-column INSERT OR REPLACE, and bind fills its placeholders from one
 * entity in column-list order. Every property is nullable, so each position has a NULL branch.
 * Booleans are stored as 0 or 1, Int and Long values as integers, and Strings as text.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.DishSizeEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DishSizeEntityInsertAdapter : EntityInsertAdapter<DishSizeEntity>() {
  /**
   * The list mixes naming styles, as in `sellOut_per_day_count` next to
   * `total_sellout_per_day_count`; positions 17 and 18 must keep binding totalSellOutPerDayCount
   * and sellOutPerDayCount respectively.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `dish_size` (`id`,`shop_id`,`dish_id`,`parent_size_name`,`size_name`,`price`,`main_flag`,`dish_size_type`,`vip_price`,`box_setting_flag`,`box_id`,`box_count`,`size_advice_id`,`sell_out_flag`,`sell_out_count`,`total_sellout_count`,`total_sellout_per_day_count`,`sellOut_per_day_count`,`stock_type`,`create_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DishSizeEntity) {
    // Long ids are bound directly, while Int properties are widened with toLong first; for
    // example, a shopId of 12 binds 12L.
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
    val _tmpDishId: Long? = entity.dishId
    if (_tmpDishId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpDishId)
    }
    val _tmpParentSizeName: String? = entity.parentSizeName
    if (_tmpParentSizeName == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpParentSizeName)
    }
    val _tmpSizeName: String? = entity.sizeName
    if (_tmpSizeName == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpSizeName)
    }
    val _tmpPrice: Int? = entity.price
    if (_tmpPrice == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpPrice.toLong())
    }
    // mainFlag true binds 1 at position 7 and false binds 0; null keeps the column NULL rather
    // than defaulting to 0.
    val _tmpMainFlag: Boolean? = entity.mainFlag
    val _tmp: Int? = _tmpMainFlag?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmp.toLong())
    }
    val _tmpDishSizeType: Int? = entity.dishSizeType
    if (_tmpDishSizeType == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpDishSizeType.toLong())
    }
    val _tmpVipPrice: Int? = entity.vipPrice
    if (_tmpVipPrice == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpVipPrice.toLong())
    }
    val _tmpBoxSettingFlag: Boolean? = entity.boxSettingFlag
    val _tmp_1: Int? = _tmpBoxSettingFlag?.let { if (it) 1 else 0 }
    if (_tmp_1 == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmp_1.toLong())
    }
    // boxId is a Long like id and dishId, while the boxCount next to it is an Int; both bind NULL
    // when absent.
    val _tmpBoxId: Long? = entity.boxId
    if (_tmpBoxId == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpBoxId)
    }
    val _tmpBoxCount: Int? = entity.boxCount
    if (_tmpBoxCount == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpBoxCount.toLong())
    }
    // sizeAdviceId is an Int, matching the Int id type that the dish_size_advice adapter binds.
    val _tmpSizeAdviceId: Int? = entity.sizeAdviceId
    if (_tmpSizeAdviceId == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpSizeAdviceId.toLong())
    }
    val _tmpSellOutFlag: Boolean? = entity.sellOutFlag
    val _tmp_2: Int? = _tmpSellOutFlag?.let { if (it) 1 else 0 }
    if (_tmp_2 == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmp_2.toLong())
    }
    // The four sell-out counters at positions 15 to 18 are independent nullable Ints; each binds
    // NULL on its own, so some can be set while others are empty.
    val _tmpSellOutCount: Int? = entity.sellOutCount
    if (_tmpSellOutCount == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpSellOutCount.toLong())
    }
    val _tmpTotalSellOutCount: Int? = entity.totalSellOutCount
    if (_tmpTotalSellOutCount == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpTotalSellOutCount.toLong())
    }
    val _tmpTotalSellOutPerDayCount: Int? = entity.totalSellOutPerDayCount
    if (_tmpTotalSellOutPerDayCount == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmpTotalSellOutPerDayCount.toLong())
    }
    val _tmpSellOutPerDayCount: Int? = entity.sellOutPerDayCount
    if (_tmpSellOutPerDayCount == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmpSellOutPerDayCount.toLong())
    }
    val _tmpStockType: Int? = entity.stockType
    if (_tmpStockType == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpStockType.toLong())
    }
    // createTime is stored as the entity's string unchanged; no date parsing or formatting happens
    // here.
    val _tmpCreateTime: String? = entity.createTime
    if (_tmpCreateTime == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmpCreateTime)
    }
  }
}
