package com.talvilia.business.base.data.model.bean.localOrderMeal.request

import com.talvilia.business.base.data.model.bean.orderMeal.RemarkInfo

/** Replaces the remarks of cart rows, or of one meal set detail line. */
class EditDishRemarkDTO(
    var ids: List<Long>? = null,
    var mealSetDetailId: Long? = null,
    var remarkList: List<RemarkInfo>? = null,
    var inputRemark: String? = null,
)
