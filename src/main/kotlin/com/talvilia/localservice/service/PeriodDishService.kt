/*
 * Decides whether dishes may be sold at the current moment, based on their period settings. It
 * also makes a meal set unsellable when any dish inside it is unsellable. handleDishUsableLogo
 * writes SET_AND_UNUSABLE into cached dish entities. checkDishUsableLogic instead checks a
 * shopping cart and throws LocalDishException for the first cart row that cannot be sold. Both
 * rely on judgeUsableFromPerPeriodSetting, which reads the system clock on each call, so results
 * depend on when they run. The class has a private constructor and is used through its single
 * INSTANCE.
 */
package com.talvilia.localservice.service

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.talvilia.business.base.data.model.bean.localOrderMeal.MealSetConfDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.PeriodSettingConf
import com.talvilia.business.base.data.model.bean.localOrderMeal.PeriodSettingDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.DishTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PeriodSettingEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PeriodSettingTimeSwitchEnum
import com.talvilia.business.base.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.db.entity.DishListCacheEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.business.base.util.DateUtil
import org.thymeleaf.util.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects
import java.util.stream.Collectors

/**
 * 根据时段判断菜品有效性
 */
class PeriodDishService private constructor() : BaseLocalService() {

    /**
     * 处理菜品是否有效
     */
    fun handleDishUsableLogo(dishListCacheElems: List<DishListCacheEntity>) {
        // Collectors.toMap throws IllegalStateException if two entities share an id, and
        // NullPointerException if a parsed setting list is null; a null id fails earlier at !!.
        val periodSettingByDishMap: Map<Long, List<PeriodSettingDishDTO>> =
            dishListCacheElems.stream().collect(
                Collectors.toMap(
                    { ele: DishListCacheEntity -> ele.id!! },
                    { ele: DishListCacheEntity ->
                        JSON.parseObject(ele.periodSettingConf, PeriodSettingConf::class.java)
                            .periodSettingDishDTOList
                    }
                )
            )
        // Holds the ids of plain dishes found unusable, so that meal sets can be matched against
        // their component dish ids; sets flagged later are not added here.
        val unusableDishIds: HashSet<Long?> = HashSet(dishListCacheElems.size)
        for (dishListCacheElem in dishListCacheElems) {
            // Scans for the entry keyed by this dish's id; a dish whose setting list is empty is
            // never flagged here and so counts as usable.
            for ((key, value) in periodSettingByDishMap) {
                if (value.isNotEmpty() && dishListCacheElem.id != null && dishListCacheElem.id == key &&
                    !judgeUsableFromPerPeriodSetting(value)
                ) {
                    // The flag is set and the loop stops because ids are unique map keys, so at
                    // most one entry can match.
                    dishListCacheElem.periodSettingFlag = PeriodSettingEnum.SET_AND_UNUSABLE.code
                    unusableDishIds.add(dishListCacheElem.id)
                    break
                }
            }

            // A dish already flagged needs no meal-set check.
            if (PeriodSettingEnum.SET_AND_UNUSABLE.code == dishListCacheElem.periodSettingFlag) {
                continue
            }
            handleFixedMealSetDishUsableLogo(unusableDishIds, dishListCacheElem)
        }
        // The second pass catches sets listed before their components: for [set A containing dish
        // 5, dish 5 unusable], the first pass checks A before 5 is recorded, and only this pass
        // flags A.
        for (dishListCacheElem in dishListCacheElems) {
            if (PeriodSettingEnum.SET_AND_UNUSABLE.code == dishListCacheElem.periodSettingFlag) {
                continue
            }
            handleFixedMealSetDishUsableLogo(unusableDishIds, dishListCacheElem)
        }
    }


