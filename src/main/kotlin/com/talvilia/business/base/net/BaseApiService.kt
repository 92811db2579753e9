/*
 * Declares the cloud endpoints as Retrofit suspend functions; ApiManger builds one implementation
 * with a Gson converter and the configured base URL. Each path is relative, so it is appended to
 * the base URL's path, which must therefore end with "/". The local-data calls take a prebuilt
 * JSON RequestBody, such as one from RequestBodyBuilder. They return LeposBaseRsp wrapping
 * LocalData of a row type that is also a Room entity, for example PeriodDishSetting for
 * period_dish_setting. A suspend Retrofit call throws HttpException on a non-2xx status and
 * IOException on a network failure instead of returning.
 */
package com.talvilia.business.base.net

import com.talvilia.business.base.LeposBaseRsp
import com.talvilia.business.base.data.model.bean.MerchantSetting
import com.talvilia.business.base.data.model.bean.SyjSettings
import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchSyncOfflineOrder
import com.talvilia.business.base.data.model.bean.localOrderMeal.LocalData
import com.talvilia.business.base.data.model.bean.localize.BatchOrderListBean
import com.talvilia.business.base.data.model.bean.ticket.StallPrintConfigRsp
import com.talvilia.business.base.db.entity.CashierSaleActivityDishRelationEntity
import com.talvilia.business.base.db.entity.CashierSaleActivityEntity
import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import com.talvilia.business.base.db.entity.DishCategoryEntity
import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.business.base.db.entity.DishFlavorDetailEntity
import com.talvilia.business.base.db.entity.DishFlavorEntity
import com.talvilia.business.base.db.entity.DishListCacheEntity
import com.talvilia.business.base.db.entity.DishMealSetEntity
import com.talvilia.business.base.db.entity.DishRelFlavorEntity
import com.talvilia.business.base.db.entity.DishRelSideEntity
import com.talvilia.business.base.db.entity.DishRemarkEntity
import com.talvilia.business.base.db.entity.DishSideEntity
import com.talvilia.business.base.db.entity.DishSizeEntity
import com.talvilia.business.base.db.entity.DishUnitEntity
import com.talvilia.business.base.db.entity.NecessityConfigDishEntity
import com.talvilia.business.base.db.entity.NecessityConfigEntity
import com.talvilia.business.base.db.entity.PeriodDishSetting
import com.talvilia.business.base.db.entity.PeriodRelDishEntity
import com.talvilia.business.base.db.entity.RegionalRelCategoryEntity
import com.talvilia.business.base.db.entity.ServiceFeeIgnoreDishEntity
import com.talvilia.business.base.db.entity.ServiceFeeInfoEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The cloud calls of the local service: POST <baseUrl><method name> with a JSON body. */
interface BaseApiService {
    /**
     * The annotation's path string is what goes into the URL; renaming the Kotlin function leaves
     * the request unchanged, while editing the string changes it.
     */
    @POST("getLocalDishListCache")
    suspend fun getLocalDishListCache(@Body body: RequestBody): LeposBaseRsp<LocalData<DishListCacheEntity>>

    @POST("getLocalDish")
    suspend fun getLocalDish(@Body body: RequestBody): LeposBaseRsp<LocalData<DishEntity>>

    @POST("getLocalDishUnit")
    suspend fun getLocalDishUnit(@Body body: RequestBody): LeposBaseRsp<LocalData<DishUnitEntity>>

    @POST("getLocalDishSize")
    suspend fun getLocalDishSize(@Body body: RequestBody): LeposBaseRsp<LocalData<DishSizeEntity>>

    @POST("getLocalAdviceDishSize")
    suspend fun getLocalAdviceDishSize(@Body body: RequestBody): LeposBaseRsp<LocalData<DishAdviceSizeEntity>>

    @POST("getLocalDishRelFlavor")
    suspend fun getLocalDishRelFlavor(@Body body: RequestBody): LeposBaseRsp<LocalData<DishRelFlavorEntity>>

    @POST("getLocalDishFlavorDetail")
    suspend fun getLocalDishFlavorDetail(@Body body: RequestBody): LeposBaseRsp<LocalData<DishFlavorDetailEntity>>

    @POST("getLocalDishRelSide")
    suspend fun getLocalDishRelSide(@Body body: RequestBody): LeposBaseRsp<LocalData<DishRelSideEntity>>

    @POST("getLocalDishMealSet")
    suspend fun getLocalDishMealSet(@Body body: RequestBody): LeposBaseRsp<LocalData<DishMealSetEntity>>

