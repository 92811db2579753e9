/*
 * Collects pairs in insertion order and serializes them with a new Gson as a UTF-8
 * application/json body. put overwrites a repeated key in place, and an empty builder gives {}.
 */
package com.talvilia.business.base.net

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Builds a JSON object request body from key/value pairs. */
class RequestBodyBuilder {
    private val params = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?) = apply { params[key] = value }

    fun build(): RequestBody = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
}
