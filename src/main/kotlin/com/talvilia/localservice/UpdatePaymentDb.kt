package com.talvilia.localservice

import com.talvilia.business.base.db.entity.CateringPaymentEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.localservice.dao.PaymentDao
import com.talvilia.localservice.db.AppDatabase
import com.talvilia.logging.fsLogger

/**
 * 更新交易表
 */
suspend fun persistPaymentList(paymentEntityList: List<CateringPaymentEntity>) {

    // Only LocalDishException is caught and logged here, then rethrown. Any other exception reaches
    // the caller directly.
    try {
        //插入交易列表
        val pagedDao: PaymentDao = AppDatabase.getInstance().paymentDao()
        pagedDao.insertPaymentList(paymentEntityList)
        fsLogger.debug("交易表更新成功")
    }
    catch (exception: LocalDishException) {

        fsLogger.debug("交易表更新失败")
        throw exception
    }

    return
}
