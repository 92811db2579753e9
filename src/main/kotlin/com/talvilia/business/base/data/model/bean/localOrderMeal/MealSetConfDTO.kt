package com.talvilia.business.base.data.model.bean.localOrderMeal

/** The mealSetConf JSON of a dish cache row. */
class MealSetConfDTO(var mealSetInfoList: List<CashierMealSetInfoDTO> = emptyList())
