package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishCategoryEntity
import com.talvilia.localservice.db.AppDatabase

internal suspend fun persistDishCategory(
    currentPage: Int?,
    dataList: List<DishCategoryEntity>
) {
    // The first page clears the stored rows before the new ones are inserted
    if (currentPage == 1) {
        // Runs before the insert, so a first page with an empty list leaves no categories.
        AppDatabase.getInstance().dishDeleteDao().deleteAllDishCategory()
    }

    AppDatabase.getInstance().dishInsertDao().insertDishCategory(dataList)
}
