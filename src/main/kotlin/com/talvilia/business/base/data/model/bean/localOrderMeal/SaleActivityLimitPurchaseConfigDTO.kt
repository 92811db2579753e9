package com.talvilia.business.base.data.model.bean.localOrderMeal

/** Rule config of a dish discount activity: the purchase limit. */
class SaleActivityLimitPurchaseConfigDTO(var dishCountLimitType: Boolean = false, var dishCountLimit: Int? = null)
