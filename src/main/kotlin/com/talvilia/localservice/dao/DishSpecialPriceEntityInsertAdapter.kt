/*
 * Writes DishSpecialPriceEntity rows into the dish_special_price table through Room's
 * EntityInsertAdapter. createQuery gives a 12-column INSERT OR REPLACE, and bind fills it from one
 * entity in column order. Times and use_scene go in as text, ids as integers, and overUseFlag as 0
 * or 1.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.DishSpecialPriceEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DishSpecialPriceEntityInsertAdapter : EntityInsertAdapter<DishSpecialPriceEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `dish_special_price` (`id`,`shop_id`,`valid_start_time`,`valid_end_time`,`use_time`,`dish_id`,`size_id`,`price`,`buy_limit`,`over_use_flag`,`status`,`use_scene`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DishSpecialPriceEntity) {
    val _tmpId: Long? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId)
    }
    // shopId is a non-null Long here, so it is bound directly, with neither a null branch nor
    // toLong.
    statement.bindLong(2, entity.shopId)
    // The three time fields are bound as the entity's strings, unchanged and unvalidated.
    val _tmpValidStartTime: String? = entity.validStartTime
    if (_tmpValidStartTime == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpValidStartTime)
    }
    val _tmpValidEndTime: String? = entity.validEndTime
    if (_tmpValidEndTime == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpValidEndTime)
    }
    val _tmpUseTime: String? = entity.useTime
    if (_tmpUseTime == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpUseTime)
    }
    val _tmpDishId: Long? = entity.dishId
    if (_tmpDishId == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpDishId)
    }
    val _tmpSizeId: Long? = entity.sizeId
    if (_tmpSizeId == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpSizeId)
    }
    val _tmpPrice: Int? = entity.price
    if (_tmpPrice == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpPrice.toLong())
    }
    // A null buyLimit binds NULL, which stays distinct from a limit of 0, which binds 0.
    val _tmpBuyLimit: Int? = entity.buyLimit
    if (_tmpBuyLimit == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpBuyLimit.toLong())
    }
    val _tmpOverUseFlag: Boolean? = entity.overUseFlag
    // overUseFlag true binds 1 at position 10, false binds 0, and null binds NULL.
    val _tmp: Int? = _tmpOverUseFlag?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmp.toLong())
    }
    val _tmpStatus: Int? = entity.status
    if (_tmpStatus == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpStatus.toLong())
    }
    // useScene is a String, so it goes in as text even if it holds digits.
    val _tmpUseScene: String? = entity.useScene
    if (_tmpUseScene == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpUseScene)
    }
  }
}
