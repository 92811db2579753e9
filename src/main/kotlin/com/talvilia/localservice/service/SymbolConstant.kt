/*
 * Constants shared by the local service: punctuation and bracket symbols, currency signs, a
 * default size label, a temporary-id salt, a withdrawal bill id prefix and one fixed agent id.
 */
package com.talvilia.localservice.service

object SymbolConstant {
    const val COMMA = ","
    const val COLON = ":"
    const val PLUS_SIGN = "+"
    const val MULTIPLE_SIGN = "X"
    const val RMB = "￥"
    const val US = "$"
    const val SPACE = " "
    const val LEFT_PARENTHES = "("
    const val RIGHT_PARENTHES = ")"
    const val LEFT_BRACKET = "["
    const val RIGHT_BRACKET = "]"
    const val DEFAULT_SIZE_NAME = "常规规格"

    const val TEMP_ID_SALT = "SALT"
    const val PROFIT_WITHDRAW_BILL_ID_PREFIX = "profitWithdraw"

    // 自营体系总代 ID
    const val ZZG_TOP_AGENT_ID = 5835387
}
