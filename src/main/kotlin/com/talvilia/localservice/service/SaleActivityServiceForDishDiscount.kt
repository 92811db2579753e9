/*
 * Applies a fixed per-dish discount activity to a shopping cart and rebuilds the cart's dish list,
 * description and activity id. buildDishDiscountActivityDishList sets aside dishes that cannot
 * join the activity or whose size has no relation row, and prices the matching rows through
 * fillDishDiscountActivityCashierDishInfo. When the activity's rule config limits the purchase
 * count, rows of a size are discounted until the limit runs out. The row that crosses the limit is
 * split into an undiscounted remainder and a cloned discounted row, and buildCountList moves the
 * clone's share of the per-batch counts off the original. The cart and its rows are changed in
 * place, and the same cart is returned.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.SaleActivityLimitPurchaseConfigDTO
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
import java.util.LinkedHashSet
import java.util.stream.Collectors

/**
 * 固定折扣：菜品折扣活动
 */
object SaleActivityServiceForDishDiscount : BaseLocalService() {

    /**
     * 构建参与菜品折扣活动的菜品信息
     */
    fun buildDishDiscountActivityDishList(shareVip: Boolean,
        // 购物车数据
        cashierShoppingCar: ShoppingCar,
        // 活动
        activityPO: CashierSaleActivityEntity,
        // 活动关联的菜品列表
        dishRelationPOList: List<CashierSaleActivityDishRelationEntity>): ShoppingCar {

        // 购物车菜品列表
        val cashierShCarDishList = cashierShoppingCar.dishList
        // A null or empty dish list leaves the cart untouched, so no description or activity id is
        // written.
        if (cashierShCarDishList.isNullOrEmpty()) {
            return cashierShoppingCar
        }

        // 规格ID -> 菜品关联活动实体
        val filterDishActiMap =
            dishRelationPOList.stream().collect(Collectors.toMap({ t -> t.sizeId }, { t -> t }) { first, _ -> first })

        // Rows left as they are; matched rows and split-off rows are appended after them at the
        // end.
        val resDishList = ArrayList<OrderDishDetail>()
        val filterDishList = ArrayList<OrderDishDetail>()
        // 需要新增到购物车的菜品列表，如果菜品拆分为 未参与活动 和 参与活动 的2份
        val needToAddDishList = ArrayList<OrderDishDetail>()

        // 限购数量配置
        val limitPurchaseConfigDTO = Gson().fromJson(activityPO.activityRuleConfig,
            SaleActivityLimitPurchaseConfigDTO::class.java)

        // 限购类型
        val limitPurchaseType = limitPurchaseConfigDTO.dishCountLimitType
        // 限购件数
        val limitPurchaseCount = limitPurchaseConfigDTO.dishCountLimit
        // 限制购买的菜品及数量
        val activityDishLimitPurchaseCountMap: MutableMap<String, Int> = HashMap()
        // 活动描述集合 用来存放折扣的集合
        val activityDescSet: MutableSet<String> = LinkedHashSet()

        // 过滤出活动菜品
        for (dish in cashierShCarDishList!!) {
            // 判断菜品是否能参与活动
            if (!SaleActivityCommonService.dishCanParticipateActivity(dish, shareVip)) {
                resDishList.add(dish)
                continue
            }
            val sizeId = dish.sizeId.toString()
            // Relation rows are keyed by size, and the first row wins on a duplicate size, so each
            // size has one discount rate.
            if (filterDishActiMap[sizeId] != null) {
                filterDishList.add(dish)
                // 限购时需要存入限购的菜品及限购的数量
                if (limitPurchaseType && limitPurchaseCount != null) {
                    // Every matched size gets the same limit from the config. Repeated rows of one
                    // size overwrite the same entry, so the limit counts per size, not per row.
                    activityDishLimitPurchaseCountMap[sizeId] = limitPurchaseCount
                }
            } else {
                resDishList.add(dish)
            }
        }

        // 不限购
        if (!limitPurchaseType) {
            // Without a limit, every matched row is discounted whole.
            for (cashierShCarDish in filterDishList!!) {
                val relationPO = filterDishActiMap[cashierShCarDish.sizeId]
                fillDishDiscountActivityCashierDishInfo(relationPO, cashierShCarDish!!)
                if (relationPO != null) {
                    // The stored discount is ten times the displayed rate, so 85 gives "8.5" and
                    // 80 gives "8". The set keeps distinct rates in insertion order.
                    activityDescSet.add(BigDecimal.valueOf(relationPO.discount.toLong()).divide(BigDecimal.valueOf(10)).toPlainString())
                }
            }
        } else { // 限购
            for ((sizeId, initialCount) in activityDishLimitPurchaseCountMap!!) {
                var count = initialCount
                // Sorting by count, then size, puts smaller rows first, so whole rows use up the
                // limit before a larger row is split. Example: with a limit of 3 and rows of 1 and
                // 4 of one size, the 1 is discounted whole, leaving 2. The 4 then becomes an
                // undiscounted row of 2 plus a new discounted row of 2.
                filterDishList.sortWith(compareBy({ it.count }, { it.sizeId }))
                for (cashierShCarDish in filterDishList!!) {
                    val relationPO = filterDishActiMap[cashierShCarDish.sizeId]
                    // Rows of other sizes are skipped, as is every row once this size's limit is
                    // used up.
                    if (cashierShCarDish.sizeId != sizeId || count == 0) {
                        continue
                    }
                    // Whole or split, this row's size takes the discount, so its rate joins the
                    // description.
                    if (relationPO != null) {
                        activityDescSet.add(BigDecimal.valueOf(relationPO.discount.toLong()).divide(BigDecimal.valueOf(10)).toPlainString())
                    }
                    // 符合活动的数量满足限购数量
                    if (cashierShCarDish.count <= count) {
                        fillDishDiscountActivityCashierDishInfo(relationPO, cashierShCarDish)
                        count -= cashierShCarDish.count
                    } else {
                        // 符合活动的数量不满足限购数量
                        // 未参与活动的菜品
                        cashierShCarDish.count = cashierShCarDish.count - count

                        // 计算未参与活动的菜品售价
                        CashierShPriceUtil.calcTotalPrice(cashierShCarDish)
                        // The original row now holds only the undiscounted remainder, so its
                        // totals are recomputed at the normal price.
                        CashierShPriceUtil.calcOriginalTotalPrice(cashierShCarDish)

                        // 由于有限购数量存在，故取出一定数量的菜品布上活动信息
                        try {
                            val needToAddDish = cashierShCarDish.clone()
                            needToAddDish.count = count
                            // Moves count units of the batch allocation from the original row to
                            // the clone, so each row's batches match its new count.
                            buildCountList(count, cashierShCarDish, needToAddDish)

                            fillDishDiscountActivityCashierDishInfo(relationPO, needToAddDish)
                            // The split-off row gets its own row id so it is not confused with the
                            // row it came from.
                            needToAddDish.id = ShopCarUtil.newShopCarDishRowId()
                            needToAddDishList.add(needToAddDish)
                        } catch (e: CloneNotSupportedException) {
                            fsLogger.error("LOCAL_SERVICE_TAG", e.message)
                            e.printStackTrace()
                        }
                        // This split uses up the limit, so the scan for this size stops.
                        break
                    }
                }
            }
        }

        // Final order: rows outside the activity, then matched rows, then split-off discounted
        // rows.
        resDishList.addAll(filterDishList)
        resDishList.addAll(needToAddDishList)
        cashierShoppingCar.dishList = resDishList

        // 计算活动减免金额
        val derateAmount = SaleActivityCommonService.calculateDerateAmount(cashierShoppingCar)
        // No rate clears the description. One rate gives, for example, "菜品8折". Several give the
        // first and last after sorting as strings, so rates 7 and 9 give "菜品7-9折".
        if (activityDescSet.size == 0) {
            cashierShoppingCar.activityDesc = ""
        } else if (activityDescSet.size == 1) {
            for (discount in activityDescSet) {
                cashierShoppingCar.activityDesc = "菜品" + discount + "折"
            }
        } else {
            val sortResult = activityDescSet.stream().sorted().collect(Collectors.toList())
            cashierShoppingCar.activityDesc = "菜品" + sortResult[0] + "-" +
                    sortResult[sortResult.size - 1] + "折"
        }
        // The activity id is written only for a non-zero reduction; otherwise the cart keeps
        // whatever id it already had.
        if (derateAmount != 0) {
            cashierShoppingCar.activityId = activityPO.id.toString()
        }

        return cashierShoppingCar
    }

