package com.talvilia.business.base.data.model.bean.localOrderMeal.request

/** Order list query; timeType picks the date compared with startTime/endTime (0 created, 1 updated, 2 paid). */
class CashierOrderListReq(
    var noUploadFlag: Boolean = false,
    var orderState: Int? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var timeType: Int? = null,
    var key: String? = null,
    var eatType: Int? = null,
    var pageNo: Int = 1,
    var size: Int = 20,
)
