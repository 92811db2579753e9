/*
 * Applies a "Nth portion at a discount" sale activity to a cashier shopping cart, changing the
 * cart and its dish rows in place. Rows that may join the activity and whose sizeId appears in the
 * activity's dish relations are kept apart from the rest. The number of discounted units is the
 * eligible count divided by purchaseDishCount, counted per sizeId for the same-dish rule or across
 * all eligible rows otherwise. Whole rows are discounted while they fit, and the row that would go
 * past the quota is split by cloning. The rows are then put back together, and the cart gets the
 * activity description and id only when SaleActivityCommonService reports a nonzero derate amount.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.DishNumberNDiscountActivityRuleConfigDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleActivityDiscountTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleActivityDishRuleTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.db.entity.CashierSaleActivityDishRelationEntity
import com.talvilia.business.base.db.entity.CashierSaleActivityEntity
import com.talvilia.localservice.CashierShPriceUtil
import com.talvilia.localservice.ShopCarUtil
import com.talvilia.localservice.util.SaleActivityCacheValidateUtil
import com.talvilia.logging.fsLogger
import com.google.gson.Gson
import java.math.BigDecimal
import java.util.function.Function
import java.util.stream.Collectors

/**
 * 第n份n折
 **/
object SaleActivityServiceForDishNumberNDiscount : BaseLocalService() {
    /**
     * 做单特殊处理
     */
    fun buildDishNumberNDiscountActivityDishList(shareVip: Boolean, cashierShoppingCar: ShoppingCar, activityPO: CashierSaleActivityEntity, dishRelationPOList: List<CashierSaleActivityDishRelationEntity>): ShoppingCar {
        // An empty cart comes back untouched, with no activityDesc or activityId set.
        val cashierShCarDishList = cashierShoppingCar.dishList
        if (cashierShCarDishList.isEmpty()) {
            return cashierShoppingCar
        }
        // 参与活动的菜品，按规格id索引
        val filterDishActiMap1 = dishRelationPOList.stream()
            .collect(Collectors.toMap(CashierSaleActivityDishRelationEntity::sizeId, Function.identity()) { first, _ -> first })

        // Rows kept as they are; eligible rows are collected separately and may be discounted or
        // shortened in place.
        val resDishList: MutableList<OrderDishDetail> = ArrayList()
        val filterDishList: MutableList<OrderDishDetail> = ArrayList()
        // Rows split off an eligible row carry the discounted portion and end up after all other
        // rows.
        val needToAddDishList: MutableList<OrderDishDetail> = ArrayList()

        //活动规则配置
        val ruleConfigDTO = Gson().fromJson(activityPO.activityRuleConfig, DishNumberNDiscountActivityRuleConfigDTO::class.java)!!

        //第n份 规则
        val dishRuleType = ruleConfigDTO.dishRuleType
        //购买份数
        val purchaseDishCount = ruleConfigDTO.purchaseDishCount
        // Maps a sizeId to how many units of that size get the discount; only the same-dish branch
        // fills it.
        val needToHandleDishMap = hashMapOf<String, Int>()

        //1.过滤出参与活动的菜品，和不参与活动的菜品
        cashierShCarDishList.forEach {
            // Rows the common service rejects for this shareVip setting pass through unchanged,
            // even if their size belongs to the activity.
            if (!SaleActivityCommonService.dishCanParticipateActivity(it, shareVip)) {
                resDishList.add(it)
                return@forEach
            }
            val id = it.sizeId
            // If two relations share a sizeId, the map above keeps the first.
            if (filterDishActiMap1[id] != null) {
                //参与活动的
                filterDishList.add(it)
            } else {
                resDishList.add(it)
            }
        }
        if (filterDishList.isNotEmpty()) {
            // The same-dish rule counts each size on its own; every other dishRuleType, including
            // the any-dish rule, takes the else branch and pools all eligible rows.
            if (SaleActivityDishRuleTypeEnum.PURCHASE_SAME_DISH.type == dishRuleType) {
                //2 如果满足一个活动设置了（同一规格菜品N折）
                val mergeSizeDishHashMap = hashMapOf<String, Int>()

                // 2.1 用同一规格的菜品的总数进行n份的查找
                filterDishList.forEach {
                    val sizeId = it.sizeId.toString()
                    // Sums the counts of all rows sharing a sizeId, so two rows of 3 and 2 of size
                    // A give A -> 5.
                    if (mergeSizeDishHashMap[sizeId] == null) {
                        mergeSizeDishHashMap[sizeId] = it.count
                    } else {
                        it.sizeId?.let { it1 ->
                            mergeSizeDishHashMap[it1] = it.count + mergeSizeDishHashMap[sizeId]!!
                        }
                    }
                }

                // 即每个规格相应要拆分出多少n份的菜
                mergeSizeDishHashMap.entries.forEach { entry ->
                    purchaseDishCount?.let {
                        // Integer division: with purchaseDishCount 2, A -> 5 becomes 2 discounted
                        // units; a null purchaseDishCount leaves the size out, so none of it is
                        // discounted.
                        needToHandleDishMap[entry.key] = entry.value / it
                    }
                }

                for ((sizeId, needToHandSizeDishCount) in needToHandleDishMap) {
                    // Before each size, the list is sorted by ascending count, then sizeId, so
                    // smaller rows are discounted whole before a larger row has to be split.
                    var needToHandleCount = needToHandSizeDishCount
                    // 2.2 执行拆分逻辑
                    filterDishList.sortWith(compareBy<OrderDishDetail> { it.count }.thenBy { it.sizeId })
                    for (dish in filterDishList) {
                        //只处理当前规格且尚未处理完的
                        if (!dish.sizeId.equals(sizeId) || needToHandleCount == 0) {
                            // Rows of other sizes are skipped, and so are all rows once this
                            // size's quota is used up.
                            continue
                        }

                        //当前商品的下单数量 不足以应付这次n份中的m份的拆分
                        if (dish.count <= needToHandleCount) {
                            // The row fits within the remaining quota, so all its units are
                            // discounted; for quota 2 and rows of 1 and 3, the 1-unit row is taken
                            // whole, leaving 1.
                            fillDishNumberNDiscountActivityCashierDishInfo(ruleConfigDTO, dish) //设置优惠信息
                            //计算剩余需要处理的n
                            needToHandleCount -= dish.count
                            continue
                        }
                        //这里when dish.count > needToHandleCount，购物车中这个规格的菜品多了，要拆
                        //非参与到活动的菜品的下单数量
                        dish.count = dish.count - needToHandleCount
                        CashierShPriceUtil.calcTotalPrice(dish)
                        CashierShPriceUtil.calcOriginalTotalPrice(dish)
                        //拆分出参与活动的菜品
                        try {
                            // The clone takes the remaining quota as its count and becomes the
                            // discounted portion.
                            val needToAddDish = dish.clone()
                            needToAddDish.count = needToHandleCount
                            //拆分后具体的称重信息
                            buildCountList(needToHandleCount, dish, needToAddDish)

                            fillDishNumberNDiscountActivityCashierDishInfo(
                                ruleConfigDTO,
                                needToAddDish
                            ) //设置优惠信息
                            // A fresh row id keeps the split-off row apart from the row it was
                            // cloned from.
                            needToAddDish.id = ShopCarUtil.newShopCarDishRowId()

                            needToAddDishList.add(needToAddDish)
                            // The split always covers the whole remaining quota, so this size is
                            // done.
                            break
                        } catch (e: CloneNotSupportedException) {
                            e.printStackTrace()
                            fsLogger.error("LOCAL_SERVICE_TAG", e.message)
                            // A failed clone is logged and ends work on this size.
                            break
                        }
                    }
                }
            } else {
                // 不相同菜品N折：按价格、份数、规格排序后，用参与活动菜品的总份数计算要优惠的份数
                filterDishList.sortWith(compareBy<OrderDishDetail> { it.price }.thenBy { it.count }.thenBy { it.sizeId })
                val totalDishCount = filterDishList.stream().mapToInt(OrderDishDetail::count).sum()
                // Pooled quota: five eligible units with purchaseDishCount 2 give 2 discounted
                // units, taken from the cheapest rows first because of the price sort.
                var needToHandleCount = totalDishCount / purchaseDishCount!!
                for (dish in filterDishList) {
                    //已经处理完了
                    if (needToHandleCount == 0) {
                        // Once the quota reaches zero, the remaining rows stay at their normal
                        // price.
                        continue
                    }

                    //当前商品的下单数量 不足以应付这次n份中的m份的拆分
                    if (dish.count <= needToHandleCount) {
                        fillDishNumberNDiscountActivityCashierDishInfo(ruleConfigDTO, dish) //设置优惠信息
                        //计算剩余需要处理的n
                        needToHandleCount -= dish.count
                        continue
                    }
                    //这里when dish.count > needToHandleCount，购物车中这个菜品多了，要拆
                    //非参与到活动的菜品的下单数量
                    dish.count = dish.count - needToHandleCount
                    // Same split as in the same-dish branch: the source keeps the surplus and a
                    // clone carries the remaining quota.
                    CashierShPriceUtil.calcTotalPrice(dish)
                    CashierShPriceUtil.calcOriginalTotalPrice(dish)
                    //拆分出参与活动的菜品
                    try {
                        val needToAddDish = dish.clone()
                        needToAddDish.count = needToHandleCount
                        //拆分后具体的称重信息
                        buildCountList(needToHandleCount, dish, needToAddDish)
                        fillDishNumberNDiscountActivityCashierDishInfo(
                            ruleConfigDTO,
                            needToAddDish
                        ) //设置优惠信息
                        needToAddDish.id = ShopCarUtil.newShopCarDishRowId()

                        needToAddDishList.add(needToAddDish)
                        // Splitting uses up the pooled quota, so the loop ends.
                        break
                    } catch (e: CloneNotSupportedException) {
                        e.printStackTrace()
                        fsLogger.error("LOCAL_SERVICE_TAG", e.message)
                        break
                    }
                }
            }
        }
        // Final order: untouched rows, then eligible rows (sorted, possibly discounted or
        // shortened), then split-off discounted rows.
        resDishList.addAll(filterDishList)
        resDishList.addAll(needToAddDishList)
        cashierShoppingCar.dishList = resDishList
        // The derate total is computed over the whole rebuilt cart; when it is zero the cart gets
        // no activity description or id, though discounted rows still keep their sale fields.
        val derateAmount = SaleActivityCommonService.calculateDerateAmount(cashierShoppingCar)
        if (derateAmount != 0) cashierShoppingCar.activityDesc = buildDishNumberNDiscountActivityRuleDesc(ruleConfigDTO)
        if (derateAmount != 0) cashierShoppingCar.activityId = activityPO.id.toString()
        return cashierShoppingCar
    }

