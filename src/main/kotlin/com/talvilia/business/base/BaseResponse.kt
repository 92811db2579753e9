package com.talvilia.business.base

/** A reply of the cloud server: errorCode 0 is success, anything else a failure told by errorMsg. */
interface BaseResponse<T> {
    val errorCode: Int
    val errorMsg: String
    val data: T
    val isSuccess: Boolean get() = errorCode == 0
}
