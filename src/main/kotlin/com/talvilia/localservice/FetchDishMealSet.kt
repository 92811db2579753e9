/*
 * Requests dish meal set data through the shared API service and hands back its wrapped response
 * as is.
 */
package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.DishMealSetEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

suspend fun fetchDishMealSet(requestBody: RequestBody): BaseResponse<LocalData<DishMealSetEntity>> {
    // There is no error handling, so failures from the service call propagate directly.
    return ApiManger.INSTANCE.baseApiService.getLocalDishMealSet(requestBody)
}
