/*
 * Deletes one necessity_config_dish row by id: createQuery supplies the DELETE with one parameter,
 * and bind fills it from entity.id, binding NULL for a null id, which matches no row.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.NecessityConfigDishEntity

internal class NecessityConfigDishDeleteAdapter :
    EntityDeleteOrUpdateAdapter<NecessityConfigDishEntity>() {
  protected override fun createQuery(): String = "DELETE FROM `necessity_config_dish` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: NecessityConfigDishEntity) {
    val _tmpId: Int? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId.toLong())
    }
  }
}
