/*
 * Decides whether a cached sale activity applies right now for a given order source, and removes
 * activity pricing from a shopping cart. isValidActivity runs the time checks first and then the
 * channel check, and stops at the first check that fails. The time check loads the stored activity
 * row and chooses the old or new rule set by whether that row's activitySource is null. The new
 * set also reads the cycle type, the month-day list and the holiday flag from that row, and it
 * keeps the current date's holiday result in UserManager. Dates and times are compared as
 * formatted strings.
 */
package com.talvilia.localservice.util

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.localOrderMeal.SaleActivityDishInfoItemRespDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.AvailableCyclesFlagEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.HolidaysNoUsableFlagEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleActivityChannelEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleActivityTimeTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.db.entity.CashierSaleActivityEntity
import com.talvilia.business.base.db.service.Json
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.business.base.util.DateUtil
import com.talvilia.localservice.CashierShPriceUtil
import com.talvilia.localservice.db.AppDatabase
import com.talvilia.localservice.util.service.CalWorkDateUtil
import java.util.Date
import org.thymeleaf.util.StringUtils

object SaleActivityCacheValidateUtil2 {

    /**
     * Returns true only when both checks pass. If the time check fails, the channel check is never
     * run.
     */
    suspend fun isValidActivity(cashierSaleActivityPO: SaleActivityDishInfoItemRespDTO, sourceType: Int?): Boolean {

        //前置校验
        if (!validActivityCommonValidate(cashierSaleActivityPO)) {
            return false
        }

        // 校验来源渠道
        if (!validateActivityChannel(cashierSaleActivityPO, sourceType)) {
            return false
        }

        return true
    }


    /**
     * 查询前置校验
     */
    suspend fun validActivityCommonValidate(activity: SaleActivityDishInfoItemRespDTO): Boolean {

        // The DTO carries the schedule settings. The entity row, looked up by activityId, decides
        // which rule set runs and supplies the cycle and holiday fields that the new rules need.
        val dao = AppDatabase.getInstance().cashierSaleActivityDao()
        val cashierSaleActivityEntity =
            dao.getSaleActivityById(activity.activityId!!)
        // A null activitySource selects the old rules. Any other value, including an empty one,
        // selects the new rules.
        return if (cashierSaleActivityEntity.activitySource == null) {
            validActivityCommonValidateOld(activity)
        } else {
            validActivityCommonValidateNew(activity, cashierSaleActivityEntity)
        }

    }

