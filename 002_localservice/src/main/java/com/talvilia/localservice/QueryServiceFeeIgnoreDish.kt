package com.talvilia.localservice

import com.talvilia.business.base.db.entity.ServiceFeeIgnoreDishEntity
import com.talvilia.localservice.dao.ServiceFeeDao
import com.talvilia.localservice.db.AppDatabase
import kotlin.jvm.internal.Ref

/**
 * Every page is inserted, but only page 1 clears the table first. A null or later page only
 * appends, keeping earlier rows.
 */
suspend fun deleteAndInsertServiceFeeIgnoreDish(
    currentPage:Ref.ObjectRef<Int?>,
    dataList: List<ServiceFeeIgnoreDishEntity>
) {
    // The first page clears the existing rows before inserting
    if (currentPage.element == 1){
        val pagedDao: ServiceFeeDao = AppDatabase.getInstance().serviceFeeDao()
        pagedDao.deleteAllServiceFeeIgnoreDish()
    }

    val pagedDao: ServiceFeeDao = AppDatabase.getInstance().serviceFeeDao()
    pagedDao.inertServiceFeeIgnoreDish(dataList)

}
