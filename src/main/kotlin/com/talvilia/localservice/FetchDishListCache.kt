/*
 * Sends a prebuilt request body to the shared API service's dish list cache call and returns its
 * wrapped response unchanged.
 */
package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.DishListCacheEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

suspend fun fetchDishListCache(requestBody: RequestBody): BaseResponse<LocalData<DishListCacheEntity>> {
    // Nothing is caught here, so any exception from the service call reaches the caller.
    return ApiManger.INSTANCE.baseApiService.getLocalDishListCache(requestBody)
}
