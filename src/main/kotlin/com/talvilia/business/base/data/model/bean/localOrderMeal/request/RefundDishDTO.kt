package com.talvilia.business.base.data.model.bean.localOrderMeal.request

import com.talvilia.business.base.data.model.bean.orderMeal.DishAllocationInfo

/** Refunds (refundDish true) or cancels the refund of ordered cart rows; count 0 is the whole row. */
class RefundDishDTO(
    var ids: List<Long>? = null,
    var refundDish: Boolean? = null,
    var count: Int? = null,
    var tableDishCountList: List<DishAllocationInfo>? = null,
)