    @POST("getLocalDishCategory")
    suspend fun getLocalDishCategory(@Body body: RequestBody): LeposBaseRsp<LocalData<DishCategoryEntity>>

    @POST("getLocalDishFlavor")
    suspend fun getLocalDishFlavor(@Body body: RequestBody): LeposBaseRsp<LocalData<DishFlavorEntity>>

    @POST("getLocalDishSide")
    suspend fun getLocalDishSide(@Body body: RequestBody): LeposBaseRsp<LocalData<DishSideEntity>>

    /**
     * Returns PeriodDishSetting rows with their times still as text; toPeriodSettingDishDTO turns
     * them into dates.
     */
    @POST("getLocalPeriodDishSetting")
    suspend fun getLocalPeriodDishSetting(@Body body: RequestBody): LeposBaseRsp<LocalData<PeriodDishSetting>>

    /**
     * Rows link dish_id to period_dish_setting_id; id is the only key, so one period can appear on
     * many rows.
     */
    @POST("getLocalPeriodRelDish")
    suspend fun getLocalPeriodRelDish(@Body body: RequestBody): LeposBaseRsp<LocalData<PeriodRelDishEntity>>

    @POST("getLocalDishRemark")
    suspend fun getLocalDishRemark(@Body body: RequestBody): LeposBaseRsp<LocalData<DishRemarkEntity>>

    /**
     * Rows of regional_rel_category, each naming one category that a region may not sell.
     */
    @POST("getLocalRegionalRelCategory")
    suspend fun getLocalRegionalRelCategory(@Body body: RequestBody): LeposBaseRsp<LocalData<RegionalRelCategoryEntity>>

    @POST("getCashierSaleActivityDishRelation")
    suspend fun getCashierSaleActivityDishRelation(@Body body: RequestBody): LeposBaseRsp<LocalData<CashierSaleActivityDishRelationEntity>>

    @POST("getCashierSaleActivity")
    suspend fun getCashierSaleActivity(@Body body: RequestBody): LeposBaseRsp<LocalData<CashierSaleActivityEntity>>

    /**
     * Configs and their dish sizes (the next call) come as separate lists tied by
     * necessityConfigId.
     */
    @POST("getNecessityConfig")
    suspend fun getNecessityConfig(@Body body: RequestBody): LeposBaseRsp<LocalData<NecessityConfigEntity>>

    @POST("getNecessityConfigDish")
    suspend fun getNecessityConfigDish(@Body body: RequestBody): LeposBaseRsp<LocalData<NecessityConfigDishEntity>>

    /**
     * The path says ServerFee while the row type is ServiceFeeInfoEntity in table
     * service_fee_config; the path text is what is sent, so it stays as written.
     */
    @POST("getServerFeeInfo")
    suspend fun getServerFeeInfo(@Body body: RequestBody): LeposBaseRsp<LocalData<ServiceFeeInfoEntity>>

    /**
     * Exempt rows are tied to a fee by serviceFeeId and keyed by dishId plus sizeId.
     */
    @POST("getServerFeeIgnoreDish")
    suspend fun getServerFeeIgnoreDish(@Body body: RequestBody): LeposBaseRsp<LocalData<ServiceFeeIgnoreDishEntity>>

    /**
     * Unlike the calls below, this one still needs an explicit body.
     */
    @POST("getMerchantSetting")
    suspend fun getMerchantSetting(@Body body: RequestBody): LeposBaseRsp<LocalData<MerchantSetting>>

    /**
     * The default body is an empty JSON object "{}", built fresh on each call, so these settings
     * calls can be made with no arguments.
     */
    @POST("getStallPrintConfig")
    suspend fun getStallPrintConfig(@Body body: RequestBody = RequestBodyBuilder().build()): LeposBaseRsp<StallPrintConfigRsp>

    @POST("getBatchOrderList")
    suspend fun getBatchOrderList(@Body body: RequestBody = RequestBodyBuilder().build()): LeposBaseRsp<BatchOrderListBean>

    @POST("getSyjSetting")
    suspend fun getSyjSetting(@Body body: RequestBody = RequestBodyBuilder().build()): LeposBaseRsp<SyjSettings>

    /**
     * Takes a typed request object, which the Gson converter serializes, instead of a prebuilt
     * RequestBody.
     */
    @POST("batchSyncOfflineOrder")
    suspend fun batchSyncOfflineOrder(@Body req: BatchSyncOfflineOrder.Request): LeposBaseRsp<BatchSyncOfflineOrder.Response>
}
