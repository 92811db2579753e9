package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishRelFlavorEntity
import com.talvilia.localservice.db.AppDatabase
import kotlin.jvm.internal.Ref

suspend fun replaceDishRelFlavor(currentPage: Ref.ObjectRef<Int?>, dataList: List<DishRelFlavorEntity>) {
    // Only the first page clears the previously stored rows
    if (currentPage.element == 1) {
        // Clearing before the insert keeps the rows just written for page 1 from being deleted.
        AppDatabase.getInstance().dishDeleteDao().deleteAllDishRelFlavor()
    }
    AppDatabase.getInstance().dishInsertDao().insertDishRelFlavor(dataList)
}
