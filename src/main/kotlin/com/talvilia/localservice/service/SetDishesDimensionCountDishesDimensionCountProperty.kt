/*
 * Wraps the primitive int count of an OrderDishDetail as a mutable property reference.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object SetDishesDimensionCountDishesDimensionCountProperty :
    MutablePropertyReference1Impl(
        OrderDishDetail::class.java,
        "count",
        "getCount()I",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDishDetail).count
    }

    /**
     * Any Number is narrowed with toInt, so 2L stores 2 and 1.9 stores 1. A null value fails the
     * cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderDishDetail).count = (value as Number).toInt()
    }
}
