package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.NecessityConfigDishEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

internal class NecessityConfigDishFetch(
    private val requestBody: RequestBody
) {
    /**
     * Returns the response untouched; the same request body is sent on every invocation of this
     * fetch.
     */
    suspend operator fun invoke(): BaseResponse<LocalData<NecessityConfigDishEntity>> =
        ApiManger.INSTANCE.baseApiService.getNecessityConfigDish(requestBody)
}
