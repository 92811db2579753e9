package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishRelFlavorEntity
import com.talvilia.localservice.db.AppDatabase

suspend fun persistDishRelFlavor(currentPage: Int?, dataList: List<DishRelFlavorEntity>) {
    // Only the first page clears the previously stored rows
    if (currentPage == 1) {
        // Clearing before the insert keeps the rows just written for page 1 from being deleted.
        AppDatabase.getInstance().dishDeleteDao().deleteAllDishRelFlavor()
    }
    AppDatabase.getInstance().dishInsertDao().insertDishRelFlavor(dataList)
}
