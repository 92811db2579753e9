/*
 * Applies a dish-based full-reduce sale activity to a shopping cart and returns the same cart,
 * changed in place. Dishes that pass the common participation check and whose sizeId appears in
 * the activity's dish relations are eligible; all others are kept as they are. The highest rule
 * threshold reached by the eligible dishes' original subtotal sets a total reduction. That
 * reduction is split across the eligible dishes in proportion to their subtotals, and any rounding
 * remainder goes to the dish with the largest subtotal. The rebuilt dish list puts the untouched
 * dishes first and the eligible dishes after them.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.DishFullReduceActivityRuleConfigDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleActivityFullReduceTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.db.entity.CashierSaleActivityDishRelationEntity
import com.talvilia.business.base.db.entity.CashierSaleActivityEntity
import com.talvilia.localservice.CashierShPriceUtil
import com.talvilia.localservice.util.SaleActivityCacheValidateUtil
import com.google.gson.Gson

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.function.Function
import java.util.stream.Collectors

object SaleActivityServiceForDishFullReduce : BaseLocalService() {


    /**
     * 设置菜品类型活动的优惠金额,
     * 进行分摊到每个菜品上
     * @param shareVip 是否与会员价同享
     * @param cashierShoppingCar 购物车
     * @param activityPO 活动
     * @param dishRelationPOList 符合活动的菜品
     * @return 购物车
     */
    fun buildDishFullReduceActivityDishList(
        shareVip: Boolean,
        cashierShoppingCar: ShoppingCar,
        activityPO: CashierSaleActivityEntity,
        dishRelationPOList: List<CashierSaleActivityDishRelationEntity>
    ): ShoppingCar {
        val cashierShCarDishList = cashierShoppingCar.dishList
        // An empty or null dish list returns the cart unchanged, before the rule config is parsed.
        if (cashierShCarDishList.isNullOrEmpty()) {
            return cashierShoppingCar
        }
        // Duplicate sizeId values keep the first entry. Only the presence of a
        // key is checked later.
        val filterDishActiMap1 =
            dishRelationPOList.stream().collect(
                Collectors.toMap(CashierSaleActivityDishRelationEntity::sizeId, Function.identity()) { first, _ -> first }
            )

        // resDishList collects dishes left untouched, and filterDishList collects those that will
        // share the reduction; the two lists are joined at the end, untouched first.
        val resDishList = mutableListOf<OrderDishDetail>()
        val filterDishList = mutableListOf<OrderDishDetail>()
        // The activity's JSON rule config is parsed once, before the loop, and passed to the
        // sharing step.
        val dishFullReduceActivityRuleConfigDTO: DishFullReduceActivityRuleConfigDTO =
            Gson().fromJson(
                activityPO.activityRuleConfig,
                DishFullReduceActivityRuleConfigDTO::class.java
            )
        for (dish in cashierShCarDishList) {
            // A dish that fails the common check stays untouched even if its sizeId is in the
            // activity's relations.
            if (!SaleActivityCommonService.dishCanParticipateActivity(dish, shareVip)) {
                resDishList.add(dish)
                continue
            }
            if (filterDishActiMap1[dish.sizeId] != null) {
                filterDishList.add(dish)
            } else {
                resDishList.add(dish)
            }
        }
        // 活动价要分摊
        if (filterDishList.isNotEmpty()) {
            // This mutates the same OrderDishDetail objects held in filterDishList, so the later
            // addAll carries their new share values.
            fillDishFullReduceActivityCashierDishInfo(
                dishFullReduceActivityRuleConfigDTO,
                filterDishList,
                cashierShoppingCar
            )
        }
        resDishList.addAll(filterDishList)
        cashierShoppingCar.dishList = resDishList
        // The sum covers every dish in the cart, so untouched dishes add whatever
        // shareReduceAmountPerDish they already hold.
        val derateAmount1 = cashierShoppingCar.dishList.sumOf { it.shareReduceAmountPerDish }
        // activityId is set only when some reduction was shared; otherwise it keeps its earlier
        // value.
        if (derateAmount1 != 0) {
            cashierShoppingCar.activityId = activityPO.id.toString()
        }
        return cashierShoppingCar
    }


    /**
     * 填充菜品类型满减活动的菜品信息, 进行优惠金额的分摊
     */
    private fun fillDishFullReduceActivityCashierDishInfo(
        dishFullReduceActivityRuleConfigDTO: DishFullReduceActivityRuleConfigDTO,
        filterDishList: List<OrderDishDetail>,
        cashierShoppingCar: ShoppingCar
    ) {
        // Amounts are integer hundredths of a yuan, because the tags below divide by 100 to show
        // yuan.
        var originalTotalPriceSum = 0
        val originalTotalPricePerDishMap = HashMap<String, Int>()
        var tmpMaxOriginalTotalPricePerDish = 0
        var tmpMaxOriginalTotalPricePerDishId: String? = null
        for (cashierShCarDish in filterDishList) {
            var realPrice = 0
            // The VIP price is the base for this dish when useVipPrice allows it; otherwise the
            // normal price is used.
            realPrice = if (SaleActivityCacheValidateUtil.useVipPrice(cashierShCarDish)) {
                cashierShCarDish.vipPrice
            } else {
                cashierShCarDish.price
            }
            var cashierPerDishOriginalPrice = 0
            // A weighed dish is priced as price × count / multiple, rounded. For example, price
            // 2000, count 1500 and multiple 1000 give 3000. If multiple is null, the subtotal
            // stays 0.
            if (cashierShCarDish.weighDishFlag) {
                cashierShCarDish.multiple?.let {
                    cashierPerDishOriginalPrice = Math.round(
                        realPrice * (cashierShCarDish.count.toDouble() / it)
                    ).toInt()
                }
            } else {
                cashierPerDishOriginalPrice = realPrice * cashierShCarDish.count
            }
            originalTotalPricePerDishMap[cashierShCarDish.id] = cashierPerDishOriginalPrice
            originalTotalPriceSum += cashierPerDishOriginalPrice
            // Because the test is >=, a tie for the largest subtotal goes to the later dish.
            if (cashierPerDishOriginalPrice >= tmpMaxOriginalTotalPricePerDish) {
                tmpMaxOriginalTotalPricePerDish = cashierPerDishOriginalPrice
                tmpMaxOriginalTotalPricePerDishId = cashierShCarDish.id
            }
        }
        // A null rule list gives no sorted rules, so no rule matches and the method returns early.
        val sortedDishFullReduceActivityDishRuleConfigDTO =
            dishFullReduceActivityRuleConfigDTO.dishRuleConfigList?.sortedByDescending { it.fullAmount }
        var meetRuleConfig: DishFullReduceActivityRuleConfigDTO.DishFullReduceActivityDishRuleConfigDTO? =
            null
        // 按门槛从高到低取第一条满足的规则
        for (tmp in sortedDishFullReduceActivityDishRuleConfigDTO.orEmpty()) {
            // Rules are sorted by threshold in descending order, so the first one reached is the
            // highest threshold the subtotal meets.
            if (originalTotalPriceSum >= tmp.fullAmount!!) {
                meetRuleConfig = tmp
                break
            }
        }
        // When no rule is met, eligible dishes get no saleFlag, tag or share.
        if (meetRuleConfig == null) {
            return
        }
        var shareReduceAmount: Int = 0
        if (SaleActivityFullReduceTypeEnum.FULL_REDUCE.code == dishFullReduceActivityRuleConfigDTO.fullReduceType) {
            // 满减
            shareReduceAmount = meetRuleConfig.reduce!!
        } else {
            // In the "every full" mode, reduce is multiplied by the number of whole thresholds
            // reached. For example, threshold 5000, reduce 500 and subtotal 12800 give 2 × 500 =
            // 1000.
            shareReduceAmount = meetRuleConfig.reduce!! * (originalTotalPriceSum / meetRuleConfig.fullAmount!!)
        }
        // 分摊优惠金额, 精度误差由原价小计最大的菜品承担
        for (cashierShCarDish in filterDishList) {
            cashierShCarDish.saleFlag = true
            if (SaleActivityFullReduceTypeEnum.FULL_REDUCE.code == dishFullReduceActivityRuleConfigDTO.fullReduceType) {
                // The threshold is shown in whole yuan, and the reduction keeps only the decimals
                // it needs. For example, 5000 and 250 give "满50元减2.5元".
                cashierShCarDish.saleTag = String.format(
                    "满%s元减%s元",
                    BigDecimal.valueOf(meetRuleConfig.fullAmount!!.toLong()).divide(
                        BigDecimal.valueOf(
                            100
                        )
                    ).setScale(0, RoundingMode.HALF_UP).toInt(),
                    BigDecimal.valueOf(meetRuleConfig.reduce!!.toLong()).divide(
                        BigDecimal.valueOf(
                            100
                        )
                    ).stripTrailingZeros().toPlainString()
                )
                // activityDesc is overwritten on each pass, and every pass writes the same tag.
                cashierShoppingCar.activityDesc=cashierShCarDish.saleTag
            } else {
                cashierShCarDish.saleTag = String.format(
                    "每满%s元减少%s元",
                    BigDecimal.valueOf(meetRuleConfig.fullAmount!!.toLong()).divide(
                        BigDecimal.valueOf(
                            100
                        )
                    ).setScale(0, RoundingMode.HALF_UP).toInt(),
                    BigDecimal.valueOf(meetRuleConfig.reduce!!.toLong()).divide(
                        BigDecimal.valueOf(
                            100
                        )
                    ).stripTrailingZeros().toPlainString()
                )
                cashierShoppingCar.activityDesc=cashierShCarDish.saleTag

            }
            // The share is the total × this dish's subtotal / the eligible subtotal, rounded to 2
            // places and then truncated by toInt. With a total of 1000 and subtotals 3000, 4500
            // and 5300 (sum 12800), the shares are 234, 351 and 414, which sum to 999.
            val shareReduceAmountPerDish = BigDecimal.valueOf(shareReduceAmount.toLong())
                .multiply(
                    BigDecimal.valueOf(
                        originalTotalPricePerDishMap[cashierShCarDish.id]!!.toLong()
                    )
                ).divide(BigDecimal.valueOf(originalTotalPriceSum.toLong()), 2, RoundingMode.HALF_UP)
                .toInt()
            cashierShCarDish.shareReduceAmountPerDish = shareReduceAmountPerDish
            // If saleTypeList is null, the activity type is not recorded for this dish.
            cashierShCarDish.saleTypeList?.add(SaleTypeEnum.ACTIVITY.code)
            //结算价
            CashierShPriceUtil.calcTotalPrice(cashierShCarDish)
            CashierShPriceUtil.calcOriginalTotalPrice(cashierShCarDish)
        }
        // 分摊后的精度计算修正
        if (shareReduceAmount != filterDishList.sumOf { it.shareReduceAmountPerDish }) {
            val precisionProblemAdjust1 = shareReduceAmount - filterDishList.sumOf { it.shareReduceAmountPerDish }
            // If the largest-subtotal dish is not found, the method returns and no correction is
            // applied.
            val cashierShCarDish =
                filterDishList.firstOrNull { it.id == tmpMaxOriginalTotalPricePerDishId }
                    ?: return
            cashierShCarDish.shareReduceAmountPerDish =
                cashierShCarDish.shareReduceAmountPerDish + precisionProblemAdjust1
            // The corrected dish's prices are recomputed so they match its adjusted share.
            CashierShPriceUtil.calcTotalPrice(cashierShCarDish)
            CashierShPriceUtil.calcOriginalTotalPrice(cashierShCarDish)
        }
    }

}
