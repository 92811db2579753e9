/*
 * Applies a whole-order discount activity to a shopping cart. Cart dishes are split into those
 * that pass the common participation check and whose sizeId appears among the activity's dish
 * relations, and all the rest. Each matching dish is repriced from the rule's discount percentage,
 * then appended after the untouched dishes. The cart's derate amount is then recomputed, and the
 * activity id is set only when that amount is nonzero. The cart passed in is changed in place and
 * also returned.
 */
package com.talvilia.localservice.service

import androidx.compose.runtime.internal.StabilityInferred
import com.talvilia.business.base.data.model.bean.localOrderMeal.DishWholeOrderDiscountActivityRuleConfigDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.db.entity.CashierSaleActivityDishRelationEntity
import com.talvilia.business.base.db.entity.CashierSaleActivityEntity
import com.talvilia.localservice.CashierShPriceUtil
import com.talvilia.localservice.util.SaleActivityCacheValidateUtil
import com.google.gson.Gson
import java.math.BigDecimal
import java.util.function.Function
import java.util.stream.Collectors

@StabilityInferred(parameters = 1)
object SaleActivityServiceForWholeOrderDiscount : BaseLocalService() {
    /**
     * 整单折扣活动
     */
    fun buildWholeOrderDiscountActivityDishList(
        shareVip: Boolean,
        cashierShoppingCar: ShoppingCar,
        activityPO: CashierSaleActivityEntity,
        dishRelationPOList: List<CashierSaleActivityDishRelationEntity>
    ): ShoppingCar {
        val cashierShCarDishList: MutableList<OrderDishDetail>? = cashierShoppingCar.dishList
        // A null or empty dish list returns the cart as is, without setting an activity id.
        if (cashierShCarDishList.isNullOrEmpty()) return cashierShoppingCar
        // If two relations share a sizeId, the first one is kept. The map
        // is only used to check whether a dish's sizeId is covered by this activity.
        val filterDishActiMap = dishRelationPOList.stream().collect(
            Collectors.toMap(CashierSaleActivityDishRelationEntity::sizeId, Function.identity(), { first, _ -> first })
        )
        val resDishList: MutableList<OrderDishDetail> = mutableListOf();
        val filterDishList: MutableList<OrderDishDetail> = mutableListOf();
        // The rule JSON is parsed once per call; its discount is read for each matched dish below.
        val dishWholeOrderDiscountActivityRuleConfigDTO: DishWholeOrderDiscountActivityRuleConfigDTO = Gson().fromJson(activityPO.activityRuleConfig, DishWholeOrderDiscountActivityRuleConfigDTO::class.java)
        cashierShCarDishList.forEach { cashierShCarDish ->
            if (!SaleActivityCommonService.dishCanParticipateActivity(cashierShCarDish, shareVip)) {
                resDishList.add(cashierShCarDish);
                return@forEach;
            }
            // Eligible dishes whose sizeId has no relation keep their current price.
            filterDishActiMap[cashierShCarDish.sizeId]?.let { it ->
                filterDishList.add(cashierShCarDish);
            } ?: let {
                resDishList.add(cashierShCarDish);
            }
        }
        filterDishList.forEach { cashierShCarDish ->
            val discount = dishWholeOrderDiscountActivityRuleConfigDTO.discount;
            discount?.let {
                // When discount is null, matched dishes are still moved to the end of the list but
                // are not repriced.
                fillWholeOrderDiscountActivityCashierDishInfo(it.toInt(), cashierShCarDish)
            }
            // Each loop pass overwrites activityDesc, so it ends up holding the last matched
            // dish's saleTag.
            cashierShoppingCar.activityDesc = cashierShCarDish.saleTag;
        }
        // 过滤之后的结果, 仍然要重新回到购物车中;
        resDishList.addAll(filterDishList);
        // The list order changes: unmatched dishes come first, discounted dishes follow.
        cashierShoppingCar.dishList = resDishList
        //金额重新计算
        val derateAmount = SaleActivityCommonService.calculateDerateAmount(cashierShoppingCar);
        if (derateAmount != 0) {
            // 该活动是否有效;
            cashierShoppingCar.activityId = activityPO.id.toString();
        }
        return cashierShoppingCar;
    }
    private fun fillWholeOrderDiscountActivityCashierDishInfo(discount: Int, cashierShCarDish: OrderDishDetail) {
        //带上活动标
        if (cashierShCarDish.saleTypeList.isNullOrEmpty()) {
            // Guarantees a list exists so the ACTIVITY code can be appended below.
            cashierShCarDish.saleTypeList = arrayListOf()
        }
        //首先选取当前菜品实际销售价格
        val realPrice = if (SaleActivityCacheValidateUtil.useVipPrice(cashierShCarDish)) {
            // The discount applies to the VIP price when that price is in use, otherwise to the
            // regular price.
            cashierShCarDish.vipPrice
        } else {
            cashierShCarDish.price
        }
        //其他价格
        val otherPrice = cashierShCarDish.originalSinglePrice - cashierShCarDish.price
        // Example: realPrice 1999 and discount 85 give 1999 × 85 / 100 = 1699.15, which rounds
        // half-up to 1699. Dividing by 100 always terminates, so this divide without a scale never
        // throws.
        val discountAmount = BigDecimal.valueOf(
            realPrice.toLong()
        ).multiply(
            BigDecimal.valueOf(
                discount.toLong()
            )
        ).divide(
            BigDecimal.valueOf(100)
        ).setScale(
            0,
            BigDecimal.ROUND_HALF_UP
        ).toInt()
        //计算结果四舍五入为分
        cashierShCarDish.singlePrice = discountAmount + otherPrice
        cashierShCarDish.saleFlag = true
        //展示详细的折扣值
        cashierShCarDish.saleTag =
            String.format(
                "整单%s折",
                BigDecimal.valueOf(discount.toLong()).divide(
                    BigDecimal.valueOf(
                        10
                    )
                ).toPlainString()
            )
        //填充活动标记
        cashierShCarDish.saleTypeList?.add(SaleTypeEnum.ACTIVITY.code)
        // Both totals are recomputed after singlePrice is set, so they reflect the discounted
        // price.
        CashierShPriceUtil.calcTotalPrice(cashierShCarDish)
        CashierShPriceUtil.calcOriginalTotalPrice(cashierShCarDish)
    }

}
