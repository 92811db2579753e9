/*
 * Loads stall print configuration from the base API service, leaving checks on the BaseResponse to
 * callers.
 */
package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.ticket.StallPrintConfigRsp
import com.talvilia.business.base.net.ApiManger

suspend fun loadStallPrintConfig(): BaseResponse<StallPrintConfigRsp> {
    return ApiManger.INSTANCE.baseApiService.getStallPrintConfig()
}
