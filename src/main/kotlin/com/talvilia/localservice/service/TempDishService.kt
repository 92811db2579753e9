/*
 * Adds or edits a temporary dish in a shopping cart and returns the cart after repricing. The edit
 * runs first so that calcPrice sees the changed dish, and both steps are delegated to shared
 * service singletons.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.request.AddOrEditTempDishDTO
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar

class TempDishService private constructor() : BaseLocalService() {
    private val cashierShCarCommonEditService = ShopCarCommonEditService
    private val cashierShCarPriceService = ShopCarPriceService.INSTANCE

    /**
     * 添加/修改 临时菜品
     */
    suspend fun addOrEditTempDish(
        shoppingCar: ShoppingCar,
        addOrEditTempDishDTO: AddOrEditTempDishDTO
    ): ShoppingCar {
        // 1.添加/修改 临时菜品
        cashierShCarCommonEditService.addOrEditTempDish(shoppingCar, addOrEditTempDishDTO)

        // 2.重新计算金额
        return cashierShCarPriceService.calcPrice(shoppingCar)
    }

    companion object {
        /**
         * The private constructor makes this the single shared instance.
         */
        val INSTANCE = TempDishService()
    }
}
