package com.talvilia.business.base.data.model.bean.orderMeal

/** The discounts a free order would cancel; empty when nothing conflicts. */
class FreeOrderConflictBean(val discountDescList: List<String>)
