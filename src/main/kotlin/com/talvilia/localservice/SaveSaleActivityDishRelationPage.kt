/*
 * Stores one page of sale activity dish relations in the app database, clearing the table first
 * when the page number is 1.
 */
package com.talvilia.localservice

import com.talvilia.business.base.db.entity.CashierSaleActivityDishRelationEntity
import com.talvilia.localservice.db.AppDatabase

suspend fun persistSaleActivityDishRelation(
    currentPage: Int?,
    dataList: List<CashierSaleActivityDishRelationEntity>
) {
    // The first page replaces whatever was stored before.
    if (currentPage == 1) {
        AppDatabase.instance.cashierSaleActivityDishRelationDao()
            .deleteAllCashierSaleActivityRelation()
    }
    // Page 1 inserts into the freshly cleared table, while a null or later page appends, so pages
    // must be saved starting from 1.
    AppDatabase.instance.cashierSaleActivityDishRelationDao()
        .inertCashierSaleActivityRelation(dataList)
}
