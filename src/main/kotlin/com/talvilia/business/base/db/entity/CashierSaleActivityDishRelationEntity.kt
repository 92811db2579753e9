package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A dish size taking part in a sale activity. */
@Entity(tableName = "cashier_sale_activity_dish_relation")
data class CashierSaleActivityDishRelationEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "activity_id") val activityId: Int,
    @ColumnInfo(name = "activity_type") val activityType: Int,
    @ColumnInfo(name = "create_time") val createTime: String,
    val discount: Int,
    @ColumnInfo(name = "discount_type") val discountType: Int,
    @ColumnInfo(name = "dish_id") val dishId: String,
    @ColumnInfo(name = "rule_id") val ruleId: String,
    @ColumnInfo(name = "shop_id") val shopId: Int,
    @ColumnInfo(name = "size_id") val sizeId: String,
    @ColumnInfo(name = "update_time") val updateTime: String,
)
