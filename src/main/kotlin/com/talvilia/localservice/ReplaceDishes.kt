package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.localservice.db.AppDatabase

/**
 * A null or later page skips the delete, so its rows are appended.
 */
internal suspend fun persistDish(currentPage: Int?, dataList: List<DishEntity>) {
    // The first page clears the stored rows before the new ones are inserted
    if (currentPage == 1) {
        AppDatabase.getInstance().dishDeleteDao().deleteAllDish()
    }

    AppDatabase.getInstance().dishInsertDao().insertDish(dataList)
}
