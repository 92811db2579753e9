package com.talvilia.localservice

import com.talvilia.localservice.db.AppDatabase

/**
 * Only page 1 of table 301 deletes anything; other calls do nothing.
 */
suspend fun persistDbInsert(currentPage: Int, tableIndex: Int) {
    // The first page of table 301 clears the stored cashier sale activity relations
    if (currentPage == 1 && tableIndex == 301) {
        AppDatabase.instance.cashierSaleActivityDao().deleteAllCashierSaleActivityRelation()
    }
}
