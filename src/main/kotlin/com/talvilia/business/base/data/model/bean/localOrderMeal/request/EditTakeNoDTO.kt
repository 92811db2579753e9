package com.talvilia.business.base.data.model.bean.localOrderMeal.request

/** Sets the take number of a cart (at most 4 digits). */
class EditTakeNoDTO(var takeNo: String? = null)
