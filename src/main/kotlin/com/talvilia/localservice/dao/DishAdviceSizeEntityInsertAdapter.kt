/*
 * Writes DishAdviceSizeEntity rows into the dish_size_advice table through Room's
 * EntityInsertAdapter. createQuery supplies a seven-placeholder INSERT OR REPLACE, and bind fills
 * those placeholders from one entity, so the column list and the bind positions must stay in the
 * same order.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.DishAdviceSizeEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DishAdviceSizeEntityInsertAdapter : EntityInsertAdapter<DishAdviceSizeEntity>() {
  /**
   * INSERT OR REPLACE means a row that collides with an existing primary or unique key replaces
   * that row instead of failing the insert.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `dish_size_advice` (`id`,`shop_id`,`size_name`,`size_item_name`,`price`,`dish_size_type`,`preset`) VALUES (?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DishAdviceSizeEntity) {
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
    val _tmpSizeName: String? = entity.sizeName
    if (_tmpSizeName == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpSizeName)
    }
    val _tmpSizeItemName: String? = entity.sizeItemName
    if (_tmpSizeItemName == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpSizeItemName)
    }
    // price is read without a null check because its property is non-null; every other field here
    // goes through a null branch.
    statement.bindLong(5, entity.price.toLong())
    val _tmpDishSizeType: Int? = entity.dishSizeType
    if (_tmpDishSizeType == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpDishSizeType.toLong())
    }
    val _tmpPreset: Boolean? = entity.preset
    // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays null so
    // column 7 gets NULL.
    val _tmp: Int? = _tmpPreset?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmp.toLong())
    }
  }
}
