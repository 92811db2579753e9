package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A service fee configuration. */
@Entity(tableName = "service_fee_config")
data class ServiceFeeInfoEntity(
    @PrimaryKey val id: Int?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    @ColumnInfo(name = "open_status") val openStatus: Int?,
    val name: String?,
    val type: Int?,
    @ColumnInfo(name = "service_fee_per_table") val serviceFeePerTable: Int?,
    @ColumnInfo(name = "service_fee_rate") val serviceFeeRate: Int?,
    @ColumnInfo(name = "valid_type") val validType: Int?,
    @ColumnInfo(name = "valid_start_time") val validStartTime: String?,
    @ColumnInfo(name = "valid_end_time") val validEndTime: String?,
    @ColumnInfo(name = "available_week_list") val availableWeekList: String?,
    @ColumnInfo(name = "open_time_conf") val openTimeConf: String?,
)
