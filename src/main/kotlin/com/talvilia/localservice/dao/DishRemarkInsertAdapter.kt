/*
 * Stores a DishRemarkEntity as one dish_remark row via INSERT OR REPLACE, binding its four fields
 * in the column order given by createQuery.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.db.entity.DishRemarkEntity

public class DishRemarkInsertAdapter : EntityInsertAdapter<DishRemarkEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `dish_remark` (`id`,`shop_id`,`remark_type`,`content`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DishRemarkEntity) {
    val _tmpId: Long? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId)
    }
    // shopId and remarkType are non-null, so only id and content can be written as NULL.
    statement.bindLong(2, entity.shopId.toLong())
    statement.bindLong(3, entity.remarkType.toLong())
    val _tmpContent: String? = entity.content
    if (_tmpContent == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpContent)
    }
  }
}
