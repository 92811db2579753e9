package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishSizeEntity
import com.talvilia.localservice.db.AppDatabase

/**
 * A null or later page only appends.
 */
internal suspend fun persistDishSize(currentPage: Int?, dataList: List<DishSizeEntity>) {
    // The first page replaces everything stored before
    if (currentPage == 1) {
        AppDatabase.getInstance().dishDeleteDao().deleteAllDishSize()
    }
    AppDatabase.getInstance().dishInsertDao().insertDishSize(dataList)
}
