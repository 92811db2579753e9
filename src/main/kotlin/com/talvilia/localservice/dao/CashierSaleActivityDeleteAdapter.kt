/*
 * Room delete adapter that removes one cashier_sale_activity row by id, bound to the single
 * placeholder of its DELETE statement.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.CashierSaleActivityEntity

@Suppress("ktlint:standard:class-naming")
class CashierSaleActivityDeleteAdapter constructor() :
  EntityDeleteOrUpdateAdapter<CashierSaleActivityEntity>() {
  protected override fun createQuery(): String = "DELETE FROM `cashier_sale_activity` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: CashierSaleActivityEntity) {
    val _tmpId: Int? = entity.id
    // A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId.toLong())
    }
  }
}