    /**
     * Moves needToHandleDishCount units from the source row's countList entries, in list order,
     * into a parallel list for the split-off row. Example: entries of 2 and 3 with 3 to move leave
     * the source with 0 and 2 and give the new row 2 and 1. Every source entry yields one new
     * entry with the same qrCodeNo, with count 0 once the units are used up. A null or empty
     * countList leaves both rows' lists as they are.
     */
    private fun buildCountList(
        needToHandleDishCount: Int,
        cashierShCarDish: OrderDishDetail,
        needToAddDish: OrderDishDetail
    ) {
        val countList = cashierShCarDish.countList
        if (!countList.isNullOrEmpty()) {
            var count = needToHandleDishCount
            val needToAddDishCountList: ArrayList<DishAllocationInfo> = ArrayList()
            for (dishCountDTO in countList) {
                val needToAddDishCount: DishAllocationInfo
                if (count == 0) {
                    needToAddDishCount = DishAllocationInfo(dishCountDTO.qrCodeNo, "", 0, 0)
                } else if (dishCountDTO.count >= count) {
                    // The entry covers what is left, so it keeps its surplus and the new row gets
                    // the rest.
                    dishCountDTO.count = dishCountDTO.count - count
                    needToAddDishCount = DishAllocationInfo(dishCountDTO.qrCodeNo, "", count, 0)
                    count = 0
                } else {
                    // The entry is too small, so all its units move over and the rest comes from
                    // later entries.
                    count -= dishCountDTO.count
                    needToAddDishCount =
                        DishAllocationInfo(dishCountDTO.qrCodeNo, "", dishCountDTO.count, 0)
                    dishCountDTO.count = 0
                }
                needToAddDishCountList.add(needToAddDishCount)
            }
            // The source list was edited in place and is assigned back to the source row.
            cashierShCarDish.countList = countList
            needToAddDish.countList = needToAddDishCountList
        }
    }


