/*
 * Writes RegionalRelCategoryEntity rows into regional_rel_category through Room's
 * EntityInsertAdapter: createQuery gives a four-column INSERT OR REPLACE, and bind fills it from
 * one entity in column order.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.RegionalRelCategoryEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RegionalRelCategoryEntityInsertAdapter :
    EntityInsertAdapter<RegionalRelCategoryEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `regional_rel_category` (`id`,`shop_id`,`regional_id`,`unable_sale_category_id`) VALUES (?,?,?,?)"

  /**
   * All four properties are nullable Ints: each null binds NULL and each value is widened to Long,
   * so a regionalId of 3 binds 3L at position 3.
   */
  protected override fun bind(statement: SQLiteStatement, entity: RegionalRelCategoryEntity) {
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
    val _tmpRegionalId: Int? = entity.regionalId
    if (_tmpRegionalId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpRegionalId.toLong())
    }
    val _tmpUnableSaleCategoryId: Int? = entity.unableSaleCategoryId
    if (_tmpUnableSaleCategoryId == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpUnableSaleCategoryId.toLong())
    }
  }
}
