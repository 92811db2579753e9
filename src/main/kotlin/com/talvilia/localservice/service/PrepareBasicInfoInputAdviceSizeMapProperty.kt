/*
 * Wraps the nullable Integer id of a DishAdviceSizeEntity as a mutable property reference. It
 * casts from an untyped receiver on each call.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object PrepareBasicInfoInputAdviceSizeMapProperty : MutablePropertyReference1Impl(
    DishAdviceSizeEntity::class.java,
    "id",
    "getId()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DishAdviceSizeEntity).id
    }

    /**
     * Only Int or null passes the cast. A Long id such as 10L throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DishAdviceSizeEntity).id = value as Int?

    }
}
