package com.talvilia.localservice.service

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.bill.OrderStateEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.CalcSourceTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.DishStateEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.OrderTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CreateOrderDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.FinishOrderDTO
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDetail
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.cashpos.util.CollectionsEx

class ShopCarService private constructor() : BaseLocalService() {

    // 计价service
    private val cashierShCarPriceService = ShopCarPriceService.INSTANCE

    suspend fun confirmFreeOrder(
        shoppingCar: ShoppingCar,
        freeReason: String?,
        finishOrderDTO: FinishOrderDTO
    ) {
        val shopId = UserManager.getLoginInfo()!!.shopId.toInt()

        // 冗余字段校验
        if (shoppingCar.dishList.isEmpty()) {
            throw LocalDishException("菜品为空，请先添加菜品")
        }

        // 1. 支付校验
        checkPaymentForFreeOrder(shoppingCar)

        // 2. 清空如下字段
        shoppingCar.apply {
            // Whole-order discounts are cleared so they don't stack with the free order.
            activityId = null
            activityDesc = null
            zeroFlag = false
            zeroAmount = null
            vipPriceFlag = false
            vipDiscountFlag = false
            overallActivityAmount = null
            overallActivityValue = null
            overallActivityType = null
            overallActivityReason = null
        }

        // 使用forEach函数遍历dishList集合，并将每个元素赋值给dish进行处理。
        shoppingCar.dishList.forEach {
            // Each dish keeps only the FREE_ORDER sale type; earlier sale values and tags are
            // dropped.
            it.apply {
                saleValue = null
                saleTypeList = ArrayList()
                saleTag = null
                saleFlag = false
                saleTypeList!!.add(SaleTypeEnum.FREE_ORDER.code)
            }
        }

        // 3. 免单标识
        shoppingCar.apply {
            // The freed amount is the cart's original amount, taken before pricing.
            freeOrderFlag = true
            freeOrderOperator = UserManager.getLoginInfo()!!.userName
            freeOrderReason = freeReason
            // 免单金额
            freeOrderSalePriceSum = this.originalAmount
        }

        // 4. 根据菜品价格，计算出菜品最终价格
        var carCalc = cashierShCarPriceService.calcPrice(shoppingCar)

        // 5. 结果回写
        carCalc.orderPriKey?.let { updateShopCartOrder(it, carCalc, shopId) }

        // 7. 生成订单
        // 冗余校验
        val preOrderPriKey = carCalc.orderPriKey
        // Only dishes still to be sent count: fid 1 or 2, and either INIT, or sold-out/stopped
        // with the prompt-tone order kind.
        val awaitOrderDishDetailList = CollectionsEx.filter(carCalc.dishList) {
            (it.fid == 1 || it.fid == 2)
                    &&
                    (it.orderStatus == DishStateEnum.INIT.state || (it.orderStatus == DishStateEnum.SELL_OUT_STOP_SALE.state
                            && OrderTypeEnum.PROMPT_TONE.code == it.orderKind))
        }
        var preIsNotEmpty: Boolean = false

        if (preOrderPriKey != null) {
            preIsNotEmpty = true
            val orderBill = db.orderDao().selectById(preOrderPriKey, shopId)
            // The existing order may only be freed while INIT or REVERSING; any other state is
            // rejected.
            if (!(OrderStateEnum.INIT.state != orderBill.orderState &&
                        OrderStateEnum.REVERSING.state != orderBill.orderState)) {
                if (OrderStateEnum.REVERSING.state == orderBill.orderState) {
                }
            } else {
                throw LocalDishException("订单状态不正确，无法进行免单，请检查订单状态")
            }
        }

        val list = mutableListOf<Int>()
        var orderDetail: OrderDetail? = null
        // With an existing order and no dishes still waiting to be ordered, no order is created
        // and the flow goes straight to finishOrder.
        if (preIsNotEmpty && awaitOrderDishDetailList.isEmpty()) {

        } else {
            // A cashier-table cart stops here after the write-back, so no order is created or
            // finished.
            if (carCalc.sourceType == SourceType.CASHIER_TABLE.value) {
                return
            }
            try {
                if (carCalc.orderPriKey == null) {

                    // A cart with no stored order is recalculated as a cashier payment before the
                    // order is created from it.
                    carCalc.calcSourceType = CalcSourceTypeEnum.CASHIER_PAY.code
                    carCalc = cashierShCarPriceService.calcPrice(carCalc)


                    var createOrderDTO = CreateOrderDTO()

                    createOrderDTO.freeOrderFlag = true
                    orderDetail = createOrder(carCalc, createOrderDTO)

                } else {
                    var createOrderDTO = CreateOrderDTO()
                    // Passing the cart key links the new order to the existing cart record.
                    createOrderDTO.shopCarId = carCalc.orderPriKey
                    createOrderDTO.freeOrderFlag = true
                    orderDetail = createOrder(carCalc, createOrderDTO)
                }

            } catch (e: LocalDishException) {
                // The failure stays a LocalDishException, with its message prefixed.
                throw LocalDishException(String.format("免单失败，%s", e.message))
            }
        }


        try {
            finishOrder(carCalc, finishOrderDTO)
        } catch (e: LocalDishException) {
            throw LocalDishException(String.format("结账失败，%s", e.message))
        }

    }

    suspend fun cancelFreeOrder(shoppingCar: ShoppingCar): ShoppingCar? {
        val loginInfo = UserManager.getLoginInfo()
        val shopId = loginInfo!!.shopId.toInt()

        // A cart already not freed is returned as given, without recalculation.
        if (shoppingCar.freeOrderFlag == false) {
            return shoppingCar
        }
        cancelFreeOrderInner(shoppingCar)

        // 根据菜品价格，计算出菜品最终价格
        val calc = cashierShCarPriceService.calcPrice(shoppingCar)

        // 结果回写
        val carId = calc.orderPriKey
        // The result is written back only when the cart has a stored order key.
        if (carId != null) {
            updateShopCartOrder(carId, calc, shopId)
        }


        return calc
    }

    companion object {
        val INSTANCE = ShopCarService()
    }
}
