package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Service fee kind: a rate of the order amount, or a flat fee per table. */
enum class ServerFeeTypeEnum(val code: Int, val desc: String) {
    ORDER_FEE(1, "订单服务费"),
    TABLE_FEE(2, "桌台服务费");

    companion object {
        fun getByCode(code: Int?): ServerFeeTypeEnum? = entries.firstOrNull { it.code == code }
    }
}
