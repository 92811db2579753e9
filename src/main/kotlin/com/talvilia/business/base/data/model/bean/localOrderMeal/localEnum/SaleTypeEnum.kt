package com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum

/** Price cut kinds a cart dish carries in its saleTypeList. */
enum class SaleTypeEnum(@get:JvmName("code") val code: Int, val desc: String) {
    VIP(1, "会员价"),
    ACTIVITY(2, "促销活动"),
    DISCOUNT(3, "单品打折"),
    REDUCE(4, "单品减免"),
    GIVE_DISH(5, "赠菜"),
    FREE_ORDER(6, "免单");

    fun getCode(): Int = code
}
