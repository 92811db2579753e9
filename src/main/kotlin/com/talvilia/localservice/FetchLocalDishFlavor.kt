/*
 * Fetches dish flavors through the shared API service singleton, passing the caller's request body
 * straight through.
 */
package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.DishFlavorEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

/**
 * Must be called from a coroutine, since it suspends.
 */
internal suspend fun fetchDishFlavor(requestBody: RequestBody): BaseResponse<LocalData<DishFlavorEntity>> =
    ApiManger.INSTANCE.baseApiService.getLocalDishFlavor(requestBody)
