/*
 * Records cash-register payments, refunds and change for local catering orders, finishes orders
 * and lists an order's payments for refund screens. Every entry goes through createCashierPay,
 * which routes on the request's orderType to a pay, refund or change path. Each path builds a
 * payment row that is already in the SUCCESS state and inserts it through db.paymentDao(), with
 * the row built by the shared PaymentBuildService. Refunds also check the original payment and may
 * move the order to REFUNDING. finishOrder closes an order from the cashier's shopping car and
 * starts ticket printing on localDateBaseScope.
 */
package com.talvilia.localservice.service

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.bill.OrderRefundablePayment
import com.talvilia.business.base.data.model.bean.bill.OrderStateEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.CateringPaymentExtInfo
import com.talvilia.business.base.data.model.bean.localOrderMeal.OrderDetailInfoExt
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CashierOrderPayReq
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.FinishOrderDTO
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.data.model.bean.print.TicketTypeEnum
import com.talvilia.business.base.data.model.bean.service.PaymentStateEnum
import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.db.entity.CateringPaymentEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.business.base.util.DateUtil
import com.talvilia.localservice.ShopCarUtil
import com.talvilia.localservice.localDateBaseScope
import com.talvilia.logging.fsLogger
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.thymeleaf.util.StringUtils

/**
 * Single shared instance. The private constructor means callers use INSTANCE.
 */
class OrderPayService private constructor() : BaseLocalService() {

    /**
     * Builds the payment and refund rows and their sequence numbers, so the paths here only check
     * input and persist.
     */
    private val cashierPaymentBuildService = PaymentBuildService.INSTANCE

    private val printPushService = PrintPushService

    companion object {
        val INSTANCE = OrderPayService()
    }

    /**
     * 仅处理生成支付和退款
     */
    suspend fun createCashierPay(req: CashierOrderPayReq) {
        val pote = PaymentOrderTypeEnum.matchByValue(req.orderType)
        when (pote) {
            // Normal and reverse payments share one path, and so do normal and reverse refunds.
            // Any other orderType value, including one that matchByValue does not recognise,
            // reaches the else branch and is rejected.
            PaymentOrderTypeEnum.CASHIER_PAY, PaymentOrderTypeEnum.CASHIER_REVERSE_PAY -> createPay(req)
            PaymentOrderTypeEnum.CASHIER_REFUND, PaymentOrderTypeEnum.CASHIER_REVERSE_REFUND -> refund(req)
            PaymentOrderTypeEnum.CHANGE -> change(req)
            else -> throw LocalDishException("无效的支付类型OrderType：${req.orderType}")
        }
    }

    private suspend fun createPay(req: CashierOrderPayReq) {
        val amount = req.amount
        val payType = req.paymentType
        // A paymentType code that PaymentTypeEnum.of cannot map gives null and is rejected with
        // the raw code in the message.
        val paymentType = PaymentTypeEnum.of(req.paymentType)
        if (paymentType == null) {
            throw LocalDishException("不支持的支付类型：${payType}")
        }
        when (paymentType) {
            // Only these offline or bookkeeping methods are accepted. No external payment call is
            // made, so the row is written straight away as SUCCESS.
            PaymentTypeEnum.OFFLINE_CASH,
            PaymentTypeEnum.BOOK_MEI_TUAN,
            PaymentTypeEnum.BOOK_DIAN_PING,
            PaymentTypeEnum.BOOK_WECHAT,
            PaymentTypeEnum.BOOK_ALIPAY,
            PaymentTypeEnum.BOOK_UNION,
            PaymentTypeEnum.CUSTOM_CHARGE_ACCOUNT -> offlinePay(req, amount)
            else -> throw LocalDishException("不支持的支付类型：$paymentType")
        }
    }

    /**
     * Builds and inserts the payment row for the given amount. Nothing here checks the amount
     * against the order total.
     */
    private suspend fun offlinePay(req: CashierOrderPayReq, amount: Int) {
        val payment =
            cashierPaymentBuildService.buildPayPayment(req, amount, PaymentStateEnum.SUCCESS)
        db.paymentDao().insert(payment)
    }


