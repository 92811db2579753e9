package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A flavor group (e.g. spiciness). */
@Entity(tableName = "dish_flavor")
data class DishFlavorEntity(
    @PrimaryKey val id: Int?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    @ColumnInfo(name = "flavor_name") val flavorName: String?,
    val sort: Int,
)
