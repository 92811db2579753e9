/*
 * Writes DishUnitEntity rows into the dish_unit table through Room's EntityInsertAdapter:
 * createQuery gives a six-column INSERT OR REPLACE, and bind fills positions 1 to 6 from one
 * entity in that column order.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.DishUnitEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DishUnitEntityInsertAdapter : EntityInsertAdapter<DishUnitEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `dish_unit` (`id`,`shop_id`,`unit_name`,`sort`,`preset`,`weigh_dish_flag`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DishUnitEntity) {
    val _tmpId: Int? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId.toLong())
    }
    val _tmpShopId: Int? = entity.shopId
    if (_tmpShopId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpShopId.toLong())
    }
    val _tmpUnitName: String? = entity.unitName
    if (_tmpUnitName == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpUnitName)
    }
    // sort is non-null and bound directly, unlike the other five positions, which bind NULL when
    // their property is null.
    statement.bindLong(4, entity.sort.toLong())
    val _tmpPreset: Boolean? = entity.preset
    // preset and weighDishFlag map true to 1 and false to 0; a null Boolean binds NULL.
    val _tmp: Int? = _tmpPreset?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmp.toLong())
    }
    val _tmpWeighDishFlag: Boolean? = entity.weighDishFlag
    val _tmp_1: Int? = _tmpWeighDishFlag?.let { if (it) 1 else 0 }
    if (_tmp_1 == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmp_1.toLong())
    }
  }
}
