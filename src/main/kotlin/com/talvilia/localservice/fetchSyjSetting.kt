/*
 * Requests SyjSettings through the base API service, returning the wrapped response without
 * inspecting it.
 */
package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.SyjSettings
import com.talvilia.business.base.net.ApiManger

suspend fun loadSyjSetting(): BaseResponse<SyjSettings> {
    return ApiManger.INSTANCE.baseApiService.getSyjSetting()
}
