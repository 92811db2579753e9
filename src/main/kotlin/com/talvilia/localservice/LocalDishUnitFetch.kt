package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.DishUnitEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

/**
 * Returns the service response as is.
 */
internal suspend fun fetchDishUnit(requestBody: RequestBody): BaseResponse<LocalData<DishUnitEntity>> =
    ApiManger.INSTANCE.baseApiService.getLocalDishUnit(requestBody)
