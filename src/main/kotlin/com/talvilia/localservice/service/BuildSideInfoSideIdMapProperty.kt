/*
 * Wraps the nullable Integer id of a BatchSideDTO as a mutable property reference. Reads and
 * writes go through a cast of the untyped receiver.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchSideDTO
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object BuildSideInfoSideIdMapProperty : MutablePropertyReference1Impl(
    BatchSideDTO::class.java,
    "id",
    "getId()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as BatchSideDTO).id
    }

    /**
     * Null is stored as is. A Long such as 5L throws ClassCastException instead of being
     * converted.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as BatchSideDTO).id = value as Int?

    }
}
