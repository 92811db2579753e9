/*
 * Writes one page of DishRemarkEntity rows into AppDatabase, clearing that table before page one.
 */
package com.talvilia.localservice

import com.talvilia.business.base.db.entity.DishRemarkEntity
import com.talvilia.localservice.db.AppDatabase

suspend fun persistDishRemark(currentPage:Int?,dataList:List<DishRemarkEntity>){
    // The first page replaces all previously stored rows
    if(currentPage == 1){
        AppDatabase.getInstance().dishDeleteDao().deleteAllDishRemark()
    }
    // A null or later page only appends to rows already stored.
    AppDatabase.getInstance().dishInsertDao().insertDishRemark(dataList)
}
