package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishMealSetEntity
import com.talvilia.localservice.db.AppDatabase

suspend fun persistDishMealSet(currentPage: Int?, dataList: List<DishMealSetEntity>) {
    // Only the first page clears the previously stored rows
    if (currentPage == 1) {
        // The page is compared by equals, so null, 0 or any later page appends to existing rows.
        AppDatabase.getInstance().dishDeleteDao().deleteAllDishMealSet()
    }
    AppDatabase.getInstance().dishInsertDao().insertDishMealSet(dataList)
}
