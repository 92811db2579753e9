/*
 * Writes one page of DishSideEntity rows into AppDatabase, clearing that table before page one.
 */
package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishSideEntity
import com.talvilia.localservice.db.AppDatabase

suspend fun persistDishSide(currentPage:Int?,dataList:List<DishSideEntity>){
    // The first page replaces all previously stored rows
    if(currentPage == 1){
        AppDatabase.getInstance().dishDeleteDao().deleteAllDishSide()
    }
    // A null or later page only appends to rows already stored.
    AppDatabase.getInstance().dishInsertDao().insertDishSide(dataList)
}
