package com.talvilia.business.base.data.model.bean.localOrderMeal.request

/** Changes the size and flavors of a cart row, or the flavors of one meal set detail line. */
class EditSizeAndFlavorDTO(
    var id: Long? = null,
    var sizeId: Long? = null,
    var mealSetDetailId: Long? = null,
    var flavorDetailIdList: List<Int?>? = null,
)