    /**
     * Takes count units from the original row's batches in list order and gives them to
     * needToAddDish, which gets one entry per original batch. Example: batches of 2 and 3 with
     * count 4. The first batch gives all 2 and drops to 0, and the second gives 2 and keeps 1, so
     * the clone gets [2, 2] and the original gets [0, 1].
     */
    fun buildCountList(count: Int?, cashierShCarDish: OrderDishDetail?,
                       needToAddDish: OrderDishDetail?) {
        val countList = cashierShCarDish?.countList
        // With no batches, neither row's list is changed, so the clone keeps the list that cloning
        // gave it.
        if (countList.isNullOrEmpty()) {
            return
        }
        // Once batches exist, count must be non-null.
        var tempCount = count!!
        val needToAddDishCountList = ArrayList<DishAllocationInfo>()

        for (dishCountDTO in countList) {

            var needToAddDishCount: DishAllocationInfo? =  null
            // Batches after the count is used up still get a 0 entry, so both lists stay the same
            // length.
            if (tempCount == 0) { // 数量已分配完，新增菜品在该批次中占用0个
                needToAddDishCount = DishAllocationInfo(dishCountDTO.qrCodeNo, "", 0, 0)
            } else {
                if (dishCountDTO.count >= tempCount) {
                    // 原菜品上，该批次数量减去 tempCount
                    dishCountDTO.count = dishCountDTO.count - tempCount
                    // 新增菜品在该批次中有tempCount个
                    needToAddDishCount = DishAllocationInfo(dishCountDTO.qrCodeNo, "", tempCount, 0)
                    tempCount = 0
                } else {
                    tempCount = tempCount - dishCountDTO.count
                    // 新增该菜品在批次中有该批次库存的全部容量
                    needToAddDishCount = DishAllocationInfo(dishCountDTO.qrCodeNo, "", dishCountDTO.count, 0)
                    // 原菜品上，该批次占用0个
                    dishCountDTO.count = 0
                }
            }

            needToAddDishCountList.add(needToAddDishCount!!)
        }
        // 更新原菜品库存批次占用数
        if (cashierShCarDish != null) {
            // The batch entries were changed in place above; this writes the same list back to the
            // row.
            cashierShCarDish.countList = countList
        }
        if (needToAddDish != null) {
            needToAddDish.countList = needToAddDishCountList
        }
    }

