package com.talvilia.business.base.net

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Client of the shop's cloud server; its base URL is the system property cloud.baseUrl, else env CLOUD_BASE_URL. */
class ApiManger private constructor() {
    val baseApiService: BaseApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("cloud.baseUrl") ?: System.getenv("CLOUD_BASE_URL") ?: "http://127.0.0.1:18080/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(BaseApiService::class.java)

    companion object {
        val INSTANCE by lazy { ApiManger() }
    }
}
