/*
 * Builds a refund or ticket payment row from a stored payment entity.
 */
package com.talvilia.business.base.data.model.bean.bill

import com.google.gson.Gson
import com.talvilia.business.base.db.entity.CateringPaymentEntity
import com.talvilia.business.base.util.GsonUtil

/** A payment row of an order as listed for refunds and printed on cash tickets. */
data class OrderRefundablePayment(
    var id: Long = 0,
    var ordId: Long = 0,
    var orderType: Int = 0,
    var paymentType: Int = 0,
    var chargeAccountName: String? = null,
    var paymentState: Int = 0,
    var amount: Int = 0,
    var refunded: Int? = null,
    var realAmount: Int? = null,
    var giftAmount: Int? = null,
    var balance: Int? = null,
    var createTime: String? = null,
    var finishTime: String? = null,
    var orderInfo: String? = null,
    var seq: Int = 0,
    var referenceInfo: ReferenceInfo? = null,
) {
    /** The payment a refund row pays back. */
    class ReferenceInfo(val payId: Long? = null)

    companion object {
        /**
         * Arguments up to refunded are positional, and many share type Int, so reordering the
         * constructor would compile but shift values. chargeAccountName is pulled from the extInfo
         * JSON only when extInfo is non-null. refunded comes from refundAmount(). realAmount,
         * giftAmount and balance stay null.
         */
        fun ofPayment(payment: CateringPaymentEntity) = OrderRefundablePayment(
            payment.id, payment.ordId, payment.orderType, payment.paymentType,
            payment.extInfo?.let { GsonUtil.getValueFromUnKnownType(it, "chargeAccountName") },
            payment.paymentState, payment.amount, payment.refundAmount(),
            createTime = payment.createTime, finishTime = payment.finishTime, orderInfo = payment.orderInfo,
            seq = payment.seq, referenceInfo = Gson().fromJson(payment.referenceInfo, ReferenceInfo::class.java),
        )
    }
}
