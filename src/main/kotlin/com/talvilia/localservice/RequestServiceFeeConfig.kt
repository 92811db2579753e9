/*
 * Passes the request body to the shared API service's getServerFeeInfo call.
 */
package com.talvilia.localservice

import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

suspend fun fetchServiceFeeConfig(requestBody: RequestBody) =
    ApiManger.INSTANCE.baseApiService.getServerFeeInfo(requestBody)
