package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.NecessityConfigEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

internal class NecessityConfigFetch(
    private val requestBody: RequestBody
) {
    /**
     * Returns the service response unchanged; each invocation sends the body fixed at
     * construction.
     */
    suspend operator fun invoke(): BaseResponse<LocalData<NecessityConfigEntity>> =
        ApiManger.INSTANCE.baseApiService.getNecessityConfig(requestBody)
}
