package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Date range of a sale activity: always valid, or custom start and end dates. */
enum class SaleActivityTimeTypeEnum(val type: Int) {
    FOREVER_VALID(1),
    CUSTOM(2);

    companion object {
        fun getByType(type: Int?): SaleActivityTimeTypeEnum? = entries.firstOrNull { it.type == type }
    }
}
