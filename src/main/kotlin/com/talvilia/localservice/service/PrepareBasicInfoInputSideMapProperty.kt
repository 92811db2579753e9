/*
 * Wraps the nullable Long dishId of a BatchSideDTO as a mutable property reference. The same
 * class's id is an Integer and has its own reference.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchSideDTO
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object PrepareBasicInfoInputSideMapProperty : MutablePropertyReference1Impl(
    BatchSideDTO::class.java,
    "dishId",
    "getDishId()Ljava/lang/Long;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as BatchSideDTO).dishId
    }

    /**
     * Only a Long or null is accepted. An Int dish id throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as BatchSideDTO).dishId = value as Long?

    }
}
