package com.talvilia.business.base.data.model.bean.service

/** Make label of an ordered dish; WAIT holds it until called. */
enum class MakeLabelEnum(val code: Int) {
    WAIT(2)
}
