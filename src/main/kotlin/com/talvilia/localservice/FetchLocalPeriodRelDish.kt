/*
 * Suspending fetch of period-to-dish relations from the shared API service, returned as LocalData
 * inside a BaseResponse.
 */
package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.PeriodRelDishEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

internal suspend fun fetchPeriodRelDish(requestBody: RequestBody): BaseResponse<LocalData<PeriodRelDishEntity>> {
    // The caller builds the request body, and it is sent on unchanged.
    return ApiManger.INSTANCE.baseApiService.getLocalPeriodRelDish(requestBody)
}
