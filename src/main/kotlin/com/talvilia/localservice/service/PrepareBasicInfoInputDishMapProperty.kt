/*
 * Wraps the nullable Long id of a DishEntity as a mutable property reference.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.db.entity.DishEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object PrepareBasicInfoInputDishMapProperty : MutablePropertyReference1Impl(
    DishEntity::class.java,
    "id",
    "getId()Ljava/lang/Long;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DishEntity).id
    }

    /**
     * Unlike the setters that call toLong, this one throws ClassCastException for an Int value
     * such as 10. Null is stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DishEntity).id = value as Long?

    }
}
