package com.talvilia.localservice.service

import com.alibaba.fastjson.JSON
import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.bill.OrderStateEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.OrderInfo
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CashierOrderPayReq
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CreateOrderDTO
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDetail
import com.talvilia.business.base.data.model.bean.orderMeal.PayInfo
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.util.DateUtil
import com.talvilia.device.CPUUtils
import com.talvilia.localservice.ShopCarUtil
import com.talvilia.localservice.util.service.encode.SecretManager
import com.google.gson.Gson
import org.thymeleaf.util.StringUtils

class ShopCarService private constructor():BaseLocalService()
{
    private  val orderPayService = OrderPayService.INSTANCE

    private fun buildCateringOrder(shoppingCar: ShoppingCar, shopId: Int): CateringOrderEntity
    {
        // A missing login gives empty strings here, unlike the payment paths, which throw.
        val cashier = UserManager.getLoginInfo()?.userAccount ?: ""
        val cashierName = UserManager.getLoginInfo()?.userName ?: ""
        val merchantId: String = UserManager.getLoginInfo()?.merchantId ?: ""

        val ordId:Long = ShopCarUtil.newOrderId();
        val orderInfoDetail = OrderInfo()
        orderInfoDetail.operator = cashier
        orderInfoDetail.operatorName = cashierName
        // Both fields are set before the cart is serialised below, so the stored cart JSON carries
        // the new take number and order id.
        shoppingCar.flowNo =  ShopCarUtil.getNewTakeNo()
        shoppingCar.orderPriKey = ordId
        val shoppingDetail = JSON.toJSONString(orderInfoDetail);
        val memberPhone = shoppingCar.memberPhone
        // Keeps the characters from index 7 on, so an 11-character value gives its last 4. Throws
        // if the value is shorter than 7 characters.
        val memberPhoneTailStr = if(StringUtils.isEmpty(memberPhone)) "" else memberPhone!!.substring(7)

        val phoneEncode = if (StringUtils.isEmpty(shoppingCar.memberPhone)) "" else SecretManager.INSTANCE.encode(memberPhone!!)

        // Falls back to originalAmount, then to 0.
        val amount = shoppingCar.amount ?:  (shoppingCar.originalAmount ?: 0)
        val shoppingCarJson =  Gson().toJson(shoppingCar)

        return   CateringOrderEntity(
            ordId,
            false,
            0,
            false,
            0,
            "",
            0,
            "",
            merchantId,
            shopId,
            0,
            0,
            amount,
            shoppingDetail,
            "",
            SourceType.CASHIER_FAST.value,
            "",
            "",
            0L,
            shoppingCarJson,
            "",
            0,
            null,
            DateUtil.getStringDate(),
            DateUtil.getStringDate(),
            "",
            "",
            cashier,
            memberPhoneTailStr,
            phoneEncode,
            null
        )
    }

    private suspend fun cashierOrderPay(ordId: Long, createOrderDTO: CreateOrderDTO, cashierShoppingCar: ShoppingCar): Unit
    {
        // Throws if no one is logged in.
        val shopId = UserManager.getLoginInfo()!!.shopId.toInt()
        val req = CashierOrderPayReq()
        with(req)
        {
            this.shopId = shopId
            this.qrCodeNo = null
            this.orderType = PaymentOrderTypeEnum.CASHIER_PAY.value
            // payType, printTicket and payAmount must be set on the DTO, or these lines throw.
            this.paymentType = createOrderDTO.payType!!
            chargeAccountName = createOrderDTO.chargeAccountName
            this.ordId = ordId
            this.printTicket = createOrderDTO.printTicket!!
            this.reason = null
            this.authCode = createOrderDTO.authCode
            this.password = createOrderDTO.password
            device = CPUUtils.getUuid()
            userName = UserManager.getLoginInfo()!!.userName
            userAccount = UserManager.getLoginInfo()!!.userAccount
            this.amount = createOrderDTO.payAmount!!
        }
        orderPayService.let {
            it.createCashierPay(req)
        }

    }

