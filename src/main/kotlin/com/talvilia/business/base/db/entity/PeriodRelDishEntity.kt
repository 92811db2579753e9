package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Links a dish to a sale period setting. */
@Entity(tableName = "period_rel_dish")
data class PeriodRelDishEntity(
    @PrimaryKey val id: Long?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    @ColumnInfo(name = "period_dish_setting_id") val periodDishSettingId: Long?,
    @ColumnInfo(name = "dish_id") val dishId: Long?,
)
