package com.talvilia.business.base.data.model.bean.localOrderMeal

import java.util.Date

/** A sale activity the cart can take, with its reduction. */
class SaleActivityDiscountRespDTO {
    var activityId: Int? = null
    var activityType: Int? = null
    var activityName: String? = null
    var activityDesc: String? = null
    var activityTimeType: Int? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var derateAmount: Int = 0
    var needAutoSelect: Boolean = false
}