    suspend fun getOrderDetail(ordId: Long?, shoppingCar: ShoppingCar): OrderDetail?
    {
        val shopId = UserManager.getLoginInfo()!!.shopId.toInt()
        if (ordId == null)
        {
            if (shoppingCar.orderPriKey != null) {
                // A cart that already holds an order key is looked up as that order. The recursion
                // ends because the key is non-null.
                return getOrderDetail( shoppingCar.orderPriKey,  shoppingCar)
            }
            var newOrderDetail = OrderDetail()
            copyShopCarToOrderDetail(shoppingCar, newOrderDetail)
            // Stays null when the cart amount is null.
            newOrderDetail.remainAmount = shoppingCar.amount
            return newOrderDetail
        }
        else
        {
            val dao = db.orderDao()
            val order = dao.selectById(ordId,shopId)
            val orderDetail = OrderDetail()
            copyShopCarToOrderDetail(shoppingCar, orderDetail)
            orderDetail.orderState = order.orderState;
            var alreadyOrProcessingPayAmountCount = 0
            var successPayList = orderPayService.selectSuccessOrProcessingPayments(order.id, shopId)
            // Copied so that appending change rows leaves the list returned by the service
            // untouched.
            var processingPayList = ArrayList(successPayList)
            val payChangeList = orderPayService.getChangePayment(order.id,shopId)

            // Change rows join the listing only when at least one success or processing payment
            // exists. totalChangeAmt below still adds them in either case.
            if (processingPayList.isNotEmpty()) {
                processingPayList.addAll(payChangeList)
                for ((id, ordId, orderType, paymentType, chargeAccountName, paymentState, amount, refunded, realAmount, giftAmount, balance, createTime, ) in processingPayList) {
                    if (paymentState == OrderStateEnum.SUCCESS.state) {
                        // Only successful rows with an odd orderType count toward what has been
                        // paid, net of any refunded part. Processing rows are listed but not
                        // counted.
                        if (orderType % 2 ==1) { //入账流水
                            alreadyOrProcessingPayAmountCount += (amount - (if (refunded == null) 0 else refunded))
                        }
                    }

                    // Only rows whose refunded value is exactly 0 are shown. A null refunded value
                    // hides the row even though it was counted above as unrefunded.
                    if (refunded != null && refunded.toInt() == 0) {
                        var payInfo = PayInfo()
                        payInfo.id = id.toString()
                        payInfo.orderType = orderType
                        payInfo.paymentState = paymentState
                        payInfo.ordId = ordId.toString()
                        val pte = PaymentTypeEnum.of(paymentType);
                        // Throws if paymentType matches no PaymentTypeEnum entry.
                        var payType = pte!!.description
                        if (paymentType.toInt() ==  PaymentTypeEnum.CUSTOM_CHARGE_ACCOUNT.value) {
                            payType += "-$chargeAccountName"
                        }
                        payInfo.payType = payType
                        payInfo.payAmount = amount
                        if (paymentType.toInt() == PaymentTypeEnum.RECHARGE.value) {
                            if (balance != null) {
                                payInfo.balance = balance
                            }
                            if (giftAmount != null) {
                                payInfo.giftAmount = giftAmount
                            }
                            if (realAmount != null) {
                                payInfo.realAmount = realAmount
                            }
                            payInfo.createTime = createTime ?: ""
                        }
                        payInfo.couponType = 1
                        orderDetail.payInfoList.add(payInfo)
                    }
                }
            }
            var totalChangeAmt = 0
            if (payChangeList.isNotEmpty()) {
                for (payChange in payChangeList) {
                    totalChangeAmt += payChange.amount
                }
            }
            // Remaining due is the cart amount minus paid income plus the sum of change rows. For
            // example, a 100 cart paid with a 120 income row (refunded 0) and a 20 change row
            // leaves 0.
            orderDetail.remainAmount = ((if (shoppingCar.amount == null) 0 else shoppingCar.amount)!! - alreadyOrProcessingPayAmountCount) + totalChangeAmt
            // The existing order id is returned only when nothing remains and the cart still has
            // dishes.
            if (orderDetail.remainAmount != null && orderDetail.remainAmount == 0 && shoppingCar.dishList.isNotEmpty()) // nothing left to pay: hand back the existing order id
            {
                orderDetail.ordId = ordId.toString()
            }
            return orderDetail
        }
    }

    private fun copyShopCarToOrderDetail(cashierShoppingCar: ShoppingCar, orderDetail: OrderDetail) {
        orderDetail.originalAmount = cashierShoppingCar.originalAmount
        orderDetail.zeroFlag = cashierShoppingCar.zeroFlag
        orderDetail.zeroAmount = cashierShoppingCar.zeroAmount
        orderDetail.amount = cashierShoppingCar.amount
        orderDetail.salePriceSum = cashierShoppingCar.salePriceSum
        orderDetail.vipSalePriceSum = cashierShoppingCar.vipSalePriceSum
        orderDetail.activitySalePriceSum = cashierShoppingCar.activitySalePriceSum
        orderDetail.giveSalePriceSum = cashierShoppingCar.giveSalePriceSum
        orderDetail.manualDiscountList = cashierShoppingCar.manualDiscountList
        orderDetail.manualReduceList = cashierShoppingCar.manualReduceList
    }

    companion object
    {
        // Single shared instance; the constructor is private.
        val INSTANCE = ShopCarService()

    }
}
