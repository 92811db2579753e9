package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Links a dish to a side dish, with its count limit. */
@Entity(tableName = "dish_rel_side")
data class DishRelSideEntity(
    @PrimaryKey val id: Long?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    @ColumnInfo(name = "dish_id") val dishId: Long?,
    @ColumnInfo(name = "dish_side_id") val dishSideId: Int?,
    @ColumnInfo(name = "side_limit_count_flag") val sideLimitCountFlag: Boolean?,
    @ColumnInfo(name = "side_limit_count") val sideLimitCount: Int?,
)