    /**
     * 填充第n份n折菜品活动优惠信息
     * @param cashierShCarDish 需要填充活动信息的菜品
     */
    private fun fillDishNumberNDiscountActivityCashierDishInfo(
        ruleConfigDTO: DishNumberNDiscountActivityRuleConfigDTO,
        cashierShCarDish: OrderDishDetail
    ) {
        //准备要填充的信息
        val saleTypeList = cashierShCarDish.saleTypeList
        // A new list object is built so the ACTIVITY code added below goes into a list owned by
        // this row, not into the list object read from it.
        if (saleTypeList.isNullOrEmpty()) {
            cashierShCarDish.saleTypeList = ArrayList()
        } else {
            cashierShCarDish.saleTypeList = ArrayList(saleTypeList)
        }
        //规则配置
        val discountType = ruleConfigDTO.discountType
        val discount = ruleConfigDTO.discount
        //优惠后价格
        var discountPrice: Int

        //菜品原始单价
        val originalPrice = cashierShCarDish.price
        //真实单价
        val realPrice = if (SaleActivityCacheValidateUtil.useVipPrice(cashierShCarDish)) cashierShCarDish.vipPrice else originalPrice
        // Prices come from realPrice, which is vipPrice when SaleActivityCacheValidateUtil says
        // the VIP price applies and price otherwise.
        when (discountType) {
            // realPrice 1999 and discount 85 give 1999 * 85 / 100 = 1699.15, rounded half up to
            // 1699.
            SaleActivityDiscountTypeEnum.DISCOUNT.type -> {
                // 第n份n折
                discountPrice = BigDecimal.valueOf(realPrice.toLong()).multiply(BigDecimal.valueOf(discount!!.toLong()))
                    .divide(BigDecimal.valueOf(100)).setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
                cashierShCarDish.saleTag = buildDishNumberNDiscountActivityRuleDesc(ruleConfigDTO)
            }
            // Subtracts the amount, floored at 0: 1500 - 500 = 1000, while a discount of 1500 or
            // more gives 0.
            SaleActivityDiscountTypeEnum.DERATE.type -> {
                // 第n份减免xx元
                discountPrice = if (realPrice > discount!!) realPrice - discount else 0
                cashierShCarDish.saleTag = buildDishNumberNDiscountActivityRuleDesc(ruleConfigDTO)
            }
            // Caps the price at the amount: 1500 with discount 1000 gives 1000, and a price at or
            // below the amount is kept.
            SaleActivityDiscountTypeEnum.SPECIFY_AMOUNT.type -> {
                // 第n份xx元
                discountPrice = if (realPrice > discount!!) discount else realPrice
                cashierShCarDish.saleTag = buildDishNumberNDiscountActivityRuleDesc(ruleConfigDTO)
            }
            else -> {
                // 未知优惠类型，按原始单价
                discountPrice = originalPrice
            }
        }
        //填充数据
        cashierShCarDish.saleTypeList?.add(SaleTypeEnum.ACTIVITY.code)
        // The gap between originalSinglePrice and price is added back onto the discounted price:
        // 1800 and 1500 give 300, so a discountPrice of 1000 yields singlePrice 1300; toIntExact
        // throws if the gap falls outside the Int range.
        val costPrice = Math.toIntExact(cashierShCarDish.originalSinglePrice.toLong() - cashierShCarDish.price.toLong())
        cashierShCarDish.singlePrice = discountPrice + costPrice
        // saleFlag and the ACTIVITY code are set for every discountType, including an unknown one
        // that kept the original price and set no saleTag.
        cashierShCarDish.saleFlag = true
        // Totals are recomputed from the new singlePrice and count.
        CashierShPriceUtil.calcTotalPrice(cashierShCarDish)
        CashierShPriceUtil.calcOriginalTotalPrice(cashierShCarDish)
    }