    /**
     * 校验菜品是否有效
     */
    suspend fun checkDishUsableLogic(car: ShoppingCar) {
        // The id list must be non-null (!!); an empty list means no dish in the cart has period
        // settings to check.
        if (car.waitHandlePeriodDishIdList!!.isEmpty()) {
            return
        }
        val unUsableDishIds = HashSet<Long>()
        val periodSettingDishDTOS = ArrayList<PeriodSettingDishDTO>()
        // Settings are looked up dish by dish, as a setting may link several dishes; a dish on
        // several cart rows is looked up once.
        for (dishId in car.waitHandlePeriodDishIdList!!.distinct()) {
            db.dishDao().selectPeriodSettingByDishIds(listOf(dishId)).forEach {
                val periodSettingDishDTO = it.toPeriodSettingDishDTO().also { dto -> dto.dishId = dishId }
                periodSettingDishDTOS.add(periodSettingDishDTO)
            }
        }
        // Dishes whose lookup returned no rows get no group, so they never become unusable here.
        val periodSettingByDishMap =
            periodSettingDishDTOS.stream().collect(Collectors.groupingBy(PeriodSettingDishDTO::dishId))
        for (k in periodSettingByDishMap.keys) {
            val v = periodSettingByDishMap[k]
            if (!judgeUsableFromPerPeriodSetting(v!!)) {
                unUsableDishIds.add(k!!)
            }
        }

        // This must run before the throwing loop so that the meal set rows themselves fail when
        // one of their components is unusable.
        for (cashierShoppingCarDishDTO in car.dishList) {
            if (DishTypeEnum.MEALSET.type != cashierShoppingCarDishDTO.type) {
                continue
            }
            val mealSetInfoList: List<OrderSetInfo> = cashierShoppingCarDishDTO.mealSetInfoList
            for (cashierShCarMealSetDTO in mealSetInfoList) {
                if (unUsableDishIds.contains(cashierShCarMealSetDTO.dishId.toLong())) {
                    unUsableDishIds.add(cashierShoppingCarDishDTO.dishId.toLong())
                }
            }
        }
        // Only the first offending cart row is reported, and its dish name goes into the message.
        for (cashierShoppingCarDish in car.dishList) {
            if (unUsableDishIds.contains(cashierShoppingCarDish.dishId.toLong())) {
                throw LocalDishException(
                    String.format(
                        "【%s】限时销售,请检查该菜品或者包含其的套餐",
                        cashierShoppingCarDish.dishName
                    )
                )
            }
        }
    }

