package com.talvilia.localservice.service

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.AddShCartDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.DiscountReduceDto
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.UpdateShCartDishTieInSaleDTO
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.logging.fsLogger
import kotlinx.coroutines.delay
import java.util.Objects

class ShopCarService private constructor() : BaseLocalService() {

    companion object {
        /**
         * Single shared instance, since the constructor is private.
         */
        val INSTANCE: ShopCarService = ShopCarService()
    }

    private val cashierShCarCommonEditService: ShopCarCommonEditService = ShopCarCommonEditService
    private val cashierShCarPriceService: ShopCarPriceService = ShopCarPriceService.INSTANCE
    private val orderPayService: OrderPayService = OrderPayService.INSTANCE

    /**
     * 添加菜品
     */
    suspend fun addDish(shoppingCar: ShoppingCar, addShCartDishDTO: AddShCartDishDTO): ShoppingCar {
        // Edits the passed cart in place, and calcPrice then prices that same object.
        cashierShCarCommonEditService.addDish(shoppingCar, addShCartDishDTO)
        val newShoppingCar = cashierShCarPriceService.calcPrice(shoppingCar)
        // Stock warnings come from the priced cart, so validation has to follow calcPrice;
        // combining the first dish happens only once validation returns.
        validateStock(newShoppingCar.stockWarnDTOList)
        //合并首道菜品
        cashierShCarCommonEditService.combineFirstDish(newShoppingCar)
        return newShoppingCar
    }

    /**
     * 修改(推荐搭配)整道组菜
     */
    suspend fun updateDishTieInSale(
        shoppingCar: ShoppingCar,
        updateShCartDishTieInSaleDTO: UpdateShCartDishTieInSaleDTO
    ): ShoppingCar {
        cashierShCarCommonEditService.updateDishTieInSale(shoppingCar, updateShCartDishTieInSaleDTO)
        val newShoppingCar = cashierShCarPriceService.calcPrice(shoppingCar)
        validateStock(newShoppingCar.stockWarnDTOList)
        return newShoppingCar
    }

    /**
     * 清空购物车
     */
    suspend fun clearShoppingCar(car: ShoppingCar): ShoppingCar {
        // shoppingCar is the same object as car, not a copy, so the resets below change the
        // caller's cart too.
        val shoppingCar = car
        shoppingCar.wholePackFlag = false
        shoppingCar.activityId = null
        shoppingCar.activityDesc = null
        shoppingCar.wholeRemarkInfoList = mutableListOf()
        shoppingCar.dishList = mutableListOf()
        // 计算购物车
        val newShoppingCar = cashierShCarPriceService.calcPrice(shoppingCar)
        // Only a cart already tied to an order (orderPriKey set) is written back to that order
        // after clearing.
        if (Objects.nonNull(car.orderPriKey)) {
            fsLogger.debug("下单后清空购物车")
            delay(100)
            // With no login info or shop id the order cart is left unchanged and nothing is
            // logged.
            UserManager.loginInfo?.shopId?.let {
                // 更新订单购物车
                updateShopCartOrder(
                    car.orderPriKey!!,
                    newShoppingCar.apply { orderPriKey = car.orderPriKey },
                    it.toInt()
                )
                fsLogger.debug("删除清空购物车的已下单菜品")
            }
        }
        return newShoppingCar
    }

    /**
     * 菜品折扣或减免
     * @param cashierShoppingCar 购物车对象
     * @param discountReduceDto 菜品折扣或减免请求数据
     * @return  ShoppingCar 新购物车对象
     */
    suspend fun discountReduce(
        cashierShoppingCar: ShoppingCar,
        discountReduceDto: DiscountReduceDto
    ): ShoppingCar {
        handleDiscount(discountReduceDto, cashierShoppingCar)
        // This check runs after handleDiscount, so on a free order the exception is thrown without
        // recalculating the price.
        if (cashierShoppingCar.freeOrderFlag == true)
            throw LocalDishException("当前是免单，不允许进行菜品打折/减免")
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

}
