package com.talvilia.business.base.data.model.bean

/** The shop's merchant setting (cloud table 101): the range take numbers run through. */
class MerchantSetting(
    val takeFlowNoBegin: Int = 1,
    val takeFlowNoEnd: Int = 9999,
)
