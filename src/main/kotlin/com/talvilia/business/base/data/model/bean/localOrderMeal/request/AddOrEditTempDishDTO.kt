package com.talvilia.business.base.data.model.bean.localOrderMeal.request

/** Adds a temp dish to the cart (id null) or replaces the unordered temp row with that id. */
class AddOrEditTempDishDTO(
    var id: String? = null,
    var dishName: String = "",
    var categoryId: Int = 0,
    var unitId: Int = 0,
    var price: Int = 0,
    var count: Int = 0,
    var stallIdList: MutableList<Int>? = null,
)
