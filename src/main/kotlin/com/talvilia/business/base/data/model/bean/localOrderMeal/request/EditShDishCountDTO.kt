package com.talvilia.business.base.data.model.bean.localOrderMeal.request

/** Sets the count of cart rows; 0 removes them. */
class EditShDishCountDTO(
    var ids: List<Long>? = null,
    var count: Int? = null,
)
