/*
 * Wraps the primitive int id of a DishFlavor as a mutable property reference. The getter returns
 * the value boxed as Any.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.orderMeal.DishFlavor
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object HandleFlavorDetailInfoDetailIdsProperty :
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
     * Narrows any Number with toInt, so 2.9 stores 2 and 9L stores 9. A null value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DishFlavor).id = (value as Number).toInt()
    }
}
