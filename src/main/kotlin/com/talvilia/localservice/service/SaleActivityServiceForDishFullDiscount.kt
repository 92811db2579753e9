/*
 * Applies a dish full-discount activity to a shopping cart. The public method picks out the
 * eligible dishes, which pass the common participation check and have a sizeId with an activity
 * relation. The private method sums their prices, picks the highest threshold the sum reaches, and
 * reprices and tags those dishes in place. The cart's dish list is then rebuilt, and activityId is
 * set only when the derate amount is nonzero.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.DishFullDiscountActivityRuleConfigDTO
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

object SaleActivityServiceForDishFullDiscount : BaseLocalService() {

    fun buildDishFullDiscountActivityDishList(
        shareVip: Boolean,
        cashierShoppingCar: ShoppingCar,
        activityPO: CashierSaleActivityEntity,
        dishRelationPOList: List<CashierSaleActivityDishRelationEntity>
    ): ShoppingCar {
        val cashierShCarDishList = cashierShoppingCar.dishList
        // A null or empty list returns the same cart untouched, with no activityId set.
        if (cashierShCarDishList.isNullOrEmpty()) {
            return cashierShoppingCar
        }

        // Keyed by sizeId, so activity membership is per size. If two relations share a sizeId,
        // the first one is kept.
        val filterDishActiMap = dishRelationPOList.stream().collect(
            Collectors.toMap(
                CashierSaleActivityDishRelationEntity::sizeId,
                Function.identity<CashierSaleActivityDishRelationEntity>()
            ) { first, _ -> first }
        )

        val resDishList = mutableListOf<OrderDishDetail>()
        val filterDishList = mutableListOf<OrderDishDetail>()
        // The rule config is stored on the activity as JSON and is parsed on every call.
        val dishFullDiscountActivityRuleConfigDTO: DishFullDiscountActivityRuleConfigDTO = Gson().fromJson(
            activityPO.activityRuleConfig,
            DishFullDiscountActivityRuleConfigDTO::class.java
        )
        // Dishes that fail the shareVip check or have no relation for their sizeId go to
        // resDishList and keep their current pricing.
        for (dish in cashierShCarDishList) {
            if (!SaleActivityCommonService.dishCanParticipateActivity(dish, shareVip)) {
                resDishList.add(dish)
            } else {
                if (filterDishActiMap[dish.sizeId] != null) {
                    filterDishList.add(dish)
                } else {
                    resDishList.add(dish)
                }
            }
        }
        if (filterDishList.isNotEmpty()) {
            fillDishFullDiscountActivityCashierDishInfo(
                dishFullDiscountActivityRuleConfigDTO,
                filterDishList,
                cashierShoppingCar
            )
        }

        // Eligible dishes are appended after the rest, so the cart's dish order can change even
        // when no rule is met.
        resDishList.addAll(filterDishList)
        cashierShoppingCar.dishList = resDishList

        // 优惠金额不为0
        val derateAmount = SaleActivityCommonService.calculateDerateAmount(cashierShoppingCar)
        if (derateAmount != 0)
            cashierShoppingCar.activityId = activityPO.id.toString()

        return cashierShoppingCar
    }

    private fun fillDishFullDiscountActivityCashierDishInfo(
        dishFullDiscountActivityRuleConfigDTO: DishFullDiscountActivityRuleConfigDTO,
        filterDishList: List<OrderDishDetail>,
        cashierShoppingCar: ShoppingCar
    ) {
        // The threshold is checked against this sum over eligible dishes only, using vipPrice
        // wherever useVipPrice allows. A weighed dish adds round(realPrice * count / multiple), or
        // 0 if multiple is null. For example, price 2000, count 500 and multiple 1000 adds 1000,
        // and a plain dish at 3000 x 2 adds 6000, for a total of 7000.
        var originalTotalPriceSum = 0
        for (cashierShCarDish in filterDishList) {
            val realPrice =
                if (SaleActivityCacheValidateUtil.useVipPrice(cashierShCarDish))
                    cashierShCarDish.vipPrice else cashierShCarDish.price

            if (cashierShCarDish.weighDishFlag) {
                val cashierPerDishPrice = cashierShCarDish.multiple?.let {
                    Math.round(realPrice * (cashierShCarDish.count.toDouble() / it))
                }
                originalTotalPriceSum += cashierPerDishPrice?.toInt() ?: 0
            } else {
                originalTotalPriceSum += realPrice * cashierShCarDish.count
            }
        }
        // 按满减门槛从高到低排序，取第一个满足的规则
        val sortedDishFullDiscountActivityDishRuleConfigDTO =
            dishFullDiscountActivityRuleConfigDTO.dishRuleConfigList?.sortedWith(
                compareBy<DishFullDiscountActivityRuleConfigDTO.DishFullDiscountActivityDishRuleConfigDTO> { it.fullAmount }.reversed()
            )
        // With rules at fullAmount 10000 and 5000, a sum of 7000 skips 10000 and meets 5000.
        val meetRuleConfig =
            sortedDishFullDiscountActivityDishRuleConfigDTO?.firstOrNull {
                originalTotalPriceSum >= it.fullAmount!!
            }
        // If no rule is met, the eligible dishes keep their prices and get no tag.
        meetRuleConfig ?: return

        for (cashierShCarDish in filterDishList) {
            if (cashierShCarDish.saleTypeList.isNullOrEmpty()) {
                cashierShCarDish.saleTypeList = arrayListOf()
            }

            val realPrice =
                if (SaleActivityCacheValidateUtil.useVipPrice(cashierShCarDish))
                    cashierShCarDish.vipPrice else cashierShCarDish.price
            // -- 其他金额
            val otherPrice =
                cashierShCarDish.originalSinglePrice.minus(cashierShCarDish.price)

            // discount is a percentage of realPrice, rounded half up. For example, 1250 at
            // discount 85 gives 1062.5, which is stored as 1063.
            val originalSinglePriceAfterDiscount =
                BigDecimal.valueOf(realPrice.toLong())
                    .multiply(meetRuleConfig.discount?.let { BigDecimal.valueOf(it.toLong()) })
                    .divide(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).toInt()

            cashierShCarDish.singlePrice =
                originalSinglePriceAfterDiscount.plus(otherPrice)

            cashierShCarDish.saleFlag = true
            // The threshold is shown as fullAmount / 100 rounded half up, so 9950 shows as 100.
            // The discount is shown as discount / 10 without trailing zeros, so 85 shows as 8.5
            // and 80 shows as 8.
            cashierShCarDish.saleTag = String.format(
                "满%s元享%s折",
                meetRuleConfig.fullAmount?.let {
                    BigDecimal.valueOf(it.toLong()).divide(
                        BigDecimal.valueOf(100)
                    ).setScale(0, RoundingMode.HALF_UP).toInt()
                },
                meetRuleConfig.discount?.let {
                    BigDecimal.valueOf(it.toLong()).divide(
                        BigDecimal.valueOf(10)
                    ).stripTrailingZeros().toPlainString()
                }
            )
            cashierShCarDish.saleTypeList!!.add(SaleTypeEnum.ACTIVITY.code)

            // All eligible dishes get the same tag, so this ends as that tag.
            cashierShoppingCar.activityDesc = cashierShCarDish.saleTag

            // These run after singlePrice is set, so the totals are calculated from the discounted
            // price.
            CashierShPriceUtil.calcTotalPrice(cashierShCarDish)
            CashierShPriceUtil.calcOriginalTotalPrice(cashierShCarDish)
        }
    }
}
