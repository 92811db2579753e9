package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishFlavorEntity
import com.talvilia.localservice.db.AppDatabase

/**
 * Stores one fetched page of dish flavors: page 1 first clears the stored rows; any other page, or null,
 * only appends.
 */
internal suspend fun persistDishFlavor(
    currentPage: Int?, dataList: List<DishFlavorEntity>
) {
    // The first page clears the stored rows before the new ones are inserted
    if (currentPage == 1) {
        AppDatabase.getInstance().dishDeleteDao().deleteAllDishFlavor()
    }

    AppDatabase.getInstance().dishInsertDao().insertDishFlavor(dataList)
}
