/*
 * Serializes the settings to JSON with Gson and stores the string via UserManager.saveBaseSetting.
 */
package com.talvilia.localservice

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.SyjSettings
import com.google.gson.Gson

suspend fun persistSyjSettings(settings: SyjSettings) {
    UserManager.saveBaseSetting(Gson().toJson(settings))
}
