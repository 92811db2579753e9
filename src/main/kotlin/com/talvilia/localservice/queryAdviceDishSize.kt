/*
 * Sends a caller-built request body to the base API service's local advice dish size call and
 * returns its DishAdviceSizeEntity data inside LocalData.
 */
package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

suspend fun fetchAdviceDishSize(requestBody: RequestBody): BaseResponse<LocalData<DishAdviceSizeEntity>> {
   return ApiManger.INSTANCE.baseApiService.getLocalAdviceDishSize(requestBody)
}
