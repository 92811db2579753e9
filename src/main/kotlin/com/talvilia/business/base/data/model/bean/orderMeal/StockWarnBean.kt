package com.talvilia.business.base.data.model.bean.orderMeal

import java.math.BigDecimal
import java.math.RoundingMode

/** Stock demand of one size (sizeId); a warning when count exceeds stockCount (weighed units over multiple). */
class StockWarnBean {
    var sizeId: String = ""
    var dishName: String = ""
    var sizeName: String = ""
    var count: Int = 0
    var stockCount: Int = 0
    var multiple: Int = 1

    val warnText: String
        get() = "$dishName($sizeName)库存不足，剩余" +
            BigDecimal(stockCount).divide(BigDecimal(multiple), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
