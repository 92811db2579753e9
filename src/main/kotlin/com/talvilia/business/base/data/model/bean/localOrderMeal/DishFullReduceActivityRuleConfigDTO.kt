package com.talvilia.business.base.data.model.bean.localOrderMeal

/** Rule config of a spend-and-reduce activity: reduction per amount threshold, once or per multiple. */
class DishFullReduceActivityRuleConfigDTO(
    var fullReduceType: Int? = null,
    var dishRuleConfigList: List<DishFullReduceActivityDishRuleConfigDTO>? = null,
) {
    class DishFullReduceActivityDishRuleConfigDTO(var fullAmount: Int? = null, var reduce: Int? = null)
}
