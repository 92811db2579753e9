package com.talvilia.business.base.data.model.bean.localOrderMeal.request

import com.talvilia.business.base.data.model.bean.orderMeal.RemarkInfo

/** Replaces the whole-order remarks; inputRemark is free text. */
class EditDishWholeRemarkDTO(
    var remarkList: List<RemarkInfo>? = null,
    var inputRemark: String? = null,
)
