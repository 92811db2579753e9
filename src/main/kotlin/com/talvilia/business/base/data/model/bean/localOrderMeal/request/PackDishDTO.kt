package com.talvilia.business.base.data.model.bean.localOrderMeal.request

/** Packs or unpacks cart rows. */
class PackDishDTO(
    var ids: List<Long>? = null,
    var packFlag: Boolean? = null,
)
