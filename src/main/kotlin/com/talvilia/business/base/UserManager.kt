package com.talvilia.business.base

import com.google.gson.Gson
import com.talvilia.business.base.data.model.bean.LoginInfo
import com.talvilia.business.base.data.model.bean.SyjSettings
import com.talvilia.business.base.data.model.bean.ticket.StallPrintConfigRsp
import com.talvilia.datastore.DataStoreUtils

/** The logged-in shop and the cashier's saved settings. */
class UserManager {
    companion object INSTANCE {
        /** Set by the host app at login. */
        @JvmField
        var loginInfo: LoginInfo? = null

        fun getLoginInfo(): LoginInfo? = loginInfo

        val baseSetting: SyjSettings?
            @JvmName("baseSetting") get() = getBaseSetting()

        fun getBaseSetting(): SyjSettings? = read("key_base_setting", SyjSettings::class.java)

        fun saveBaseSetting(json: String) = DataStoreUtils.putData("key_base_setting", json)

        fun getStallInfo(): StallPrintConfigRsp? = read("key_stall_info", StallPrintConfigRsp::class.java)

        fun saveStallInfo(json: String) = DataStoreUtils.putData("key_stall_info", json)

        /** Day ("yyyy-MM-dd") of the last holiday lookup. */
        fun getTime(): String? = DataStoreUtils.getData("key_holiday_time")

        fun saveTime(date: String) = DataStoreUtils.putData("key_holiday_time", date)

        /** Whether the day of the last holiday lookup is a rest day. */
        fun getDayCode(): Boolean = DataStoreUtils.getData("key_holiday_day_code").toBoolean()

        fun saveDayCode(restDay: Boolean) = DataStoreUtils.putData("key_holiday_day_code", restDay)

        private fun <T> read(key: String, clazz: Class<T>): T? =
            DataStoreUtils.getData(key)?.let { Gson().fromJson(it, clazz) }
    }
}
