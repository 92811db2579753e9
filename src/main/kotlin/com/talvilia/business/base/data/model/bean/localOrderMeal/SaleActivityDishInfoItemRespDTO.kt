package com.talvilia.business.base.data.model.bean.localOrderMeal

import java.util.Date

/** A sale activity of a dish size, as cached in spPriceConf. */
data class SaleActivityDishInfoItemRespDTO(
    var activityId: Int? = null,
    var sizeId: String? = null,
    var activityTimeType: Int? = null,
    var activityStartDate1: Date? = null,
    var activityEndDate1: Date? = null,
    var activityTimeConfig: SaleActivityTimeConfigDTO? = null,
    var activityChannelList: List<Int>? = null,
    var ruleDesc: List<String>? = null,
    var maxNum: Int? = null,
    var isSameDishFlag: Boolean = false,
    var isTimeLimitFlag: Boolean = false,
    var dishCountLimitType: Boolean? = null,
) {
    /** Sooner-ending activities first; those without an end date last. */
    class SaleActivityExpireTimeComparator : Comparator<SaleActivityDishInfoItemRespDTO?> {
        override fun compare(o1: SaleActivityDishInfoItemRespDTO?, o2: SaleActivityDishInfoItemRespDTO?): Int =
            nullsLast<Date>().compare(o1?.activityEndDate1, o2?.activityEndDate1)
    }
}
