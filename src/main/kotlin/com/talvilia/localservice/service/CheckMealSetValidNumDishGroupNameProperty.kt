/*
 * Wraps the nullable String dishGroupName of a MealSetDetail as a mutable property reference. Both
 * accessors cast the receiver, so a receiver of any other type throws ClassCastException.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.MealSetDetail
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object CheckMealSetValidNumDishGroupNameProperty : MutablePropertyReference1Impl(
    MealSetDetail::class.java,
    "dishGroupName",
    "getDishGroupName()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MealSetDetail).dishGroupName
    }

    /**
     * Accepts null or a String. Any other value type throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MealSetDetail).dishGroupName = value as String?

    }
}
