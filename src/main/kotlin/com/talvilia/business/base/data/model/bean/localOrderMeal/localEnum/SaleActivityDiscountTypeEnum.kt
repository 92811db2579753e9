package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Benefit of an Nth-item activity: a discount, an amount off, or a set price. */
enum class SaleActivityDiscountTypeEnum(val type: Int) {
    DISCOUNT(1),
    DERATE(2),
    SPECIFY_AMOUNT(3)
}
