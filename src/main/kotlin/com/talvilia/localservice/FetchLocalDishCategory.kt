/*
 * Fetches dish categories through the shared API service singleton, with no local handling of the
 * response.
 */
package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.DishCategoryEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

/**
 * The entity type matches the list type that persistDishCategory stores.
 */
internal suspend fun fetchDishCategory(requestBody: RequestBody): BaseResponse<LocalData<DishCategoryEntity>> =
    ApiManger.INSTANCE.baseApiService.getLocalDishCategory(requestBody)
