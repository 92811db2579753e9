package com.talvilia.localservice

import com.talvilia.business.base.db.entity.PeriodDishSetting
import com.talvilia.localservice.db.AppDatabase
import kotlin.jvm.internal.Ref

internal suspend fun replacePeriodDishSetting(
    currentPage: Ref.ObjectRef<Int?>,
    dataList: MutableList<PeriodDishSetting>
) {
    // Only page 1 clears the table; a null page skips the delete and just inserts.
    if (currentPage.element == 1) {
        AppDatabase.getInstance().dishDeleteDao().deleteAllPeriodDishSetting()
    }
    AppDatabase.getInstance().dishInsertDao().insertPeriodDishSetting(dataList)
}
