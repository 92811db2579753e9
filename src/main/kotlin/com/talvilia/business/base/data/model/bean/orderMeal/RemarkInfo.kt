package com.talvilia.business.base.data.model.bean.orderMeal

/** A remark; id "-1" marks typed free text. */
data class RemarkInfo(var id: String = "", var content: String? = null)
