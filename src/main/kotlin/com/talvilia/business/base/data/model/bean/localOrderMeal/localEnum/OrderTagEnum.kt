package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Tags of an order list item, listed after its eat type (1-4). */
enum class OrderTagEnum(val tag: Int) {
    CANCEl_PAY(5),
    MEMBERSHIP(6)
}
