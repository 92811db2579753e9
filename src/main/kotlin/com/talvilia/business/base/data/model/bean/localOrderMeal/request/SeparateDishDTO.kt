package com.talvilia.business.base.data.model.bean.localOrderMeal.request

import com.talvilia.business.base.data.model.bean.orderMeal.DishAllocationInfo

/** Splits portions off a cart row; joined tables give the portions per table. */
class SeparateDishDTO(
    var id: Long? = null,
    var tableDishCountList: List<DishAllocationInfo>? = null,
)
