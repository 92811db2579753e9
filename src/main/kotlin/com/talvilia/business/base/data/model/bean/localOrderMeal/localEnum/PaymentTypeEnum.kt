/*
 * Lists payment methods by stored code with a display description; of turns a stored code back
 * into its constant.
 */
package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Payment method of a payment row. */
enum class PaymentTypeEnum(@get:JvmName("value") val value: Int, val description: String) {
    RECHARGE(1, "储值支付"),
    ON_CREDIT(2, "挂账支付"),
    OFFLINE_CASH(11, "现金"),
    BOOK_MEI_TUAN(12, "美团"),
    BOOK_DIAN_PING(13, "大众点评"),
    BOOK_WECHAT(14, "微信记账"),
    BOOK_ALIPAY(15, "支付宝记账"),
    BOOK_UNION(16, "银联记账"),
    CUSTOM_CHARGE_ACCOUNT(17, "记账支付");

    fun getValue(): Int = value

    companion object {
        /**
         * A null or unlisted code, such as 3, gives null.
         */
        fun of(value: Int?): PaymentTypeEnum? = entries.firstOrNull { it.value == value }
    }
}
