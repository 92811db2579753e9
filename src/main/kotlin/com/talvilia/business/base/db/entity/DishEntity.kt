package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A dish of the shop menu. */
@Entity(tableName = "dish")
data class DishEntity(
    @PrimaryKey var id: Long?,
    @ColumnInfo(name = "shop_id") val shopId: Int,
    @ColumnInfo(name = "category_id") val categoryId: Int?,
    @ColumnInfo(name = "dish_name") val dishName: String?,
    @ColumnInfo(name = "pin_yin") val pinYin: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "on_sale") val onSale: Boolean?,
    val used: Boolean?,
    val recommend: Boolean?,
    val sort: Int,
    val type: Int?,
    @ColumnInfo(name = "dish_package_fee") val dishPackageFee: Int?,
    val price: Int?,
    val description: String?,
    @ColumnInfo(name = "period_setting_flag") val periodSettingFlag: Int?,
    @ColumnInfo(name = "sold_out_flag") val soldOutFlag: Int?,
    @ColumnInfo(name = "cashier_change_price_flag") val cashierChangePriceFlag: Boolean?,
    @ColumnInfo(name = "cashier_manual_discount_flag") val cashierManualDiscountFlag: Boolean?,
    @ColumnInfo(name = "box_flag") val boxFlag: Int?,
    @ColumnInfo(name = "mini_copies_count") val miniCopiesCount: Int?,
    @ColumnInfo(name = "shortcut_code") val shortcutCode: String?,
    @ColumnInfo(name = "unit_id") var unitId: Int?,
    @ColumnInfo(name = "weigh_dish_flag") val weighDishFlag: Boolean?,
    @ColumnInfo(name = "sale_bind_meal") val saleBindMeal: Boolean?,
)
