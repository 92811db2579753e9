package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.DiscountReduceDto
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.cashpos.util.CollectionsEx
import java.math.BigDecimal

class ShopCarService private constructor() : BaseLocalService() {
    private val cashierShCarPriceService = ShopCarPriceService.INSTANCE

    companion object {
        val INSTANCE = ShopCarService()
    }

    /**
     * Checks every requested line first and throws before any line is changed, then applies the
     * discount (type 1) or reduction (type 2) to each requested line.
     */
    private suspend fun handleDiscount(discountReduceDto: DiscountReduceDto, cashierShoppingCar: ShoppingCar) {
        val dishList = cashierShoppingCar.dishList
        val enterActivity = ArrayList<OrderDishDetail>()
        val noDiscountDishList = ArrayList<OrderDishDetail>()
        val vipDishList = ArrayList<OrderDishDetail>()

        val noDiscountDish = StringBuilder()
        val activityDish = StringBuilder()
        val vipDish = StringBuilder()

        val dishMap: Map<Long, OrderDishDetail> =
            CollectionsEx.associateBy<OrderDishDetail, Long, OrderDishDetail>(
                items = dishList,
                keySelector = { it.id.toLong() },
                valueTransform = {
                    return@associateBy it
                }
            )
        for (id in discountReduceDto.dishList!!) {
            val orderDish = dishMap[id.toLong()] ?: throw LocalDishException("当前菜品信息不存在，请检查!")
            // 存在活动营销 非会员有活动 不能使用折扣减免
            val saleTypes: ArrayList<Int> = orderDish.saleTypeList!!
            if( !saleTypes.isNullOrEmpty() && saleTypes.contains(SaleTypeEnum.ACTIVITY.code) &&
                !saleTypes.contains(SaleTypeEnum.VIP.code)
            ){
                enterActivity.add(orderDish)
                activityDish.append(orderDish.dishName).append("\n")
            }
            if( !saleTypes.isNullOrEmpty() && saleTypes.contains(SaleTypeEnum.VIP.code) &&
                !saleTypes.contains(SaleTypeEnum.ACTIVITY.code) ){
                vipDishList.add(orderDish)
                vipDish.append(orderDish.dishName).append("\n")
            }
            // 临时餐不享受 跳过
            if(orderDish.tempDishFlag == true){
                continue
            }
            // 已有折扣或减免、或菜品不支持手动折扣 不能使用折扣减免
            val dish: DishEntity? = db.dishDao().getDishById(orderDish.dishId.toLong())
            // A line whose dish is missing from the database passes this check.
            if( dish != null ){
                if(!saleTypes.isNullOrEmpty()){
                    if( saleTypes.contains(SaleTypeEnum.REDUCE.code) ||
                        saleTypes.contains(SaleTypeEnum.DISCOUNT.code) ||
                        !dish.cashierManualDiscountFlag!!){
                        noDiscountDishList.add(orderDish)
                        noDiscountDish.append(orderDish.dishName).append("\n")
                    }
                }
            }
        }
        if (!noDiscountDishList.isNullOrEmpty()) {
            // On rejection the passed-in cart is left holding only the rejected lines, and the
            // exception carries code 1.
            cashierShoppingCar.dishList = noDiscountDishList
            throw LocalDishException("$noDiscountDish"+"不能使用折扣减免", 1)
        }
        // Only an explicit false flag stops here. A null or true flag lets the discount replace
        // the activity or member price.
        if (discountReduceDto.discountFlag != null && !discountReduceDto.discountFlag!!
                &&!enterActivity.isNullOrEmpty()
            ){
            cashierShoppingCar.dishList = enterActivity
            throw LocalDishException("$activityDish" + "已参与优惠活动,使用折扣减免，活动失效", 1)
        }
        if (discountReduceDto.discountFlag != null && !discountReduceDto.discountFlag!!
                &&!vipDishList.isNullOrEmpty()
        ){
            cashierShoppingCar.dishList = vipDishList
            throw LocalDishException("$vipDish" + "会员价失效", 1)
        }

        for (dishId in discountReduceDto.dishList!!) {
            // 设置折扣
            if (discountReduceDto.discountType == 1) {
                dishMap[dishId.toLong()]!!.saleTypeList!!.clear()
                dishMap[dishId.toLong()]!!.saleTypeList!!.add(SaleTypeEnum.DISCOUNT.code)
                // The discount is stored in tenths, so 85 becomes 8.5 and the tag "8.5折".
                dishMap[dishId.toLong()]!!.saleTag =
                    (BigDecimal(discountReduceDto.discountPrice!!).divide(BigDecimal(10)))
                        .toFloat().toString() + "折"
                dishMap[dishId.toLong()]!!.saleValue = discountReduceDto.discountPrice
                dishMap[dishId.toLong()]!!.saleFlag = true
                // Other lines of the same dish that were in an activity lose it, so an activity
                // never sits beside the manual discount on one dish.
                for (cashierShCar in dishList){
                    if(cashierShCar.dishId ==  dishMap[dishId.toLong()]!!.dishId
                        &&cashierShCar.saleTypeList!!.contains(SaleTypeEnum.ACTIVITY.code)){
                        dishMap[cashierShCar.id.toLong()]!!.saleTypeList!!.clear()
                        dishMap[cashierShCar.id.toLong()]!!.saleTag =null
                        dishMap[cashierShCar.id.toLong()]!!.saleFlag = false
                        dishMap[cashierShCar.id.toLong()]!!.cutPriceFlag = false
                    }
                }
            }
            // 设置减钱
            if (discountReduceDto.discountType == 2) {
                dishMap[dishId.toLong()]!!.saleTypeList!!.add(SaleTypeEnum.REDUCE.code)
                // The reduction is stored in cents, so 1250 becomes 12.5 and the tag "减12.5元".
                dishMap[dishId.toLong()]!!.saleTag =
                    "减" +
                            BigDecimal(discountReduceDto.discountPrice!!).divide(BigDecimal(100))
                                .toDouble() + "元"
                dishMap[dishId.toLong()]!!.saleValue = discountReduceDto.discountPrice
                dishMap[dishId.toLong()]!!.saleFlag = true
                for (cashierShCar in dishList){
                    if(cashierShCar.dishId ==  dishMap[dishId.toLong()]!!.dishId
                        &&cashierShCar.saleTypeList!!.contains(SaleTypeEnum.ACTIVITY.code)){
                        dishMap[cashierShCar.id.toLong()]!!.saleTypeList!!.clear()
                        dishMap[cashierShCar.id.toLong()]!!.saleTag =null
                        dishMap[cashierShCar.id.toLong()]!!.saleFlag = false
                        dishMap[cashierShCar.id.toLong()]!!.cutPriceFlag = false
                    }
                }
            }
        }
        // The map values are the cart's own line objects, so the changes above are already in this
        // list.
        cashierShoppingCar.dishList = dishList
        // Any discount applied here ends the cart-level activity.
        cashierShoppingCar.activityId = null
        cashierShoppingCar.activityDesc = null
    }

