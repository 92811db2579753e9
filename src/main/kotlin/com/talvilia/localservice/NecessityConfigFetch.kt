package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.NecessityConfigEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

/**
 * Returns the service response unchanged.
 */
internal suspend fun fetchNecessityConfig(requestBody: RequestBody): BaseResponse<LocalData<NecessityConfigEntity>> =
    ApiManger.INSTANCE.baseApiService.getNecessityConfig(requestBody)
