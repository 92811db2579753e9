package com.talvilia.localservice

import com.talvilia.business.base.db.entity.RegionalRelCategoryEntity
import com.talvilia.localservice.db.AppDatabase
import kotlin.jvm.internal.Ref

/**
 * 创建替换本地数据库的方法（用于存储全量数据）
 */
internal suspend fun replaceRegionalRelCategory(
    currentPage: Ref.ObjectRef<Int?>,
    dataList: MutableList<RegionalRelCategoryEntity>
) {
    // Only page 1 wipes the table and later pages append, so pages must arrive in order.
    if (currentPage.element == 1) {
        AppDatabase.getInstance().dishDeleteDao().deleteAllRegionalRelCategory()
    }
    AppDatabase.getInstance().dishInsertDao().insertRegionalRelCategory(dataList)
}
