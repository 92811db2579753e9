package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A preset remark text. */
@Entity(tableName = "dish_remark")
data class DishRemarkEntity(
    @PrimaryKey val id: Long?,
    @ColumnInfo(name = "shop_id") val shopId: Int,
    @ColumnInfo(name = "remark_type") val remarkType: Int,
    val content: String?,
)
