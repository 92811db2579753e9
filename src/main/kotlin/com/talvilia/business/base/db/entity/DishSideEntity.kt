package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A side dish that can be added to dishes. */
@Entity(tableName = "dish_side")
data class DishSideEntity(
    @PrimaryKey val id: Int?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    @ColumnInfo(name = "dish_name") val dishName: String?,
    val price: Int?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "on_sale") val onSale: Int?,
    @ColumnInfo(name = "shortcut_code") val shortcutCode: String?,
    val sort: Int?,
)
