package com.talvilia.business.base.data.model.bean.localOrderMeal

/** Rule config of an "Nth item at a discount" activity. */
class DishNumberNDiscountActivityRuleConfigDTO(
    var dishRuleType: Int? = null,
    var purchaseDishCount: Int? = null,
    var discountType: Int? = null,
    var discount: Int? = null,
)
