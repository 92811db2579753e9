/*
 * Prices a shopping cart for ordering and returns it with per-line prices, discount totals,
 * service fees and the final amount filled in. calcPrice drives a fixed pipeline. prepareBasicInfo
 * batch-loads sizes, dishes, flavors, sides, boxes, meal sets and units into the car's input maps.
 * calcOriginalPrice checks every line against those maps, builds base unit prices and gathers
 * stock demand, and the later steps (stock check, packing, member, manual, gift and activity
 * pricing, totals and free order) change the same car in place. All state for one calculation
 * lives on the ShoppingCar, so the steps rely on their order: the maps must be filled before any
 * line is priced, and totals are summed only after every discount is applied.
 */
package com.talvilia.localservice.service

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchSideDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.FlavorGroupDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.MealSetDetail
import com.talvilia.business.base.data.model.bean.localOrderMeal.OpenTimeConfDetail
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.CalcSourceTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.DishTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PeriodSettingEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.ServerFeeTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.business.base.data.model.bean.orderMeal.BoxInfo
import com.talvilia.business.base.data.model.bean.orderMeal.DishFlavor
import com.talvilia.business.base.data.model.bean.orderMeal.DishSide
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.OrderSaleItem
import com.talvilia.business.base.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.business.base.data.model.bean.orderMeal.ServerFeeInfo
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.data.model.bean.orderMeal.StockWarnBean
import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.business.base.db.entity.DishMealSetEntity
import com.talvilia.business.base.db.entity.DishSizeEntity
import com.talvilia.business.base.db.entity.ServiceFeeIgnoreDishEntity
import com.talvilia.business.base.db.entity.ServiceFeeInfoEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.business.base.util.DateUtil
import com.talvilia.cashpos.util.CollectionsEx
import com.talvilia.localservice.CashierShPriceUtil
import com.talvilia.localservice.dao.DishDao
import com.talvilia.localservice.dao.ServiceFeeDao
import com.talvilia.localservice.util.SaleActivityCacheValidateUtil
import com.talvilia.logging.fsLogger
import com.talvilia.views.toast.ToastManager
import org.thymeleaf.util.StringUtils
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.Optional
import java.util.function.Function
import java.util.stream.Collectors

/**
 * Has a private constructor and is used through INSTANCE; besides cashierPeriodDishService it
 * holds no fields, so every intermediate value of a calculation is kept on the car passed in.
 */
class ShopCarPriceService private constructor() : BaseLocalService() {

    /**
     * 计算购物车价格
     *
     * @param carSource
     * @return
     */
    suspend fun calcPrice(carSource: ShoppingCar): ShoppingCar {
        // Held in a var because the activity step may return a different car object: either the
        // one produced by SaleActivityService or the deep copy taken before it failed.
        var car = carSource
        // With no dishes, a fresh car is built that carries only identity, member, remark, table
        // and sequence fields, so no earlier prices, discount lists or stock warnings come along.
        // For a CASHIER_TABLE cart, calcAmount still runs the service-fee step, so a per-table fee
        // can make the amount non-zero.
        if (car.dishList.isEmpty()) {
            fsLogger.debug("如果菜品为空，复制必要的字段")
            val newCar = ShoppingCar()
            newCar.sourceType = car.sourceType
            newCar.eatType = car.eatType
            newCar.shopId = car.shopId
            // Take number, take-number flag and flow number are carried over only for fast-cashier
            // carts.
            if (Objects.nonNull(car.sourceType) && SourceType.CASHIER_FAST.value == car.sourceType) {
                newCar.takeNo = car.takeNo
                newCar.takeNoFlag = car.takeNoFlag
                newCar.flowNo = car.flowNo
            }
            newCar.memberPhone = car.memberPhone
            newCar.memberClass = car.memberClass
            newCar.memberInfo = car.memberInfo
            newCar.vipPriceFlag = car.vipPriceFlag
            newCar.wholeRemarkInfoList = car.wholeRemarkInfoList
            newCar.tableList = car.tableList
            newCar.seq = car.seq
            newCar.lastModify = car.lastModify
            calcAmount(newCar)
            return newCar
        }
        // Must run before calcOriginalPrice, because the minimum-copies check there reads
        // dishDimensionCount instead of the single line's count.
        setDishesDimensionCount(car)
        // Fills the car's input maps. Every later step reads them with non-null assertions, so
        // this call cannot be moved after any pricing step.
        prepareBasicInfo(car)
        // 1.1 计算原始价格，包含做法加料口味
        calcOriginalPrice(car)
        // 1.2 计算时段菜
        cashierPeriodDishService.checkDishUsableLogic(car)
        // 1.3 计算库存
        checkStockNum(car)
        // If any stock warning survives checkStockNum, the car is returned with only original
        // prices set. The discount, amount and free-order steps are skipped for this call.
        if (!car.stockWarnDTOList.isEmpty()) {
            fsLogger.debug("上层调用发现有库存警告信息，就返回给前端，且不更新购物车redis")
            return car
        }
        // 2 计算折扣后价格
        calcPackPrice(car)
        // 2.2 计算会员价
        calcMemberPrice(car)
        // 2.3 计算手动折扣价
        calcManualDiscountPrice(car)
        // 2.4 计算赠菜
        calcGiveDishPrice(car)
        // 2.5 计算促销
        if (!Objects.nonNull(car.activityId)) {
            // With no activity selected, the cached activity info on the car is cleared and the
            // activity call is skipped.
            fsLogger.debug("取消选择活动时，走这里，清空活动价的逻辑，避免一次feign调用marketing")
            SaleActivityCacheValidateUtil.clearCashierActivityInfo(car)
        } else {
            // The returned car replaces the working one. If the activity call fails, this is the
            // snapshot taken before the call.
            car = calcActivityPrice(car)
            // Member price runs again because the activity step may have added ACTIVITY to a
            // line's sale types. calcMemberPrice then adds VIP beside it, which
            // collectSalePriceInfo handles as the two-type case.
            calcMemberPrice(car)
        }
        // 3 收集折扣信息
        collectSalePriceInfo(car)
        // 5 计算菜品价格总和
        calcAmount(car)
        // 6 计算免单价格
        calcFreeOrderPrice(car)
        // The returned car may not be the object passed in when an activity was applied.
        return car
    }

    /**
     * Groups non-temporary lines by dishId and gives each line the total count of its group.
     * Example: two lines of the same dish with counts 2 and 3 both get dishDimensionCount 5.
     * Temporary dishes keep whatever value they already had.
     */
    private fun setDishesDimensionCount(car: ShoppingCar) {
        val collect = car.dishList.stream()
            .filter { true != it.tempDishFlag }
            .collect(Collectors.groupingBy { it.dishId })
        for ((_, value) in collect) {
            val dishesDimensionCount = value.stream().mapToInt { it.count }.sum()
            value.forEach { ele -> ele.dishDimensionCount = dishesDimensionCount }
        }
    }

