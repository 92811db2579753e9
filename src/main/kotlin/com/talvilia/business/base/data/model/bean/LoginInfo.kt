package com.talvilia.business.base.data.model.bean

/** The logged-in cashier and shop, set by the host app. */
class LoginInfo(
    val shopId: String = "",
    val shopName: String? = null,
    val userName: String? = null,
    val userAccount: String? = null,
    val merchantId: String? = null,
    val flowNoPrefix: String? = null,
    val syjSnowId: Int? = null,
)
