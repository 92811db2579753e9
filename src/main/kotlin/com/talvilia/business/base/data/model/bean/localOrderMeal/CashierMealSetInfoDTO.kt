package com.talvilia.business.base.data.model.bean.localOrderMeal

/** A meal-set detail in a dish cache's mealSetConf JSON. */
class CashierMealSetInfoDTO(
    var groupName: String? = null,
    var dishId: Long? = null,
    var sizeId: Int? = null,
)
