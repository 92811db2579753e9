/*
 * Mutable holder of the ext_info JSON. OrderRefundablePayment.ofPayment reads chargeAccountName
 * from it.
 */
package com.talvilia.business.base.data.model.bean.localOrderMeal

/** Extra payment details kept in catering_payment.ext_info. */
class CateringPaymentExtInfo {
    var reason: String? = null
    var printTicket: Boolean = false
    var couponCode: String? = null
    var couponType: Int? = null
    var chargeAccountName: String? = null
}
