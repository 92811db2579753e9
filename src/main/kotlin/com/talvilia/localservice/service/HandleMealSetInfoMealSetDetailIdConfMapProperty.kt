/*
 * Wraps the primitive long id of a MealSetDetail as a mutable property reference, matching the "J"
 * getter descriptor.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.MealSetDetail
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object HandleMealSetInfoMealSetDetailIdConfMapProperty : MutablePropertyReference1Impl(
    MealSetDetail::class.java,
    "id",
    "getId()J",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MealSetDetail).id
    }

    /**
     * Converts any Number with toLong, so an Int 3 stores 3L and 3.7 stores 3. A null value fails
     * the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MealSetDetail).id = (value as Number).toLong()
    }
}
