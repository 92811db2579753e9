package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Full-reduce rule: reduce once (other values reduce for every full threshold). */
enum class SaleActivityFullReduceTypeEnum(val code: Int) {
    FULL_REDUCE(1)
}
