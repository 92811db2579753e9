package com.talvilia.business.base.data.model.bean.bill

/** Catering type of an order; REGULAR is the group meal. */
enum class CateringTypeEnum(val code: Int) {
    REGULAR(1)
}
