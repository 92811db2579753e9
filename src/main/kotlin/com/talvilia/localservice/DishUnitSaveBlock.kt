/*
 * Saves one page of dish units locally, clearing stored units when page is 1.
 */
package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishUnitEntity
import com.talvilia.localservice.db.AppDatabase

internal suspend fun persistDishUnit(currentPage: Int?, dataList: List<DishUnitEntity>) {
    // The first page replaces everything stored before
    if (currentPage == 1) {
        AppDatabase.getInstance().dishDeleteDao().deleteAllDishUnit()
    }
    // Null or later pages only append here.
    AppDatabase.getInstance().dishInsertDao().insertDishUnit(dataList)
}
