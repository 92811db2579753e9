/*
 * Suspending fetch of regional category relations from the shared API service, returned as
 * LocalData inside a BaseResponse.
 */
package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.RegionalRelCategoryEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

internal suspend fun fetchRegionalRelCategory(requestBody: RequestBody): BaseResponse<LocalData<RegionalRelCategoryEntity>> {
    // The caller builds the request body, and the service's response is returned as is.
    return ApiManger.INSTANCE.baseApiService.getLocalRegionalRelCategory(requestBody)
}
