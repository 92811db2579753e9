/*
 * Writes one period_rel_dish row per entity through INSERT OR REPLACE, binding id, shop_id,
 * period_dish_setting_id and dish_id to positions 1 to 4 in the order createQuery lists them. A
 * null property is stored as NULL. shop_id is the only Int and is widened with toLong, while the
 * three Long ids are bound unchanged.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.PeriodRelDishEntity

@SuppressWarnings("unchecked", "deprecation")
internal class PeriodRelDishInsertAdapter : EntityInsertAdapter<PeriodRelDishEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `period_rel_dish` (`id`,`shop_id`,`period_dish_setting_id`,`dish_id`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PeriodRelDishEntity) {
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
    val _tmpPeriodDishSettingId: Long? = entity.periodDishSettingId
    if (_tmpPeriodDishSettingId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpPeriodDishSettingId)
    }
    val _tmpDishId: Long? = entity.dishId
    if (_tmpDishId == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpDishId)
    }
  }
}
