package com.talvilia.business.base.data.model.bean.print

/** Eat type as printed on tickets: 1 dine in, 2 pack, 3 take out, 4 self-run delivery. */
enum class EatTypeEnum(val code: Int, val desc: String) {
    EAT_IN_SHOP(1, "堂食"),
    PACK(2, "打包"),
    TAKE_OUT(3, "自取"),
    WAIMAI_SELF_RUN(4, "外卖");

    companion object {
        fun getEatTypeEnum(code: Int?): EatTypeEnum? = entries.firstOrNull { it.code == code }
    }
}
