package com.talvilia.business.base.util

import com.google.gson.JsonParser

object GsonUtil {
    /** The value under key in a JSON object as text, whatever its type; null when absent or not an object. */
    fun getValueFromUnKnownType(json: String, key: String): String? {
        val obj = JsonParser.parseString(json).takeIf { it.isJsonObject }?.asJsonObject ?: return null
        val value = obj.get(key)?.takeUnless { it.isJsonNull } ?: return null
        return if (value.isJsonPrimitive) value.asString else value.toString()
    }
}
