/*
 * Deletes one necessity_config row by id: createQuery supplies the DELETE with one parameter, and
 * bind fills it from entity.id, binding NULL for a null id, which matches no row.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.NecessityConfigEntity

internal class NecessityConfigDeleteAdapter :
    EntityDeleteOrUpdateAdapter<NecessityConfigEntity>() {
  protected override fun createQuery(): String = "DELETE FROM `necessity_config` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: NecessityConfigEntity) {
    val _tmpId: Int? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId.toLong())
    }
  }
}
