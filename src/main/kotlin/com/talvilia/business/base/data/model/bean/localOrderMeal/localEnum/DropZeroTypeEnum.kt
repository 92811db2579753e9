package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Cashier setting for wiping the small change off an order amount (in cents). */
enum class DropZeroTypeEnum(val code: Int) {
    NOT_AUTO_ZERO(0),
    AUTO_DROP_FEN(1),
    AUTO_DROP_JIAO(2),
    AUTO_DROP_YUAN(3);

    companion object {
        fun getByCode(code: Int?): DropZeroTypeEnum? = entries.firstOrNull { it.code == code }
    }
}
