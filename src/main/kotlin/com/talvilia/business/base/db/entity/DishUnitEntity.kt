package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A dish unit (portion, kg, ...). */
@Entity(tableName = "dish_unit")
data class DishUnitEntity(
    @PrimaryKey var id: Int?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    @ColumnInfo(name = "unit_name") var unitName: String?,
    val sort: Int,
    val preset: Boolean?,
    @ColumnInfo(name = "weigh_dish_flag") val weighDishFlag: Boolean?,
)
