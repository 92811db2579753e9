package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import com.talvilia.localservice.db.AppDatabase
import kotlin.jvm.internal.Ref

suspend fun refreshDishAdviceSizes(
    currentPage: Ref.ObjectRef<Int>,
    dataList: List<DishAdviceSizeEntity>
) {
    // Page 1 wipes existing sizes first, so later pages add to a fresh table.
    if (currentPage.element == 1) {
        AppDatabase.instance.dishDeleteDao().deleteAllDishAdviceSize()
    }
    AppDatabase.instance.dishInsertDao().insertDishAdviceSize(dataList)
}