    private suspend fun refund(req: CashierOrderPayReq) {
        val shopId = req.shopId
        val ordId = req.ordId
        // The sequence number is drawn before any check, so it is generated even when the refund
        // is later rejected.
        val seq = cashierPaymentBuildService.generateSeq(shopId, ordId)
        val paymentDao = db.paymentDao()
        // A missing payment also fails the check below, because a null paymentState never equals
        // the SUCCESS value.
        val payment = paymentDao.selectById(shopId, req.paymentId)
        //仅支付后订单状态才可退款
        if (payment?.paymentState != PaymentStateEnum.SUCCESS.value) {
            throw LocalDishException("只有支付成功的明细，才可以撤销!")
        }
        val refundAmount = payment.refundAmount()!!
        // Amounts are in cents, which is why they are divided by 100.0 for the message. For
        // example, a payment of 1000 with 300 already refunded and a request for 800 gives 1100 >
        // 1000, so it is rejected as "8.00 … 10.00 … 3.00". A request for 700 exactly reaches the
        // limit and is allowed.
        if (req.amount + refundAmount > payment.amount) {
            throw LocalDishException(
                String.format(
                    "退款金额%.2f元过高（交易金额%.2f元，已退款%.2f元）",
                    req.amount / 100.0,
                    payment.amount / 100.0,
                    refundAmount / 100.0
                )
            )
        }
        //退款前检查订单的状态，如果是退款发起方则更新订单的状态为退款中
        val orderType = PaymentOrderTypeEnum.of(req.orderType)
        // The order state is updated before the refund row is written.
        updateRefundOrderState(orderType, payment.shopId, payment.ordId)
        val amount = req.amount
        offlineRefund(req, payment, amount, seq, orderType!!)
    }

    /**
     * 原订单退款，更新订单的退款状态
     */
    suspend fun updateRefundOrderState(
        orderType: PaymentOrderTypeEnum?,
        shopId: Int,
        ordId: Long
    ) {
        //退款，更新订单的状态为退款中
        if (PaymentOrderTypeEnum.CASHIER_REFUND == orderType) {
            val orderDao = db.orderDao()
            // The order must exist. A missing row throws a NullPointerException here, before the
            // refund is inserted.
            val orderEntity = orderDao.selectById(ordId, shopId)!!
            // Only CASHIER_REFUND moves the order to REFUNDING. A reverse refund leaves the order
            // state unchanged.
            orderEntity.orderState = OrderStateEnum.REFUNDING.state
            orderDao.updateOrder(orderEntity)
        }
    }

    private suspend fun offlineRefund(
        req: CashierOrderPayReq,
        payment: CateringPaymentEntity,
        amount: Int,
        seq: Int,
        orderType: PaymentOrderTypeEnum
    ): Boolean {
        // The refund gets a fresh id of its own. The original payment is passed along so the
        // builder can link the two rows.
        val id = ShopCarUtil.newPaymentId()
        val refund = cashierPaymentBuildService.buildRefundPayment(
            req, payment, id, amount, seq,
            orderType, PaymentStateEnum.SUCCESS
        )
        val paymentDao = db.paymentDao()
        // The refund row is inserted first. The original payment entity is then written back with
        // whatever state the builder left on it.
        paymentDao.insert(refund)
        paymentDao.updatePayment(payment)
        // Always returns true. refund ignores the result and signals failure only by throwing.
        return true
    }

    private suspend fun change(req: CashierOrderPayReq) {
        // Change is accepted only as an OFFLINE_CASH payment under the CHANGE orderType. It is
        // stored like a payment, with the amount taken from the request.
        if (PaymentOrderTypeEnum.CHANGE.value == req.orderType && PaymentTypeEnum.OFFLINE_CASH.value == req.paymentType) {
            val payment =
                cashierPaymentBuildService.buildPayPayment(
                    req,
                    req.amount,
                    PaymentStateEnum.SUCCESS
                )
            db.paymentDao().insert(payment)
        } else {
            throw LocalDishException("找零交易类型或交易方式不正确，必须设置orderType=10, paymentType=11")
        }
    }


