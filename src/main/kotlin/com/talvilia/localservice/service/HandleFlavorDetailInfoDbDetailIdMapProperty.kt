/*
 * Wraps the nullable Integer detailId of a BatchDishFlavorDetailDTO as a mutable property
 * reference. It is kept apart from the same class's id and dishId references.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object HandleFlavorDetailInfoDbDetailIdMapProperty : MutablePropertyReference1Impl(
    BatchDishFlavorDetailDTO::class.java,
    "detailId",
    "getDetailId()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as BatchDishFlavorDetailDTO).detailId
    }

    /**
     * A null value clears detailId. Only an Int or null is accepted, and other numeric types throw
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as BatchDishFlavorDetailDTO).detailId = value as Int?

    }
}
