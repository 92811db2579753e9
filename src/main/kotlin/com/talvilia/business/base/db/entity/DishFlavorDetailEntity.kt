package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One choice inside a flavor group, with its extra price. */
@Entity(tableName = "dish_flavor_detail")
data class DishFlavorDetailEntity(
    @PrimaryKey val id: Long?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    @ColumnInfo(name = "flavor_id") val flavorId: Int?,
    @ColumnInfo(name = "detail_name") val detailName: String?,
    val sort: Int?,
    @ColumnInfo(name = "extra_price_type") val extraPriceType: Int?,
    @ColumnInfo(name = "extra_price") val extraPrice: Long?,
)
