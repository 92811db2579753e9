package com.talvilia.business.base.data.model.bean.localOrderMeal.request

import com.talvilia.business.base.data.model.bean.orderMeal.DishSide

/** Replaces the sides of a cart row, or of one of its meal set detail lines. */
class EditSideDTO(
    var id: Long? = null,
    var mealSetDetailId: Long? = null,
    var sideList: List<DishSide>? = null,
)
