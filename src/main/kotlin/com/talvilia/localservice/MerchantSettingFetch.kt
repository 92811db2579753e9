/*
 * Requests merchant settings from the remote API service with the given body and returns its
 * wrapped response as is, with no local handling.
 */
package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.MerchantSetting
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

internal suspend fun fetchMerchantSettingPage(requestBody: RequestBody): BaseResponse<LocalData<MerchantSetting>> =
    ApiManger.INSTANCE.baseApiService.getMerchantSetting(requestBody)