    suspend fun finishOrder(finishOrderDTO: FinishOrderDTO, shoppingCar: ShoppingCar) {
        val account = UserManager.getLoginInfo()
        // The shop comes from the logged-in account, not from the DTO. A missing login or a
        // missing ordId fails with a NullPointerException.
        val shopId = account!!.shopId.toInt()
        val ordId = finishOrderDTO.ordId!!
        val orderDao = db.orderDao()
        val order: CateringOrderEntity? = orderDao.selectById(ordId, shopId)
        if (order == null) {
            throw LocalDishException("订单不存在")
        }
        // The update and pay times are both set to the same current time string.
        order.orderState = OrderStateEnum.SUCCESS.state
        order.updateTime = DateUtil.getStringDate()
        order.payTime = DateUtil.getStringDate()
        //如果收银单中的金额有调整，则落库的金额也需要调整
        if (shoppingCar.amount != null && order.amount != shoppingCar.amount) {
            order.amount = shoppingCar.amount!!
        }
        val detailInfoExt = OrderDetailInfoExt()
        fsLogger.debug("************离线order********************" + order.detailInfo)
        if (!order.detailInfo.isNullOrBlank()) {
            val originInfo: OrderDetailInfoExt =
                JSONObject.parseObject(order.detailInfo, OrderDetailInfoExt::class.java)
            detailInfoExt.takeFoodFlag = originInfo.takeFoodFlag
        }
        // The stored detailInfo is rebuilt from a new OrderDetailInfoExt with takeFoodFlag set to
        // 0. Other fields of the old JSON are not carried over.
        detailInfoExt.takeFoodFlag = 0
        order.detailInfo = JSON.toJSONString(detailInfoExt)

        // An empty take number in the car keeps the order's existing takeNo.
        if (!StringUtils.isEmpty(shoppingCar.takeNo)) {
            order.takeNo = shoppingCar.takeNo
        }
        // The full shopping car is saved as Gson JSON in dishInfo. freeOrderFlag must be non-null,
        // and the current user is recorded as the free-order operator.
        order.dishInfo = Gson().toJson(shoppingCar)
        order.freeOrderFlag = shoppingCar.freeOrderFlag!!
        order.freeOrderSalePriceSum = shoppingCar.freeOrderSalePriceSum
        order.freeOrderReason = shoppingCar.freeOrderReason
        order.freeOrderOperator = UserManager.getLoginInfo()!!.userName
        // reversedFlag changes only when printFlag is true. Otherwise the order keeps its previous
        // value, which still controls the extra tickets below.
        if (finishOrderDTO.printFlag == true) {
            order.reversedFlag = finishOrderDTO.reverseFlag!!
        }
        // Printing runs in a separate coroutine on the same order object, so it can overlap with
        // updateOrder and failures there do not reach this caller. Kitchen and tag tickets always
        // go out, and the settlement ticket only when printFlag is set. A reversed order with
        // dishes sends the kitchen and tag tickets a second time.
        localDateBaseScope.launch {
            printPushService.pushCashierTicketV2(order, TicketTypeEnum.KITCHEN_WHOLE)
            printPushService.pushCashierTicketV2(order, TicketTypeEnum.TAG)
            if (finishOrderDTO.printFlag!!) {
                printPushService.pushCashierTicketV2(order, TicketTypeEnum.CASH_SETTLE)
            }
            if (order.reversedFlag && shoppingCar.dishList.isNotEmpty()) {
                printPushService.pushCashierTicketV2(order, TicketTypeEnum.KITCHEN_WHOLE)
                printPushService.pushCashierTicketV2(order, TicketTypeEnum.TAG)
            }
        }
        orderDao.updateOrder(order)
    }

    suspend fun selectSuccessOrProcessingPayments(
        ordId: Long,
        shopId: Int
    ): List<OrderRefundablePayment> {
        val paymentDao = db.paymentDao()
        // Only payments the DAO query counts as successful or in progress are returned, in the
        // DAO's order.
        val paymentList = paymentDao.selectOrderSuccessOrProcessPayedPayments(shopId, ordId)
        return paymentsToRefundablePayments(paymentList)
    }

    suspend fun getChangePayment(
        ordId: Long,
        shopId: Int
    ): List<OrderRefundablePayment> {
        // Same conversion as above, applied to the order's change rows.
        return paymentsToRefundablePayments(db.paymentDao().listChangePayment(shopId, ordId))
    }

    private fun paymentsToRefundablePayments(paymentList: List<CateringPaymentEntity>): List<OrderRefundablePayment> {
        val orderRefundablePaymentList = mutableListOf<OrderRefundablePayment>()
        // An empty input gives an empty list, never null.
        if (paymentList.isNotEmpty()) {
            for (payment in paymentList) {
                val refundablePayment =
                    OrderRefundablePayment()
                refundablePayment.id = payment.id
                refundablePayment.ordId = payment.ordId
                refundablePayment.paymentType = payment.paymentType
                refundablePayment.orderType = payment.orderType
                refundablePayment.amount = payment.amount
                // Shows the amount refunded so far next to the paid amount, so the caller can work
                // out what is left. For example, 1000 paid with 300 refunded leaves 700.
                refundablePayment.refunded = payment.refundAmount()
                val extInfo = payment.extInfo
                // The charge account name is read from the extInfo JSON only when it is non-empty.
                // Otherwise it stays unset.
                if (!StringUtils.isEmpty(extInfo)) {
                    val cateringPExtInfo: CateringPaymentExtInfo = JSON.parseObject(
                        extInfo, CateringPaymentExtInfo::class.java
                    )
                    refundablePayment.chargeAccountName = cateringPExtInfo.chargeAccountName
                }
                refundablePayment.orderInfo = payment.orderInfo
                refundablePayment.paymentState = payment.paymentState

                refundablePayment.finishTime = payment.finishTime
                orderRefundablePaymentList.add(refundablePayment)
            }
        }
        return orderRefundablePaymentList
    }
}
