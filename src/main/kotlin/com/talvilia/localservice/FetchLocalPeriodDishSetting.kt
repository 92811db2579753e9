/*
 * Suspending fetch of period dish settings from the shared API service, returned as LocalData
 * inside a BaseResponse.
 */
package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.PeriodDishSetting
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

internal suspend fun fetchPeriodDishSetting(requestBody: RequestBody): BaseResponse<LocalData<PeriodDishSetting>> {
    // The caller builds the request body, and it is sent on unchanged.
    return ApiManger.INSTANCE.baseApiService.getLocalPeriodDishSetting(requestBody)
}
