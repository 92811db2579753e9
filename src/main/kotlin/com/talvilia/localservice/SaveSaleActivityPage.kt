/*
 * Stores one page of sale activities in the app database, wiping the table first when the page
 * number is 1.
 */
package com.talvilia.localservice

import com.talvilia.business.base.db.entity.CashierSaleActivityEntity
import com.talvilia.localservice.db.AppDatabase

suspend fun persistSaleActivity(
    currentPage: Int?,
    dataList: List<CashierSaleActivityEntity>
) {
    // The first page replaces whatever was stored before.
    if (currentPage == 1) {
        AppDatabase.instance.cashierSaleActivityDao().deleteAllCashierSaleActivity()
    }
    // A null page never equals 1, so it skips the wipe and only appends.
    AppDatabase.instance.cashierSaleActivityDao().inertCashierSaleActivity(dataList)
}
