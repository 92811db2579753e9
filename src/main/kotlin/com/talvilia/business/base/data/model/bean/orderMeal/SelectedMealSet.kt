package com.talvilia.business.base.data.model.bean.orderMeal

/** A chosen detail (id) of a selectable meal set and its count. */
data class SelectedMealSet(val id: String = "", val count: Int = 0)
