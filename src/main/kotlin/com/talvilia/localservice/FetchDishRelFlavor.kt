/*
 * Requests dish-to-flavor relation data through the shared API service and returns the wrapped
 * response without changing it.
 */
package com.talvilia.localservice

import com.talvilia.business.base.BaseResponse
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.db.entity.DishRelFlavorEntity
import com.talvilia.business.base.net.ApiManger
import okhttp3.RequestBody

suspend fun fetchDishRelFlavor(requestBody: RequestBody): BaseResponse<LocalData<DishRelFlavorEntity>> {
    // Exceptions thrown by the service call are not caught and reach the caller.
    return ApiManger.INSTANCE.baseApiService.getLocalDishRelFlavor(requestBody)
}
