package com.talvilia.business.base.repository

import com.google.gson.Gson
import com.talvilia.business.base.data.model.bean.MerchantSetting
import com.talvilia.datastore.DataStoreUtils

/** Cashier state kept across restarts: the saved fast cart, the merchant setting and take numbers. */
object Repository {
    /** Gson JSON of the saved fast cart, empty when there is none. */
    val currentShopCarDate: String
        get() = DataStoreUtils.getData("key_current_shop_car") ?: ""

    fun saveCurrentShopCarDate(json: String) = DataStoreUtils.putData("key_current_shop_car", json)

    val merchantSetting: MerchantSetting
        get() = DataStoreUtils.getData("key_merchant_setting")?.let { Gson().fromJson(it, MerchantSetting::class.java) }
            ?: MerchantSetting()

    fun setMerchantSetting(setting: MerchantSetting) =
        DataStoreUtils.putData("key_merchant_setting", Gson().toJson(setting))

    /** Day ("yyyy-MM-dd") the take numbers were last counted on, empty before the first. */
    val takeNoDate: String
        get() = DataStoreUtils.getData("key_take_no_date") ?: ""

    fun saveTakeNoDate(date: String) = DataStoreUtils.putData("key_take_no_date", date)

    val lastTakeNo: Int
        get() = DataStoreUtils.getData("key_last_take_no")?.toInt() ?: 0

    fun saveLastTakeNo(takeNo: Int) = DataStoreUtils.putData("key_last_take_no", takeNo)
}
