package com.talvilia.business.base.data.model.bean.localOrderMeal.request

/** Sets a manual price on a cart row. */
class EditDishPriceDTO(
    var id: Long? = null,
    var price: Int? = null,
)
