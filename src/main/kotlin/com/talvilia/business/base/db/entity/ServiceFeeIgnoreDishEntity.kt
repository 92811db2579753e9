package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A dish size exempt from a service fee. */
@Entity(tableName = "service_fee_ignore_dish")
data class ServiceFeeIgnoreDishEntity(
    @PrimaryKey val id: Int?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    @ColumnInfo(name = "dish_id") val dishId: Long?,
    @ColumnInfo(name = "size_id") val sizeId: Long?,
    @ColumnInfo(name = "service_fee_id") val serviceFeeId: Int?,
)
