package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A cashier sale activity (discount campaign); the *_config columns hold JSON. */
@Entity(tableName = "cashier_sale_activity")
data class CashierSaleActivityEntity(
    @PrimaryKey var id: Int? = null,
    @ColumnInfo(name = "activity_channel_list") val activityChannelList: String? = null,
    @ColumnInfo(name = "activity_end_date") val activityEndDate: String? = null,
    @ColumnInfo(name = "activity_invalid_date_config") val activityInvalidDateConfig: String? = null,
    @ColumnInfo(name = "activity_name") val activityName: String? = null,
    @ColumnInfo(name = "activity_rule_config") val activityRuleConfig: String? = null,
    @ColumnInfo(name = "activity_start_date") val activityStartDate: String? = null,
    @ColumnInfo(name = "activity_state") var activityState: Int? = null,
    @ColumnInfo(name = "activity_time_config") val activityTimeConfig: String? = null,
    @ColumnInfo(name = "activity_time_type") val activityTimeType: Int? = null,
    @ColumnInfo(name = "activity_type") val activityType: Int? = null,
    @ColumnInfo(name = "activity_valid_week_list") val activityValidWeekList: String? = null,
    @ColumnInfo(name = "create_time") val createTime: String? = null,
    @ColumnInfo(name = "shop_id") val shopId: Int? = null,
    @ColumnInfo(name = "update_time") val updateTime: String? = null,
    @ColumnInfo(name = "vip_authority_open") val vipAuthorityOpen: Boolean? = null,
    @ColumnInfo(name = "cashier_auto_select") val cashierAutoSelect: Boolean = false,
    @ColumnInfo(name = "brand_id") val brandId: Int? = null,
    @ColumnInfo(name = "show_name") val showName: String? = null,
    @ColumnInfo(name = "available_cycles_flag") val availableCyclesFlag: Int = 0,
    @ColumnInfo(name = "activity_valid_day_list") val activityValidDayList: String? = null,
    @ColumnInfo(name = "holidays_no_usable_flag") val holidaysNoUsableFlag: Int? = null,
    @ColumnInfo(name = "related_group_shop_id") val relatedGroupShopId: Int? = null,
    @ColumnInfo(name = "related_group_activity_id") val relatedGroupActivityId: Int? = null,
    @ColumnInfo(name = "activity_source") val activitySource: Int? = null,
)