    /**
     * 取消折扣
     */
    suspend fun cancelDiscount(
        cashierShoppingCar: ShoppingCar,
        discountReduceDto: DiscountReduceDto
    ): ShoppingCar {
        handelCancelDiscount(discountReduceDto, cashierShoppingCar)
        // Prices are recalculated only after the sale flags are reset, so the total drops the
        // discount.
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    private fun handelCancelDiscount(discountReduceDto: DiscountReduceDto, cashierShoppingCar: ShoppingCar) {
        val dishList = cashierShoppingCar.dishList

        // This map is keyed by dish id, while handleDiscount keys its map by line id. The ids
        // passed in here are matched as dish ids.
        val dishMap1: Map<String, OrderDishDetail> =
            CollectionsEx.associateBy<OrderDishDetail, String, OrderDishDetail>(
                items = dishList,
                keySelector = OrderDishDetail::dishId,
                valueTransform = {
                    return@associateBy it
                }
            )

        for (dishId in discountReduceDto.dishList!!) {
            // The request id goes through toLong().toString() so it matches the dish id strings
            // used as keys.
            dishMap1[dishId.toLong().toString()]!!.saleFlag = false
            dishMap1[dishId.toLong().toString()]!!.saleTypeList!!.clear()
            dishMap1[dishId.toLong().toString()]!!.saleTag = null
            dishMap1[dishId.toLong().toString()]!!.saleValue = 0
            dishMap1[dishId.toLong().toString()]!!.cutPriceFlag = false
        }
        cashierShoppingCar.dishList = dishList
    }
}
