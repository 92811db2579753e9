package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishListCacheEntity
import com.talvilia.localservice.db.AppDatabase

suspend fun persistDishListCache(currentPage: Int?, dataList: List<DishListCacheEntity>) {
    // Only the first page clears the previously stored rows
    if (currentPage == 1) {
        AppDatabase.getInstance().dishDeleteDao().deleteAllDishCacheList()
    }
    // On page 1 an empty list still clears the table, leaving no cached dishes.
    AppDatabase.getInstance().dishInsertDao().insertDishCacheList(dataList)
}
