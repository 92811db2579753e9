/*
 * Wraps the nullable Long dishId of a BatchDishFlavorDetailDTO as a mutable property reference.
 * The same class's Integer id and detailId have their own references.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object PrepareBasicInfoInputFlavorDetailMapProperty : MutablePropertyReference1Impl(
    BatchDishFlavorDetailDTO::class.java,
    "dishId",
    "getDishId()Ljava/lang/Long;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as BatchDishFlavorDetailDTO).dishId
    }

    /**
     * The value must be a Long or null. An Int such as 5 throws ClassCastException rather than
     * being widened.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as BatchDishFlavorDetailDTO).dishId = value as Long?

    }
}
