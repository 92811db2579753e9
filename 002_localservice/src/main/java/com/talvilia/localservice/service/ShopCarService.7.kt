package com.talvilia.localservice.service

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.DropZeroTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.WipeZeroDTO
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDetail
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.exception.LocalDishException

class ShopCarService private constructor() : BaseLocalService() {

    companion object {
        val INSTANCE : ShopCarService = ShopCarService()
    }

    private val cashierShCarPriceService: ShopCarPriceService = ShopCarPriceService.INSTANCE

    suspend fun clearCashierActivityInfo(cashierShoppingCar: ShoppingCar?): ShoppingCar? {
        if (cashierShoppingCar == null) {
            return null
        }
        cashierShoppingCar.activityId = null
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    //根据订单信息，生成默认的抹零值
    fun buildAutoZeroDtoByOrderId(ordId: Long?, shoppingCar: ShoppingCar): WipeZeroDTO? {
        val syjSettings = UserManager.getBaseSetting()!!
        if (syjSettings.dropZeroType == DropZeroTypeEnum.NOT_AUTO_ZERO.code) {
            return null
        }
        if (true == shoppingCar.freeOrderFlag) {
            return null
        }

        val zeroTypeEnum = DropZeroTypeEnum.getByCode(syjSettings.dropZeroType) ?: return null
        var realAmount = shoppingCar.amount
        // The cart amount already has any applied wipe taken off, so it is added back to compute
        // the wipe from the full amount. For example, amount 1230 with zeroAmount 5 gives
        // realAmount 1235.
        if (shoppingCar.zeroFlag) {
            realAmount = realAmount!! + shoppingCar.zeroAmount!!
        }
        // With realAmount 1234: AUTO_DROP_FEN gives 4, AUTO_DROP_JIAO gives 34 and AUTO_DROP_YUAN
        // gives 234.
        val zeroAmount: Int = when (zeroTypeEnum) {
            DropZeroTypeEnum.AUTO_DROP_FEN -> realAmount!! % 10
            DropZeroTypeEnum.AUTO_DROP_JIAO -> realAmount!! % 100
            DropZeroTypeEnum.AUTO_DROP_YUAN -> realAmount!! % 1000
            else -> return null
        }

        // Holds when realAmount is below the modulus (for example 8 % 10 = 8), which would wipe
        // the whole amount.
        if (zeroAmount >= realAmount!!) {
            //抹零的金额超过了总的金额，不允许抹零
            return null
        }
        if (zeroAmount == 0) {
            //抹零的0 也不进行抹零
            return null
        }
        val wipeZeroDTO = WipeZeroDTO()
        wipeZeroDTO.zeroFlag = true
        wipeZeroDTO.zeroAmount = zeroAmount
        wipeZeroDTO.shopCarId = ordId
        return wipeZeroDTO
    }

    suspend fun wipeZero(wipeZeroDTO: WipeZeroDTO, cashierShoppingCar: ShoppingCar) : OrderDetail {
        val currentUser = UserManager.getLoginInfo()!!
        // Throws NumberFormatException when shopId is not numeric.
        val currentShopId = Integer.parseInt(currentUser.shopId)
        val zeroAmount = wipeZeroDTO.zeroAmount!!
        if (zeroAmount >= cashierShoppingCar.amount!!) {
            throw LocalDishException("抹零金额不能超过订单金额")
        }

        if (true == cashierShoppingCar.freeOrderFlag) {
            throw LocalDishException("当前是免单，不允许进行抹零")
        }
        cashierShoppingCar.zeroFlag = wipeZeroDTO.zeroFlag!!
        // The amount is cleared when the flag is off, so calcPrice does not keep an earlier wipe.
        cashierShoppingCar.zeroAmount = if (wipeZeroDTO.zeroFlag!!) wipeZeroDTO.zeroAmount else null
        val shoppingCar = cashierShCarPriceService.calcPrice(cashierShoppingCar)
        //更新购物车数据，当有orderPriKey的时候才能调用到这个方法。
        if (shoppingCar.orderPriKey != null) {
            updateShopCartOrder(shoppingCar.orderPriKey!!, shoppingCar, currentShopId)
        }
        return getOrderDetail(wipeZeroDTO.shopCarId, shoppingCar)
    }
}