    /**
     * 收集折扣信息
     *
     */
    private fun collectSalePriceInfo(car: ShoppingCar) {
        // 总售价折扣
        var salePriceSum: Int? = null

        // 会员价折扣
        var vipSalePriceSum: Int? = null

        // 活动价折扣
        var activitySalePriceSum: Int? = null

        // 赠菜折扣
        var giveSalePriceSum: Int? = null

        // 手动优惠（赠菜、折扣、减价）
        var manualSalePriceSum: Int? = null

        // 手动折扣
        var manualDiscountSalePriceSum: Int? = null
        // Keyed by the line's saleTag, so lines that share a tag are merged into one
        // manual-discount entry.
        val manualDiscountMap: MutableMap<String?, Int> = HashMap()

        // 手动减价
        var manualReduceSalePriceSum: Int? = null
        val manualReduceMap: MutableMap<String?, Int> = HashMap()
        // The car and line cut flags are reset on every run and set again only for lines that
        // carry at least one sale type.
        car.cutPriceFlag = false
        for (carDish in car.dishList) {
            carDish.cutPriceFlag = false
            // saleTypeList must be non-null on every line.
            val saleTypeList = carDish.saleTypeList!!
            if (saleTypeList.isEmpty()) {
                continue
            }
            carDish.cutPriceFlag = true
            if (!car.cutPriceFlag) car.cutPriceFlag = true
            // With one sale type, the whole gap between original total and current total goes to
            // that type. Example: originalTotalPrice 3000 and totalPrice 2400 add 600 to that
            // type's sum.
            if (saleTypeList.size == 1) {
                val salType = saleTypeList[0]
                val priceDiff = carDish.originalTotalPrice - carDish.totalPrice
                if (SaleTypeEnum.VIP.code == salType) {
                    if (Objects.isNull(vipSalePriceSum)) vipSalePriceSum = 0
                    vipSalePriceSum = vipSalePriceSum!! + priceDiff
                } else if (SaleTypeEnum.DISCOUNT.code == salType) {
                    // Adds to the amount already stored under this tag, or starts it at this
                    // line's difference.
                    if (Objects.nonNull(manualDiscountMap[carDish.saleTag])) {
                        val o = manualDiscountMap[carDish.saleTag]!!
                        val newPriceDiff = o + priceDiff
                        manualDiscountMap[carDish.saleTag] = newPriceDiff
                    } else {
                        manualDiscountMap[carDish.saleTag] = priceDiff
                    }
                    if (Objects.isNull(manualDiscountSalePriceSum)) manualDiscountSalePriceSum = 0
                    manualDiscountSalePriceSum = manualDiscountSalePriceSum!! + priceDiff
                } else if (SaleTypeEnum.REDUCE.code == salType) {
                    // Same merge-by-tag rule as the discount map, kept separately for price
                    // reductions.
                    if (Objects.nonNull(manualReduceMap[carDish.saleTag])) {
                        val o = manualReduceMap[carDish.saleTag]!!
                        val newPriceDiff = o + priceDiff
                        manualReduceMap[carDish.saleTag] = newPriceDiff
                    } else {
                        manualReduceMap[carDish.saleTag] = priceDiff
                    }
                    if (Objects.isNull(manualReduceSalePriceSum)) manualReduceSalePriceSum = 0
                    manualReduceSalePriceSum = manualReduceSalePriceSum!! + priceDiff
                } else if (SaleTypeEnum.GIVE_DISH.code == salType) {
                    if (Objects.isNull(giveSalePriceSum)) giveSalePriceSum = 0
                    giveSalePriceSum = giveSalePriceSum!! + priceDiff
                } else if (SaleTypeEnum.FREE_ORDER.code == salType) {
                    // A free-order line adds to no sum; it is only marked and tagged here.
                    carDish.saleFlag = true
                    carDish.saleTag = "免"
                } else {
                    // Any other single type, ACTIVITY included, is counted as activity discount.
                    if (Objects.isNull(activitySalePriceSum)) activitySalePriceSum = 0
                    activitySalePriceSum = activitySalePriceSum!! + priceDiff
                }
            } else if (saleTypeList.size == 2) {
                val vipPriceDiff: Int
                vipPriceDiff = if (true == carDish.weighDishFlag) {
                    (carDish.price - carDish.vipPrice) * Math.round(
                        carDish.count.toDouble() / carDish.multiple!!
                    ).toInt()
                } else {
                    (carDish.price - carDish.vipPrice) * carDish.count
                }
                val activityPriceDiff = carDish.originalTotalPrice - carDish.totalPrice - vipPriceDiff
                if (Objects.isNull(vipSalePriceSum)) vipSalePriceSum = 0
                vipSalePriceSum = vipSalePriceSum!! + vipPriceDiff
                if (Objects.isNull(activitySalePriceSum)) activitySalePriceSum = 0
                activitySalePriceSum = activitySalePriceSum!! + activityPriceDiff
            } else {
                // A line with three or more sale types stops the whole calculation.
                throw LocalDishException("菜品有3个活动辣")
            }
        }
        // Each sum stays null until some line adds to it, so the car gets null, not 0, for a
        // discount kind no line used. Manual total = gift + manual discount + manual reduce.
        if (giveSalePriceSum != null || manualDiscountSalePriceSum != null || manualReduceSalePriceSum != null) {
            manualSalePriceSum = (giveSalePriceSum ?: 0) +
                (manualDiscountSalePriceSum ?: 0) +
                (manualReduceSalePriceSum ?: 0)
        }
        // The overall discount total is manual + VIP + activity, with missing parts taken as 0.
        if (manualSalePriceSum != null || vipSalePriceSum != null || activitySalePriceSum != null) {
            salePriceSum = (manualSalePriceSum ?: 0) +
                (vipSalePriceSum ?: 0) +
                (activitySalePriceSum ?: 0)
        }
            /**
             * 商品折扣合计
             */
            car.salePriceSum = salePriceSum

            /**
             * 会员折扣合计
             */
            car.vipSalePriceSum = vipSalePriceSum

            /**
             * 促销折扣合计
             */
            car.activitySalePriceSum = activitySalePriceSum

            /**
             * 赠菜折扣合计
             */
            car.giveSalePriceSum = giveSalePriceSum

            /**
             * 手动折扣
             */
            val manualDiscountList = ArrayList<OrderSaleItem>()
            // Builds one OrderSaleItem per tag. The key assertion requires every manually
            // discounted line to carry a saleTag.
            for ((key, value) in manualDiscountMap) {
                val manualSaleDTO = OrderSaleItem()
                manualSaleDTO.saleTag = key!!
                manualSaleDTO.cutPrice = value
                manualDiscountList.add(manualSaleDTO)
            }
            car.manualDiscountList = manualDiscountList

            /**
             * 手动减价
             */
            val manualReduceList: MutableList<OrderSaleItem> = ArrayList()
            // Same per-tag list for manual price reductions.
            for ((key, value) in manualReduceMap) {
                val manualSaleDTO = OrderSaleItem()
                manualSaleDTO.saleTag = key!!
                manualSaleDTO.cutPrice = value
                manualReduceList.add(manualSaleDTO)
            }
            car.manualReduceList = manualReduceList

            /**
             * 手动价格优惠合计
             */
            car.manualSalePriceSum = manualSalePriceSum

            /**
             * 手动减价合计
             */
            car.manualReduceSalePriceSum = manualReduceSalePriceSum

            /**
             * 手动折扣合计
             */
            car.manualDiscountSalePriceSum = manualDiscountSalePriceSum
    }

    /**
     * Shared period-dish checker used by calcPrice after original prices are built.
     */
    private val cashierPeriodDishService: PeriodDishService = PeriodDishService.INSTANCE

    /**
     * 计算服务费
     */
    private suspend fun calcServiceFeePrice(car: ShoppingCar) {
        // One timestamp is taken so the date, weekday and time-of-day checks all see the same
        // instant.
        val nowDate = Date()
        val dao: ServiceFeeDao = db.serviceFeeDao()
        val validServiceFeeList = dao.getValidServiceFee()
        val weekNum = DateUtil.getDayOfWeek(nowDate)
        // The slice of the formatted date is compared as a string with each window's start and
        // end, so both must use the same fixed-width format.
        val nowDateStr: String = DateUtil.toString(nowDate).substring(11, 16)
        // 按有效期、可用星期和营业时段过滤
        val filteredValidServiceFeeList: MutableList<ServiceFeeInfoEntity> = validServiceFeeList!!.stream()
            .filter { item ->
                if (item.validType == 2) {
                    if (nowDate.before(DateUtil.strToDateTime(item.validStartTime!!))) {
                        return@filter false
                    }
                    if (nowDate.after(DateUtil.strToDateTime(item.validEndTime!!))) {
                        return@filter false
                    }
                }
                // The weekday list and the open-time windows are JSON text on the entity and are
                // parsed on each call.
                val weekList = JSONArray.parseArray(item.availableWeekList, Int::class.java)
                if (weekList.contains(weekNum)) {
                    val confDetailList = JSONArray.parseArray(item.openTimeConf, OpenTimeConfDetail::class.java)
                    for (detail in confDetailList) {
                        val startTime: String? = detail.component1()
                        val endTime: String? = detail.component2()
                        // The start is exclusive and the end inclusive: with start "11:00" and end
                        // "14:00", exactly "11:00" does not match but "14:00" does.
                        if (nowDateStr > startTime!! && nowDateStr <= endTime!!) {
                            return@filter true
                        }
                    }
                }
                // A fee with no matching weekday and window is dropped.
                false
            }.collect(
                Collectors.toList()
            )
        var serviceFeePriceSum = 0
        val serviceFeeSaleList: MutableList<ServerFeeInfo> = ArrayList()
        val dishList: MutableList<OrderDishDetail> = car.dishList
        for (entity in filteredValidServiceFeeList) {
            // Fields are read by position through componentN, so their meaning follows the
            // entity's declaration order.
            val id: Int? = entity.component1()
            val type: Int? = entity.component5()
            val serviceFeePerTable: Int? = entity.component6()
            val serviceFeeRate: Int? = entity.component7()
            val serviceFeeSaleDTO = ServerFeeInfo()
            serviceFeeSaleDTO.id = id!!
            serviceFeeSaleDTO.type = type!!
            val byCode: ServerFeeTypeEnum? = ServerFeeTypeEnum.getByCode(type)
            // An unknown fee type fails on the non-null assertion.
            serviceFeeSaleDTO.typeStr = byCode!!.desc
            var serverFeePrice = 0
            if (type == ServerFeeTypeEnum.ORDER_FEE.code) {
                var totalValidServiceFeeAmount: Int? = car.amount
                // Runs one query per order-fee rule.
                val ignoreDishList: List<ServiceFeeIgnoreDishEntity> = db.serviceFeeDao().getByServeFeeId(id)
                val ignoreSizeIdSet = ignoreDishList.stream().map(
                    { it.sizeId }).collect(
                    Collectors.toSet()
                )
                for (cashierShCarDishDTO in dishList) {
                    // Exited lines were never in the amount, and temporary lines are never
                    // subtracted, so both are left alone here.
                    if (!cashierShCarDishDTO.exitFlag && true != cashierShCarDishDTO.tempDishFlag) {
                        val sizeId: String = cashierShCarDishDTO.sizeId!!
                        // Line size ids are strings and are parsed to Long to match the ignore
                        // set.
                        if (ignoreSizeIdSet.contains(sizeId.toLong())) {
                            totalValidServiceFeeAmount =
                                totalValidServiceFeeAmount!! - cashierShCarDishDTO.totalPrice
                        }
                    }
                }
                serverFeePrice = Math.round(totalValidServiceFeeAmount!! * serviceFeeRate!! / 100.0).toInt()
            } else if (type == ServerFeeTypeEnum.TABLE_FEE.code) {
                val tableList = car.tableList
                val tableCount: Int = tableList!!.size
                serverFeePrice = serviceFeePerTable!! * tableCount
            }
            serviceFeeSaleDTO.amount = serverFeePrice
            serviceFeeSaleList.add(serviceFeeSaleDTO)
            serviceFeePriceSum += serverFeePrice
        }
            // Both fields are replaced on every run, so fees from an earlier run do not pile up.
            car.serviceFeePriceSum = serviceFeePriceSum
            car.serviceFeeSaleList = serviceFeeSaleList
    }

