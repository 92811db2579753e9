package com.talvilia.business.base.data.model.bean.service

/** State of a sale activity: 1 not started, 2 in progress (the available ones), 3 finished. */
enum class SaleActivityStateEnum(val type: Int) {
    NO_START(1),
    IN_PROGRESS(2),
    FINISHED(3)
}
