package com.talvilia.localservice

import com.talvilia.business.base.db.entity.CashierSaleActivityEntity
import com.talvilia.localservice.db.AppDatabase
import kotlin.jvm.internal.Ref

/**
 * Pages must be saved in order starting at 1; a null or later page only appends rows.
 */
suspend fun saveSaleActivityPage(
    currentPage: Ref.ObjectRef<Int?>,
    dataList: List<CashierSaleActivityEntity>
) {
    // The first page replaces whatever was stored before.
    if (currentPage.element == 1) {
        AppDatabase.instance.cashierSaleActivityDao().deleteAllCashierSaleActivity()
    }
    AppDatabase.instance.cashierSaleActivityDao().inertCashierSaleActivity(dataList)
}
