/*
 * Turns a DishCategoryEntity into one row of dish_category. createQuery supplies the statement
 * with seven placeholders, and bind fills them in that same column order for each entity written.
 * Because the statement uses INSERT OR REPLACE, a row whose key clashes with a stored one replaces
 * it instead of failing.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.db.entity.DishCategoryEntity

public class DishCategoryInsertAdapter : EntityInsertAdapter<DishCategoryEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `dish_category` (`id`,`shop_id`,`category_name`,`preset`,`sort`,`recommend_flag`,`must_choose_flag`) VALUES (?,?,?,?,?,?,?)"

  /**
   * Placeholder indexes start at 1 and must match the column list in createQuery, and nullable
   * fields bind NULL rather than a default.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DishCategoryEntity) {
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
    val _tmpCategoryName: String? = entity.categoryName
    if (_tmpCategoryName == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpCategoryName)
    }
    val _tmpPreset: Boolean? = entity.preset
    // Booleans are stored as integers: true binds 1, false binds 0 and null stays NULL, so all
    // three states survive. recommendFlag and mustChooseFlag below follow the same rule.
    val _tmp: Int? = _tmpPreset?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmp.toLong())
    }
    // sort is a non-null Int here, widened to Long, so it is never NULL.
    statement.bindLong(5, entity.sort.toLong())
    val _tmpRecommendFlag: Boolean? = entity.recommendFlag
    val _tmp_1: Int? = _tmpRecommendFlag?.let { if (it) 1 else 0 }
    if (_tmp_1 == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmp_1.toLong())
    }
    val _tmpMustChooseFlag: Boolean? = entity.mustChooseFlag
    val _tmp_2: Int? = _tmpMustChooseFlag?.let { if (it) 1 else 0 }
    if (_tmp_2 == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmp_2.toLong())
    }
  }
}
