/*
 * Writes one page of DishRelSideEntity rows into AppDatabase, clearing that table before page one.
 */
package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishRelSideEntity
import com.talvilia.localservice.db.AppDatabase

suspend fun persistDishRelSide(currentPage:Int?,dataList:List<DishRelSideEntity>){
    // The first page replaces all previously stored rows
    if(currentPage == 1){
        AppDatabase.getInstance().dishDeleteDao().deleteAllDishRelSide()
    }
    // A null or later page only appends to rows already stored.
    AppDatabase.getInstance().dishInsertDao().insertDishRelSide(dataList)
}
