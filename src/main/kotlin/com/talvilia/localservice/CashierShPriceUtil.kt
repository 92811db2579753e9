/*
 * Computes a dish line's current and original total price and writes each back onto the
 * OrderDishDetail. Weighed dishes scale the unit price by count divided by multiple, then add the
 * pack, side and flavor totals. Other dishes multiply the unit price by count. Only the current
 * total subtracts shareReduceAmountPerDish. A result above Int.MAX_VALUE is logged and shown in a
 * toast, and the field keeps its previous value.
 */
package com.talvilia.localservice

import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.logging.fsLogger
import com.talvilia.views.toast.ToastManager

object CashierShPriceUtil {
    /**
     * 计算菜品的总价格
     */
    fun calcTotalPrice(carDish: OrderDishDetail) {
        var totalPrice: Long = 0
        // A null weighDishFlag counts as false and takes the plain branch; this branch needs a
        // non-null multiple. Example: singlePrice 1250, count 3, multiple 2 gives round(1250 ×
        // 1.5) = 1875 before the add-ons.
        if (true == carDish.weighDishFlag) {
            //计时菜品的总单价要把乘了份数的口味金额算进去
            totalPrice =
                Math.round(carDish.singlePrice.toDouble() * (carDish.count.toDouble() / carDish.multiple!!))
                .plus(carDish.weighDishPackTotalPrice)
                .plus(carDish.weighDishSideTotalPrice)
                .minus(carDish.shareReduceAmountPerDish)
                .plus(carDish.weightDishFlavorTotalPrice)
        } else {
            totalPrice =
                Math.round(carDish.singlePrice.toDouble() * carDish.count)
                .minus(carDish.shareReduceAmountPerDish)
        }
        // The total is summed as a Long so that a value too large for Int is caught here before
        // toInt().
        if (totalPrice > Int.MAX_VALUE) {
            fsLogger.debug(
                "单行菜品的价格超过整型最大范围：singlePrice={};count={}",
                carDish.singlePrice,
                carDish.count
            )
            ToastManager.showToast("菜品总价超过系统允许的范围", 1000L, false)
        } else {
            carDish.totalPrice = totalPrice.toInt()
        }
    }

    /**
     * 计算原单价的情况下菜品的总价格
     */
    fun calcOriginalTotalPrice(carDish: OrderDishDetail) {
        var originalTotalPrice: Long = 0
        if (true == carDish.weighDishFlag) {
            //计时菜品的总单价要把乘了份数的口味金额算进去
            originalTotalPrice =
                Math.round(carDish.originalSinglePrice.toDouble() * (carDish.count.toDouble() / carDish.multiple!!))
                .plus(carDish.weighDishPackTotalPrice)
                .plus(carDish.weighDishSideTotalPrice)
                .plus(carDish.weightDishFlavorTotalPrice)
        } else {
            originalTotalPrice =
                Math.round(carDish.originalSinglePrice.toDouble() * carDish.count)
        }
        if (originalTotalPrice > Int.MAX_VALUE) {
            fsLogger.debug(
                "单行菜品的价格超过整型最大范围：singlePrice={};count={}",
                carDish.singlePrice,
                carDish.count
            )
            ToastManager.showToast("菜品总价超过系统允许的范围", 1000L, false)
        } else {
            carDish.originalTotalPrice = originalTotalPrice.toInt()
        }
    }


}
