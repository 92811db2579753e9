/*
 * Wraps the nullable Integer id of a DishUnitEntity as a mutable property reference.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.db.entity.DishUnitEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object PrepareBasicInfoInputUnitInfoMapIdProperty : MutablePropertyReference1Impl(
    DishUnitEntity::class.java,
    "id",
    "getId()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DishUnitEntity).id
    }

    /**
     * Accepts only Int or null, so a Long such as 3L throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DishUnitEntity).id = value as Int?

    }
}
