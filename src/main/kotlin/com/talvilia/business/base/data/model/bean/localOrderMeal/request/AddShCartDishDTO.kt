package com.talvilia.business.base.data.model.bean.localOrderMeal.request

import com.talvilia.business.base.data.model.bean.orderMeal.SelectedMealSet

/** Adds one catalog size to the cart; count is the weight for a weighed dish. */
class AddShCartDishDTO(
    var sizeId: Long? = null,
    var count: Int? = null,
    var multiple: Int? = null,
    var qrCodeNo: String? = null,
    var flavorDetailIdList: List<Int>? = null,
    var selectableIdList: List<SelectedMealSet>? = null,
    var isFixedDishFlag: Boolean = false,
    var needDishType: Int? = null,
    var isNecessityDish: Boolean? = null,
)
