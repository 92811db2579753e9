/*
 * Saves one downloaded page of necessity config dishes into the local database, so that a full
 * download is stored page by page.
 */
package com.talvilia.localservice

import com.talvilia.business.base.db.entity.NecessityConfigDishEntity
import com.talvilia.localservice.db.AppDatabase

/**
 * 创建替换本地数据库的方法（用于存储全量数据）
 */
internal suspend fun persistNecessityConfigDish(
    currentPage: Int?,
    dataList: List<NecessityConfigDishEntity>
) {
    // Page 1 clears the table first; pages 2 and up, and a null page, only append.
    if (currentPage == 1) {
        AppDatabase.getInstance().necessityConfigDao().deleteAllNecessityConfigDish()
    }
    AppDatabase.getInstance().necessityConfigDao().insertNecessityConfigDish(dataList)
}
