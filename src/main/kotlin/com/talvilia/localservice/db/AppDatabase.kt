/*
 * Holds one lazily built, process-wide database; first access opens local.db.
 */
package com.talvilia.localservice.db

object AppDatabase {
    /**
     * 获取实例
     */
    val instance by lazy {
        getRoomDatabase()
    }

    @JvmName("database")
    fun getInstance() = instance
}
