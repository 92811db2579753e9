package com.talvilia.localservice.service

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.LoginInfo
import com.talvilia.business.base.data.model.bean.bill.OrderStateEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CashierOrderPayReq
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.ChangePayDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CreateOrderDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.FinishOrderDTO
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDetail
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.PayInfo
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.cashpos.util.CollectionsEx
import com.talvilia.device.CPUUtils
import com.talvilia.localservice.ShopCarUtil
import kotlin.math.abs

class ShopCarService private constructor() : BaseLocalService() {

    private val orderPayService: OrderPayService = OrderPayService.INSTANCE

    /**
     * 收银机结单
     */
    suspend fun finishOrder(
        shoppingCar: ShoppingCar,
        finishOrderDTO: FinishOrderDTO
    ) {
        // Requires a logged-in user. A missing login throws here.
        val shopId: Int = UserManager.getLoginInfo()!!.shopId.toInt()
        //未传订单号时取购物车订单号
        if (finishOrderDTO.ordId == null) {
            // Any ordId passed in wins. Otherwise the cart's orderPriKey is used, and only a
            // non-empty zero-amount cart gets a new order created here. Any other cart must bring
            // one of these, or the lookup below fails on a null ordId.
            if (shoppingCar.orderPriKey != null) {
                finishOrderDTO.ordId = shoppingCar.orderPriKey
            } else {
                //金额为0立即下单
                if (shoppingCar.amount == 0 && shoppingCar.dishList.isNotEmpty()) {
                    val createOrderDTO = CreateOrderDTO()
                    createOrderDTO.amountZeroOrderFlag = true
                    val orderDetail = createOrder(shoppingCar, createOrderDTO)
                    finishOrderDTO.ordId = orderDetail.ordId!!.toLong()
                }
            }
        }

        val cateringOrder =
            db.orderDao().selectById(finishOrderDTO.ordId!!, shopId) ?: throw LocalDishException("订单不存在")
        // Only INIT or REVERSING orders can be finished. Any other state clears the current fast
        // cart before the error is thrown.
        if (OrderStateEnum.INIT.state != cateringOrder.orderState && OrderStateEnum.REVERSING.state != cateringOrder.orderState) {
            ShopCarUtil.clearCurrentFastShopCar()
            throw LocalDishException("结账失败，订单已被处理")
        }

        orderPayService.finishOrder(finishOrderDTO, shoppingCar)
        if ((cateringOrder.sourceType == SourceType.CASHIER_FAST.value || cateringOrder.sourceType == SourceType.CASHIER_CATERING.value)) {
            if(OrderStateEnum.REVERSING.state != cateringOrder.orderState){
            }
        }
    }


    /**
     *   找零：校验找零金额与剩余金额后创建找零支付，并同步未下单的菜品
     */
    suspend fun changePay(
        changePayDTO: ChangePayDTO,
        car: ShoppingCar
    ): OrderDetail {
        val shopId: Int = UserManager.getLoginInfo()!!.shopId.toInt()
        if (changePayDTO.shopCarId == null) {
            changePayDTO.shopCarId = car.orderPriKey
        }

        //查询订单信息
        val cateringOrder = db.orderDao().selectById(changePayDTO.shopCarId!!, shopId)
            ?: throw LocalDishException("当前订单信息为空")
        //查询订单详情
        val cashierShCarOrderInfo = getOrderDetail(changePayDTO.shopCarId, car)
        // A negative remainAmount means overpayment, so the change must match its absolute value.
        // For example, remainAmount -500 needs changeAmount 500. The check is skipped when
        // remainAmount is null.
        if (cashierShCarOrderInfo.remainAmount != null && abs(cashierShCarOrderInfo.remainAmount!!) != changePayDTO.changeAmount) {
            throw LocalDishException("找零金额与剩余金额不一致!")
        }

        //这里创建找零支付
        val cashierOrderPayReq = CashierOrderPayReq()
        cashierOrderPayReq.qrCodeNo = null
        cashierOrderPayReq.orderType = PaymentOrderTypeEnum.CHANGE.value
        cashierOrderPayReq.paymentType = PaymentTypeEnum.OFFLINE_CASH.value
        cashierOrderPayReq.amount = changePayDTO.changeAmount!!
        cashierOrderPayReq.ordId = changePayDTO.shopCarId!!
        cashierOrderPayReq.shopId = shopId
        cashierOrderPayReq.reason = null
        cashierOrderPayReq.device = CPUUtils.getUuid()
        cashierOrderPayReq.userName = UserManager.getLoginInfo()!!.userName
        cashierOrderPayReq.userAccount = UserManager.getLoginInfo()!!.userAccount

        orderPayService.createCashierPay(cashierOrderPayReq)

        // Every dish must have isOrder set. The change payment is recorded before unordered dishes
        // are synced into the order.
        val notOrder = CollectionsEx.filter(car.dishList) { item: OrderDishDetail -> !item.isOrder!! }
        if (notOrder.isNotEmpty()) {
            handleShopCar(car)
            updateShopCartOrder(changePayDTO.shopCarId!!, car, shopId)
        }
        // The detail is read again so it includes the new change payment and any synced dishes.
        return getOrderDetail(changePayDTO.shopCarId, car)
    }
    /**
     *   撤销支付
     */
    suspend fun revokePay(
        payInfo: PayInfo,
        shoppingCar: ShoppingCar
    ): OrderDetail {
        val loginInfo: LoginInfo = UserManager.getLoginInfo()!!
        val shopId: Int = loginInfo.shopId.toInt()

        //这里创建预退款订单
        val cashierOrderPayReq = CashierOrderPayReq()
        cashierOrderPayReq.qrCodeNo = null
        //撤销支付走PaymentOrderTypeEnum.CASHIER_REVERSE_REFUND
        cashierOrderPayReq.orderType = PaymentOrderTypeEnum.CASHIER_REVERSE_REFUND.value
        // Refunds the whole amount of the one payment named by paymentId.
        cashierOrderPayReq.amount = payInfo.payAmount
        cashierOrderPayReq.paymentId = payInfo.id.toLong()
        cashierOrderPayReq.ordId = payInfo.ordId!!.toLong()
        cashierOrderPayReq.shopId = shopId
        cashierOrderPayReq.reason = null
        cashierOrderPayReq.device = CPUUtils.getUuid()
        cashierOrderPayReq.userName = UserManager.getLoginInfo()!!.userName
        cashierOrderPayReq.userAccount = UserManager.getLoginInfo()!!.userAccount
        orderPayService.createCashierPay(cashierOrderPayReq)

        return getOrderDetail(payInfo.ordId!!.toLong(), shoppingCar)
    }

    companion object {
        /**
         * The only instance, since the constructor is private.
         */
        val INSTANCE: ShopCarService = ShopCarService()
    }
}
