package com.talvilia.business.base.data.model.bean.localOrderMeal

/** An open-time slot (HH:mm) of a service fee, from its openTimeConf JSON. */
data class OpenTimeConfDetail(var startTime: String? = null, var endTime: String? = null)
