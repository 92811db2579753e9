/*
 * Forwards the request body to the shared service's getLocalDishRemark call.
 */
package com.talvilia.localservice

import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

suspend fun fetchDishRemark(requestBody:RequestBody) = ApiManger.INSTANCE.baseApiService.getLocalDishRemark(requestBody)
