package com.talvilia.business.base.data.model.bean.localOrderMeal

/** One page of a table pulled from the cloud for local.db. */
class LocalData<T>(val list: List<T>? = null, val total: Int = 0)
