/*
 * Wraps DishSizeEntity's dishId in a mutable property reference, so generic code can get and set
 * it on any receiver.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.db.entity.DishSizeEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Reads DishSizeEntity.dishId, not id; PrepareBasicInfoInputSizeMapProperty covers id on the same entity.
 */
private object PrepareBasicInfoInputBoxSizeMapProperty : MutablePropertyReference1Impl(
    DishSizeEntity::class.java,
    "dishId",
    "getDishId()Ljava/lang/Long;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DishSizeEntity).dishId
    }

    /**
     * A value that is neither a Long nor null, or a receiver that is not a DishSizeEntity, throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DishSizeEntity).dishId = value as Long?

    }
}
