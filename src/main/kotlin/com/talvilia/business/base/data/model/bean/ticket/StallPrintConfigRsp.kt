package com.talvilia.business.base.data.model.bean.ticket

/**
 * The shop's stall print config; only the master cashier (masterSyjSn) prints kitchen tickets. masterSyjId
 * is read by nothing, but OrderPrintPushService builds its default as `StallPrintConfigRsp(0, "", ArrayList())`.
 */
class StallPrintConfigRsp(
    val masterSyjId: Int = 0,
    val masterSyjSn: String = "",
    val stallInfoList: List<StallInfo> = ArrayList(),
)
