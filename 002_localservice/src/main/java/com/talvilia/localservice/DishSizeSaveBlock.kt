package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishSizeEntity
import com.talvilia.localservice.db.AppDatabase

internal class DishSizeSaveBlock(
    private val currentPage: () -> Int?,
    private val dataList: List<DishSizeEntity>
) {
    /**
     * The page is read when this runs, not when it is built; a null page only appends.
     */
    suspend operator fun invoke() {
        // The first page replaces everything stored before
        if (currentPage() == 1) {
            AppDatabase.getInstance().dishDeleteDao().deleteAllDishSize()
        }
        AppDatabase.getInstance().dishInsertDao().insertDishSize(dataList)
    }
}
