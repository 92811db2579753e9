package com.talvilia.localservice.util.service

object MerchantOrderIdUtil {
    /** The merchant order id of a payment or refund: the shop id followed by the payment id. */
    fun generateId(shopId: Int, id: Long): String = "$shopId$id"
}
