package com.talvilia.cashpos.data.model.bean.localOrderMeal

/** A logged-in member as the local service needs it: level, member prices and the activities the member may join. */
class LocalMemberInfoBean(
    val isShare: Boolean = false,
    val vipActivityIdList: List<Int>? = null,
    private val memberLevel: Int? = null,
    private val vipPriceFlag: Boolean = false,
    val memberId: String? = null,
) {
    fun getMemberLevel() = memberLevel
    fun getVipPriceFlag() = vipPriceFlag
}
