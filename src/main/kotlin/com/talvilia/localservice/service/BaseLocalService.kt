/*
 * Gives each subclass the AppDatabase.getInstance() handle, through db or database().
 */
package com.talvilia.localservice.service

import com.talvilia.localservice.db.AppDatabase

abstract class BaseLocalService {
    companion object {
        const val LOCAL_SERVICE_TAG = "LOCAL_SERVICE_TAG"
    }

    protected val db = AppDatabase.getInstance()

    @JvmName("database")
    protected fun getDb() = db
}
