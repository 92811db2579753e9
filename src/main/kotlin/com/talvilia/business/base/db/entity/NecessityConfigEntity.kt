package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A must-order configuration. */
@Entity(tableName = "necessity_config")
data class NecessityConfigEntity(
    @PrimaryKey val id: Int?,
    @ColumnInfo(name = "shop_id") val shopId: Int?,
    val state: Int?,
    @ColumnInfo(name = "config_name") val configName: String?,
    val type: Int?,
    val rule: Int?,
    @ColumnInfo(name = "available_time_type") val availableTimeType: Int?,
    @ColumnInfo(name = "start_date") val startDate: String?,
    @ColumnInfo(name = "end_date") val endDate: String?,
    @ColumnInfo(name = "available_week_list") val availableWeekList: String?,
    @ColumnInfo(name = "open_time_conf") val openTimeConf: String?,
)
