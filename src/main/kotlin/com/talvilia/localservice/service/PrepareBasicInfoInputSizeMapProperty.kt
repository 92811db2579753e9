/*
 * Wraps the nullable Long id of a DishSizeEntity as a mutable property reference.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.db.entity.DishSizeEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object PrepareBasicInfoInputSizeMapProperty : MutablePropertyReference1Impl(
    DishSizeEntity::class.java,
    "id",
    "getId()Ljava/lang/Long;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DishSizeEntity).id
    }

    /**
     * Null is stored as null. Int and other non-Long values throw ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DishSizeEntity).id = value as Long?

    }
}
