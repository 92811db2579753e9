/*
 * Builds payment and refund CateringPaymentEntity records in memory and returns them without
 * saving. The only database read is the sequence lookup in generateSeq. The short buildPayPayment
 * packs request details into a CateringPaymentExtInfo and hands it to the full overload, which
 * assigns ids, sequence, state and timestamps. buildRefundPayment instead starts from an existing
 * payment, records the refund on it and clones it, so both the passed payment and the returned
 * record change.
 */
package com.talvilia.localservice.service

import com.alibaba.fastjson.JSON
import com.talvilia.business.base.data.model.bean.localOrderMeal.CateringPaymentExtInfo
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CashierOrderPayReq
import com.talvilia.business.base.data.model.bean.service.PaymentStateEnum
import com.talvilia.business.base.db.entity.CateringPaymentEntity
import com.talvilia.business.base.db.service.Json
import com.talvilia.business.base.util.DateUtil
import com.talvilia.localservice.ShopCarUtil
import com.talvilia.localservice.util.service.MerchantOrderIdUtil
import org.thymeleaf.util.StringUtils

class PaymentBuildService  private constructor() : BaseLocalService() {


    companion object {
        /**
         * The private constructor makes this the one shared instance, and its db comes from
         * BaseLocalService.
         */
        val INSTANCE  = PaymentBuildService()
    }


    /**
     *  构建支付记录
     *
     * @param req     请求
     * @param amount  实际支付的金额
     * @param state   状态
     * @return 支付记录
     */
    suspend fun buildPayPayment(
            req: CashierOrderPayReq,
            amount: Int,
            state: PaymentStateEnum
    ): CateringPaymentEntity {
        val extInfo = CateringPaymentExtInfo()
        extInfo.reason = req.reason

        extInfo.printTicket = req.isPrintTicket
        // Coupon code and type are copied only when a code is present; otherwise they keep the ext
        // info's defaults.
        if (!StringUtils.isEmpty(req.couponCode)) {
            extInfo.couponCode = req.couponCode
            extInfo.couponType = req.couponType
        }
        extInfo.chargeAccountName = req.chargeAccountName


        // Delegates so that callers with their own ext info can skip the packing above.
        return buildPayPayment(req, amount, state, extInfo)
    }

    /**
     *  构建支付记录
     *
     * @param req     请求
     * @param amount  实际支付的金额
     * @param state   状态
     * @param extInfo 附属信息
     * @return 支付记录
     */
    suspend fun buildPayPayment(
            req: CashierOrderPayReq,
            amount: Int,
            state: PaymentStateEnum,
            extInfo: CateringPaymentExtInfo?
    ): CateringPaymentEntity {
        val paymentId = ShopCarUtil.newPaymentId()
        val orderType = req.orderType
        // Derived from shopId and the new paymentId.
        val merchantOrderId = MerchantOrderIdUtil.generateId(req.shopId,  paymentId)
        // Needs a database read, which is why this overload suspends.
        val seq = generateSeq(req.shopId, req.ordId)
        // The assignments below write most of these fields again by name, and those are the values
        // the returned entity holds.
        val cateringPaymentPo = CateringPaymentEntity(
                paymentId, req.ordId, "",
                "", merchantOrderId, req.shopId, "",
                orderType, req.paymentType, 0,
                state.value, amount, req.device, req.userAccount,
                req.userName, "", Json.toJson(extInfo), "",
                DateUtil.getStringDate(), DateUtil.getStringDate(), DateUtil.getStringDate())
        cateringPaymentPo.id = paymentId
        cateringPaymentPo.ordId = req.ordId
        cateringPaymentPo.shopId = req.shopId
        cateringPaymentPo.merchantOrderId = merchantOrderId
        cateringPaymentPo.orderType = orderType
        cateringPaymentPo.paymentType = req.paymentType
        cateringPaymentPo.paymentState = state.value
        cateringPaymentPo.amount = amount
        cateringPaymentPo.seq = seq
        cateringPaymentPo.device = req.device
        cateringPaymentPo.operator = req.userAccount
        cateringPaymentPo.operatorName = req.userName
        cateringPaymentPo.extInfo = (Json.toJson(extInfo))
        // One timestamp is shared by create, finish and update time, so all three match.
        val nowData = DateUtil.getStringDate()
        cateringPaymentPo.createTime = nowData
        cateringPaymentPo.finishTime = nowData
        cateringPaymentPo.updateTime = nowData
        return cateringPaymentPo
    }

    /**
     *  构建退款记录
     *
     * @param req      请求
     * @param payment  支付记录
     * @param refundId 退款记录id
     * @param amount   实际退款金额
     * @param seq      序号
     * @param orderType 订单类型
     * @param state     状态
     * @return 退款记录
     */
    fun buildRefundPayment(
            req: CashierOrderPayReq, payment: CateringPaymentEntity, refundId: Long,
            amount: Int, seq: Int, orderType: PaymentOrderTypeEnum,
            state: PaymentStateEnum
    ): CateringPaymentEntity {
        val paymentRefund: CateringPaymentEntity
        val shopId = payment.shopId
        // Changes the caller's payment before cloning, so the clone is taken after the refund is
        // added.
        payment.addRefund(refundId, amount)
        paymentRefund = payment.clone()

        paymentRefund.amount = (amount)
        paymentRefund.id = refundId
        // The refund keeps ordId from the clone but has orderId cleared.
        paymentRefund.orderId = (null)
        paymentRefund.shopId = payment.shopId
        paymentRefund.merchantId = payment.merchantId
        // The refund gets its own merchant order id, built from the shop and refundId rather than
        // the payment's id.
        paymentRefund.merchantOrderId = MerchantOrderIdUtil.generateId(shopId, refundId)
        paymentRefund.orderType = orderType.value
        paymentRefund.paymentType = payment.paymentType
        paymentRefund.paymentState = (state.value)
        // The sequence comes from the caller here instead of generateSeq, which lets this method
        // stay non-suspending.
        paymentRefund.seq = seq
        paymentRefund.device = req.device
        paymentRefund.operator = req.userAccount
        paymentRefund.operatorName = req.userName
        val nowData = DateUtil.getStringDate()
        paymentRefund.createTime = nowData
        paymentRefund.finishTime = nowData
        paymentRefund.updateTime = nowData
        // Links the refund back to the payment it reverses.
        paymentRefund.addPay(payment.id)
        // A null reason is stored as an empty string.
        paymentRefund.addExtInfo("reason", req.reason ?: "")
        paymentRefund.addExtInfo("printTicket", req.isPrintTicket)
        paymentRefund.addExtInfo("printCashierTicket", req.isPrintCashierTicket)
        // Reads the payment's stored ext info back with fastjson, only when it is non-empty, to
        // carry the charge account name into the refund.
        if (!StringUtils.isEmpty(payment.extInfo)) {
            //退款信息中带上原支付的挂账账户名
            val extInfo = JSON.parseObject(payment.extInfo, CateringPaymentExtInfo::class.java)

            paymentRefund.addExtInfo("chargeAccountName",
                    extInfo.chargeAccountName)
        }

        return paymentRefund
    }

    /**
     * Numbers payments per shop and order, starting at 1 when no row exists; a stored last seq of
     * 3 gives 4.
     */
    suspend  fun generateSeq(shopId: Int, ordId: Long):Int {
        val lastSeq = db.paymentDao().selectLastSeq(shopId, ordId)
        return if (lastSeq == null) { 1 } else ( lastSeq!! + 1)
    }

}
