package com.talvilia.localservice

import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.localservice.dao.OrderDao
import com.talvilia.localservice.db.AppDatabase
import com.talvilia.logging.fsLogger

/**
 * 更新订单表
 */
suspend fun persistOrderList(orderEntityList: List<CateringOrderEntity>) {

    // Only LocalDishException is caught and logged here, then rethrown. Any other exception reaches
    // the caller directly.
    try {
        //插入订单列表
        val pagedDao: OrderDao = AppDatabase.getInstance().orderDao()
        pagedDao.insertOrderList(orderEntityList)
        fsLogger.debug("订单表更新成功")
    }
    catch (exception: LocalDishException) {

        fsLogger.debug("订单表更新失败")
        throw exception
    }

    return
}
