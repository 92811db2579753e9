/*
 * Wraps the nullable Integer id of a BatchDishFlavorDetailDTO as a mutable property reference. It
 * is distinct from the class's detailId and dishId references.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object ValidateFlavorFlavorGroupMapProperty : MutablePropertyReference1Impl(
    BatchDishFlavorDetailDTO::class.java,
    "id",
    "getId()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as BatchDishFlavorDetailDTO).id
    }

    /**
     * Only Int or null passes the cast. A Long id throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as BatchDishFlavorDetailDTO).id = value as Int?

    }
}
