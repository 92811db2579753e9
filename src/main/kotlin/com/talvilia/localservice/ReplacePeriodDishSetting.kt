/*
 * Saves one downloaded page of period dish settings into the local database.
 */
package com.talvilia.localservice

import com.talvilia.business.base.db.entity.PeriodDishSetting
import com.talvilia.localservice.db.AppDatabase

internal suspend fun persistPeriodDishSetting(
    currentPage: Int?,
    dataList: List<PeriodDishSetting>
) {
    // Only page 1 clears the old rows; later or null pages append.
    if (currentPage == 1) {
        AppDatabase.getInstance().dishDeleteDao().deleteAllPeriodDishSetting()
    }
    AppDatabase.getInstance().dishInsertDao().insertPeriodDishSetting(dataList)
}
