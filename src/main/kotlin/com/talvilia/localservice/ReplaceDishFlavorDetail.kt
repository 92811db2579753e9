/*
 * Saves one page of dish flavor detail rows to the local database, clearing the stored rows first
 * when page 1 arrives.
 */
package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishFlavorDetailEntity
import com.talvilia.localservice.db.AppDatabase

suspend fun persistDishFlavorDetail(
    currentPage: Int?,
    dataList: List<DishFlavorDetailEntity>
) {
    // Only the first page clears the previously stored rows
    if (currentPage == 1) {
        AppDatabase.getInstance().dishDeleteDao().deleteAllDishFlavorDetail()
    }
    // A null or higher page number goes straight to this insert, so those rows are added to the
    // rows already stored.
    AppDatabase.getInstance().dishInsertDao().insertDishFlavorDetail(dataList)
}
