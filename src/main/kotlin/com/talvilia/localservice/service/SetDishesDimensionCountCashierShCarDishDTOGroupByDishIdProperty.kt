/*
 * Wraps the String dishId of an OrderDishDetail as a mutable property reference. The getter
 * descriptor declares a String, not a number.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object SetDishesDimensionCountCashierShCarDishDTOGroupByDishIdProperty :
    MutablePropertyReference1Impl(
        OrderDishDetail::class.java,
        "dishId",
        "getDishId()Ljava/lang/String;",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDishDetail).dishId
    }

    /**
     * The cast is to a non-null String, so null throws. Any numeric id such as 12L also throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderDishDetail).dishId = value as String
    }
}
