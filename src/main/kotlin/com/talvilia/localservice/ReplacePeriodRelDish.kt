/*
 * Saves one downloaded page of period-to-dish relations into the local database.
 */
package com.talvilia.localservice

import com.talvilia.business.base.db.entity.PeriodRelDishEntity
import com.talvilia.localservice.db.AppDatabase

internal suspend fun persistPeriodRelDish(
    currentPage: Int?,
    dataList: List<PeriodRelDishEntity>
) {
    // Only page 1 clears the old rows; later or null pages append.
    if (currentPage == 1) {
        AppDatabase.getInstance().dishDeleteDao().deleteAllPeriodRelDish()
    }
    AppDatabase.getInstance().dishInsertDao().insertPeriodRelDish(dataList)
}
