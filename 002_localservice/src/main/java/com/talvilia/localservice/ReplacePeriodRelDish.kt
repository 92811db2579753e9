package com.talvilia.localservice

import com.talvilia.business.base.db.entity.PeriodRelDishEntity
import com.talvilia.localservice.db.AppDatabase
import kotlin.jvm.internal.Ref

internal suspend fun replacePeriodRelDish(
    currentPage: Ref.ObjectRef<Int?>,
    dataList: MutableList<PeriodRelDishEntity>
) {
    // Clearing on page 1 keeps a full sync from mixing with rows from earlier syncs.
    if (currentPage.element == 1) {
        AppDatabase.getInstance().dishDeleteDao().deleteAllPeriodRelDish()
    }
    AppDatabase.getInstance().dishInsertDao().insertPeriodRelDish(dataList)
}