    /**
     * Returns true as soon as any setting grants the current moment. Returns false immediately if
     * any setting's unavailable interval matches today, even when a later setting would allow the
     * sale. A setting that grants nothing passes on to the next one, and an empty list gives
     * false.
     */
    fun judgeUsableFromPerPeriodSetting(periodSettingDishDTOList: List<PeriodSettingDishDTO>): Boolean {
        for (periodSettingDishDTO in periodSettingDishDTOList) {
            val now = Date()
            // Both bounds are strict, so a setting is ignored at exactly its valid start or end
            // instant.
            if (now.after(periodSettingDishDTO.validStartTime) && now.before(periodSettingDishDTO.validEndTime)) {
                // unavailableTimeJson must be non-null (!!); a match here vetoes the whole list,
                // not just this setting.
                if (periodSettingDishDTO.unavailableTimeJson!!.isNotEmpty()) {
                    val timeIntervals: List<PeriodSettingDishDTO.TimeInterval> = JSONArray.parseArray(
                        periodSettingDishDTO.unavailableTimeJson,
                        PeriodSettingDishDTO.TimeInterval::class.java
                    )
                    for ((beginTime, endTime) in timeIntervals) {
                        if (isInDayRange(now, beginTime, endTime)) {
                            return false
                        }
                    }
                }

                // 可售卖时间
                if (!StringUtils.isEmpty(periodSettingDishDTO.availableTimeJson)) {
                    // A matching available interval grants the sale before the invalid window,
                    // weekday and time-slot checks are reached.
                    val timeIntervals: List<PeriodSettingDishDTO.TimeInterval> = JSONArray.parseArray(
                        periodSettingDishDTO.availableTimeJson, PeriodSettingDishDTO.TimeInterval::class.java
                    )
                    for ((beginTime, endTime) in timeIntervals) {
                        if (isInDayRange(now, beginTime, endTime)) {
                            return true
                        }
                    }
                }

                // invalid_time_switch-失效时间是否开启
                if (PeriodSettingTimeSwitchEnum.OPEN.code == periodSettingDishDTO.invalidTimeSwitch &&
                    now.after(periodSettingDishDTO.invalidStartTime) && now
                        .before(periodSettingDishDTO.invalidEndTime)
                ) {
                    // An open invalid window disables only this setting; later settings in the
                    // list can still grant the sale.
                    continue
                }

                // 可售卖的某周某天是否有效
                if (!StringUtils.isEmpty(periodSettingDishDTO.validWeekTime)) {
                    // validWeekTime is a JSON array of day numbers compared with
                    // DateUtil.getDayOfWeek(now); today missing from it skips this setting.
                    val weekdays = JSONArray.parse(periodSettingDishDTO.validWeekTime) as List<Int>
                    if (!weekdays.contains(DateUtil.getDayOfWeek(now))) {
                        continue
                    }
                }

                // valid_day_time_switch-天时间开关
                if (PeriodSettingTimeSwitchEnum.OPEN.code == periodSettingDishDTO.validDayTimeSwitch) {
                    // An open whole-day switch grants any time of day once the earlier checks have
                    // passed.
                    return true
                }

                // Only the time of day is compared, as zero-padded 24-hour strings whose text
                // order equals time order, with both ends inclusive: now 11:30:00 with lunch
                // 11:00:00–13:00:00 gives "11:30:00" ≥ "11:00:00" and ≤ "13:00:00", so true.
                val sdf = SimpleDateFormat("HH:mm:ss")
                val nowTransferString = sdf.format(now)
                if (PeriodSettingTimeSwitchEnum.OPEN.code == periodSettingDishDTO.validBreakfastTimeSwitch) {
                    if (nowTransferString.compareTo(sdf.format(periodSettingDishDTO.validBreakfastStartTime)) >= 0 &&
                        nowTransferString
                            .compareTo(sdf.format(periodSettingDishDTO.validBreakfastEndTime)) <= 0
                    ) {
                        return true
                    }
                }
                if (PeriodSettingTimeSwitchEnum.OPEN.code == periodSettingDishDTO.validLunchTimeSwitch) {
                    if (nowTransferString.compareTo(sdf.format(periodSettingDishDTO.validLunchStartTime)) >= 0 &&
                        nowTransferString
                            .compareTo(sdf.format(periodSettingDishDTO.validLunchEndTime)) <= 0
                    ) {
                        return true
                    }
                }

                if (PeriodSettingTimeSwitchEnum.OPEN.code == periodSettingDishDTO.validDinnerTimeSwitch) {
                    if (nowTransferString.compareTo(sdf.format(periodSettingDishDTO.validDinnerStartTime)) >= 0 &&
                        nowTransferString
                            .compareTo(sdf.format(periodSettingDishDTO.validDinnerEndTime)) <= 0
                    ) {
                        return true
                    }
                }
                // The tea switch alone is null-checked; for the others, a null switch simply fails
                // the equality with OPEN.
                if (periodSettingDishDTO.validTeaTimeSwitch != null) {
                    if (PeriodSettingTimeSwitchEnum.OPEN.code == periodSettingDishDTO.validTeaTimeSwitch) {
                        if (nowTransferString.compareTo(sdf.format(periodSettingDishDTO.validTeaStartTime)) >= 0 &&
                            nowTransferString
                                .compareTo(sdf.format(periodSettingDishDTO.validTeaEndTime)) <= 0
                        ) {
                            return true
                        }
                    }
                }

                //  配置凌晨时间时处理换天逻辑
                if (PeriodSettingTimeSwitchEnum.OPEN.code == periodSettingDishDTO.validMidnightTimeSwitch) {
                    // Only the hour fields decide whether the midnight window wraps past 00:00.
                    val dateFormat = SimpleDateFormat("HH")
                    val startHourStr = dateFormat.format(periodSettingDishDTO.validMidnightStartTime)
                    val endHourStr = dateFormat.format(periodSettingDishDTO.validMidnightEndTime)
                    val startHour = startHourStr.toInt()
                    val endHour = endHourStr.toInt()
                    // An end hour of 0–6 with a later start hour wraps past midnight; for
                    // 22:00:00–02:00:00, 23:15 has hour 23 ≥ 22 and "23:15:00" ≥ "22:00:00", so
                    // true; 01:30 has hour 1 < 22 and "01:30:00" ≤ "02:00:00", so true; 15:00 has
                    // hour 15 < 22 and fails "15:00:00" ≤ "02:00:00".
                    if (endHour in 0..6) {
                        if (startHour in 0..6) {
                            if (nowTransferString.compareTo(sdf.format(periodSettingDishDTO.validMidnightStartTime))
                                >= 0 && nowTransferString
                                    .compareTo(sdf.format(periodSettingDishDTO.validMidnightEndTime)) <= 0
                            ) {
                                return true
                            }
                        } else if (dateFormat.format(now).toInt() >= startHour) {
                            if (nowTransferString.compareTo(sdf.format(periodSettingDishDTO.validMidnightStartTime)) >= 0) {
                                return true
                            }
                        } else {
                            if (nowTransferString.compareTo(sdf.format(periodSettingDishDTO.validMidnightEndTime)) <= 0) {
                                return true
                            }
                        }
                    } else {
                        // An end hour after 6 is treated as a plain same-day range.
                        if (nowTransferString.compareTo(sdf.format(periodSettingDishDTO.validMidnightStartTime)) >= 0 &&
                            nowTransferString
                                .compareTo(sdf.format(periodSettingDishDTO.validMidnightEndTime)) <= 0
                        ) {
                            return true
                        }
                    }
                }
            }
        }
        // Reached when no setting granted the current moment, including when every setting fell
        // outside its valid range.
        return false
    }

