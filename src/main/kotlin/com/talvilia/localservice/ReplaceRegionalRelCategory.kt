/*
 * Saves one downloaded page of regional category relations into the local database, page by page.
 */
package com.talvilia.localservice

import com.talvilia.business.base.db.entity.RegionalRelCategoryEntity
import com.talvilia.localservice.db.AppDatabase

/**
 * 创建替换本地数据库的方法（用于存储全量数据）
 */
internal suspend fun persistRegionalRelCategory(
    currentPage: Int?,
    dataList: List<RegionalRelCategoryEntity>
) {
    // For example, page 1 wipes the table and inserts its rows, while page 2 adds to them.
    if (currentPage == 1) {
        AppDatabase.getInstance().dishDeleteDao().deleteAllRegionalRelCategory()
    }
    AppDatabase.getInstance().dishInsertDao().insertRegionalRelCategory(dataList)
}
