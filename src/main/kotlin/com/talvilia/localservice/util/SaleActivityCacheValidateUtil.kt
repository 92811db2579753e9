/*
 * Removes store sale-activity data from a cashier cart. It clears the cart's activity id and
 * description. For every dish whose sale types include the activity code, it drops that code,
 * rebuilds the unit price from the VIP or regular price, and recomputes the dish total.
 * useVipPrice picks VIP pricing when the sale types hold the VIP code.
 */
package com.talvilia.localservice.util

import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.localservice.CashierShPriceUtil

object SaleActivityCacheValidateUtil {

    /**
     * 移除店铺营销活动缓存
     */
    fun clearCashierActivityInfo(cashierShoppingCar: ShoppingCar?) {
        // A null cart is left untouched, and each dish's saleTypeList must be non-null because !!
        // throws otherwise.
        cashierShoppingCar?.run {
            // 活动id 重置为空
            activityId = null
            activityDesc = null
            // 移除所有菜品中的活动标签
            for (orderDishDetail in dishList) {
                if (!orderDishDetail.saleTypeList!!.isEmpty() && orderDishDetail.saleTypeList!!
                        .contains(SaleTypeEnum.ACTIVITY.getCode())
                ) {
                    // 修改为正常菜品
                    orderDishDetail.saleTypeList!!.remove(SaleTypeEnum.ACTIVITY.getCode())
                    val price =
                        if (useVipPrice(orderDishDetail)) orderDishDetail.vipPrice else orderDishDetail.price
                    // Keeps the gap between the original unit price and the regular price: with
                    // price 20, VIP 18 and original unit 23, the result is 18 + 3 = 21.
                    orderDishDetail.singlePrice =
                        price + (orderDishDetail.originalSinglePrice - orderDishDetail.price)
                    orderDishDetail.shareReduceAmountPerDish = 0
                    CashierShPriceUtil.calcTotalPrice(orderDishDetail)
                    // 重置营销标
                    orderDishDetail.saleFlag = false
                    orderDishDetail.saleTag = null
                }
            }
        }
    }

    /**
     * 是否使用会员价
     */
    fun useVipPrice(dish: OrderDishDetail): Boolean {
        return !dish.saleTypeList!!.isEmpty() && dish.saleTypeList!!
            .contains(SaleTypeEnum.VIP.getCode())
    }
}
