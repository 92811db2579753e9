package com.talvilia.localservice

import com.talvilia.business.base.db.entity.ServiceFeeInfoEntity
import com.talvilia.localservice.db.AppDatabase
import kotlin.jvm.internal.Ref

/**
 * Pages must be saved in order starting at 1; a null or later page only appends rows.
 */
suspend fun saveServiceFeeConfigPage(
    currentPage: Ref.ObjectRef<Int?>,
    dataList: List<ServiceFeeInfoEntity>
) {
    // The first page replaces whatever was stored before.
    if (currentPage.element == 1) {
        AppDatabase.instance.serviceFeeDao().deleteAllServiceFeeInfo()
    }
    AppDatabase.instance.serviceFeeDao().inertServiceFeeInfo(dataList)
}