    /**
     * 构建所选第n份n折活动规则描述信息
     */
    private fun buildDishNumberNDiscountActivityRuleDesc(ruleConfigDTO: DishNumberNDiscountActivityRuleConfigDTO): String {
        // Stays empty for an unknown discountType or a null discount.
        var ruleDesc = ""
        val discountType = ruleConfigDTO.discountType
        val purchaseDishCount = ruleConfigDTO.purchaseDishCount
        val discount = ruleConfigDTO.discount
        when (discountType) {
            // discount 85 with purchaseDishCount 2 gives 第2份8.5折; dividing by 10 or 100 always
            // terminates, so the unscaled divide cannot throw.
            SaleActivityDiscountTypeEnum.DISCOUNT.type -> if (discount != null) {
                ruleDesc = String.format(
                    "第%s份%s折",
                    purchaseDishCount,
                    BigDecimal.valueOf(discount.toLong()).divide(BigDecimal.valueOf(10)).toPlainString()
                )
            }

            // Amounts are shown divided by 100, so discount 500 gives 第2份减免5元.
            SaleActivityDiscountTypeEnum.DERATE.type -> if (discount != null) {
                ruleDesc = String.format(
                    "第%s份减免%s元",
                    purchaseDishCount,
                    BigDecimal.valueOf(discount.toLong()).divide(BigDecimal.valueOf(100)).toPlainString()
                )
            }

            SaleActivityDiscountTypeEnum.SPECIFY_AMOUNT.type -> if (discount != null) {
                ruleDesc = String.format(
                    "第%s份%s元",
                    purchaseDishCount,
                    BigDecimal.valueOf(discount.toLong()).divide(BigDecimal.valueOf(100)).toPlainString()
                )
            }
            else -> {}
        }
        val dishRuleType = ruleConfigDTO.dishRuleType
        // The any-dish rule gets the 任选 prefix, as in 任选第2份8.5折, even when ruleDesc is still
        // empty.
        if (SaleActivityDishRuleTypeEnum.PURCHASE_DIFFERENT_DISH.type == dishRuleType) {
            ruleDesc = "任选$ruleDesc"
        }

        return ruleDesc
    }
}
