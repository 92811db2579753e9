/*
 * Wraps the nullable String unitName of a DishUnitEntity as a mutable property reference.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.db.entity.DishUnitEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object PrepareBasicInfoInputUnitInfoMapUnitNameProperty : MutablePropertyReference1Impl(
    DishUnitEntity::class.java,
    "unitName",
    "getUnitName()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DishUnitEntity).unitName
    }

    /**
     * A null value is stored. A non-String such as a number throws ClassCastException rather than
     * being converted with toString.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DishUnitEntity).unitName = value as String?

    }
}
