package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A special price of a dish size within a time window. */
@Entity(tableName = "dish_special_price")
data class DishSpecialPriceEntity(
    @PrimaryKey val id: Long?,
    @ColumnInfo(name = "shop_id") val shopId: Long,
    @ColumnInfo(name = "valid_start_time") val validStartTime: String?,
    @ColumnInfo(name = "valid_end_time") val validEndTime: String?,
    @ColumnInfo(name = "use_time") val useTime: String?,
    @ColumnInfo(name = "dish_id") val dishId: Long?,
    @ColumnInfo(name = "size_id") val sizeId: Long?,
    val price: Int?,
    @ColumnInfo(name = "buy_limit") val buyLimit: Int?,
    @ColumnInfo(name = "over_use_flag") val overUseFlag: Boolean?,
    val status: Int?,
    @ColumnInfo(name = "use_scene") val useScene: String?,
)
