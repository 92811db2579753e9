/*
 * Carries the fields of one payment, refund or change call for an order; every field is a mutable
 * property with a default, so a caller sets only those its call needs.
 */
package com.talvilia.business.base.data.model.bean.localOrderMeal.request

/** A payment, refund or change request for one order; amounts are in cents. */
class CashierOrderPayReq(
    var shopId: Int = 0,
    var ordId: Long = 0,
    var paymentId: Long = 0,
    var orderType: Int = 0,
    var paymentType: Int = 0,
    var amount: Int = 0,
    var qrCodeNo: String? = null,
    var reason: String? = null,
    var device: String? = null,
    var userName: String? = null,
    var userAccount: String? = null,
    var chargeAccountName: String? = null,
    var authCode: String? = null,
    var password: String? = null,
    var couponCode: String? = null,
    var couponType: Int? = null,
    var printTicket: Boolean = false,
    var isPrintCashierTicket: Boolean = false,
) {
    /**
     * Read-only alias of printTicket under an is-prefixed name.
     */
    val isPrintTicket: Boolean get() = printTicket
}