    /**
     * Sums totalPrice and originalTotalPrice over lines that are not exited. Then it applies the
     * table service fee and zero-rounding and stores both amounts.
     */
    private suspend fun calcAmount(car: ShoppingCar) {
        // 5 计算菜品价格总和
        val dishList: MutableList<OrderDishDetail> = car.dishList
        var amount = 0
        var originalAmount = 0
        for (carDish in dishList) {
            if (!carDish.exitFlag) {
                amount += carDish.totalPrice
                originalAmount += carDish.originalTotalPrice
            }
        }
        // 5.1 计算桌台服务费（按折扣后的金额）
        if (car.sourceType == SourceType.CASHIER_TABLE.value) {
            car.amount = amount
            calcServiceFeePrice(car)
            amount += car.serviceFeePriceSum!!
            originalAmount += car.serviceFeePriceSum!!
        }
        // 6.2 计算抹零
        if (car.zeroFlag) {
            amount -= car.zeroAmount!!
            car.cutPriceFlag = true
        }
        // Example: amount 50 with zeroAmount 80 throws instead of storing -30.
        if (amount < 0) {
            throw LocalDishException("菜品总价不能小于0,请检查!")
        }
        car.amount = amount
        car.originalAmount = originalAmount
    }

    /**
     * Collects meal-set children of every non-plain line, grouped by child dishId. It then loads
     * those dishes for the shop and writes each dish's name into every child that uses it.
     */
    private suspend fun fillMealSetDishName(car: ShoppingCar) {
        try {
            val dishList: MutableList<OrderDishDetail> = car.dishList
            val mealDishMap = dishList.stream().filter(
                { it.type != DishTypeEnum.DISH.type }).map(
                { it.mealSetInfoList }).flatMap(
                { it.stream() }).filter(
                { it != null }).collect(
                Collectors.groupingBy { it.dishId })
            val mealDishIdSet: MutableSet<String> = mealDishMap.keys
            // No meal-set children means no query.
            if (mealDishIdSet.isEmpty()) {
                return
            }
            val idsString: MutableList<String> = ArrayList(mealDishIdSet)
            val ids: MutableList<Long> = ArrayList()
            for (i in idsString.indices) {
                ids.add(idsString[i].toLong())
            }
            val dao: DishDao = db.dishDao()
            // The query needs car.shopId to be non-null.
            val dishes: List<DishEntity>? = dao.getDishByDishIds(car.shopId!!, ids)
            if (dishes != null) {
                for (entity in dishes) {
                    val id: Long? = entity.component1()
                    val dishName: String? = entity.component4()
                    if (id != null) {
                        val cashierShCarMealSetDTO = mealDishMap[id.toString()]
                        cashierShCarMealSetDTO?.forEach{d ->  d.dishName = dishName!! }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in this method, the non-null assertions included, is rethrown as a
            // LocalDishException with the cause text in the message.
            throw LocalDishException("给套餐里面的子菜品填充DishName异常:$e")
        }
    }

    /**
     * 计算原始价格
     *
     * @param car
     */
    private suspend fun calcOriginalPrice(car: ShoppingCar) {
        // Checks each line against the loaded maps, refreshes its names, prices, flavors, sides
        // and meal-set children, and records stock demand. Then it computes the line's original
        // unit and total price.
        val dishList: List<OrderDishDetail> = car.dishList
        fillMealSetDishName(car)
        // The map is created on first use and reused afterwards.
        if (car.stockWarnDTOMap == null) {
            car.stockWarnDTOMap = HashMap()
        }
        // Stock demand and warnings are rebuilt from scratch on every calculation, so repeated
        // calls do not add up the counts or keep old warnings.
        car.stockWarnDTOMap!!.clear()
        car.stockWarnDTOList = ArrayList()
        for (carDish in dishList) {
            // Already-ordered lines skip all checks and stock demand. Only a manual price override
            // is applied before the price is recomputed.
            if (carDish.alreadyOrderFlag) { // 已点菜品。
                if (Objects.nonNull(carDish.manualPrice)) {
                    carDish.price = carDish.manualPrice!!
                }
                calcBaseOriginalPrice(carDish)
                continue
            }
            // Temporary lines are forced to plain, non-weighed dishes. vipPrice -1 makes
            // calcMemberPrice skip them, and no database checks are made.
            if (true == carDish.tempDishFlag) { // 暂时菜品。动态录入
                carDish.minNum = 1
                carDish.weighDishFlag = false
                carDish.manualDiscountFlag = true
                carDish.vipPrice = -1
                carDish.necessityFlag = false
                carDish.type =
                    com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.DishTypeEnum.DISH.type
                calcBaseOriginalPrice(carDish)
                continue
            }
            // These name strings are used only to build the error messages below.
            val dishNameStr = if (carDish.dishName.trim().isEmpty()) "" else carDish.dishName
            val sizeNameStr = if (carDish.sizeName!!.trim().isEmpty()) "" else "（" + carDish.sizeName + "）"
            // 菜品规格信息
            val dishSize: DishSizeEntity? = car.inputSizeMap!![
                carDish.sizeId!!.toLong()]
            // A size missing from the loaded map means the size is off sale.
            if (Objects.isNull(dishSize)) {
                throw LocalDishException(
                    if ((dishNameStr + sizeNameStr).trim().isEmpty()) "规格已下架" else dishNameStr + sizeNameStr + "已下架"
                )
            }
            val dish: DishEntity? = car.inputDishMap!![
                dishSize!!.dishId!!]
            // The dish must exist and its onSale flag must be true. A null onSale fails on the
            // assertion.
            if (Objects.isNull(dish) || !dish!!.onSale!!) {
                throw LocalDishException(dishNameStr + "已下架")
            }
            // 设置菜品沽清标记
            carDish.sellOutFlag = dishSize.sellOutFlag!!
            // 标记时段菜
            if (PeriodSettingEnum.SET.code == dish.periodSettingFlag) {
                // Period dishes are queued for checkDishUsableLogic. waitHandlePeriodDishIdList
                // must already be non-null.
                dish.id?.let { car.waitHandlePeriodDishIdList!!.add(it) }
            }

            // 起售份数判断
            if (dish.miniCopiesCount!! > carDish.dishDimensionCount) {
                throw LocalDishException("添加的数量不能小于最小起售份数")
            }
            carDish.minNum = dish.miniCopiesCount!!
            // The size name comes from the advice-size map through the size's sizeAdviceId.
            val adviceSizeDTO = car.inputAdviceSizeMap!![dishSize.sizeAdviceId!!]
            if (Objects.isNull(adviceSizeDTO)) {
                throw LocalDishException(dish.dishName + "规格名称已下架")
            }
            val sizeName = adviceSizeDTO!!.sizeName
            carDish.weighDishFlag = dish.weighDishFlag!!
            if (true == carDish.weighDishFlag) {
                // inputDishRelUnitNameMap is set only when some weighed dish has a unit id, so a
                // weighed line relies on that map being present.
                carDish.unitName = car.inputDishRelUnitNameMap!![dish.id!!]
            }
            // Always true at this point, since already-ordered lines continued earlier. The stock
            // entry uses the line count with a meal-set factor of 1.
            if (!carDish.alreadyOrderFlag) {
                val checkStockDTO = CheckStockDTO()
                checkStockDTO.count = carDish.count
                checkStockDTO.dishName = dish.dishName
                checkStockDTO.sizeId = dishSize.id
                checkStockDTO.sellOutFlag = dishSize.sellOutFlag
                if (true == dish.weighDishFlag) {
                    // multiple is passed only for weighed dishes. Its getter turns null or 0 into
                    // 1.
                    checkStockDTO.multiple = carDish.multiple
                }
                checkStockDTO.sellOutFlag = dishSize.sellOutFlag
                checkStockDTO.sellOutCount = dishSize.realStockNum
                checkStockDTO.sizeName = sizeName
                buildStockNum(car, checkStockDTO, 1)
            }
            // VIP price, manual-discount permission and base price are refreshed from the size and
            // dish on every run.
            carDish.vipPrice = dishSize.vipPrice!!
            carDish.manualDiscountFlag = dish.cashierManualDiscountFlag!!
            carDish.price = dishSize.price!!
            // A manual price set on the line overrides the size price.
            if (Objects.nonNull(carDish.manualPrice)) {
                carDish.price = carDish.manualPrice!!
            }
            // The line's dishId is rewritten from the size record, so later lookups use the loaded
            // dish id.
            carDish.dishId = dishSize.dishId.toString()
            carDish.type = dish.type!!
            carDish.dishName = dish.dishName!!
            carDish.sizeName = sizeName
            carDish.categoryId = dish.categoryId!!
            // 做法口味
            handleFlavorDetailInfo(car, carDish.dishName, carDish.dishId.toLong(), carDish.flavorDetailList)
            // Runs after handleFlavorDetailInfo, which has just copied extraPrice and
            // extraPriceType into the selected flavors.
            calcFlavorPrice(car.inputFlavorDetailMap!!, carDish);
            // 加料
            val sideList = carDish.sideList!!
            // Side names, limits and prices are checked and filled only when the line has sides.
            if (!sideList.isEmpty()) {
                buildSideInfo(car, sideList, carDish.dishId.toLong(), carDish.dishName)
            }
            // 套餐
            handleMealSetInfo(car, carDish)
            // 计算原始金额
            calcBaseOriginalPrice(carDish)
        }
    }
    /**
     * 计算做法口味的加价
     *
     * @param dishFlavorMap
     * @param dish
     */
    private fun calcFlavorPrice(dishFlavorMap: Map<Long, List<BatchDishFlavorDetailDTO>>, dish: OrderDishDetail) {
        // Plain dishes check their own flavors. Both meal-set types check each child's flavors
        // against that child's dish, and any other type does nothing.
        val dishType = dish.type
        if (dishType == DishTypeEnum.DISH.type) {
            doCalcSingleDishFlavorPrice(dishFlavorMap, dish.dishId.toLong(), dish.dishName, dish.flavorDetailList)
        } else if (dishType == DishTypeEnum.MEALSET_TIEINSALE.type || dishType == DishTypeEnum.MEALSET.type) {
            for (orderSetInfo in dish.mealSetInfoList) {
                doCalcSingleDishFlavorPrice(
                    dishFlavorMap,
                    orderSetInfo.dishId.toLong(),
                    orderSetInfo.dishName,
                    orderSetInfo.flavorDetailList
                )
            }
        }
    }

    private fun doCalcSingleDishFlavorPrice(
        inputFlavorDetailMap: Map<Long, List<BatchDishFlavorDetailDTO>>,
        dishId: Long, dishName: String,
        selectedFlavorList: List<DishFlavor>?
    ) {
        // A null selection is treated as empty so that required groups are still enforced.
        val selectedFlavorIdSet: Set<Int> = Optional.ofNullable(selectedFlavorList).orElse(ArrayList<DishFlavor>()).stream().map(
            { it.id }).collect(Collectors.toSet())
        // Validation runs before any price is filled in, so a rule failure leaves the selected
        // flavors unchanged.
        validateFlavor(inputFlavorDetailMap, dishId, dishName, selectedFlavorIdSet)
        if (selectedFlavorList == null || selectedFlavorList.isEmpty()) {
            return
        }
        fillFlavorPrices(dishName, dishId, selectedFlavorList, inputFlavorDetailMap)
    }

    private fun fillFlavorPrices(
        dishName: String,
        dishId: Long,
        selectedFlavorList: List<DishFlavor>,
        inputFlavorDetailMap: Map<Long, List<BatchDishFlavorDetailDTO>>,
    ) {
        // Indexes the dish's configured details by detailId. When a detailId repeats, the first
        // entry is kept.
        val flavorAggrDtoList: List<BatchDishFlavorDetailDTO> =
            inputFlavorDetailMap.getOrDefault(dishId, emptyList<BatchDishFlavorDetailDTO>())
        val flavorGroupByDetailId: MutableMap<Int, BatchDishFlavorDetailDTO> = HashMap()
        flavorAggrDtoList.forEach {
            val key: Int? = it.detailId
            if (key != null && !flavorGroupByDetailId.containsKey(key)) {
                flavorGroupByDetailId[key] = it;
            }
        }
        for (selectedFlavor in selectedFlavorList) {
            val dto: BatchDishFlavorDetailDTO? = flavorGroupByDetailId[selectedFlavor.id]
            // A selected flavor not configured for this dish stops the calculation.
            if (dto == null) {
                val format = "菜品%s的口味%s未查询到"
                val formatMsg = String.format(format, dishName, selectedFlavor.detailName)
                throw LocalDishException(formatMsg)
            }
            val extraPriceType = dto.extraPriceType
            // Only extraPriceType 2 copies the configured extraPrice into the selection's price.
            // Otherwise the price is left as it was.
            if (extraPriceType != null && extraPriceType == 2) {
                selectedFlavor.price = dto.extraPrice
            }
        }
    }

    private fun validateFlavor(
        inputFlavorDetailMap: Map<Long, List<BatchDishFlavorDetailDTO>>, dishId: Long,
        dishName: String, selectedFlavorIdSet: Set<Int>
    ) {
        // Selecting more flavor details than the dish has configured fails at once.
        val flavorAggrDtoList = inputFlavorDetailMap.getOrDefault(dishId, ArrayList())
        if (flavorAggrDtoList.size < selectedFlavorIdSet.size) {
            val msg = "菜品%s的口味计算异常，口味数量异常"
            throw LocalDishException(String.format(msg, dishName))
        }
        // Grouped by the group id, and each group's settings are read from its first detail.
        val flavorGroupMap = flavorAggrDtoList.stream().collect(
            Collectors.groupingBy { it.id })
        for ((_, flavorGroupDetailList) in flavorGroupMap) {
            val flavorGroup = FlavorGroupDTO.builder()
            flavorGroup.flavorGroupId(flavorGroupDetailList[0].id)
            flavorGroup.isMulti(flavorGroupDetailList[0].isMulti)
            flavorGroup.isMust(flavorGroupDetailList[0].isMust)
            flavorGroup.maxFlavor(flavorGroupDetailList[0].maxFlavor)
            flavorGroup.flavorName(flavorGroupDetailList[0].flavorName)
            flavorGroup.build()
            // Only groups with isMust 1 are checked, and the count limits in
            // validateSelectedFlavorCount apply only to those groups.
            if (flavorGroup.isMust == 1) {
                val flavorGroupIdSet: Set<Int> = if (flavorGroupDetailList.isEmpty()) {
                    HashSet()
                } else {
                    flavorGroupDetailList
                        .filter { it.detailId != null }
                        .map { it.detailId!! }
                        .toHashSet()
                }
                // At least one of the group's detail ids must be selected. A group with no detail
                // ids is not enforced.
                if (!flavorGroupIdSet.isEmpty() && flavorGroupIdSet.intersect(selectedFlavorIdSet).isEmpty()) {
                    val msg = "菜品【%s】的口味分组【%s】必选"
                    throw LocalDishException(String.format(msg, dishName, flavorGroup.flavorName))
                }
                validateSelectedFlavorCount(dishName, selectedFlavorIdSet, flavorGroup, flavorGroupIdSet)
            }
        }
    }

    private fun validateSelectedFlavorCount(
        dishName: String,
        selectedFlavorIdSet: Set<Int>,
        flavorGroup: FlavorGroupDTO,
        flavorGroupIdSet: Set<Int>
    ) {
        // Counts only the selections that fall in this group. Example: maxFlavor 2 with three of
        // the group's details selected throws; isMulti 0 with two selected also throws.
        val selectedCountGroup = flavorGroupIdSet.intersect(selectedFlavorIdSet).size
        if (flavorGroup.isMulti != null && flavorGroup.isMulti == 0 && selectedCountGroup > 1) {
            val msg = "菜品%s的口味分组%s只能单选，当前选择了%d个"
            throw LocalDishException(String.format(msg, dishName, flavorGroup.flavorName, selectedCountGroup))
        }
        if (flavorGroup.maxFlavor != null && selectedCountGroup > flavorGroup.maxFlavor!!) {
            val msg = "菜品%s的口味分组%s最多只能选择%d个，当前选择了%d个"
            throw LocalDishException(
                String.format(msg, dishName, flavorGroup.flavorName, flavorGroup.maxFlavor, selectedCountGroup)
            )
        }
    }

    /**
     * 计算各项原始价格
     *
     * @param carDish
     */
    private fun calcBaseOriginalPrice(carDish: OrderDishDetail) {
        // 1.加料的原始价格
        val sideList = carDish.sideList!!

        // 1.2 加料
        var singlePrice: Int = carDish.price
        // For a normal dish, side and flavor prices go into the unit price: price 1500 + sides 300
        // + flavors 200 gives singlePrice 2000. For a weighed dish they are summed separately into
        // weighDishSideTotalPrice and weightDishFlavorTotalPrice.
        var sideTotalPrice = 0
        if (!sideList.isEmpty()) {
            for (side in sideList) {
                // component4 is read as the side's total price, which buildSideInfo sets to price
                // × count.
                val sideTotalPrice1: Int? = side.component4()
                if (true == carDish.weighDishFlag) {
                    sideTotalPrice += sideTotalPrice1!!
                } else {
                    singlePrice += sideTotalPrice1!!
                }
            }
        }

        // 2.口味的原始价格
        // 2.1 口味
        var flavorTotalPrice = 0
        val flavorDetailList = carDish.flavorDetailList
        if (!flavorDetailList.isEmpty()) {
            for (flavor in flavorDetailList) {
                // A null extra price counts as 0.
                val extraPrice1: Long? = flavor.component5()
                val extraPrice = extraPrice1 ?: 0L
                if (true == carDish.weighDishFlag) {
                    flavorTotalPrice += extraPrice.toInt()
                } else {
                    // Math.toIntExact throws ArithmeticException if the sum leaves the Int range.
                    singlePrice = Math.toIntExact(singlePrice + extraPrice)
                }
            }
        }

        // 3.统一的套餐
        val inputMealSetInfoList = carDish.mealSetInfoList
        // Meal-set child sides, flavors and add-on prices are always added to the unit price,
        // times the child count, even for weighed dishes. Example: a side of 100 on a child with
        // count 2 adds 200.
        if (!inputMealSetInfoList.isEmpty()) {
            for (mealSetDTO in inputMealSetInfoList) {
                //3.1 套餐加料
                val sideList1 = mealSetDTO.sideList!!
                if (!sideList1.isEmpty()) {
                    for (side in sideList1) {
                        val sideTotalPrice1: Int? = side.component4()
                        singlePrice += sideTotalPrice1!! * mealSetDTO.count
                    }
                }

                //3.2 套餐口味
                for (flavor in mealSetDTO.flavorDetailList) {
                    val extraPrice1: Long? = flavor.component5()
                    val extraPrice = extraPrice1 ?: 0L
                    singlePrice = Math.toIntExact(singlePrice + extraPrice * mealSetDTO.count)
                }

                //3.3 加价菜
                if (mealSetDTO.addPrice != null) {
                    val addPrice: Int = mealSetDTO.addPrice!!
                    singlePrice += addPrice * mealSetDTO.count
                }
            }
        }
        if (true == carDish.weighDishFlag) {
            carDish.weighDishSideTotalPrice = sideTotalPrice
            carDish.weightDishFlavorTotalPrice = flavorTotalPrice
        }
        // 菜品原始单价
        carDish.singlePrice = singlePrice
        // originalSinglePrice is taken right after the total is computed. Later steps change
        // singlePrice, and calcMemberPrice starts again from this saved value.
        CashierShPriceUtil.calcTotalPrice(carDish)
        carDish.originalSinglePrice = carDish.singlePrice
        CashierShPriceUtil.calcOriginalTotalPrice(carDish)
    }

    /**
     * Every selected detail id must be among the dish's configured details. Name, extra price and
     * price type are then copied from configuration onto each selection. The map must hold an
     * entry for dishId.
     */
    private fun handleFlavorDetailInfo(
        car: ShoppingCar, dishName: String?,
        dishId: Long, flavorDetailList: List<DishFlavor>
    ) {
        if (!flavorDetailList.isEmpty()) {
            val detailIds = flavorDetailList.stream().map({ it.id }).collect(
                Collectors.toList())
            val batchDishFlavorDetailDTOS: List<BatchDishFlavorDetailDTO>? = car.inputFlavorDetailMap!![
                dishId]
            if (batchDishFlavorDetailDTOS!!.isEmpty()) {
                throw LocalDishException(dishName + "的部分做法已下架")
            }
            // Collectors.toMap throws IllegalStateException if two configured details share a
            // detailId.
            val dbDetailIdMap = batchDishFlavorDetailDTOS.stream().collect(
                Collectors.toMap({ it.detailId }, Function.identity())
            )
            // Whatever remains after removing the configured ids is a selection that is no longer
            // offered.
            detailIds.removeAll(dbDetailIdMap.keys)
            if (!detailIds.isEmpty()) {
                throw LocalDishException(dishName + "的部分做法已下架")
            }
            for (detailDTO in flavorDetailList) {
                detailDTO.detailName = dbDetailIdMap[detailDTO.id]!!.detailName!!
                detailDTO.extraPrice = dbDetailIdMap[detailDTO.id]!!.extraPrice
                detailDTO.extraPriceType = dbDetailIdMap[detailDTO.id]!!.extraPriceType
            }
        }
    }

    /**
     * 验证数据库中套餐内容与商家提交的数据是否一致
     */
    private fun handleMealSetInfo(car: ShoppingCar, carDish: OrderDishDetail) {
        // 验证数据库中套餐内容与商家提交的数据是否一致
        val inputMealSetInfoList = carDish.mealSetInfoList
        // Only meal-set types are checked. Such a line must have at least one child and a
        // configured detail list.
        if (carDish.type != DishTypeEnum.DISH.type) {
            if (inputMealSetInfoList.isEmpty()) {
                throw LocalDishException(carDish.dishName + "请选择套餐子菜品")
            }
            // 验证套餐子菜品是否下架
            val mealSetDetailConfList = car.inputMealSetDishIdMap!![carDish.dishId.toLong()]
            if (mealSetDetailConfList!!.isEmpty()) {
                val dishMsg = "套餐%s已下架"
                throw LocalDishException(String.format(dishMsg, carDish.dishName))
            }
            // 验证套餐子菜品是否下架,根据各级唯一校验
            // 单品
            val mealSetDishIdDetailsByPerDish = mealSetDetailConfList.stream().map(
                { it.dishId }).collect(
                Collectors.toSet())
            // 规格
            val mealSetSizeIdDetailsByPerDish =
                mealSetDetailConfList.stream().map({ it.sizeId }).collect(
                    Collectors.toSet()
                )
            // id
            val mealSetDetailIdConfMap = mealSetDetailConfList.stream().collect(
                Collectors.toMap({ it.id }, Function.identity())
            )
            // For each child: the dish and size must exist and be on sale, the dish and size must
            // belong to the set, and the config id must match both. Then period flag, add-on
            // price, stock demand, flavors and sides are handled.
            for (inputMealSetDTO in inputMealSetInfoList) {
                val dishFromMealSet = car.inputDishMap!![
                    inputMealSetDTO.dishId.toLong()]
                if (Objects.isNull(dishFromMealSet)) {
                    throw LocalDishException("套餐" + carDish.dishName + "中存在非法的菜品")
                }
                inputMealSetDTO.dishName = dishFromMealSet!!.dishName!!
                inputMealSetDTO.categoryId = dishFromMealSet.categoryId!!

                // 验证套餐中某个菜品是否下架
                val dishSizeFromMealSet = car.inputSizeMap!![
                    inputMealSetDTO.sizeId!!.toLong()]
                if (Objects.isNull(dishSizeFromMealSet)) {
                    val dishMsg = "套餐%s中%s的规格已下架"
                    throw LocalDishException(
                        String.format(
                            dishMsg, carDish.dishName, dishFromMealSet.dishName
                        )
                    )
                }

                // 如果套餐的子菜品售罄，更新套餐的售罄状态
                if (dishSizeFromMealSet!!.sellOutFlag!!) {
                    // Any sold-out child marks the whole set line sold out.
                    carDish.sellOutFlag = true
                }

                // 重新设置规格价格,套餐的子菜品单价
                inputMealSetDTO.price = dishSizeFromMealSet.price!!
                val adviceSizeDTO = car.inputAdviceSizeMap!![dishSizeFromMealSet.sizeAdviceId!!]
                if (Objects.isNull(adviceSizeDTO)) {
                    val dishMsg = "套餐%s中%s的规格名称已下架"
                    throw LocalDishException(String.format(dishMsg, carDish.dishName, dishFromMealSet.dishName))
                }
                inputMealSetDTO.sizeName = adviceSizeDTO!!.sizeName
                if (!dishFromMealSet.onSale!!) {
                    val dishMsg = "套餐%s中%s已下架"
                    throw LocalDishException(String.format(dishMsg, carDish.dishName, dishFromMealSet.dishName))
                }

                // 验证套餐单品
                if (!mealSetDishIdDetailsByPerDish.contains(inputMealSetDTO.dishId.toLong())) {
                    throw LocalDishException(
                        String.format(
                            "套餐%s中存在非法的菜品：%s",
                            carDish.dishName, dishFromMealSet.dishName
                        )
                    )
                }

                // 验证套餐规格
                if (!mealSetSizeIdDetailsByPerDish.contains(inputMealSetDTO.sizeId!!.toLong())) {
                    throw LocalDishException(
                        String.format(
                            "套餐%s中存在非法的规格：%s，菜品：%s",
                            carDish.dishName, inputMealSetDTO.sizeName, dishFromMealSet.dishName
                        )
                    )
                }

                // 验证dishId和sizeId是否相匹配，不匹配则提示
                val mealSetDetailByIdFromDb = mealSetDetailIdConfMap[inputMealSetDTO.id.toLong()]
                // The child's config id must still exist. A missing id means the set was edited
                // after the line was added.
                if (Objects.isNull(mealSetDetailByIdFromDb)) {
                    throw LocalDishException(String.format("商户修改了套餐【%s】，请删除后重新添加", carDish.dishName))
                }
                // The config entry's dishId and sizeId are turned into strings and must both equal
                // the child's, so a valid dish paired with another entry's size is rejected.
                if (!(java.lang.String.valueOf(mealSetDetailByIdFromDb!!.dishId) == inputMealSetDTO.dishId
                            && java.lang.String.valueOf(mealSetDetailByIdFromDb.sizeId) == inputMealSetDTO.sizeId)
                ) {
                    throw LocalDishException(
                        String.format(
                            "套餐%s中%s与系统中无法完整匹配",
                            carDish.dishName, dishFromMealSet.dishName
                        )
                    )
                }

                /**
                 * 标记时段菜
                 */
                if (PeriodSettingEnum.SET.code == dishFromMealSet.periodSettingFlag) {
                    dishFromMealSet.id?.let { car.waitHandlePeriodDishIdList!!.add(it) }
                }

                // 设置加价菜
                if (mealSetDetailByIdFromDb.addPrice != null) {
                    // The configured add-on price is copied here and added per child unit in
                    // calcBaseOriginalPrice.
                    inputMealSetDTO.addPriceFlag = true
                    inputMealSetDTO.addPrice = mealSetDetailByIdFromDb.addPrice
                }

                // 套餐子菜品库存校验
                val mealCheckStockDTO = CheckStockDTO()
                mealCheckStockDTO.count = inputMealSetDTO.count
                mealCheckStockDTO.dishName = inputMealSetDTO.dishName
                mealCheckStockDTO.sizeId = inputMealSetDTO.sizeId!!.toLong()
                mealCheckStockDTO.sizeName = inputMealSetDTO.sizeName
                if (!carDish.alreadyOrderFlag) {
                    // Child demand is multiplied by the set line's count. Example: child count 2
                    // in a set ordered 3 times adds 6. sellOutFlag is left null, so buildStockNum
                    // reads it from the size map.
                    buildStockNum(car, mealCheckStockDTO, carDish.count)
                }

                // 处理做法详情
                handleFlavorDetailInfo(
                    car,
                    inputMealSetDTO.dishName,
                    inputMealSetDTO.dishId.toLong(),
                    inputMealSetDTO.flavorDetailList
                )

                // 处理加料
                if (!inputMealSetDTO.sideList!!.isEmpty()) {
                    buildSideInfo(
                        car, inputMealSetDTO.sideList!!,
                        inputMealSetDTO.dishId.toLong(), inputMealSetDTO.dishName
                    )
                }
            }

            // 验证分组内单品个数：分组内单品个数必须符合指定数量
            checkMealSetValidNum(carDish, inputMealSetInfoList, mealSetDetailConfList, mealSetDetailIdConfMap)
        }
    }

    /**
     * 验证分组内单品个数：分组内单品个数必须符合指定数量
     *
     * @param carDish                  菜品信息
     * @param inputMealSetInfoList     输入套餐信息
     * @param mealSetDetailConfList    数据库中套餐详情
     * @param mealSetDetailIdConfMap   以套餐详情Id为key的map
     */
    private fun checkMealSetValidNum(
        carDish: OrderDishDetail,
        inputMealSetInfoList: List<OrderSetInfo>,
        mealSetDetailConfList: List<MealSetDetail>,
        mealSetDetailIdConfMap: Map<Long, MealSetDetail>
    ) {
        // Only MEALSET_TIEINSALE sets have per-group quantity rules.
        if (carDish.type == DishTypeEnum.MEALSET_TIEINSALE.type) {
            val mealSetDishDetailFromDishGroup = mealSetDetailConfList.stream().collect(
                Collectors.groupingBy { it.dishGroupName })

            // 用户选择的各分组对应的菜品数量
            val inputMealSetDishDetailFromDishGroup: MutableMap<String?, Int> = HashMap()
            for (inputMealSetDTO in inputMealSetInfoList) {
                // 检验套餐规则
                val dishGroupName = mealSetDetailIdConfMap[
                    inputMealSetDTO.id.toLong()]!!.dishGroupName
                val confCount = mealSetDetailIdConfMap[
                    inputMealSetDTO.id.toLong()]!!.count
                // Integer division: each child count must be a multiple of its configured count.
                // Example: confCount 2 with count 4 gives num 2; count 3 gives num 1, and 1 × 2 ≠
                // 3 throws.
                val num = inputMealSetDTO.count / confCount
                if (num * confCount != inputMealSetDTO.count) {
                    throw LocalDishException(
                        java.lang.String.format(
                            "套餐【%s】下【%s】的【%s】需满足【%s】的倍数（当前是：【%s】）",
                            carDish.dishName, dishGroupName,
                            inputMealSetDTO.dishName, confCount, inputMealSetDTO.count
                        )
                    )
                }
                // Adds up the picks per group, counted in units of confCount.
                val countPerDishGroup = inputMealSetDishDetailFromDishGroup[dishGroupName]
                if (Objects.isNull(countPerDishGroup)) {
                    inputMealSetDishDetailFromDishGroup[dishGroupName] = num
                } else {
                    inputMealSetDishDetailFromDishGroup[dishGroupName] = countPerDishGroup!! + num
                }
            }
            // Every configured group must have exactly validNumber picks, and a group with no
            // picks fails. Example: validNumber 2 with picks of 1 and 1 passes.
            for ((key, value) in mealSetDishDetailFromDishGroup) {
                val inputNumByGroup = inputMealSetDishDetailFromDishGroup[key]
                if (inputNumByGroup == null || inputNumByGroup != value[0].validNumber) {
                    throw LocalDishException(
                        java.lang.String.format(
                            "套餐【%s】下【%s】不满足【%s】选【%s】", carDish.dishName, key,
                            value.size, value[0].validNumber
                        )
                    )
                }
            }
        }
    }

    /**
     * 准备基础信息
     *
     * @param car 购物车
     */
    private suspend fun prepareBasicInfo(car: ShoppingCar) {
        // Collects ids from non-temporary lines, runs one batch query per kind, and stores the
        // results on the car. The meal-set, meal-set detail and unit maps are set only when there
        // is something to load for them.
        val dishList = car.dishList
        val dao = db.dishDao()
        // 收集待处理的数据
        val inputSizeIdList = ArrayList<Long>()
        val inputDishIdList = ArrayList<Long>()
        val inputAdviceSizeIdList = ArrayList<Int>()
        // A set, so a meal set ordered on several lines is loaded once.
        val inputMealSetDishIdList = HashSet<Long>() // 套餐id，只有套餐的时候，有用。
        for (carDish in dishList) {
            if (true == carDish.tempDishFlag) {
                continue
            }
            // A plain line's own dishId is not collected here. It is picked up from the loaded
            // size's dishId below.
            inputSizeIdList.add(carDish.sizeId!!.toLong())
            // 套餐子菜品
            val mealSetInfoList = carDish.mealSetInfoList
            if (!mealSetInfoList.isEmpty()) {
                inputMealSetDishIdList.add(carDish.dishId.toLong())
                for (mealSetDTO in mealSetInfoList) {
                    inputDishIdList.add(mealSetDTO.dishId.toLong())
                    inputSizeIdList.add(mealSetDTO.sizeId!!.toLong())
                }
            }
        }

        // 1.1 查询规格信息
        var inputSizeMap: Map<Long, DishSizeEntity> = HashMap()
        if (!inputSizeIdList.isEmpty()) {
            val inputSizeList = dao.getDishSizeListByIds(inputSizeIdList)
            // The list is cleared and reused to hold box dish ids for the box-size query further
            // down.
            inputSizeIdList.clear()
            inputSizeMap = inputSizeList.stream().collect(
                Collectors.toMap({ it.id }, Function.identity())
            )
            for (entity in inputSizeList) {
                val dishId: Long? = entity.component3()
                val boxSettingFlag: Boolean? = entity.component10()
                val boxId: Long? = entity.component11()
                val sizeAdviceId: Int? = entity.component13()
                if (dishId != null) {
                    inputDishIdList.add(dishId)
                }
                // A size with boxes adds the box id both as a dish id, for name and on-sale state,
                // and to the list used to load the box's size.
                if (true == boxSettingFlag && boxId != null) {
                    inputDishIdList.add(boxId)
                    inputSizeIdList.add(boxId)
                }
                if (sizeAdviceId != null) {
                    inputAdviceSizeIdList.add(sizeAdviceId)
                }
            }
        }

        // 1.1 查询规格名称
        var inputAdviceSizeMap: Map<Int, DishAdviceSizeEntity> = HashMap()
        if (!inputAdviceSizeIdList.isEmpty()) {
            val inputAdviceSizeList = dao.getAdviceSizeByIds(inputAdviceSizeIdList)
            inputAdviceSizeMap = inputAdviceSizeList.stream().collect(
                Collectors.toMap({ it.id }, Function.identity())
            )
        }

        // 1.2 查询菜品信息、口味、加料
        var inputDishMap: Map<Long, DishEntity> = HashMap()
        var inputFlavorDetailMap: Map<Long, List<BatchDishFlavorDetailDTO>> = HashMap()
        var inputSideMap: Map<Long, List<BatchSideDTO>> = HashMap()
        if (!inputDishIdList.isEmpty()) {
            // Dishes are keyed by id, while flavor details and sides are grouped by the dish they
            // belong to.
            inputDishMap = dao.getDishByIds(inputDishIdList).stream().collect(
                Collectors.toMap({ it.id }, Function.identity())
            )
            inputFlavorDetailMap = dao.getFlavorDetailListByDishIds(inputDishIdList).stream().collect(
                Collectors.groupingBy { it.dishId })
            inputSideMap = dao.getDishSideListByDishIds(inputDishIdList).stream().collect(
                Collectors.groupingBy { it.dishId })
        }

        // 1.3 查询餐盒规格
        var inputBoxSizeMap: Map<Long, DishSizeEntity> = HashMap()
        if (!inputSizeIdList.isEmpty()) {
            // Box sizes are keyed by dishId, so each box dish is expected to have one size. A
            // second size would make toMap throw IllegalStateException.
            val boxSizeList = dao.getDishSizeListByDishIds(inputSizeIdList)
            inputBoxSizeMap = boxSizeList.stream().collect(
                Collectors.toMap({ it.dishId }, Function.identity())
            )
        }

        // 1.4 查询套餐详情
        if (!inputMealSetDishIdList.isEmpty()) {
            // The meal-set map is keyed by dishId, and each set's detail JSON is parsed into its
            // configured child list.
            val dishMealSets = dao.getDishMealSetListByDishIds(ArrayList(inputMealSetDishIdList))
            val inputMealSetMap = dishMealSets.stream().collect(
                Collectors.toMap({ it.dishId }, Function.identity())
            )
            car.inputMealSetMap = inputMealSetMap
            val inputMealSetDishIdMap: MutableMap<Long, List<MealSetDetail>> = HashMap()
            for (entity in dishMealSets) {
                val dishId: Long? = entity.component3()
                val mealsetDetail: String? = entity.component4()
                if (dishId != null) {
                    inputMealSetDishIdMap[dishId] = JSON.parseArray(
                        mealsetDetail, MealSetDetail::class.java
                    )
                }
            }
            car.inputMealSetDishIdMap = inputMealSetDishIdMap
        }

        // 1.5 查询称重计量单位
        val inputWeighDishList = inputDishMap.values.stream().filter({ it.weighDishFlag == true }).collect(
            Collectors.toList())
        // Unit ids of weighed dishes are collected into a set, so each unit is loaded once.
        val inputWeighDishUnitIdList = HashSet(
            CollectionsEx.map(inputWeighDishList, { it.unitId }))
        if (!inputWeighDishUnitIdList.isEmpty()) {
            val dishUnitListByIds = dao.getDishUnitListByIds(
                ArrayList(inputWeighDishUnitIdList))
            val inputUnitInfoMap1 = dishUnitListByIds.stream().collect(
                Collectors.toMap({ it.id }, { it.unitName })
            )
            val inputDishRelUnitNameMap = HashMap<Long, String>()
            for (entity in inputWeighDishList) {
                val id: Long? = entity.component1()
                val unitId: Int? = entity.component22()
                if (id != null && unitId != null) {
                    // A weighed dish whose unit is not found gets an empty unit name.
                    val s = inputUnitInfoMap1[unitId] ?: ""
                    inputDishRelUnitNameMap[id] = s
                }
            }
            // Set only when there are weighed-dish units to look up. Otherwise the car keeps its
            // earlier value.
            car.inputDishRelUnitNameMap = inputDishRelUnitNameMap
        }
        // These maps replace the previous run's on every call, whether or not anything was loaded.
        car.inputSizeMap = inputSizeMap
        car.inputDishMap = inputDishMap
        car.inputAdviceSizeMap = inputAdviceSizeMap
        car.inputFlavorDetailMap = inputFlavorDetailMap
        car.inputSideMap = inputSideMap
        car.inputBoxSizeMap = inputBoxSizeMap
    }

    /**
     * Every chosen side must be configured for the dish, and a capped side may not exceed its
     * limit. Name, unit price and total are then copied from configuration. Example: price 200
     * with count 3 gives sideTotalPrice 600.
     */
    private fun buildSideInfo(car: ShoppingCar, sideList: List<DishSide>, dishId: Long, dishName: String?) {
        val sideIds = sideList.stream().map({ it.id.toInt() }).collect(
            Collectors.toList()).toMutableList()

        val batchSideDTOS: List<BatchSideDTO>? = car.inputSideMap!![dishId]
        if (batchSideDTOS!!.isEmpty()) {
            throw LocalDishException(dishName + "的部分加料已下架")
        }
        // Collectors.toMap throws IllegalStateException if the dish has two side entries with the
        // same id.
        val sideIdMap = batchSideDTOS.stream().collect(Collectors.toMap({ it.id }, Function.identity()))
        sideIds.removeAll(sideIdMap.keys)
        if (!sideIds.isEmpty()) {
            throw LocalDishException(dishName + "的部分加料已下架")
        }
        for (sideDTO in sideList) {
            val dishSideConf = sideIdMap[sideDTO.id.toInt()]
            // The per-side limit applies only when sideLimitCountFlag is true.
            if (dishSideConf!!.sideLimitCountFlag!!) {
                if (sideDTO.count > dishSideConf.sideLimitCount!!) {
                    throw LocalDishException(
                        dishName + "不能选择超过" + dishSideConf.sideLimitCount + "份" + dishSideConf.dishName
                    )
                }
            }
            sideDTO.sideName = dishSideConf.dishName!!
            sideDTO.sideTotalPrice = dishSideConf.price!! * sideDTO.count
            sideDTO.price = dishSideConf.price!!
        }
    }

    /**
     * 构建库存警告信息
     * @param car
     * @param checkStockDTO
     * @param mealSetCount 套餐数量
     */
    private fun buildStockNum(car: ShoppingCar, checkStockDTO: CheckStockDTO, mealSetCount: Int) {
        // Adds demand per sizeId, and only for sizes flagged sold-out. Example: the same size
        // ordered on a plain line with count 2 and as a set child with count 1 in a set ordered 3
        // times reaches 5.
        val sizeId = checkStockDTO.sizeId
        // Set children come in without a flag, so flag and stock are read from the loaded size.
        if (Objects.isNull(checkStockDTO.sellOutFlag)) {
            val dishSize: DishSizeEntity = car.inputSizeMap!![sizeId!!]!!
            checkStockDTO.sellOutFlag = dishSize.sellOutFlag
            checkStockDTO.sellOutCount = dishSize.realStockNum
        }
        if (checkStockDTO.sellOutFlag!!) {
            var stockWarnDTO = car.stockWarnDTOMap!![sizeId!!]
            if (Objects.isNull(stockWarnDTO)) {
                stockWarnDTO = StockWarnBean()
                // The first entry for a size fixes its multiple, stock, names and id. Later calls
                // only add to count.
                stockWarnDTO.multiple = checkStockDTO.multiple!!
                stockWarnDTO.stockCount = checkStockDTO.sellOutCount!!
                stockWarnDTO.dishName = checkStockDTO.dishName!!
                stockWarnDTO.sizeName = checkStockDTO.sizeName!!
                stockWarnDTO.sizeId = checkStockDTO.sizeId.toString()
            }
            stockWarnDTO!!.count = stockWarnDTO.count + checkStockDTO.count!! * mealSetCount
            car.stockWarnDTOMap!![sizeId] = stockWarnDTO
        }
    }

    /**
     * Carries one stock-demand request into buildStockNum.
     */
    inner class CheckStockDTO {
        var count: Int? = null
        var dishName: String? = null
        var sizeId: Long? = null
        var sellOutFlag: Boolean? = null
        var sellOutCount: Int? = null
        var sizeName: String? = null
        var multiple: Int? = null
            get() = if (field == null || field == 0) {
                1
            } else {
                field
            }
    }

    /**
     * A size warns when the summed demand is greater than its recorded stock.
     */
    fun checkStockNum(car: ShoppingCar) {
        for ((_, stockWarnDTO) in car.stockWarnDTOMap!!) {
            if (stockWarnDTO.count > stockWarnDTO.stockCount) {
                car.stockWarnDTOList.add(stockWarnDTO)
            }
        }
        // When the calculation is not for cashier or mini pay and numDecrFlag is true, warnings
        // are dropped and pricing goes on. Otherwise any warning stops calcPrice early.
        if (!car.stockWarnDTOList.isEmpty() && car.calcSourceType != CalcSourceTypeEnum.CASHIER_PAY.code && car.calcSourceType != CalcSourceTypeEnum.MINI_PAY.code && true == car.numDecrFlag) {
            car.stockWarnDTOList = ArrayList()
        }
    }

    /**
     * 计算打包费用
     *
     * @param car
     */
    private fun calcPackPrice(car: ShoppingCar) {
        // For packed lines, a plain dish uses its own size's box. A meal set uses each child's box
        // when its useBoxFlag is true, and otherwise the set size's box. Unpacked lines have all
        // box info cleared.
        val dishList = car.dishList
        for (carDish in dishList) {
            if (true == carDish.tempDishFlag) {
                continue
            }
            if (carDish.packFlag) {
                val dishSize: DishSizeEntity? = car.inputSizeMap!![
                    carDish.sizeId!!.toLong()]
                if (DishTypeEnum.DISH.type == carDish.type) {
                    if (true == dishSize!!.boxSettingFlag) {
                        carDish.boxInfo = getBoxInfo(dishSize, car)
                        calcBoxInfo(carDish.boxInfo!!, carDish, 1)
                    }
                    continue
                }
                // The meal-set entry must exist. It was loaded because handleMealSetInfo already
                // required these lines to have children.
                val dishMealSet: DishMealSetEntity = car.inputMealSetMap!![
                    carDish.dishId.toLong()]!!
                if (true == dishMealSet.useBoxFlag) {
                    for (mealSetDTO in carDish.mealSetInfoList) {
                        val dishSizeFromMealSetDishDetail: DishSizeEntity = car.inputSizeMap!![
                            mealSetDTO.sizeId!!.toLong()]!!
                        if (true == dishSizeFromMealSetDishDetail.boxSettingFlag) {
                            mealSetDTO.boxInfo = getBoxInfo(dishSizeFromMealSetDishDetail, car)
                            // Each child's box cost is multiplied by that child's count.
                            calcBoxInfo(mealSetDTO.boxInfo!!, carDish, mealSetDTO.count)
                        }
                    }
                } else {
                    if (true == dishSize!!.boxSettingFlag) {
                        carDish.boxInfo = getBoxInfo(dishSize, car)
                        calcBoxInfo(carDish.boxInfo!!, carDish, 1)
                    }
                }
            } else {
                // Clears boxes left from an earlier packed run.
                carDish.boxInfo = null
                for (mealSetDTO in carDish.mealSetInfoList) {
                    mealSetDTO.boxInfo = null
                }
            }
        }
    }

    private fun calcBoxInfo(boxInfo: BoxInfo, carDish: OrderDishDetail, mealSetDTOCount: Int) {
        // getBoxInfo set boxTotalPrice to the single box price, so this turns it into count ×
        // price on a fresh BoxInfo. Example: box price 100, box count 2, child count 3 gives 200
        // per box set and adds 600 to singlePrice.
        boxInfo.boxTotalPrice = boxInfo.count * boxInfo.boxTotalPrice
        if (true == carDish.weighDishFlag) {
            // A weighed dish keeps its box cost apart from the unit price.
            carDish.weighDishPackTotalPrice = boxInfo.boxTotalPrice
        } else {
            carDish.singlePrice += boxInfo.boxTotalPrice * mealSetDTOCount
        }
        CashierShPriceUtil.calcTotalPrice(carDish)
        // The saved original unit price is taken again so that it includes the box cost that
        // member pricing starts from.
        carDish.originalSinglePrice = carDish.singlePrice
        CashierShPriceUtil.calcOriginalTotalPrice(carDish)
    }

    /**
     * The box dish must be loaded and on sale, and its size must be in the box-size map, or the
     * calculation stops.
     */
    private fun getBoxInfo(dishSize: DishSizeEntity, car: ShoppingCar): BoxInfo {
        val cashierShCarBoxInfoDTO = BoxInfo()
        cashierShCarBoxInfoDTO.boxId = dishSize.boxId.toString()
        cashierShCarBoxInfoDTO.count = dishSize.boxCount!!
        val boxDish: DishEntity? = car.inputDishMap!![dishSize.boxId!!]
        if (!Objects.isNull(boxDish) && boxDish!!.onSale!!) {
            val boxSize: DishSizeEntity? = car.inputBoxSizeMap!![
                dishSize.boxId!!]
            if (Objects.isNull(boxSize)) {
                throw LocalDishException(boxDish!!.dishName + "没有设置价格,请检查")
            }
            cashierShCarBoxInfoDTO.boxSinglePrice = boxSize!!.price!!
            cashierShCarBoxInfoDTO.boxTotalPrice = boxSize.price!!
            cashierShCarBoxInfoDTO.boxName = boxDish!!.dishName!!
            return cashierShCarBoxInfoDTO
        }
        throw LocalDishException("餐盒已下架")
    }

    /**
     * Skipped for free orders, for carts without a member phone, and when vipPriceFlag is false.
     * In those cases any VIP tag already on a line is left as it is.
     */
    private fun calcMemberPrice(car: ShoppingCar) {
        if (true == car.freeOrderFlag) {
            return
        }
        val dishList = car.dishList
        if (StringUtils.isEmpty(car.memberPhone)) {
            return
        }
        if (!car.vipPriceFlag) {
            return
        }
        for (carDish in dishList) {
            val saleTypeList = carDish.saleTypeList
            // VIP is removed first and added again only if it still applies, so repeated runs
            // never add it twice.
            saleTypeList!!.remove(SaleTypeEnum.VIP.code)
            if (!saleTypeList.isEmpty()) {
                if (saleTypeList.contains(SaleTypeEnum.ACTIVITY.code)) {
                    // VIP is added next to ACTIVITY, or alone on an untagged line, only when
                    // vipPrice is set and not -1.
                    if (!Objects.isNull(carDish.vipPrice) && carDish.vipPrice != -1) {
                        saleTypeList.add(SaleTypeEnum.VIP.code)
                    }
                }
            } else {
                if (!Objects.isNull(carDish.vipPrice) && carDish.vipPrice != -1) {
                    saleTypeList.add(SaleTypeEnum.VIP.code)
                }
            }
            if (saleTypeList.size == 1 && saleTypeList.contains(SaleTypeEnum.VIP.code)) {
                // Only a sole VIP tag changes the price, starting from the saved original unit
                // price. Example: originalSinglePrice 2300 (price 2000 + sides 300) with vipPrice
                // 1800 gives 2100.
                carDish.singlePrice = carDish.originalSinglePrice - (carDish.price - carDish.vipPrice)
                CashierShPriceUtil.calcTotalPrice(carDish)
            }
        }
    }

    /**
     * Applies to lines with exactly one sale type. DISCOUNT scales the unit price by saleValue
     * percent; REDUCE takes saleValue off the line total.
     */
    private fun calcManualDiscountPrice(car: ShoppingCar) {
        if (true == car.freeOrderFlag) {
            return
        }
        val dishList = car.dishList
        for (carDish in dishList) {
            val saleTypeList = carDish.saleTypeList
            if (saleTypeList!!.isEmpty()) {
                continue
            }
            if (saleTypeList.size == 1) {
                // 折扣
                if (saleTypeList.contains(SaleTypeEnum.DISCOUNT.code)) {
                    // 声明：一个菜品只可能有一种活动价，绝对不可能有多种
                    carDish.singlePrice =
                        Math.round(carDish.singlePrice * carDish.saleValue!! / 100.0).toInt()
                    // Example: singlePrice 2000 with saleValue 85 gives round(1700.0) = 1700, and
                    // the total is then recomputed.
                    CashierShPriceUtil.calcTotalPrice(carDish)
                }

                // 减价
                if (saleTypeList.contains(SaleTypeEnum.REDUCE.code)) {
                    val totalPrice = carDish.totalPrice - carDish.saleValue!!
                    if (true != carDish.weighDishFlag) {
                        // The unit price uses integer division. Example: total 3000, reduce 500,
                        // count 3 gives totalPrice 2500 and singlePrice 833. Weighed dishes keep
                        // their unit price.
                        carDish.singlePrice = totalPrice / carDish.count
                    }
                    carDish.totalPrice = totalPrice
                }
            }
        }
    }

    /**
     * A line whose only sale type is GIVE_DISH is priced at zero. Free-order carts are skipped.
     */
    private fun calcGiveDishPrice(car: ShoppingCar) {
        if (true == car.freeOrderFlag) {
            return
        }
        val dishList = car.dishList
        for (carDish in dishList) {
            val saleTypeList = carDish.saleTypeList
            if (saleTypeList!!.isEmpty()) {
                continue
            }
            // 赠菜
            if (saleTypeList.size == 1 && saleTypeList.contains(SaleTypeEnum.GIVE_DISH.code)) {
                carDish.singlePrice = 0
                carDish.totalPrice = 0
            }
        }
    }

    /**
     * 计算活动价格
     * @param car
     * @return
     */
    private suspend fun calcActivityPrice(car: ShoppingCar): ShoppingCar {
        // Free orders skip activity pricing and keep the car unchanged.
        if (car.freeOrderFlag == true) {
            fsLogger.error("当前是免单，不需要计算活动价格，直接跳过")
            return car
        }
        // The deep copy is taken before the activity call, so a failure returns the cart exactly
        // as it was before the call.
        val shoppingCarCopy = car.deepCopy()
        try {
            return SaleActivityService.fillActivityShoppingCarInfo(car)
        } catch (e: Exception) {
            if (e is LocalDishException) {
                // Only LocalDishException messages are shown to the user. Every failure is logged.
                ToastManager.showToast(e.message)
            }
            fsLogger.error("收银机计算活动优惠价格失败", e.message)
            return shoppingCarCopy
        }
    }

    /**
     * Runs last and only for free orders. Every line and the amount become 0, and both the
     * free-order sum and the discount total become the original amount.
     */
    private fun calcFreeOrderPrice(car: ShoppingCar) {
        if (true != car.freeOrderFlag) {
            return
        }
        val dishList: MutableList<OrderDishDetail> = car.dishList
        for (carDish in dishList) {
            carDish.singlePrice = 0
            carDish.totalPrice = 0
        }

        // 菜品价格总和
        car.amount = 0

        // 免单合计
        car.freeOrderSalePriceSum = car.originalAmount

        // 商品折扣总和
        car.salePriceSum = car.originalAmount

        // 封装成它的对象，直接加入
        val saleItemDTO = OrderSaleItem()
        saleItemDTO.itemType = SaleTypeEnum.FREE_ORDER.code
        saleItemDTO.saleTag = "免单"
        // A null original amount stops the calculation.
        if (car.originalAmount != null) {
            saleItemDTO.cutPrice = car.originalAmount!!
        } else {
            throw LocalDishException("总价为0，无需免单")
        }
        // collectSalePriceInfo has just set a fresh list, so the free-order item is added once per
        // run.
        if (car.manualDiscountList != null) {
            car.manualDiscountList!!.add(saleItemDTO)
        }
    }

    /**
     * The single shared instance used by callers.
     */
    companion object {
        val INSTANCE = ShopCarPriceService()
    }
}
