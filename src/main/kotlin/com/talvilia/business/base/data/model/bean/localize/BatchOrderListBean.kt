package com.talvilia.business.base.data.model.bean.localize

import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.db.entity.CateringPaymentEntity

/** Offline orders and their payments as the cloud returns them for local.db. */
class BatchOrderListBean(
    val orderList: List<CateringOrderEntity> = emptyList(),
    val paymentList: List<CateringPaymentEntity> = emptyList(),
)
