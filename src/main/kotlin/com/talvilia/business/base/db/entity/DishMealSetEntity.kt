package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Meal-set configuration of a dish; mealsetDetail holds JSON. */
@Entity(tableName = "dish_meal_set")
data class DishMealSetEntity(
    @PrimaryKey val id: Long?,
    @ColumnInfo(name = "shop_id") val shopId: Int,
    @ColumnInfo(name = "dish_id") var dishId: Long?,
    @ColumnInfo(name = "mealset_detail") val mealsetDetail: String?,
    @ColumnInfo(name = "use_box_flag") val useBoxFlag: Boolean?,
    @ColumnInfo(name = "group_meal") val groupMeal: Int?,
)
