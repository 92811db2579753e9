package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A preset size template. */
@Entity(tableName = "dish_size_advice")
data class DishAdviceSizeEntity(
    @PrimaryKey var id: Int?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    @ColumnInfo(name = "size_name") val sizeName: String?,
    @ColumnInfo(name = "size_item_name") val sizeItemName: String?,
    val price: Int,
    @ColumnInfo(name = "dish_size_type") val dishSizeType: Int?,
    val preset: Boolean?,
)
