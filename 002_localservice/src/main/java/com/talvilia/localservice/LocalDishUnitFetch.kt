package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.DishUnitEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

internal class LocalDishUnitFetch(
    private val requestBody: RequestBody
) {
    /**
     * Returns the service response as is; every call sends the body given at construction.
     */
    suspend operator fun invoke(): BaseResponse<LocalData<DishUnitEntity>> =
        ApiManger.INSTANCE.baseApiService.getLocalDishUnit(requestBody)
}
