package com.talvilia.business.base.data.model.bean.localOrderMeal.request

/** Gives (or cancels giving) cart rows; coverFlag false stops on rows with other price cuts. */
class GiveDishDTO(
    var idList: List<Long>? = null,
    var count: Int? = null,
    var coverFlag: Boolean? = null,
)
