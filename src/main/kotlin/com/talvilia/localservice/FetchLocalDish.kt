/*
 * Fetches one response of dishes through the shared API service singleton.
 */
package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

/**
 * Suspends, so call it from a coroutine; the request body is passed through untouched.
 */
internal suspend fun fetchDish(requestBody: RequestBody): BaseResponse<LocalData<DishEntity>> =
    ApiManger.INSTANCE.baseApiService.getLocalDish(requestBody)