    /**
     * 填充菜品固定折扣活动信息
     */
    private fun fillDishDiscountActivityCashierDishInfo(relationPO: CashierSaleActivityDishRelationEntity?,
                                                        cashierShCarDish: OrderDishDetail) {

        // 标签集合
        if (cashierShCarDish.saleTypeList.isNullOrEmpty()) {
            // Gives the row a fresh list, so the tag added below goes into a list that belongs to
            // this row rather than one it may share with another row, such as the row it was
            // cloned from.
            cashierShCarDish.saleTypeList = ArrayList()
        } else {
            cashierShCarDish.saleTypeList = ArrayList(cashierShCarDish.saleTypeList!!)
        }

        // 活动菜品单价 = 菜品使用vip价格时取vip价格 否则取售价
        val realPrice = if (SaleActivityCacheValidateUtil.useVipPrice(cashierShCarDish)) {
            // The discount applies to the VIP price when the row uses it, and to the sale price
            // otherwise.
            cashierShCarDish.vipPrice
        } else {
            cashierShCarDish.price
        }
        // 其他促销减免金额 = 原售价 - 售价
        val otherPrice = cashierShCarDish.originalSinglePrice - cashierShCarDish.price
        // 单价 * 折扣 / 100 = 折后单价
        val discountAmount = BigDecimal
            .valueOf(realPrice.toLong())
            .multiply(relationPO?.let { BigDecimal.valueOf(it.discount.toLong()) }) // 折扣
            .divide(BigDecimal.valueOf(100))
            .setScale(0, BigDecimal.ROUND_HALF_UP) // 保留0位小数，四舍五入
            .toInt()
        // 菜品单价 = 折后单价 + 其他促销减免金额
        cashierShCarDish.singlePrice = discountAmount + otherPrice
        // 标记参与折扣活动
        cashierShCarDish.saleFlag = true
        // 标签 - 例：8折
        cashierShCarDish.saleTag = "%s折".format(
            relationPO?.let { BigDecimal.valueOf(it.discount.toLong()) }?.divide(BigDecimal.valueOf(10))
                ?.toPlainString()
        )
        // 补充类型
        cashierShCarDish.saleTypeList?.add(SaleTypeEnum.ACTIVITY.code)

        // 计算参与活动菜品的总价
        CashierShPriceUtil.calcTotalPrice(cashierShCarDish)
        // Worked example without VIP price: price 1999, original single price 2499 and discount 85
        // give 1999 × 85 / 100 = 1699.15, which rounds half up to 1699. Adding 500 from other
        // promotions makes singlePrice 2199, and the totals here are recomputed from that.
        CashierShPriceUtil.calcOriginalTotalPrice(cashierShCarDish)
    }

}
