/*
 * Room access to the printer table for lookups, insert, update and delete of Printer rows.
 */
package com.talvilia.localservice.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.talvilia.printer.migration.entity.Printer

/**
 * The finders use LIKE, so % and _ in an argument act as wildcards and ASCII letters match
 * regardless of case; each finder returns null when no row matches. insertPrinter sets no conflict
 * strategy, so a clashing key makes it throw.
 */
@Dao
interface PrinterDao {
    // 根据设备ID查询
    @Query("SELECT * FROM printer WHERE device_id LIKE :deviceId")
    suspend fun findPrinterByDeviceId(deviceId: String): Printer?

    // 根据产品名和设备ID查询
    @Query("SELECT * FROM printer WHERE product_name LIKE :productName AND device_id LIKE :deviceId")
    suspend fun findPrinterByUsbDevice(deviceId: String,productName:String): Printer?

    // 根据设备名查询
    @Query("SELECT * FROM printer WHERE device_name LIKE :deviceName")
    suspend fun findPrinterByDeviceName(deviceName: String): Printer?

    // 查询所有数据
    @Query("SELECT * FROM printer")
    suspend fun getAll(): List<Printer>

    // 插入新的打印机
    @Insert
    suspend fun insertPrinter(printer: Printer): Long?

    // 删除打印机
    @Delete
    suspend fun deletePrinter(printer: Printer): Int?

    // 更新打印机
    @Update
    suspend fun updatePrinter(printer: Printer): Int?

    @Query("DELETE FROM printer")
    suspend fun deleteAll(): Int?
}
