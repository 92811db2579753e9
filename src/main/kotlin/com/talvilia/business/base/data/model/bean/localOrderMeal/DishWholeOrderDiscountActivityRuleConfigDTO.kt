package com.talvilia.business.base.data.model.bean.localOrderMeal

/** Rule config of a whole-order discount activity (percent). */
class DishWholeOrderDiscountActivityRuleConfigDTO(var discount: Int? = null)
