/*
 * Keeps a shop's stored sale activities in step with the calendar, decides whether an activity
 * applies right now to a given order source and eating type, and works out how much an activity
 * takes off a shopping cart. isValidActivity and isValidActivityForDishQuery both run
 * validActivityCommonValidate first (weekday, time of day, blocked dates) and then a channel
 * check, strict for orders and looser for dish browsing. setDiscountActivityRespDTOList packs an
 * activity and the cart's reduction from calculateDerateAmount into a response entry. Activity
 * rules are kept as JSON text on the entity and parsed with Gson on every call.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.SaleActivityDiscountRespDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.SaleActivityTimeConfigDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.EatTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleActivityChannelEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleActivityTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.data.model.bean.service.SaleActivityStateEnum
import com.talvilia.business.base.db.entity.CashierSaleActivityEntity
import com.talvilia.business.base.util.DateUtil
import com.talvilia.logging.fsLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

object SaleActivityCommonService: BaseLocalService() {
    /**
     * 更新活动状态
     */
    suspend fun refreshActivityState(shopId: Int) {
        // Only activities the DAO reports as possibly needing a state change are examined; with
        // none, the method returns before any date parsing.
        val activityPOList = db.cashierSaleActivityDao().listNeedTransferStateActivity(shopId)
        if (activityPOList.isNullOrEmpty()) {
            return
        }
        // Today's date is used for every activity, so the end date counts as a whole day.
        val now = DateUtil.str2LocalDate(DateUtil.getNowDateStr(), "yyyy-MM-dd")
        // Holds partial entities carrying only an id and a target state; one activity adds at most
        // one entry, because the in-progress and finished date conditions cannot both hold.
        val batchUpdateActivityList = ArrayList<CashierSaleActivityEntity>()
        for (activityPO in activityPOList) {
            val startDate = DateUtil.str2LocalDate(activityPO.activityStartDate, "yyyy-MM-dd")
            val endDate = DateUtil.str2LocalDate(activityPO.activityEndDate, "yyyy-MM-dd")
            val activityState = activityPO.activityState
            // A not-started activity whose range covers today becomes in progress, e.g. start
            // 03-01, end 03-10, today 03-05; the range is inclusive at both ends.
            if (activityState != null && activityState == SaleActivityStateEnum.NO_START.type) {
                if (startDate.compareTo(now) <= 0 && endDate.compareTo(now) >= 0) {
                    val updateActivityPO = CashierSaleActivityEntity()
                    updateActivityPO.id = activityPO.id
                    updateActivityPO.activityState = SaleActivityStateEnum.IN_PROGRESS.type
                    batchUpdateActivityList.add(updateActivityPO)
                }
            }
            // Both not-started and in-progress activities finish once today is past the end date,
            // so a not-started activity whose whole range has already passed goes straight to
            // finished.
            if (activityState == SaleActivityStateEnum.NO_START.type
                || activityState == SaleActivityStateEnum.IN_PROGRESS.type
            ) {
                if (now.compareTo(endDate) > 0) {
                    val updateActivityPO = CashierSaleActivityEntity()
                    updateActivityPO.id = activityPO.id
                    updateActivityPO.activityState = SaleActivityStateEnum.FINISHED.type
                    batchUpdateActivityList.add(updateActivityPO)
                }
            }
        }

        //批量对更新后的状态进行更新
        try {
            // The DAO filters the candidate ids again for this shop, and only the rows it returns
            // are written; the query still runs when the candidate list is empty.
            val needUpdateList = db.cashierSaleActivityDao().queryNeedUpdateActivity(shopId,
                batchUpdateActivityList.map{it.id})
            for (item in needUpdateList) {
                // Each row is written on its own, taking its target state from the first batch
                // entry with the same id.
                db.cashierSaleActivityDao().updateActivityState(
                    item.id,
                    batchUpdateActivityList.first { it.id == item.id }.activityState!!
                )
            }
        }catch (e: Exception){
             // Any failure during the writes is logged and swallowed, so rows already updated stay
             // updated and the caller never sees the error.
             fsLogger.error("LOCAL_SERVICE_TAG", """修改活动状态发生异常${e.message}""".trimIndent())
            e.printStackTrace()
        }

    }

    /**
     * 设置折扣活动信息
     * @param activityPO 活动po
     * @param shopCar 购物车
     * @param discountActivityRespDTOList 折扣活动信息列表
     * @param saleActivityTypeEnum 活动类型
     */
    fun setDiscountActivityRespDTOList(
        activityPO: CashierSaleActivityEntity,
        shopCar: ShoppingCar,
        discountActivityRespDTOList: MutableList<SaleActivityDiscountRespDTO>,
        saleActivityTypeEnum: SaleActivityTypeEnum,
    ) {
        // Dates are parsed from the stored strings, while the description comes from the cart
        // rather than the activity.
        val saleActivityDiscountRespDTO = SaleActivityDiscountRespDTO()
        saleActivityDiscountRespDTO.activityId = activityPO.id
        saleActivityDiscountRespDTO.activityType = saleActivityTypeEnum.type
        saleActivityDiscountRespDTO.activityName = activityPO.activityName
        saleActivityDiscountRespDTO.activityDesc = shopCar.activityDesc
        saleActivityDiscountRespDTO.activityTimeType = activityPO.activityTimeType
        saleActivityDiscountRespDTO.startDate = DateUtil.str2LocalDate(
            activityPO.activityStartDate, "yyyy-MM-dd")
        saleActivityDiscountRespDTO.endDate = DateUtil.str2LocalDate(
            activityPO.activityEndDate, "yyyy-MM-dd")

        // The reduction is derived from the cart's dishes; see calculateDerateAmount for how it
        // falls back when dishes carry no shared amount.
        saleActivityDiscountRespDTO.derateAmount = calculateDerateAmount(shopCar)

        saleActivityDiscountRespDTO.needAutoSelect = activityPO.cashierAutoSelect
        // The caller's list is extended in place; nothing checks whether the activity is already
        // in it.
        discountActivityRespDTOList.add(saleActivityDiscountRespDTO)
    }

    /**
     * 判断是否有效的活动-下单收银通用
     * @param cashierSaleActivityPO 活动信息
     * @param sourceType 实际来源类型
     * @param eatType 吃类型
     * @return true-有效， false-无效
     */
    fun isValidActivity(
        cashierSaleActivityPO: CashierSaleActivityEntity?,
        sourceType: Int?,
        eatType: Int?,
    ): Boolean {
        //活动通用有效验证
        if (!validActivityCommonValidate(cashierSaleActivityPO)) {
            return false
        }
        //渠道有效验证
        if (!validateActivityChannel(cashierSaleActivityPO!!, sourceType, eatType)) {
            return false
        }
        // Reached only when the common checks and the order-channel check both pass.
        return true
    }

    /**
     * 活动是否有效(点餐查询用)
     * @param cashierSaleActivityPO 活动信息
     * @param sourceType 实际来源类型
     * @return true-有效， false-无效
     */
    fun isValidActivityForDishQuery(
        cashierSaleActivityPO: CashierSaleActivityEntity?,
        sourceType: Int?,
    ): Boolean {
        //活动通用有效验证
        if (!validActivityCommonValidate(cashierSaleActivityPO)) {
            return false
        }
        //渠道有效验证
        if (!validateActivityChannelForDishQuery(cashierSaleActivityPO, sourceType)) {
            // Unlike isValidActivity, this path ignores the eating type and accepts any
            // catering-side channel for a catering source.
            return false
        }
        return true
    }

    /**
     * 活动通用有效验证
     * @param activityPO 活动信息
     * @return true-有效， false-无效
     */
    fun validActivityCommonValidate(activityPO: CashierSaleActivityEntity?): Boolean {
        // All checks read the same instant so they agree on day and time; with a null activity
        // every check is skipped and the result is true.
        val now = Date()
        val currentDate = DateUtil.toString(now,DateUtil.toString(now, "yyyy-MM-dd"))
        // 星期验证
        if(!activityPO?.activityValidWeekList.isNullOrEmpty()) {
            // The weekday list is JSON such as [1,3,5] and must contain today's value from
            // DateUtil.getDayOfWeek; an empty or missing list allows every day.
            val listType = object : TypeToken<List<Int?>?>() {}.type
            val weekList = Gson().fromJson<List<Int>>(activityPO?.activityValidWeekList, listType)
            val currentWeek = DateUtil.getDayOfWeek(now)
            if (!weekList.contains(currentWeek)) {
                return false
            }
        }
        //时间配置验证
        val timeConfigJson = activityPO?.activityTimeConfig.toString()
        // Time windows are optional; when present, today is allowed only if the current time falls
        // in at least one window.
        if(!activityPO?.activityTimeConfig.isNullOrEmpty()) {
            val listType = object : TypeToken<List<SaleActivityTimeConfigDTO.TimeConfig?>?>() {}.type
            val timeConfigList =
                Gson().fromJson<List<SaleActivityTimeConfigDTO.TimeConfig>>(timeConfigJson, listType)
            // Times compare as "HH:mm" strings, which order correctly because hours and minutes
            // are zero-padded, e.g. "12:30" lies between "11:00" and "14:00".
            val currentHourMin = DateUtil.toString(now,"HH:mm")
            var findFlag = false
            for (timeConfig in timeConfigList) {
                val activityStartTime = timeConfig.activityStartTime.toString();
                val activityEndTime = timeConfig.activityEndTime.toString()
                // Both window ends are inclusive, so at exactly the end minute the activity is
                // still valid.
                if (currentHourMin >= activityStartTime && currentHourMin <= activityEndTime) {
                    findFlag = true
                    break
                }
            }
            if (!findFlag) {
                return false
            }
        }


        //日期配置验证
        val invalidDateConfigJson = activityPO?.activityInvalidDateConfig.toString()
        // Blocked date ranges are optional; any one that covers today makes the activity invalid.
        if(!activityPO?.activityInvalidDateConfig.isNullOrEmpty()) {
            val listType = object : TypeToken<List<SaleActivityTimeConfigDTO.InvalidDateConfig?>?>() {}.type
            val invalidDateConfigList =
                Gson().fromJson<List<SaleActivityTimeConfigDTO.InvalidDateConfig>>(invalidDateConfigJson, listType)
            for (invalidDateConfig in invalidDateConfigList) {
                val invalidStartDate = invalidDateConfig.activityInvalidStartDate.toString()
                val invalidEndDate = invalidDateConfig.activityInvalidEndDate.toString()
                // The comparison is between strings and includes both ends of the range.
                if (currentDate >= invalidStartDate && currentDate <= invalidEndDate) {
                    return false
                }
            }
        }

        // No check rejected the activity, including when none of the rules are configured.
        return true
    }

    /**
     * 验证是否有效渠道
     * @param activityPO 活动信息
     * @param sourceType 所属分类
     * @param eatType 就餐形式
     * @return true-有效， false-无效
     */
    private fun validateActivityChannel(
        activityPO: CashierSaleActivityEntity,
        sourceType: Int?,
        eatType: Int?,
    ): Boolean {
        // Without a source type no channel can match.
        if (sourceType == null) {
            return false
        }
        //渠道有效验证
        if(!activityPO.activityChannelList.isNullOrEmpty()) {
            // An activity with no channel list applies to no channel, so the method falls through
            // to false.
            val listType = object : TypeToken<List<Int?>?>() {}.type
            val activityChannelList =
                Gson().fromJson<List<Int>>(activityPO.activityChannelList, listType)
            // Channels are tried in list order and the first one matching the source and eating
            // type returns true.
            for (activityChannel in activityChannelList) {
                // The cashier channel covers both fast-order and table-service cashier sources,
                // whatever the eating type.
                if (SaleActivityChannelEnum.CASHIER.getCode()==activityChannel) {
                    if (SourceType.CASHIER_FAST.getValue() == sourceType || SourceType.CASHIER_TABLE.getValue() == sourceType) {
                        return true
                    }
                }
                // The catering channel needs a catering source together with eat-in or
                // packed-to-go; other eating types fall through to the next channel.
                if (SaleActivityChannelEnum.CATERING.getCode()==activityChannel) {
                    if ((SourceType.CASHIER_CATERING.value == sourceType
                                && EatTypeEnum.EAT_IN_SHOP.code == eatType)
                        || (SourceType.CASHIER_CATERING.value == sourceType
                                && EatTypeEnum.PACK.code == eatType)
                    ) {
                        return true
                    }
                }
                if (SaleActivityChannelEnum.WAIMAI_SELF_RUN.getCode()==activityChannel) {
                    // With no eating type this channel cannot match, so the loop moves on to the
                    // next channel.
                    if (eatType == null) {
                        continue
                    }
                    if ( SourceType.CASHIER_CATERING.value == sourceType
                        && EatTypeEnum.WAIMAI_SELF_RUN.code == eatType) {
                        return true
                    }
                }

                // Take-out matches only a catering source whose eating type is take-out.
                if (SaleActivityChannelEnum.TAKE_OUT.getCode() == activityChannel
                    &&eatType != null
                    &&  SourceType.CASHIER_CATERING.value == sourceType
                    && EatTypeEnum.TAKE_OUT.code == eatType) {
                    return true
                }
            }
        }
        // Reached when no channel in the list matches, or when the activity has no channel list.
        return false
    }

    /**
     * 验证点餐时是否有效渠道
     * @param activityPO 活动信息
     * @param sourceType 实际来源类型
     * @return true-有效， false-无效
     */
    fun validateActivityChannelForDishQuery(
        activityPO: CashierSaleActivityEntity?,
        sourceType: Int?,
    ): Boolean {
        // A null source type rejects the activity, even when its channel list is empty.
        if (sourceType == null) {
            return false
        }
        //渠道有效验证
        if(!activityPO?.activityChannelList.isNullOrEmpty()) {
            val listType = object : TypeToken<List<Int?>?>() {}.type
            val activityChannelList =
                Gson().fromJson<List<Int>>(activityPO?.activityChannelList, listType)
            for (activityChannel in activityChannelList) {
                if (SaleActivityChannelEnum.CASHIER.getCode()==activityChannel) {
                    if (SourceType.CASHIER_FAST.getValue() == sourceType || SourceType.CASHIER_TABLE.getValue() == sourceType) {
                        return true
                    }
                }
                //收银端堂食支持此活动
                if (SaleActivityChannelEnum.CATERING.getCode() == activityChannel
                    || SaleActivityChannelEnum.WAIMAI_SELF_RUN.getCode() == activityChannel
                    || SaleActivityChannelEnum.TAKE_OUT.getCode() == activityChannel) {
                    // While browsing dishes the eating type is not yet known, so any catering-side
                    // channel (catering, self-run delivery or take-out) accepts a catering source.
                    if (SourceType.CASHIER_CATERING.getValue() == sourceType) {
                        return true
                    }
                }

            }
        }
        // Also reached when the activity is null or has no channel list.
        return false
    }

    /**
     * 菜品是否参加活动
     * @param cashierShCarDish 购物车菜品
     * @param shareVip 会员是否参与活动
     * @return true-能参与， false-不能参与
     */
    fun dishCanParticipateActivity(
        cashierShCarDish: OrderDishDetail,
        shareVip: Boolean,
    ): Boolean {
        // The dish's marketing types decide eligibility; the order of the checks below sets which
        // rule wins.
        val saleTypeList = cashierShCarDish.saleTypeList
        if (saleTypeList.isNullOrEmpty()) {
            // 没有营销类型，都能参与所有活动
            return true
        }
        // 有折扣、减价或赠菜营销，都不可以参与
        if (saleTypeList.contains(SaleTypeEnum.DISCOUNT.getCode())
            || saleTypeList.contains(SaleTypeEnum.REDUCE.getCode())
            || saleTypeList.contains(SaleTypeEnum.GIVE_DISH.getCode())
        ) {
            // Dishes already discounted, reduced or given away are excluded even when the
            // member-sharing flag is set.
            return false
        }
        // 判断会员是不是参与活动，
        if (!shareVip) {
            // A member-priced dish joins only when the activity allows sharing with member
            // pricing.
            if(saleTypeList?.contains(SaleTypeEnum.VIP.getCode()) == true){
                return false
            }
        }
        return true
    }

    /**
     * 计算减免优惠的金额
     * @param shopCar 购物车
     * @return 减免优惠的金额
     */
    public fun calculateDerateAmount(shopCar: ShoppingCar): Int{
        var derateAmount = 0

        //先汇总每道菜分摊的减免金额
        derateAmount = shopCar.dishList.sumOf {item->item.shareReduceAmountPerDish }
        // Zero means no dish carried a shared reduction, so the amount is rebuilt from dish
        // prices; a true total of zero also takes this path.
        if(derateAmount == 0){
            //根据活动菜品自行计算减免金额
            val activityDishList = shopCar.dishList.filter {item->
                item.saleTypeList?.let { it.isNotEmpty() } == true &&
                        (item?.saleTypeList?.contains(SaleTypeEnum.ACTIVITY.getCode()) == true)
            }
            // Only dishes marked with the activity sale type count; with none, the result stays 0.
            if(activityDishList.isNotEmpty()){
                // Member-priced dishes measure the gap from the member price, the rest from the
                // original price; e.g. original 1000, current 800, count 3 gives 600.
                derateAmount = activityDishList.sumOf {item->
                    if (item?.saleTypeList?.contains(SaleTypeEnum.VIP.getCode()) == true) {
                        if(item.weighDishFlag){
                            // Weighed dishes divide count by multiple and round, e.g. a gap of
                            // 200, count 1500 and multiple 1000 gives 300; multiple must be
                            // non-null here.
                            Math.round((item.vipPrice - item.singlePrice).toDouble() * (item.count.toDouble() / item.multiple!!.toDouble())).toInt()//称重的菜品，一棵菜为一份，需要除以倍数
                        }else {
                            (item.vipPrice - item.singlePrice) * item.count
                        }
                    } else {
                        if(item.weighDishFlag){
                            // Same weighed rule against the original price; a gap of 50, count 500
                            // and multiple 1000 gives 25.
                            Math.round((item.originalSinglePrice - item.singlePrice).toDouble() * (item.count.toDouble() / item.multiple!!.toDouble())).toInt() //称重的菜品，一棵菜为一份，需要除以倍数
                        }else {
                            (item.originalSinglePrice - item.singlePrice) * item.count
                        }
                    }
                }
            }
        }
        // Either the summed shared reductions or the amount rebuilt from activity dishes, never
        // both.
        return derateAmount
    }

}
