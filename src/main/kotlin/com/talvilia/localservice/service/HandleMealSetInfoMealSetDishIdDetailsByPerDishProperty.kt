/*
 * Wraps the primitive long dishId of a MealSetDetail as a mutable property reference. Its getter
 * returns the value boxed as Any.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.MealSetDetail
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object HandleMealSetInfoMealSetDishIdDetailsByPerDishProperty :
    MutablePropertyReference1Impl(
        MealSetDetail::class.java,
        "dishId",
        "getDishId()J",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MealSetDetail).dishId
    }

    /**
     * Any Number type is accepted and converted, so an Int 42 is stored as 42L. A null or
     * non-numeric value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MealSetDetail).dishId = (value as Number).toLong()
    }
}