    /**
     * The calendar days of beginTime and endTime match, and so does any moment strictly between
     * them. endTime is parsed only when the day of beginTime does not match.
     */
    private fun isInDayRange(now: Date, beginTime: String?, endTime: String?): Boolean {
        // Objects.requireNonNull throws NullPointerException if the begin string cannot be parsed
        // into a date.
        val begin = Objects.requireNonNull(DateUtil.parseDate(beginTime))
        if (DateUtil.isSameDay(now, begin)) {
            return true
        }
        val end = Objects.requireNonNull(DateUtil.parseDate(endTime))
        return DateUtil.isSameDay(now, end) || (now.after(begin) && now.before(end))
    }

    /**
     * 基于固定套餐处理
     */
    private fun handleFixedMealSetDishUsableLogo(
        unusableDishIds: HashSet<Long?>,
        dishListCacheElem: DishListCacheEntity
    ) {
        // Only meal sets have components to check; other dish types are left unchanged.
        if (DishTypeEnum.MEALSET.type != dishListCacheElem.type) {
            return
        }
        // The meal-set configuration is parsed again on every call, once in each pass of
        // handleDishUsableLogo.
        val mealSetConfDTO = JSON.parseObject(dishListCacheElem.mealSetConf, MealSetConfDTO::class.java)
        val mealSetInfoList = mealSetConfDTO.mealSetInfoList
        for (cashierMealSetInfoDTO in mealSetInfoList) {
            if (unusableDishIds.contains(cashierMealSetInfoDTO.dishId)) {
                // The set is flagged but its id is not added to unusableDishIds, so a set that
                // contains this set is not flagged through it.
                dishListCacheElem.periodSettingFlag = PeriodSettingEnum.SET_AND_UNUSABLE.code
            }
        }
    }

    companion object {

        /**
         * The shared instance; the private constructor allows no other.
         */
        val INSTANCE = PeriodDishService()
    }
}
