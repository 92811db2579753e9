package com.talvilia.business.base.data.model.bean.print

/** How much of an order is packed: 1 some dishes, 2 all dishes. */
enum class PackTypeEnum(val code: Int, val desc: String) {
    PART_PACK(1, "部分打包"),
    ALL_PACK(2, "全部打包");

    companion object {
        fun getByType(code: Int): PackTypeEnum? = entries.firstOrNull { it.code == code }
    }
}
