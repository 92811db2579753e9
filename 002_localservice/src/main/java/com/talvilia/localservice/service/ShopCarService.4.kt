package com.talvilia.localservice.service

import androidx.compose.runtime.internal.StabilityInferred
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.GiveDishDTO
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.cashpos.util.CollectionsEx
import com.talvilia.localservice.ShopCarUtil
import com.google.gson.Gson

@StabilityInferred(parameters = 1)
object ShopCarService : BaseLocalService() {

    /**
     * 赠菜逻辑
     *
     * @param giveDishDTO
     * @param cashierShoppingCar
     */
    private suspend fun handleGiveDish(giveDishDTO: GiveDishDTO, cashierShoppingCar: ShoppingCar) {
        val dishList = cashierShoppingCar.dishList
        val dishMap = CollectionsEx.associateBy(dishList, { it.id.toLong() }, { it }).toMutableMap()
        val enterActivity = mutableListOf<OrderDishDetail>()
        val noDiscountDishList = mutableListOf<OrderDishDetail>()
        val vipDishList = mutableListOf<OrderDishDetail>()
        val noDiscountDish = StringBuilder()
        val activityDish = StringBuilder()
        val vipDish = StringBuilder()
        // A null idList throws, and an id that is not in the cart throws LocalDishException. An
        // empty idList falls through to the multi-row branch and leaves the rows unchanged.
        for (id in giveDishDTO.idList!!) {
            val cashierShCarDishDTO = dishMap[id] ?: throw LocalDishException("当前菜品信息不存在，请检查!")
            if (cashierShCarDishDTO.saleTypeList!!.isNotEmpty()) {
                if (cashierShCarDishDTO.saleTypeList!!.contains(SaleTypeEnum.ACTIVITY.code)) {
                    enterActivity.add(cashierShCarDishDTO)
                    activityDish.append(cashierShCarDishDTO.dishName).append("\n")
                }
            }
            if (cashierShCarDishDTO.saleTypeList!!.isNotEmpty()) {
                if (cashierShCarDishDTO.saleTypeList!!.contains(SaleTypeEnum.VIP.code)) {
                    vipDishList.add(cashierShCarDishDTO)
                    vipDish.append(cashierShCarDishDTO.dishName).append("\n")
                }
            }
            if (cashierShCarDishDTO.saleTypeList!!.isNotEmpty()) {
                if (cashierShCarDishDTO.saleTypeList!!.contains(SaleTypeEnum.REDUCE.code)
                    || cashierShCarDishDTO.saleTypeList!!.contains(SaleTypeEnum.DISCOUNT.code)
                ) {
                    // 多菜赠送，存在赠菜原则：
                    // 1、确认已选菜品中，是否有允许打折，减免过菜品，如果有则需提示是否继续赠菜打折被取消？
                    noDiscountDishList.add(cashierShCarDishDTO)
                    noDiscountDish.append(cashierShCarDishDTO.dishName).append("\n")
                }
            }
        }

        // Conflict checks run only when coverFlag is exactly false, so null skips them. Activity
        // is checked first, then VIP price, then discount or reduction, and only the first
        // non-empty group is reported. Before throwing code 1, the car's dishList is replaced by
        // just the conflicting rows.
        if (enterActivity.isNotEmpty() && giveDishDTO.coverFlag == false) {
            // 已参与优惠时，提示不赠菜保留活动
            cashierShoppingCar.dishList = enterActivity
            throw LocalDishException(activityDish.toString() + "已参与优惠活动,赠菜则活动失效", 1)
        }
        if (vipDishList.isNotEmpty() && giveDishDTO.coverFlag == false) {
            // 享受会员价时，提示赠菜则会员价失效
            cashierShoppingCar.dishList = vipDishList
            throw LocalDishException(vipDish.toString() + "会员价失效", 1)
        }
        if (noDiscountDishList.isNotEmpty() && giveDishDTO.coverFlag == false) {
            // 已打折或减免时，提示赠菜则折扣减免失效
            cashierShoppingCar.dishList = noDiscountDishList
            throw LocalDishException(noDiscountDish.toString() + "折扣减免价失效", 1)
        }

        //当赠送菜品为称重菜时，不能部分赠送
        if (giveDishDTO.idList!!.size == 1) {
            for (id in giveDishDTO.idList!!) {

                // The cart is narrowed to the offending row so the caller can show which dish is
                // over the limit.
                if (dishMap[id]!!.count < giveDishDTO.count!!) {
                    cashierShoppingCar.dishList = mutableListOf(dishMap[id]!!)
                    throw LocalDishException("当前菜品赠菜数量超过点菜数量")
                }
                if (dishMap[id]!!.count > giveDishDTO.count!!) {
                    // 先判断部分称重是否可以进行
                    if (dishMap[id]!!.weighDishFlag == true) {
                        // A weighed dish cannot be split, so this throws without code 1 and leaves
                        // dishList as it was.
                        throw LocalDishException("称重菜只能全量赠送")
                    }
                    var remainDish = OrderDishDetail()

                    val count = dishMap[id]!!.count - giveDishDTO.count!!

                    // The Gson round trip builds a separate object, so changing the remainder's
                    // count or list does not touch the given row. For example, with 5 ordered and
                    // 2 given, the new row holds 3 and the original row holds 2.
                    val str = Gson().toJson(dishMap[id])
                    remainDish = Gson().fromJson(str, OrderDishDetail::class.java)
                    remainDish.count = count
                    remainDish.id = ShopCarUtil.newShopCarDishRowId()
                    dishMap[remainDish.id.toLong()] = remainDish
                    // This inserts into the same list the cart already holds, putting the
                    // remainder at the top.
                    dishList.add(0, remainDish)

                    dishMap[id]!!.count = giveDishDTO.count!!

                    dishMap[id]!!.saleFlag = true
                    dishMap[id]!!.saleTag = "赠"
                    dishMap[id]!!.saleTypeList!!.clear()
                    dishMap[id]!!.saleTypeList!!.add(SaleTypeEnum.GIVE_DISH.code)

                    // Other rows with the same dishId that carry an activity lose their sale
                    // marks, which also covers the copied remainder, because it kept the original
                    // sale types.
                    for (dishDTO in dishList) {
                        if (dishDTO.dishId == dishMap[id]!!.dishId) {
                            if (dishDTO.saleTypeList!!.contains(SaleTypeEnum.ACTIVITY.code)) {
                                //去除营销信息，进而在按钮中进行营销的恢复
                                //相同菜品，含有活动菜品的话，是需要进行营销信息的恢复操作的
                                dishMap[dishDTO.id.toLong()]!!.saleTypeList!!.clear()
                                dishMap[dishDTO.id.toLong()]!!.saleTag = null
                                dishMap[dishDTO.id.toLong()]!!.saleFlag = false
                                dishMap[dishDTO.id.toLong()]!!.cutPriceFlag = false
                            }
                        }
                    }
                } else {
                    dishMap[id]!!.saleFlag = true
                    dishMap[id]!!.saleTag = "赠"
                    dishMap[id]!!.saleTypeList!!.clear()
                    dishMap[id]!!.saleTypeList!!.add(SaleTypeEnum.GIVE_DISH.code)
                    for (dishDTO in dishList) {
                        if (dishDTO.dishId == dishMap[id]!!.dishId) {
                            if (dishDTO.saleTypeList!!.contains(SaleTypeEnum.ACTIVITY.code)) {
                                //去除营销信息，进而在按钮中进行营销的恢复
                                //相同菜品，含有活动菜品的话，是需要进行营销信息的恢复操作的
                                dishMap[dishDTO.id.toLong()]!!.saleTypeList!!.clear()
                                dishMap[dishDTO.id.toLong()]!!.saleTag = null
                                dishMap[dishDTO.id.toLong()]!!.saleFlag = false
                                dishMap[dishDTO.id.toLong()]!!.cutPriceFlag = false
                            }
                        }
                    }
                }
            }
            cashierShoppingCar.dishList = dishList
        } else {
            for (id in giveDishDTO.idList!!) {
                val dishSize = db.dishDao().getDishSizeById(dishMap[id]!!.sizeId!!.toLong())
                if (dishMap[id]!!.count < giveDishDTO.count!!) {
                    cashierShoppingCar.dishList = mutableListOf(dishMap[id]!!)
                    throw LocalDishException("当前菜品赠菜数量超过点菜数量")
                }
                dishMap[id]!!.saleFlag = true
                dishMap[id]!!.saleTag = "赠"
                dishMap[id]!!.saleTypeList!!.clear()
                dishMap[id]!!.saleTypeList!!.add(SaleTypeEnum.GIVE_DISH.code)
            }

            cashierShoppingCar.dishList = dishList

        }

    }

}
