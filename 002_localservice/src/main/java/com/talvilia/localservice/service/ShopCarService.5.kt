package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditDishPriceDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditShDishCountDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditSizeAndFlavorDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.GiveDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.PackDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.SeparateDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.WholePackDTO
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import java.util.stream.Collectors

// Suspending cart operations: editing dish counts, cancelling gifts, separating,
// packing, whole-packing, and editing prices, sizes and flavours, each followed
// by a price recalculation.
class ShopCarService : BaseLocalService() {
    private val cashierShCarCommonEditService = ShopCarCommonEditService
    private val cashierShCarPriceService = ShopCarPriceService.INSTANCE

    suspend fun editDishCount(
        cashierShoppingCar: ShoppingCar,
        editShDishCountDTO: EditShDishCountDTO
    ): ShoppingCar {
        cashierShCarCommonEditService.editDishCount(cashierShoppingCar, editShDishCountDTO)
        val cashierShoppingCar1 = cashierShCarPriceService.calcPrice(cashierShoppingCar)
        // Stock warnings are read from the recalculated cart, so validation has to follow
        // calcPrice, not the edit.
        validateStock(cashierShoppingCar1.stockWarnDTOList)
        return cashierShoppingCar1
    }

    suspend fun cancelGiveDish(cashierShoppingCar: ShoppingCar, giveDishDTO: GiveDishDTO): ShoppingCar {
        // Markers are cleared before recalculating so that the new price drops the removed gift or
        // discount.
        handleCancelGive(giveDishDTO, cashierShoppingCar)
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    // Clears the gift/sale markers of every dish whose id is in the request.
    private fun handleCancelGive(giveDishDTO: GiveDishDTO, cashierShoppingCar: ShoppingCar) {
        val dishList = cashierShoppingCar.dishList
        // The map values are the cart's own dish objects, so changes made through the map land in
        // dishList. A duplicate dish id makes toMap throw IllegalStateException.
        val dishMap = dishList.stream().collect(
            Collectors.toMap(
                { it: OrderDishDetail -> it.id },
                { cashierShCarDishDTO: OrderDishDetail -> cashierShCarDishDTO }
            )
        )
        // A null idList, an id not in the cart or a null saleTypeList throws NullPointerException.
        // Dishes handled before the failing id stay cleared, and calcPrice is not reached.
        for (id in giveDishDTO.idList!!) {
            dishMap[id]!!.saleTag = null
            dishMap[id]!!.saleFlag = false
            dishMap[id]!!.cutPriceFlag = false
            dishMap[id]!!.saleTypeList!!.clear()
        }
        cashierShoppingCar.dishList = dishList
    }

    suspend fun separateDish(cashierShoppingCar: ShoppingCar, separateDishDTO: SeparateDishDTO): ShoppingCar {
        cashierShCarCommonEditService.separateDish(cashierShoppingCar, separateDishDTO)
        // Each edit mutates the cart first, and calcPrice then prices the changed cart.
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    suspend fun packDish(cashierShoppingCar: ShoppingCar, packDishDTO: PackDishDTO): ShoppingCar {
        cashierShCarCommonEditService.packDish(cashierShoppingCar, packDishDTO)
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    suspend fun wholePack(cashierShoppingCar: ShoppingCar, wholePackDTO: WholePackDTO): ShoppingCar {
        cashierShCarCommonEditService.wholePack(cashierShoppingCar, wholePackDTO)
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    suspend fun editDishPrice(cashierShoppingCar: ShoppingCar, editDishPriceDTO: EditDishPriceDTO): ShoppingCar {
        cashierShCarCommonEditService.editDishPrice(cashierShoppingCar, editDishPriceDTO)
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    suspend fun editSizeAndFlavor(shoppingCar: ShoppingCar, editSizeAndFlavorDTO: EditSizeAndFlavorDTO): ShoppingCar {
        cashierShCarCommonEditService.editSizeAndFlavor(shoppingCar, editSizeAndFlavorDTO)
        return cashierShCarPriceService.calcPrice(shoppingCar)
    }
}
