package com.talvilia.business.base.data.model.bean.localOrderMeal

/** Rule config of a spend-and-discount activity: discount (percent) per amount threshold. */
class DishFullDiscountActivityRuleConfigDTO(var dishRuleConfigList: List<DishFullDiscountActivityDishRuleConfigDTO>? = null) {
    class DishFullDiscountActivityDishRuleConfigDTO(var fullAmount: Int? = null, var discount: Int? = null)
}
