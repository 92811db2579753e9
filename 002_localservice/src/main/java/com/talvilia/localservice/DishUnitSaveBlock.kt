package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishUnitEntity
import com.talvilia.localservice.db.AppDatabase

internal class DishUnitSaveBlock(
    private val currentPage: () -> Int?,
    private val dataList: List<DishUnitEntity>
) {
    /**
     * Delete must run before insert, otherwise the freshly stored first page would be wiped with
     * the old rows.
     */
    suspend operator fun invoke() {
        // The first page replaces everything stored before
        if (currentPage() == 1) {
            AppDatabase.getInstance().dishDeleteDao().deleteAllDishUnit()
        }
        AppDatabase.getInstance().dishInsertDao().insertDishUnit(dataList)
    }
}
