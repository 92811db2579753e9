/*
 * Builds the Room database over local.db in a CashRegister\Db folder under the user's home and can
 * delete that folder; dbFileDir creates the folder on demand, so building and deleting both go
 * through it.
 */
package com.talvilia.localservice.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import java.io.File
import kotlinx.coroutines.Dispatchers

// 获取RoomDatabase.Builder
private fun getDatabaseBuilder(): RoomDatabase.Builder<InnerAppDatabase> {
    val dbFile = File(dbFileDir(), "local.db")
    return Room.databaseBuilder<InnerAppDatabase>(dbFile.absolutePath)
}

/**
 * 获取数据库存放目录（windows：C:\Users\xxx（当前用户）\AppData\Roaming\CashRegister\Db），不存在时创建
 */
private fun dbFileDir(): File {
    // The same AppData\Roaming subfolders are used under user.home whatever the OS.
    val userHome = System.getProperty("user.home")
    val file =
        File(userHome + File.separator + "AppData" + File.separator + "Roaming" + File.separator + "CashRegister" + File.separator + "Db")
    if (!file.exists()) {
        file.mkdirs()
    }
    return file
}

/**
 * 删除所有db文件（慎用）
 * Windows：C:\Users\xxx（当前用户）\AppData\Roaming\CashRegister\Db
 * @return true-删除成功 false-删除失败
 */
fun deleteAllDbFile(): Boolean {
    val file = dbFileDir()
    if (file.exists() && file.isDirectory) {
        return file.deleteRecursively()
    }
    return false
}

/**
 * Each call builds a new instance; queries run on Dispatchers.IO through the SQLite bundled with
 * the driver.
 */
internal fun getRoomDatabase(): InnerAppDatabase {
    return getDatabaseBuilder().setQueryCoroutineContext(Dispatchers.IO)
        .setDriver(BundledSQLiteDriver())
        .build()
}
