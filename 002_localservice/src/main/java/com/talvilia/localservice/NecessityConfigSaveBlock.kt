package com.talvilia.localservice

import com.talvilia.business.base.db.entity.NecessityConfigEntity
import com.talvilia.localservice.db.AppDatabase

internal class NecessityConfigSaveBlock(
    private val currentPage: () -> Int?,
    private val dataList: List<NecessityConfigEntity>
) {
    /**
     * A page other than 1, including a null page, adds to the stored rows without removing any.
     */
    suspend operator fun invoke() {
        // The first page replaces everything stored before
        if (currentPage() == 1) {
            AppDatabase.getInstance().necessityConfigDao().deleteAllNecessityConfig()
        }
        AppDatabase.getInstance().necessityConfigDao().insertNecessityConfig(dataList)
    }
}
