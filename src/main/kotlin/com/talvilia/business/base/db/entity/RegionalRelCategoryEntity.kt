package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A category that a region may not sell. */
@Entity(tableName = "regional_rel_category")
data class RegionalRelCategoryEntity(
    @PrimaryKey val id: Int?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    @ColumnInfo(name = "regional_id") val regionalId: Int?,
    @ColumnInfo(name = "unable_sale_category_id") val unableSaleCategoryId: Int?,
)
