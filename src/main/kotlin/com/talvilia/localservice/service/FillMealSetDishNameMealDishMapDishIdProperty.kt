package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.orderMeal.OrderSetInfo
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object FillMealSetDishNameMealDishMapDishIdProperty : MutablePropertyReference1Impl(
    OrderSetInfo::class.java,
    "dishId",
    "getDishId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderSetInfo).dishId
    }

    /**
     * Only a String is accepted; a numeric dishId such as 12L throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderSetInfo).dishId = value as String
    }
}
