/*
 * Flattens activity responses into one mutable list of their item entries with duplicates removed,
 * skipping any response whose item list is null or empty.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.SaleActivityDishInfoItemRespDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.SaleActivityDishInfoRespDTO

object DishListServiceEx {

    /**
     * distinct() keeps the first of equal items, as judged by the item type's equals.
     */
    @JvmStatic
    fun listSizeActivity2DishAllActivity(list: List<SaleActivityDishInfoRespDTO>) =
            list.filter { !it.saleActivityDishInfoItemRespDTOList.isNullOrEmpty() }
                    .flatMap { it.saleActivityDishInfoItemRespDTOList ?: arrayListOf() }.distinct().toMutableList()

}
