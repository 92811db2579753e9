package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A precomputed dish list row as the cloud serves it; the *_conf columns hold JSON. */
@Entity(tableName = "dish_list_cache")
data class DishListCacheEntity(
    @PrimaryKey val id: Long?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    val sort: Int,
    @ColumnInfo(name = "category_id") val categoryId: Int,
    @ColumnInfo(name = "category_name") val categoryName: String?,
    @ColumnInfo(name = "category_preset") val isCategoryPreset: Boolean,
    @ColumnInfo(name = "dish_name") val dishName: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "on_sale") val onSale: Boolean?,
    val price: Int,
    @ColumnInfo(name = "main_size_id") val mainSizeId: Long?,
    val type: Int?,
    @ColumnInfo(name = "meal_set_conf") val mealSetConf: String?,
    @ColumnInfo(name = "real_main_size_id") val realMainSizeId: Long?,
    val recommend: Boolean?,
    @ColumnInfo(name = "sold_out_flag") val soldOutFlag: Int?,
    @ColumnInfo(name = "period_setting_conf") val periodSettingConf: String?,
    @ColumnInfo(name = "sp_price_conf") val spPriceConf: String?,
    @ColumnInfo(name = "coupon_conf") val couponConf: String?,
    @ColumnInfo(name = "box_flag") val boxFlag: Int?,
    @ColumnInfo(name = "current_price_flag") val currentPriceFlag: Boolean?,
    @ColumnInfo(name = "min_mun") val minNum: Int?,
    @ColumnInfo(name = "shortcut_code") val shortcutCode: String?,
    @ColumnInfo(name = "size_num") val sizeNum: Int,
    @ColumnInfo(name = "flavor_num") val flavorNum: Int,
    @ColumnInfo(name = "side_num") val sideNum: Int,
    @ColumnInfo(name = "price_unit_label_name") val priceUnitLabelName: String?,
    @ColumnInfo(name = "vip_price") val vipPrice: Int?,
    @ColumnInfo(name = "stock_conf") val stockConf: String?,
    @ColumnInfo(name = "weigh_dish_flag") val weighDishFlag: Boolean?,
    @ColumnInfo(name = "unit_name") val unitName: String?,
) {
    /** Not stored: PeriodSettingEnum code set while judging the sale periods. */
    @Ignore var periodSettingFlag: Int? = null
}
