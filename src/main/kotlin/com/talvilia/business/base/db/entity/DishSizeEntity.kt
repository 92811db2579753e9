package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A size (spec) of a dish, with price, box and stock settings. */
@Entity(tableName = "dish_size")
data class DishSizeEntity(
    @PrimaryKey var id: Long?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    @ColumnInfo(name = "dish_id") var dishId: Long?,
    @ColumnInfo(name = "parent_size_name") val parentSizeName: String?,
    @ColumnInfo(name = "size_name") val sizeName: String?,
    val price: Int?,
    @ColumnInfo(name = "main_flag") val mainFlag: Boolean?,
    @ColumnInfo(name = "dish_size_type") val dishSizeType: Int?,
    @ColumnInfo(name = "vip_price") val vipPrice: Int?,
    @ColumnInfo(name = "box_setting_flag") val boxSettingFlag: Boolean?,
    @ColumnInfo(name = "box_id") val boxId: Long?,
    @ColumnInfo(name = "box_count") val boxCount: Int?,
    @ColumnInfo(name = "size_advice_id") val sizeAdviceId: Int?,
    @ColumnInfo(name = "sell_out_flag") val sellOutFlag: Boolean?,
    @ColumnInfo(name = "sell_out_count") val sellOutCount: Int?,
    @ColumnInfo(name = "total_sellout_count") val totalSellOutCount: Int?,
    @ColumnInfo(name = "total_sellout_per_day_count") val totalSellOutPerDayCount: Int?,
    @ColumnInfo(name = "sellOut_per_day_count") val sellOutPerDayCount: Int?,
    @ColumnInfo(name = "stock_type") val stockType: Int?,
    @ColumnInfo(name = "create_time") val createTime: String?,
) {
    /** Stock left: today's count for a daily stock (stockType 1), else the overall count. */
    val realStockNum: Int? get() = if (stockType == 1) sellOutPerDayCount else sellOutCount
}
