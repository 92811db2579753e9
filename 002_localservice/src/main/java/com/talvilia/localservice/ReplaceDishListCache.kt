package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishListCacheEntity
import com.talvilia.localservice.db.AppDatabase
import kotlin.jvm.internal.Ref

suspend fun replaceDishListCache(currentPage: Ref.ObjectRef<Int?>, dataList: List<DishListCacheEntity>) {
    // Only the first page clears the previously stored rows
    if (currentPage.element == 1) {
        AppDatabase.getInstance().dishDeleteDao().deleteAllDishCacheList()
    }
    // On page 1 an empty list still clears the table, leaving no cached dishes.
    AppDatabase.getInstance().dishInsertDao().insertDishCacheList(dataList)
}
