/*
 * Wraps the mealSetInfoList of an OrderDishDetail as a mutable property reference. The list can
 * then be read or replaced given only an untyped receiver.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.OrderSetInfo
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object FillMealSetDishNameMealDishMapMealSetInfoListProperty :
    MutablePropertyReference1Impl(
        OrderDishDetail::class.java,
        "mealSetInfoList",
        "getMealSetInfoList()Ljava/util/List;",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDishDetail).mealSetInfoList
    }

    /**
     * The cast checks only that the value is a list, not its element type. A list holding other
     * objects is stored and fails only when an element is later read as OrderSetInfo. A null value
     * throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderDishDetail).mealSetInfoList = value as MutableList<OrderSetInfo>
    }
}
