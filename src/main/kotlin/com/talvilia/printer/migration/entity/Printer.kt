package com.talvilia.printer.migration.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A printer device saved on this till; print_beep_count came with schema version 2. */
@Entity(tableName = "printer")
data class Printer(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    @ColumnInfo(name = "device_id") val deviceId: String?,
    @ColumnInfo(name = "device_name") val deviceName: String?,
    @ColumnInfo(name = "product_name") val productName: String?,
    @ColumnInfo(name = "type_code") val typeCode: Int?,
    @ColumnInfo(name = "brand_name") val brandName: String?,
    @ColumnInfo(name = "paper_width") val paperWidth: String?,
    @ColumnInfo(name = "stall_id") val stallId: String?,
    @ColumnInfo(name = "status_code") val statusCode: Int?,
    val interface_Type: Int?,
    val selectModelName: String?,
    @ColumnInfo(name = "print_language", defaultValue = "0") val printLanguage: Int?,
    @ColumnInfo(name = "print_beep_count", defaultValue = "0") val printBeepCount: Int,
)
