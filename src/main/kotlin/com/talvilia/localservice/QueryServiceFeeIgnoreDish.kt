/*
 * Saves one page of service-fee ignore-dish rows to the local database, emptying the table first
 * when the page is 1, so a paged download starting over replaces the old data.
 */
package com.talvilia.localservice

import com.talvilia.business.base.db.entity.ServiceFeeIgnoreDishEntity
import com.talvilia.localservice.dao.ServiceFeeDao
import com.talvilia.localservice.db.AppDatabase

suspend fun persistServiceFeeIgnoreDish(
    currentPage: Int?,
    dataList: List<ServiceFeeIgnoreDishEntity>
) {
    // The first page clears the existing rows before inserting
    if (currentPage == 1){
        val pagedDao: ServiceFeeDao = AppDatabase.getInstance().serviceFeeDao()
        pagedDao.deleteAllServiceFeeIgnoreDish()
    }

    val pagedDao: ServiceFeeDao = AppDatabase.getInstance().serviceFeeDao()
    // This runs for every page, including page 1 after the clear; a null or other page number only
    // adds rows.
    pagedDao.inertServiceFeeIgnoreDish(dataList)

}
