/*
 * Fetches dish flavor details through the shared API service singleton, in the same shape as the
 * other local fetch functions.
 */
package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.DishFlavorDetailEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

/**
 * There is no try/catch here, so any exception from the call reaches the caller.
 */
internal suspend fun fetchDishFlavorDetail(requestBody: RequestBody): BaseResponse<LocalData<DishFlavorDetailEntity>> =
    ApiManger.INSTANCE.baseApiService.getLocalDishFlavorDetail(requestBody)
