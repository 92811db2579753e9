/*
 * Wraps the primitive int id of a DishFlavor as a mutable property reference, matching the "I"
 * return type in the getter descriptor.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.orderMeal.DishFlavor
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object DoCalcSingleDishFlavorPriceSelectedFlavorIdProperty :
    MutablePropertyReference1Impl(
        DishFlavor::class.java,
        "id",
        "getId()I",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DishFlavor).id
    }

    /**
     * Any Number is narrowed to Int, so 7L becomes 7 and 4294967297L wraps to 1. A null value
     * fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DishFlavor).id = (value as Number).toInt()
    }
}
