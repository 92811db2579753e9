package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A menu category. */
@Entity(tableName = "dish_category")
data class DishCategoryEntity(
    @PrimaryKey val id: Int?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    @ColumnInfo(name = "category_name") val categoryName: String?,
    val preset: Boolean?,
    val sort: Int,
    @ColumnInfo(name = "recommend_flag") val recommendFlag: Boolean?,
    @ColumnInfo(name = "must_choose_flag") val mustChooseFlag: Boolean?,
)
