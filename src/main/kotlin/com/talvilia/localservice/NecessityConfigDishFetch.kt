package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.NecessityConfigDishEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

/**
 * Returns the response untouched.
 */
internal suspend fun fetchNecessityConfigDish(requestBody: RequestBody): BaseResponse<LocalData<NecessityConfigDishEntity>> =
    ApiManger.INSTANCE.baseApiService.getNecessityConfigDish(requestBody)
