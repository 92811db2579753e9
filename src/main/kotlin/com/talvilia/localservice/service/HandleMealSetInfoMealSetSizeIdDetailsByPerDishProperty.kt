/*
 * Wraps the primitive long sizeId of a MealSetDetail as a mutable property reference. The getter
 * and the setter both cast the receiver first.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.MealSetDetail
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object HandleMealSetInfoMealSetSizeIdDetailsByPerDishProperty :
    MutablePropertyReference1Impl(
        MealSetDetail::class.java,
        "sizeId",
        "getSizeId()J",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MealSetDetail).sizeId
    }

    /**
     * toLong truncates fractions toward zero, so -1.5 stores -1L. A String such as "8" throws
     * ClassCastException instead of being parsed.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MealSetDetail).sizeId = (value as Number).toLong()
    }
}
