/*
 * Each setter returns the same instance, so calls chain, as in builder().isMust(1).build().
 * build() returns that same object, so later setter calls change a group that was already built.
 */
package com.talvilia.business.base.data.model.bean.localOrderMeal

/** A flavor group's choice rules; it is its own builder. */
class FlavorGroupDTO {
    var flavorGroupId: Int? = null
    var isMulti: Int? = null
    var isMust: Int? = null
    var maxFlavor: Int? = null
    var flavorName: String? = null

    fun flavorGroupId(v: Int?) = apply { flavorGroupId = v }
    fun isMulti(v: Int?) = apply { isMulti = v }
    fun isMust(v: Int?) = apply { isMust = v }
    fun maxFlavor(v: Int?) = apply { maxFlavor = v }
    fun flavorName(v: String?) = apply { flavorName = v }
    fun build() = this

    companion object {
        fun builder() = FlavorGroupDTO()
    }
}
