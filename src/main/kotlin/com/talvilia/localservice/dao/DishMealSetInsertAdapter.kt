/*
 * Maps a DishMealSetEntity onto one row of dish_meal_set with INSERT OR REPLACE, so a clashing key
 * overwrites the stored meal set. bind fills the six placeholders in the column order of
 * createQuery.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.db.entity.DishMealSetEntity

public class DishMealSetInsertAdapter : EntityInsertAdapter<DishMealSetEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `dish_meal_set` (`id`,`shop_id`,`dish_id`,`mealset_detail`,`use_box_flag`,`group_meal`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DishMealSetEntity) {
    val _tmpId: Long? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId)
    }
    // shopId is non-null and always bound, while id and dishId are already Long and bind without
    // widening.
    statement.bindLong(2, entity.shopId.toLong())
    val _tmpDishId: Long? = entity.dishId
    if (_tmpDishId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpDishId)
    }
    val _tmpMealsetDetail: String? = entity.mealsetDetail
    if (_tmpMealsetDetail == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpMealsetDetail)
    }
    // useBoxFlag becomes 1, 0 or NULL, whereas groupMeal is a nullable Int stored unchanged.
    val _tmpUseBoxFlag: Boolean? = entity.useBoxFlag
    val _tmp: Int? = _tmpUseBoxFlag?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmp.toLong())
    }
    val _tmpGroupMeal: Int? = entity.groupMeal
    if (_tmpGroupMeal == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpGroupMeal.toLong())
    }
  }
}
