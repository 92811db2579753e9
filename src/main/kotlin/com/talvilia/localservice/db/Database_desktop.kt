/*
 * Builds the desktop Room database, a file named local.db in AppData/Roaming/CashRegister/Db under
 * the user's home directory. The directory is created if it is absent. getRoomDatabase combines
 * the builder with the bundled SQLite driver, the IO dispatcher for queries and the version 1 to 2
 * migration. deleteAllDbFile removes that whole directory.
 */
package com.talvilia.localservice.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.sqlite.execSQL
import java.io.File
import kotlinx.coroutines.Dispatchers

private fun getDatabaseBuilder(): RoomDatabase.Builder<InnerAppDatabase> {
    val dbFile = File(dbFileDir(), "local.db")
    return Room.databaseBuilder<InnerAppDatabase>(
        name = dbFile.absolutePath
    )
}

private fun dbFileDir(): File {
    val userHome = System.getProperty("user.home")
    val path = userHome + File.separator +
            "AppData" + File.separator +
            "Roaming" + File.separator +
            "CashRegister" + File.separator +
            "Db"
    File(path).run {
        if (!exists()) {
            mkdirs()
        }
        return this
    }
}

/**
 * Returns false when the directory is absent or is not a directory, so nothing is deleted in that
 * case.
 */
fun deleteAllDbFile(): Boolean {
    return dbFileDir().run {
        exists() && isDirectory && deleteRecursively()
    }
}

internal fun getRoomDatabase(): InnerAppDatabase {
    return getDatabaseBuilder()
        .setQueryCoroutineContext(Dispatchers.IO)
        .setDriver(BundledSQLiteDriver())
        // 数据库迁移
        .addMigrations(MIGRATION_1_2)
        .build()
}

/**
 * 数据库版本 1 升级到数据库版本 2
 *
 */
private val MIGRATION_1_2 = object : Migration(1, 2) {
    // Version 1 rows get print_beep_count 0 from the column default, which keeps NOT NULL valid.
    override fun migrate(connection: SQLiteConnection) {
        super.migrate(connection)
        // 添加字段
        connection.execSQL("ALTER TABLE printer ADD COLUMN print_beep_count INTEGER NOT NULL DEFAULT 0")
    }
}
