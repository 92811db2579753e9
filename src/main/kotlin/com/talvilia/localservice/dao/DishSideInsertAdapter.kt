/*
 * Writes a DishSideEntity into dish_side using INSERT OR REPLACE, so a stored row with the same
 * key is replaced. bind fills eight placeholders in the column order of createQuery.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.db.entity.DishSideEntity

public class DishSideInsertAdapter : EntityInsertAdapter<DishSideEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `dish_side` (`id`,`shop_id`,`dish_name`,`price`,`image_url`,`on_sale`,`shortcut_code`,`sort`) VALUES (?,?,?,?,?,?,?,?)"

  /**
   * Every field here is nullable, so any column can end up NULL. Each Int is widened to Long and
   * each String is bound as text.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DishSideEntity) {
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
    val _tmpDishName: String? = entity.dishName
    if (_tmpDishName == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpDishName)
    }
    val _tmpPrice: Int? = entity.price
    if (_tmpPrice == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpPrice.toLong())
    }
    val _tmpImageUrl: String? = entity.imageUrl
    if (_tmpImageUrl == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpImageUrl)
    }
    // Unlike onSale in DishListCacheInsertAdapter, onSale here is an Int, so its raw value is
    // stored rather than a 1/0 mapping of a Boolean.
    val _tmpOnSale: Int? = entity.onSale
    if (_tmpOnSale == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpOnSale.toLong())
    }
    val _tmpShortcutCode: String? = entity.shortcutCode
    if (_tmpShortcutCode == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpShortcutCode)
    }
    // sort is nullable here, unlike in DishCategoryInsertAdapter, and binds NULL when absent.
    val _tmpSort: Int? = entity.sort
    if (_tmpSort == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpSort.toLong())
    }
  }
}
