package com.talvilia.business.base.data.model.bean.localOrderMeal

/** A sale activity shown on a dish of the dish list. */
class CashierDishListActyDTO {
    var maxNum: Int? = null
    var ruleDesc: String? = null
    var sizeId: String? = null
    var sameDishFlag: Boolean = false
    var timeLimitFlag: Boolean = false
    var limitPurchaseType: Boolean? = null
}
