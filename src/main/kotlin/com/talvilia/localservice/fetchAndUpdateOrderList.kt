/*
 * Fetches the batch order list through the base API service and returns the response unchanged.
 */
package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localize.BatchOrderListBean
import com.talvilia.business.base.net.ApiManger

suspend fun loadBatchOrderList(): BaseResponse<BatchOrderListBean> {
    return ApiManger.INSTANCE.baseApiService.getBatchOrderList()
}
