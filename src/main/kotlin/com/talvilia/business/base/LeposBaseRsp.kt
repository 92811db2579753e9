package com.talvilia.business.base

/** The reply body `{"errorCode", "errorMsg", "data"}` as Gson reads it. */
class LeposBaseRsp<T>(
    override val errorCode: Int = 0,
    override val errorMsg: String = "",
    @Suppress("UNCHECKED_CAST") override val data: T = null as T,
) : BaseResponse<T>
