package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A dish size of a must-order configuration. */
@Entity(tableName = "necessity_config_dish")
data class NecessityConfigDishEntity(
    @PrimaryKey val id: Int?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    @ColumnInfo(name = "necessity_config_id") val necessityConfigId: Int?,
    @ColumnInfo(name = "dish_id") val dishId: Long?,
    @ColumnInfo(name = "size_id") val sizeId: Long?,
)
