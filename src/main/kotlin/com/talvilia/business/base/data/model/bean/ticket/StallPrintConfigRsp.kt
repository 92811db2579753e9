package com.talvilia.business.base.data.model.bean.ticket

/** The shop's stall print config; only the master cashier (masterSyjSn) prints kitchen tickets. */
class StallPrintConfigRsp(
    val masterSyjId: Int = 0,
    val masterSyjSn: String = "",
    val stallInfoList: List<StallInfo> = ArrayList(),
)