    /**
     * 查询前置校验
     */
    fun validActivityCommonValidateOld(activity: SaleActivityDishInfoItemRespDTO): Boolean {
        val now = Date()

        // 1. 有效期类型
        val activityTimeType = activity.activityTimeType
        // 1.1 自定义时间
        if (activityTimeType != null && activityTimeType == SaleActivityTimeTypeEnum.CUSTOM.type
        ) {
            val startDate = activity.activityStartDate1
            val endDate = activity.activityEndDate1
            // 近期活动是否有效
            val isRecentActive = startDate!!.compareTo(now) <= 0 && endDate!!.compareTo(now) >= 0

            // 不在有效期内，则无法下单
            if (!isRecentActive) {
                return false
            }
        }

        // 2. 有效周期 + 时间点
        val currentDateStr = DateUtil.toString(now, DateUtil.toString(now, "yyyy-MM-dd"))
        val activityTimeConfig = activity.activityTimeConfig!!
        val weekList = activityTimeConfig.activityValidWeekList
        val currentWeek = DateUtil.getDayOfWeek(now)
        // The old rules have no "every day" option. The current weekday, in
        // DateUtil.getDayOfWeek's form, must be in the list.
        if (!weekList!!.contains(currentWeek)) {
            return false
        }

        // 2.2. 时间点

        var findFlag = false
        val timeConfigList = activityTimeConfig.timeConfigList
        for (timeConfig in timeConfigList!!) {
            val currentTimeStr = DateUtil.toString(now, "HH:mm")
            val activityStartTime = timeConfig.activityStartTime.toString()
            val activityEndTime = timeConfig.activityEndTime.toString()
            // This is a lexicographic comparison of "HH:mm" strings, inclusive at both ends. For
            // example, "13:30" matches the window "12:00"–"13:30" and "13:31" does not. It is
            // correct only if the stored times render in the same zero-padded form.
            if (currentTimeStr.compareTo(activityStartTime) >= 0 && currentTimeStr.compareTo(activityEndTime) <= 0) {
                findFlag = true
                break
            }
        }
        if (!findFlag) {
            return false
        }


        // 2.3无效日期
        val invalidDateConfigList = activityTimeConfig.invalidDateConfigList
        // An empty list means no blocked dates. A null list throws.
        if (!invalidDateConfigList!!.isEmpty()) {
            // 2.3.1. 无效日期
            for (invalidDateConfig in invalidDateConfigList) {
                val invalidStartDate = invalidDateConfig.activityInvalidStartDate.toString()
                val invalidEndDate = invalidDateConfig.activityInvalidEndDate.toString()
                // Any blocked range that contains today, ends included, rejects the activity.
                if (currentDateStr.compareTo(invalidStartDate) >= 0 && currentDateStr.compareTo(invalidEndDate) <= 0) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * 查询前置校验
     */
    fun validActivityCommonValidateNew(
        activity: SaleActivityDishInfoItemRespDTO,
        cashierSaleActivityEntity: CashierSaleActivityEntity
    ): Boolean {
        // Any exception is turned into false, whether it is a LocalDishException from bad
        // configuration or a null hit by !!. So misconfigured activities are simply treated as not
        // applicable.
        try {
            val activityTimeConfig = activity.activityTimeConfig

            val now = Date()
            val currentDate = DateUtil.toString(now, "yyyy-MM-dd")

            val activityTimeType = activityTimeConfig!!.activityTimeType!!

            //1、判断日期类型(永久有效，时间段)
            val saleActivityTimeTypeEnum = SaleActivityTimeTypeEnum.getByType(activityTimeType)
                ?: throw LocalDishException("促销活动活动日期类型异常")

            when (saleActivityTimeTypeEnum) {
                // A permanent activity skips the date-range check. Any type other than
                // FOREVER_VALID or CUSTOM counts as a configuration error.
                SaleActivityTimeTypeEnum.FOREVER_VALID -> {}
                SaleActivityTimeTypeEnum.CUSTOM -> {
                    val startDate = activityTimeConfig.activityStartDate
                    val endDate = activityTimeConfig.activityEndDate

                    if (startDate == null || endDate == null) {
                        throw LocalDishException("促销活动活动日期：自定义日期类型：开始时间、结束时间为空异常")
                    }

                    // Zero-padded year-month-day strings sort in calendar order, so this string
                    // test is a date test. Today equal to the start or the end passes.
                    if (startDate.compareTo(currentDate) > 0 || endDate.compareTo(currentDate) < 0) {
                        return false
                    }
                }

                else -> {
                    throw LocalDishException("促销活动活动日期类型异常")
                }
            }

            //2、活动有效周期(每天、按照星期设置有效期、按照月设置有效期)
            val byType = AvailableCyclesFlagEnum.getByType(cashierSaleActivityEntity.availableCyclesFlag)
                ?: throw LocalDishException("促销活动可用周期类型异常")

            when (byType) {
                AvailableCyclesFlagEnum.AVAILABLE_DAILY -> {}
                AvailableCyclesFlagEnum.SET_VALIDITY_PERIOD_BY_WEEK -> {
                    val weekList = activityTimeConfig.activityValidWeekList
                    if (weekList!!.isEmpty()) {
                        throw LocalDishException("促销活动可用周期：按照星期设置有效期：星期为空异常")
                    }

                    // The weekday comes from getDayOfWeekNum, not the getDayOfWeek used by the old
                    // rules. The list must hold values in this function's numbering.
                    val currentWeek = DateUtil.getDayOfWeekNum(now)
                    if (!weekList.contains(currentWeek)) {
                        return false
                    }
                }

                AvailableCyclesFlagEnum.SET_VALIDITY_PERIOD_BY_MONTH -> {
                    val dayListStr = cashierSaleActivityEntity.activityValidDayList
                    if (StringUtils.isEmpty(dayListStr)) {
                        throw LocalDishException("促销活动可用周期：按照月设置有效期：日期为空异常")
                    }

                    // The entity stores the allowed days of the month as a JSON array. Today's day
                    // of month must appear in it.
                    val dayList = Json.parseJsonArray(dayListStr, Int::class.java)
                    val currentDay = DateUtil.getDayOfMonth(now)

                    if (!dayList.contains(currentDay)) {
                        return false
                    }
                }

                else -> {
                    throw LocalDishException("促销活动可用周期类型异常")
                }
            }

            //3、活动可用时间段限制
            val timeConfigList = activityTimeConfig.timeConfigList
            // An empty list of time windows is treated as a configuration error, so the catch
            // returns false.
            if (timeConfigList!!.isEmpty()) {
                throw LocalDishException("促销活动可用时间段限制：时间为空异常")
            }

            val currentHourMin = DateUtil.toString(now, "HH:mm")
            var findFlag = false

            for (timeConfig in timeConfigList) {
                val activityStartTime = timeConfig.activityStartTime!!
                val activityEndTime = timeConfig.activityEndTime
                // A window matches when start <= now <= end. Windows are tried in order, and the
                // first match ends the search. A null end throws and so yields false.
                if (currentHourMin.compareTo(activityStartTime) < 0) {
                    continue
                }

                if (currentHourMin.compareTo(activityEndTime!!) > 0) {
                    continue
                }

                findFlag = true
                break
            }

            if (!findFlag) {
                return false
            }

            //4、不可用日期段
            val invalidTimeConfigList = activityTimeConfig.invalidDateConfigList

            // Blocked date ranges are inclusive at both ends, as in the old rules.
            if (!invalidTimeConfigList!!.isEmpty()) {
                for (invalidDateConfig in invalidTimeConfigList) {
                    val invalidStartDate = invalidDateConfig.activityInvalidStartDate!!
                    val invalidEndDate = invalidDateConfig.activityInvalidEndDate

                    if (currentDate.toString().compareTo(invalidStartDate) >= 0
                        && currentDate.toString().compareTo(invalidEndDate!!) <= 0
                    ) {
                        return false
                    }
                }
            }

            //5、是否法定假日可用
            val holidaysNoUsableFlag = cashierSaleActivityEntity.holidaysNoUsableFlag
            // The holiday lookup runs only when the flag equals HolidaysNoUsableFlagEnum.IS. With
            // any other value, holidays do not block the activity.
            if (HolidaysNoUsableFlagEnum.IS.type == holidaysNoUsableFlag) {
                // 当前是否节假日
                var isRestDay = false

                // UserManager keeps the last checked date and its rest-day result. CalWorkDateUtil
                // is therefore called at most once per date while that date stays cached, and
                // later calls reuse the stored flag.
                if (UserManager.INSTANCE.getTime() == currentDate) {
                    isRestDay = UserManager.INSTANCE.getDayCode()
                } else {
                    // 查询节假日信息
                    val workDate = CalWorkDateUtil.getWorkDate(Date())
                    isRestDay = workDate!!.isRestDay
                    // Saving happens after the lookup. If getWorkDate returns null, the !! throws
                    // before anything is stored, and the next call tries the lookup again.
                    UserManager.INSTANCE.saveTime(currentDate)
                    UserManager.INSTANCE.saveDayCode(isRestDay)
                }

                if (isRestDay) {
                    return false
                }

            }

        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * 校验来源渠道
     */
    private fun validateActivityChannel(
        activity: SaleActivityDishInfoItemRespDTO,
        sourceType: Int?
    ): Boolean {
        // Rejects a null source and an empty channel list. A null channel list throws.
        if (sourceType == null) {
            return false
        }

        val activityChannelList = activity.activityChannelList!!
        if (activityChannelList.isEmpty()) {
            return false
        }

        // The CASHIER channel accepts fast and table cashier sources. The catering, self-run
        // delivery and take-out channels accept only the CASHIER_CATERING source. Other channel
        // codes are ignored. The first match returns true.
        for (activityChannel in activityChannelList) {
            if (SaleActivityChannelEnum.CASHIER.code == activityChannel) {
                if (SourceType.CASHIER_FAST.value == sourceType || SourceType.CASHIER_TABLE.value == sourceType) {
                    return true
                }
            } else if (SaleActivityChannelEnum.CATERING.code == activityChannel || SaleActivityChannelEnum.WAIMAI_SELF_RUN.code == activityChannel || SaleActivityChannelEnum.TAKE_OUT.code == activityChannel) {
                if (SourceType.CASHIER_CATERING.value == sourceType) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * 清除购物车促销活动价格
     */
    fun clearCashierActivityInfo(cashierShoppingCar: ShoppingCar?) {
        if (cashierShoppingCar != null) {
            cashierShoppingCar.activityId = null
            cashierShoppingCar.activityDesc = null
            val dishList = cashierShoppingCar.dishList
            for (dish in dishList) {

                //没有优惠类型
                if (dish.saleTypeList!!.isEmpty()) {
                    continue
                }

                //不是促销活动
                if (!dish.saleTypeList!!.contains(SaleTypeEnum.ACTIVITY.code)) {
                    continue
                }

                dish.saleTypeList!!.remove(SaleTypeEnum.ACTIVITY.code)

                //使用会员价则取会员价
                val price: Int =if (useVipPrice(dish)) dish.vipPrice else dish.price
                // The spec surcharge is kept apart from the base price. For example, price 2000,
                // originalSinglePrice 2300 and vipPrice 1800 give otherPrice 300, so singlePrice
                // becomes 2100 with the member price and 2300 without it.
                val otherPrice = dish.originalSinglePrice - dish.price
                // 设置单价（价格+规格价格）
                dish.singlePrice = price + otherPrice
                // The share of the activity discount is reset before calcTotalPrice, so the
                // recomputed total is based only on the new single price.
                dish.shareReduceAmountPerDish = 0
                CashierShPriceUtil.calcTotalPrice(dish)

                dish.saleFlag = false
                dish.saleTag = null
            }
        }
    }

    /**
     * 是否使用会员价
     */
    fun useVipPrice(dish: OrderDishDetail):Boolean {
        // True only when VIP is among the dish's sale types. A null list throws.
        val list= dish.saleTypeList!!
        return list.isNotEmpty()&&list.contains(SaleTypeEnum.VIP.code)
    }
}
