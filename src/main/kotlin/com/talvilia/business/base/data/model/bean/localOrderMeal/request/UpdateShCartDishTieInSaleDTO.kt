package com.talvilia.business.base.data.model.bean.localOrderMeal.request

import com.talvilia.business.base.data.model.bean.orderMeal.SelectedMealSet

/** Replaces the chosen details of a selectable meal set row. */
class UpdateShCartDishTieInSaleDTO(
    var id: Long? = null,
    var selectableIdList: List<SelectedMealSet>? = null,
)
