/*
 * Saves one page of service fee info rows, clearing stored rows first when the page number is 1.
 */
package com.talvilia.localservice

import com.talvilia.business.base.db.entity.ServiceFeeInfoEntity
import com.talvilia.localservice.db.AppDatabase

suspend fun persistServiceFeeConfig(
    currentPage: Int?,
    dataList: List<ServiceFeeInfoEntity>
) {
    // The first page replaces whatever was stored before.
    if (currentPage == 1) {
        AppDatabase.instance.serviceFeeDao().deleteAllServiceFeeInfo()
    }
    // Later or null pages add to the rows already stored.
    AppDatabase.instance.serviceFeeDao().inertServiceFeeInfo(dataList)
}
