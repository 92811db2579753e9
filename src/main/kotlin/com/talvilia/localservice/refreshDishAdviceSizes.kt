/*
 * Writes a page of dish advice sizes into the local database.
 */
package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import com.talvilia.localservice.db.AppDatabase

suspend fun persistAdviceDishSize(
    currentPage: Int,
    dataList: List<DishAdviceSizeEntity>
) {
    // Page 1 deletes all stored sizes first; later pages only append.
    if (currentPage == 1) {
        AppDatabase.instance.dishDeleteDao().deleteAllDishAdviceSize()
    }
    AppDatabase.instance.dishInsertDao().insertDishAdviceSize(dataList)
}
