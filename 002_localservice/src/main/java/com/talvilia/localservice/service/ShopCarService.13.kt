package com.talvilia.localservice.service

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.data.model.bean.service.PaymentStateEnum
import com.talvilia.business.base.db.entity.CateringPaymentEntity
import com.talvilia.business.base.exception.LocalDishException
import java.util.ArrayList
import java.util.stream.Collectors

class ShopCarService private constructor() : BaseLocalService() {

    /**
     * 取消免单的内部方法，把当前账单内的免单状态和信息清除
     *
     * @param car 购物车
     */
    private fun cancelFreeOrderInner(car: ShoppingCar) {
        val dishList = car.dishList
        for (dish in dishList) {
            dish.saleValue = null
            dish.saleTypeList = ArrayList()
            dish.saleTag = null
            dish.saleFlag = false
        }
        car.freeOrderFlag = false
        car.freeOrderOperator = null
        car.freeOrderReason = null
        car.freeOrderSalePriceSum = null
        // The VIP price flag goes back to the value held in tempVipPriceFlag, not simply to false.
        car.vipPriceFlag = car.tempVipPriceFlag
    }

    /**
     * 校验当前点单是否可以进行免单操作，包括
     * 不能有退款或者支付记录
     *
     * @param shoppingCar 购物车
     */
    private suspend fun checkPaymentForFreeOrder(shoppingCar: ShoppingCar) {
        val userInfo = UserManager.loginInfo
        val shopId = userInfo!!.shopId.toInt()
        // An order without a primary key has no payment records to check, so it is accepted.
        if (shoppingCar.orderPriKey == null) {
            return
        }
        val entityList = db.paymentDao().selectProcessAndFinishByOrdId(shopId, shoppingCar.orderPriKey!!)
        if (entityList.isEmpty()) {
            return
        }
        // Any record still in INIT blocks the free order, even when other records have already
        // succeeded.
        val processList = entityList.stream().filter { entity: CateringPaymentEntity -> entity.paymentState == PaymentStateEnum.INIT.value }.collect(Collectors.toList())
        if (processList.isNotEmpty()) {
            throw LocalDishException("当前订单有未完成的支付/退款记录，不能进行免单操作")
        }
        val finishList = entityList.stream().filter { entity: CateringPaymentEntity -> entity.paymentState == PaymentStateEnum.SUCCESS.value }.collect(Collectors.toList())
        // odd order types add to the paid amount, even ones (refunds) subtract from it
        var totalPayAmount = 0
        for (entity in finishList) {
            totalPayAmount += if (entity.orderType % 2 == 1) {
                entity.amount
            } else {
                entity.amount * -1
            }
        }
        // A payment fully offset by refunds still passes: paying 100 and then refunding 100 nets
        // 0, so the free order is allowed.
        if (totalPayAmount != 0) {
            throw LocalDishException("当前订单已经进行过支付，如需操作免单，请先撤销支付或者退款")
        }
    }

    companion object {
        val INSTANCE = ShopCarService()
    }
}
