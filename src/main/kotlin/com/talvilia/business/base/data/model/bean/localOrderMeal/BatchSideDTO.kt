package com.talvilia.business.base.data.model.bean.localOrderMeal

/** An on-sale side linked to a dish, as DishDao.getDishSideListByDishIds returns it. */
data class BatchSideDTO(
    val dishName: String?,
    val price: Int?,
    val sideLimitCountFlag: Boolean?,
    val sideLimitCount: Int?,
    var dishId: Long?,
    var id: Int?,
)
