/*
 * Wraps the nullable Integer unitId of a DishEntity as a mutable property reference. It is
 * separate from the entity's Long id.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.db.entity.DishEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object PrepareBasicInfoInputWeighDishUnitIdListProperty : MutablePropertyReference1Impl(
    DishEntity::class.java,
    "unitId",
    "getUnitId()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DishEntity).unitId
    }

    /**
     * Accepts Int or null only. A Long unit id throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DishEntity).unitId = value as Int?

    }
}
