package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Links a dish to a flavor detail. */
@Entity(tableName = "dish_rel_flavor")
data class DishRelFlavorEntity(
    @PrimaryKey val id: Long?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    @ColumnInfo(name = "dish_id") val dishId: Long?,
    @ColumnInfo(name = "flavor_id") val flavorId: Int?,
    @ColumnInfo(name = "flavor_detail_id") val flavorDetailId: Int?,
    @ColumnInfo(name = "is_must") val isMust: Int?,
    @ColumnInfo(name = "is_multi") val isMulti: Int?,
    @ColumnInfo(name = "is_default") val isDefault: Int?,
    @ColumnInfo(name = "max_flavor") val maxFlavor: Int?,
)
