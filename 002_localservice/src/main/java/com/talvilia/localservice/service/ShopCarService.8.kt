package com.talvilia.localservice.service

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.CalcSourceTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CashierOrderPayReq
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CreateOrderDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.FinishOrderDTO
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDetail
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.data.model.bean.bill.OrderStateEnum
import com.talvilia.business.base.data.model.bean.service.PaymentStateEnum
import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.business.base.util.DateUtil
import com.talvilia.cashpos.util.CollectionsEx
import com.talvilia.device.CPUUtils
import com.talvilia.logging.fsLogger
import com.google.gson.Gson
import org.thymeleaf.util.StringUtils
import java.util.Objects

class ShopCarService private constructor() : BaseLocalService() {

    private val cashierShCarPriceService = ShopCarPriceService.INSTANCE

    private val orderPayService = OrderPayService.INSTANCE

    /**
     * 创建订单
     */
    suspend fun createOrder(cashierShoppingCar: ShoppingCar, createOrderDTO: CreateOrderDTO): OrderDetail {
        // A null flag counts as false. A null payAmount on a paid order throws here, and a zero or
        // negative payAmount is rejected.
        if (!((createOrderDTO.isFreeOrderFlag == true) || (createOrderDTO.isAmountZeroOrderFlag == true))) {
            if (createOrderDTO.payAmount!! <= 0) {
                throw LocalDishException("支付金额不能为0或者小于0!")
            }
        }
        if (createOrderDTO.payType == PaymentTypeEnum.CUSTOM_CHARGE_ACCOUNT.getValue() && StringUtils.isEmpty(createOrderDTO.chargeAccountName)) {
            throw LocalDishException("使用自定义记账,记账名称不能为空")
        }
        // 当前登录人所在门店
        val shopId = UserManager.loginInfo!!.shopId.toInt()

        /**
         * 以下计算塞入私有标签(确保数据的完整)
         */
        cashierShoppingCar.calcSourceType = CalcSourceTypeEnum.CASHIER_PAY.getCode()
        val cashierShCar = cashierShCarPriceService.calcPrice(cashierShoppingCar)

        // 校验库存
        validateStock(cashierShCar.stockWarnDTOList)

        /// 若存在新的订单明细则, 更新订单为未提交状态及时间信息
        val notOrder = CollectionsEx.filter(cashierShCar.dishList) { item ->
            if (item.alreadyOrderFlag == false) {
                return@filter true
            }
            // An amended dish counts as new unless alreadyDcFlag is explicitly false. A null
            // alreadyDcFlag is treated as true.
            if (!Objects.isNull(item.amendDcFlag) && item.amendDcFlag!!) {
                if (item.alreadyDcFlag == null || item.alreadyDcFlag!!) {
                    return@filter true
                }
            }
            return@filter false
        }
        // This must run after notOrder is built. It marks every dish as already ordered, so
        // filtering afterwards would never see the new dishes.
        handleShopCar(cashierShCar)

        // 订单ID
        var ordId: Long? = null

        // @溯源处理
        if (cashierShCar.orderPriKey != null) {
            ordId = cashierShCar.orderPriKey

            // 更新新增订单明细
            if (notOrder.isNotEmpty()) {
                // An existing order is rewritten only when the cart holds new or amended dishes.
                updateShopCartOrder(ordId!!, cashierShCar, shopId)
            }
        }
        else{
            // 构建订单
            val cateringOrder: CateringOrderEntity = buildCateringOrder(cashierShCar, shopId)
            fsLogger.debug("*********离线下单后订单**********${cateringOrder}")
            // 默认为初始化, 通过后续打印来更新.
            cateringOrder.orderState = OrderStateEnum.INIT.getState()
            cateringOrder.payTime = DateUtil.getStringDate()

            // The id is read before the insert, and the later non-null assertion fails if it is
            // null.
            ordId = cateringOrder.id
            cateringOrder.offlineFlag = true

            val dao = db.orderDao()
            dao.insertCateringOrder(cateringOrder)
        }
        // 免单支付 + 订单存在异常金额情况则直接返回
        if ((true == createOrderDTO.isFreeOrderFlag) || (true == createOrderDTO.isAmountZeroOrderFlag)) {
            return getOrderDetail(ordId, cashierShCar)
        }

        /** 创建订单支付 */
        cashierOrderPay(ordId!!, createOrderDTO, cashierShCar)

        // 不快速支付返回末尾处理
        if (!createOrderDTO.isQuickPayFlag) {
            return getOrderDetail(ordId, cashierShCar)
        }

        // 快速支付完结
        val currentOrderDetailResult = getOrderDetail(ordId, cashierShCar)
        val payInfoList = currentOrderDetailResult.payInfoList
        // 返回条件:
        //1、支付方式未单一模式｜
        //2、支付成功｜
        //3、订单为已下单状态|
        //4、找零｜

        // 1.支付方式未单一模式
        if (payInfoList.size > 1) {
            return currentOrderDetailResult
        }
        // 2.支付成功
        val paymentState = payInfoList[0].paymentState
        if (paymentState != PaymentStateEnum.SUCCESS.getValue()) {
            return currentOrderDetailResult
        }
        // 3.订单为已下单状态
        val orderType = payInfoList[0].orderType
        // Only odd orderType values go on to the change and finish steps. Even values return the
        // detail without finishing the order.
        if (orderType % 2 == 0) {
            return currentOrderDetailResult
        }
        // 4.找零
        val payAmount = payInfoList[0].payAmount
        val amount = currentOrderDetailResult.amount!!
        // An underpaid order returns without finishing, so the remaining amount can still be
        // collected.
        if (payAmount < amount) {
            return currentOrderDetailResult
        }
        // 直接找零(默认是:CASH)
        if (payAmount > amount) {
            val cashierOrderPayReq = CashierOrderPayReq()
            cashierOrderPayReq.shopId = shopId
            cashierOrderPayReq.qrCodeNo = null
            cashierOrderPayReq.orderType = PaymentOrderTypeEnum.CHANGE.getValue()
            cashierOrderPayReq.paymentType = PaymentTypeEnum.OFFLINE_CASH.getValue()
            // The overpaid part is booked as a cash change record. For example, payAmount 120 and
            // amount 100 give a change of 20.
            cashierOrderPayReq.amount = payAmount - amount
            cashierOrderPayReq.ordId = ordId
            cashierOrderPayReq.reason = null
            cashierOrderPayReq.device = CPUUtils.uuid
            cashierOrderPayReq.userName = UserManager.loginInfo!!.userName
            cashierOrderPayReq.userAccount = UserManager.loginInfo!!.userAccount
            orderPayService.createCashierPay(cashierOrderPayReq)
        }

        // 结单
        val finishOrderDTO = FinishOrderDTO()
        // The quick-pay path finishes with printing and without reversal.
        finishOrderDTO.printFlag = true
        finishOrderDTO.reverseFlag = false
        finishOrderDTO.ordId = ordId
        finishOrder(cashierShCar, finishOrderDTO)
        return getOrderDetail(ordId, cashierShCar)
    }

