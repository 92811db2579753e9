/*
 * Wraps the nullable Long dishId of a DishMealSetEntity as a mutable property reference. It reads
 * the value straight from the cast receiver.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.db.entity.DishMealSetEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object PrepareBasicInfoInputMealSetMapProperty : MutablePropertyReference1Impl(
    DishMealSetEntity::class.java,
    "dishId",
    "getDishId()Ljava/lang/Long;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DishMealSetEntity).dishId
    }

    /**
     * Null clears dishId. Any value other than a Long throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DishMealSetEntity).dishId = value as Long?

    }
}
