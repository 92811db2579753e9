package com.talvilia.business.base.data.model.bean.localOrderMeal

/** When a sale activity applies: date range, weekdays, time slots and invalid dates. */
class SaleActivityTimeConfigDTO(
    var activityTimeType: Int? = null,
    var activityStartDate: String? = null,
    var activityEndDate: String? = null,
    var activityValidWeekList: List<Int>? = null,
    var timeConfigList: List<TimeConfig>? = null,
    var invalidDateConfigList: List<InvalidDateConfig>? = null,
) {
    class TimeConfig(var activityStartTime: String? = null, var activityEndTime: String? = null)

    class InvalidDateConfig(var activityInvalidStartDate: String? = null, var activityInvalidEndDate: String? = null)
}
