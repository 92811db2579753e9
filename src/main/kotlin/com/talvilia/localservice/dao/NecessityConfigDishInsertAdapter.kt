package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.NecessityConfigDishEntity

/**
 * Writes one necessity_config_dish row; a row that conflicts on a unique key is deleted and
 * replaced by this one. The query's column order fixes the bind indices: config id 3, dish 4, size 5.
 */
@SuppressWarnings("unchecked", "deprecation")
internal class NecessityConfigDishInsertAdapter : EntityInsertAdapter<NecessityConfigDishEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `necessity_config_dish` (`id`,`shop_id`,`necessity_config_id`,`dish_id`,`size_id`) VALUES (?,?,?,?,?)"

  /**
   * Positions 1 to 5 follow the column list in the INSERT. dishId and sizeId bind unchanged, and
   * the Int fields are widened to Long.
   */
  protected override fun bind(statement: SQLiteStatement, entity: NecessityConfigDishEntity) {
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
    val _tmpNecessityConfigId: Int? = entity.necessityConfigId
    if (_tmpNecessityConfigId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpNecessityConfigId.toLong())
    }
    // Dish and size ids are Long and are bound without conversion. The config id above is an Int
    // widened with toLong.
    val _tmpDishId: Long? = entity.dishId
    if (_tmpDishId == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpDishId)
    }
    val _tmpSizeId: Long? = entity.sizeId
    if (_tmpSizeId == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpSizeId)
    }
  }
}
