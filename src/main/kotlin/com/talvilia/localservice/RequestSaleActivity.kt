/*
 * Passes the request body to the shared API service's cashier sale activity call.
 */
package com.talvilia.localservice

import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

suspend fun fetchSaleActivity(requestBody: RequestBody) =
    ApiManger.INSTANCE.baseApiService.getCashierSaleActivity(requestBody)
