/*
 * Saves one page of necessity configs locally, clearing the stored configs first when the page is
 * 1.
 */
package com.talvilia.localservice

import com.talvilia.business.base.db.entity.NecessityConfigEntity
import com.talvilia.localservice.db.AppDatabase

internal suspend fun persistNecessityConfig(currentPage: Int?, dataList: List<NecessityConfigEntity>) {
    // The first page replaces everything stored before
    if (currentPage == 1) {
        AppDatabase.getInstance().necessityConfigDao().deleteAllNecessityConfig()
    }
    // Null or later pages only append to earlier rows.
    AppDatabase.getInstance().necessityConfigDao().insertNecessityConfig(dataList)
}
