package com.talvilia.business.base.data.model.bean.localOrderMeal

/** A flavor detail linked to a dish (id is the flavor group), as DishDao.getFlavorDetailListByDishIds returns it. */
data class BatchDishFlavorDetailDTO(
    var id: Int?,
    val flavorName: String?,
    var detailId: Int?,
    val detailName: String?,
    var dishId: Long?,
    val isMust: Int?,
    val isMulti: Int?,
    val isDefault: Int?,
    val maxFlavor: Int?,
    val extraPriceType: Int?,
    val extraPrice: Long?,
) {
    /** The flavor group a detail belongs to, named by the group. */
    val groupName: String? get() = flavorName
}