    /**
     *  订单处理-购物车
     */
    private fun handleShopCar(cashierShoppingCar: ShoppingCar) {
        if (cashierShoppingCar.dishList.isNotEmpty()) {
            for (carDishDTO in cashierShoppingCar.dishList) {
                carDishDTO.alreadyOrderFlag = true
            }
        }
    }

    /**
     * 更新订单(溯源)
     *
     */
    suspend fun updateShopCartOrder(id: Long, cashierShoppingCar: ShoppingCar, shopId: Int) {
        val dao = db.orderDao()
        val cateringOrderEntity = dao.selectById(id, shopId)
        val order = cateringOrderEntity;
        order.id = id
        order.shopId = shopId
        order.dishInfo = Gson().toJson(cashierShoppingCar)
        if(cashierShoppingCar.amount!=null){
            val amount = cashierShoppingCar.amount
            // Math.toIntExact throws ArithmeticException if the amount is outside Int range.
            order.amount=Math.toIntExact(amount!!.toLong())
        }else{
            // When amount is null, originalAmount is stored instead, or 0 if that is also null.
            val integer = cashierShoppingCar.originalAmount?:0
            order.amount=Math.toIntExact(integer!!.toLong())
        }
        order.cashier = UserManager.loginInfo!!.userAccount
        order.updateTime = DateUtil.getStringDate()
        order.offlineFlag = true
        dao.updateOrder(order)
    }

    companion object {
        private val INSTANCE = ShopCarService();
    }
}
