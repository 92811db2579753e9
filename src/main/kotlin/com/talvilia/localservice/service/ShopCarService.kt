/*
 * Runs the cashier's shopping cart: edits dish lines, applies or removes discounts, reductions,
 * gifts, members, activities, zero-wiping and free-order state, then turns the cart into a stored
 * order with payments. Most edit methods change the passed cart in place, then call the pricing
 * service's calcPrice and return its result, sometimes after a stock check. Once a cart carries
 * orderPriKey, several methods write the whole cart back as JSON into that order's row through
 * updateShopCartOrder. createOrder, finishOrder, changePay and revokePay build payment requests
 * for OrderPayService, and getOrderDetail rebuilds the amount still owed from the stored payments.
 * Temp orders use the same order table, distinguished by the DEPOSIT state.
 */
package com.talvilia.localservice.service

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.LoginInfo
import com.talvilia.business.base.data.model.bean.bill.OrderStateEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.OrderInfo
import com.talvilia.business.base.data.model.bean.localOrderMeal.OverallActivityEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.CalcSourceTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.DishStateEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.DropZeroTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.OrderTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.AddShCartDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CashierOrderPayReq
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.ChangePayDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CreateOrderDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.DiscountReduceDto
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditDishPriceDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditDishRemarkDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditDishWholeRemarkDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditShDishCountDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditSideDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditSizeAndFlavorDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditTakeNoDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.FinishOrderDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.GiveDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.PackDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.RefundDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.SeparateDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.UpdateShCartDishTieInSaleDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.WholePackDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.WipeZeroDTO
import com.talvilia.business.base.data.model.bean.orderMeal.FreeOrderConflictBean
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDetail
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.PayInfo
import com.talvilia.business.base.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.data.model.bean.orderMeal.StockWarnBean
import com.talvilia.business.base.data.model.bean.orderMeal.TempOrder
import com.talvilia.business.base.data.model.bean.orderMeal.TempOrderDish
import com.talvilia.business.base.data.model.bean.service.PaymentStateEnum
import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.db.entity.CateringPaymentEntity
import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.business.base.util.DateUtil
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalMemberInfoBean
import com.talvilia.cashpos.util.CollectionsEx
import com.talvilia.device.CPUUtils
import com.talvilia.localservice.ShopCarUtil
import com.talvilia.localservice.util.service.encode.SecretManager
import com.talvilia.logging.fsLogger
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Objects
import java.util.stream.Collectors
import kotlin.math.abs
import kotlinx.coroutines.delay
import org.thymeleaf.util.StringUtils

/**
 * 订单服务
 */
class ShopCarService private constructor() : BaseLocalService() {

    /**
     * Single shared instance; the constructor is private, so callers reach the service only
     * through INSTANCE.
     */
    companion object {
        val INSTANCE: ShopCarService = ShopCarService()

        private const val MAX_TEMP_ORDER_NUM = 50
    }

    /**
     * Does the structural line edits (add, count, split, pack, refund and so on); the methods here
     * follow each of its calls with a price recalculation.
     */
    private val cashierShCarCommonEditService: ShopCarCommonEditService = ShopCarCommonEditService
    // 计价service
    private val cashierShCarPriceService: ShopCarPriceService = ShopCarPriceService.INSTANCE
    /**
     * Creates payment, change and refund records and finishes orders; every payment flow in this
     * class goes through it.
     */
    private val orderPayService: OrderPayService = OrderPayService.INSTANCE

    /**
     * 添加菜品
     */
    suspend fun addDish(shoppingCar: ShoppingCar, addShCartDishDTO: AddShCartDishDTO): ShoppingCar {
        // The edit lands on the passed cart first, so if the stock check below throws, that cart
        // already holds the new dish.
        cashierShCarCommonEditService.addDish(shoppingCar, addShCartDishDTO)
        val newShoppingCar = cashierShCarPriceService.calcPrice(shoppingCar)
        // Checks the warnings produced by the recalculation, not the input cart, so stock is
        // judged on the priced result.
        validateStock(newShoppingCar.stockWarnDTOList)
        //合并首道菜品
        cashierShCarCommonEditService.combineFirstDish(newShoppingCar)
        return newShoppingCar
    }

    /**
     * 修改(推荐搭配)整道组菜
     */
    suspend fun updateDishTieInSale(
        shoppingCar: ShoppingCar,
        updateShCartDishTieInSaleDTO: UpdateShCartDishTieInSaleDTO
    ): ShoppingCar {
        cashierShCarCommonEditService.updateDishTieInSale(shoppingCar, updateShCartDishTieInSaleDTO)
        // Same edit, price, then stock order as addDish, but without merging the first dish.
        val newShoppingCar = cashierShCarPriceService.calcPrice(shoppingCar)
        validateStock(newShoppingCar.stockWarnDTOList)
        return newShoppingCar
    }

    /**
     * 清空购物车
     */
    suspend fun clearShoppingCar(car: ShoppingCar): ShoppingCar {
        // Resets whole-order state (pack flag, activity, whole remarks, dish lines) before
        // recalculating, so the recalculated cart starts from an empty order.
        val shoppingCar = car
        shoppingCar.wholePackFlag = false
        shoppingCar.activityId = null
        shoppingCar.activityDesc = null
        shoppingCar.wholeRemarkInfoList = mutableListOf()
        shoppingCar.dishList = mutableListOf()
        // 计算购物车
        val newShoppingCar = cashierShCarPriceService.calcPrice(shoppingCar)
        // Only a cart that already belongs to an order is written back; an unordered cart is only
        // recalculated.
        if (Objects.nonNull(car.orderPriKey)) {
            fsLogger.debug("下单后清空购物车")
            delay(100)
            // The write-back is skipped when no shop id is logged in; the order key is copied onto
            // the recalculated cart so the stored JSON keeps it.
            UserManager.loginInfo?.shopId?.let {
                // 更新订单购物车
                updateShopCartOrder(
                    car.orderPriKey!!,
                    newShoppingCar.apply { orderPriKey = car.orderPriKey },
                    it.toInt()
                )
                fsLogger.debug("删除清空购物车的已下单菜品")
            }
        }
        return newShoppingCar
    }

    /**
     * 菜品折扣或减免
     * @param cashierShoppingCar 购物车对象
     * @param discountReduceDto 菜品折扣或减免请求数据
     * @return  ShoppingCar 新购物车对象
     */
    suspend fun discountReduce(
        cashierShoppingCar: ShoppingCar,
        discountReduceDto: DiscountReduceDto
    ): ShoppingCar {
        // handleDiscount can throw with code 1 after replacing the cart's dish list with the lines
        // that caused the conflict.
        handleDiscount(discountReduceDto, cashierShoppingCar)
        if (cashierShoppingCar.freeOrderFlag == true)
            throw LocalDishException("当前是免单，不允许进行菜品打折/减免")
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    /**
     * Checks every requested line for conflicts, and either throws or rewrites those lines' sale
     * markers to a discount or a reduction.
     */
    private suspend fun handleDiscount(discountReduceDto: DiscountReduceDto, cashierShoppingCar: ShoppingCar) {
        val dishList = cashierShoppingCar.dishList
        val enterActivity = ArrayList<OrderDishDetail>()
        val noDiscountDishList = ArrayList<OrderDishDetail>()
        val vipDishList = ArrayList<OrderDishDetail>()

        val noDiscountDish = StringBuilder()
        val activityDish = StringBuilder()
        val vipDish = StringBuilder()

        // Index of cart lines by line id (not dish id), so the request's ids are line ids.
        val dishMap: Map<Long, OrderDishDetail> =
            CollectionsEx.associateBy<OrderDishDetail, Long, OrderDishDetail>(
                items = dishList,
                keySelector = { it.id.toLong() },
                valueTransform = {
                    return@associateBy it
                }
            )
        // An unknown line id stops the whole request before any line is changed.
        for (id in discountReduceDto.dishList!!) {
            val orderDish = dishMap[id.toLong()] ?: throw LocalDishException("当前菜品信息不存在，请检查!")
            // 存在活动营销 非会员有活动 不能使用折扣减免
            val saleTypes: ArrayList<Int> = orderDish.saleTypeList!!
            // A line with ACTIVITY but no VIP goes to the activity list; a line holding both
            // markers is in neither list.
            if( !saleTypes.isNullOrEmpty() && saleTypes.contains(SaleTypeEnum.ACTIVITY.code) &&
                !saleTypes.contains(SaleTypeEnum.VIP.code)
            ){
                enterActivity.add(orderDish)
                activityDish.append(orderDish.dishName).append("\n")
            }
            // Mirror of the activity check: VIP without ACTIVITY.
            if( !saleTypes.isNullOrEmpty() && saleTypes.contains(SaleTypeEnum.VIP.code) &&
                !saleTypes.contains(SaleTypeEnum.ACTIVITY.code) ){
                vipDishList.add(orderDish)
                vipDish.append(orderDish.dishName).append("\n")
            }
            // 临时餐不享受 跳过
            if(orderDish.tempDishFlag == true){
                // Temporary dishes are still collected into the activity and VIP lists above, but
                // they skip the database check for existing discounts.
                continue
            }
            // 已有折扣或减免、或菜品不支持手动折扣 不能使用折扣减免
            val dish: DishEntity? = db.dishDao().getDishById(orderDish.dishId.toLong())
            // With no dish row found, the line is not flagged as non-discountable; with a row, an
            // existing REDUCE or DISCOUNT marker or a false manual-discount flag blocks it.
            if( dish != null ){
                if( saleTypes.contains(SaleTypeEnum.REDUCE.code) ||
                    saleTypes.contains(SaleTypeEnum.DISCOUNT.code) ||
                    !dish.cashierManualDiscountFlag!!){
                    noDiscountDishList.add(orderDish)
                    noDiscountDish.append(orderDish.dishName).append("\n")
                }
            }
        }
        // Non-discountable lines are reported first and always block, whatever discountFlag says.
        if (!noDiscountDishList.isNullOrEmpty()) {
            cashierShoppingCar.dishList = noDiscountDishList
            throw LocalDishException("$noDiscountDish"+"不能使用折扣减免", 1)
        }
        // Only an explicit false discountFlag blocks on activity lines; null or true lets the
        // discount replace the activity.
        if (discountReduceDto.discountFlag != null && !discountReduceDto.discountFlag!!
                &&!enterActivity.isNullOrEmpty()
            ){
            cashierShoppingCar.dishList = enterActivity
            throw LocalDishException("$activityDish" + "已参与优惠活动,使用折扣减免，活动失效", 1)
        }
        // Same rule for member-price lines; with discountFlag true the VIP marker is dropped by
        // the clear below.
        if (discountReduceDto.discountFlag != null && !discountReduceDto.discountFlag!!
                &&!vipDishList.isNullOrEmpty()
        ){
            cashierShoppingCar.dishList = vipDishList
            throw LocalDishException("$vipDish" + "会员价失效", 1)
        }

        // Second pass runs only when no check above threw, so the changes are applied together or
        // not at all.
        for (dishId in discountReduceDto.dishList!!) {
            // 设置折扣
            if (discountReduceDto.discountType == 1) {
                // All earlier markers on the line are replaced by the single DISCOUNT marker.
                dishMap[dishId.toLong()]!!.saleTypeList!!.clear()
                dishMap[dishId.toLong()]!!.saleTypeList!!.add(SaleTypeEnum.DISCOUNT.code)
                // The tag divides the value by 10, e.g. a discountPrice of 85 becomes "8.5折".
                dishMap[dishId.toLong()]!!.saleTag =
                    (BigDecimal(discountReduceDto.discountPrice!!).divide(BigDecimal(10)))
                        .toFloat().toString() + "折"
                dishMap[dishId.toLong()]!!.saleValue = discountReduceDto.discountPrice
                dishMap[dishId.toLong()]!!.saleFlag = true
                // Every other line of the same dish that still has an activity marker loses its
                // activity state, so one dish cannot be both discounted and in an activity.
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
                // Reduction path: replaces the markers with REDUCE and keeps the raw value in
                // saleValue.
                dishMap[dishId.toLong()]!!.saleTypeList!!.clear()
                dishMap[dishId.toLong()]!!.saleTypeList!!.add(SaleTypeEnum.REDUCE.code)
                // The tag divides the value by 100, e.g. a discountPrice of 250 becomes "减2.5元".
                dishMap[dishId.toLong()]!!.saleTag =
                    "减" +
                            BigDecimal(discountReduceDto.discountPrice!!).divide(BigDecimal(100))
                                .toDouble() + "元"
                dishMap[dishId.toLong()]!!.saleValue = discountReduceDto.discountPrice
                dishMap[dishId.toLong()]!!.saleFlag = true
                // As with discounts, same-dish lines that carry an activity marker are stripped of
                // it.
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
        // The discount replaces any whole-order activity, so the activity id and text are cleared.
        cashierShoppingCar.dishList = dishList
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
        // Clears the sale markers on the given lines, then prices the cart again.
        handleCancelDiscount(discountReduceDto, cashierShoppingCar)
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    private fun handleCancelDiscount(discountReduceDto: DiscountReduceDto, cashierShoppingCar: ShoppingCar) {
        val dishList = cashierShoppingCar.dishList

        // Keyed by line id, as in handleDiscount.
        val dishMap1: Map<String, OrderDishDetail> =
            CollectionsEx.associateBy<OrderDishDetail, String, OrderDishDetail>(
                items = dishList,
                keySelector = OrderDishDetail::id,
                valueTransform = {
                    return@associateBy it
                }
            )

        // An id that is not in the cart makes the !! throw a NullPointerException, after earlier
        // ids in the list were already cleared.
        for (dishId in discountReduceDto.dishList!!) {
            // The request id goes through toLong().toString() so it matches the line id strings
            // used as keys.
            dishMap1[dishId.toLong().toString()]!!.saleFlag = false
            // Every marker on the line is removed, not only DISCOUNT or REDUCE, so gift or
            // activity markers on the same line go too.
            dishMap1[dishId.toLong().toString()]!!.saleTypeList!!.clear()
            dishMap1[dishId.toLong().toString()]!!.saleTag = null
            dishMap1[dishId.toLong().toString()]!!.saleValue = 0
            dishMap1[dishId.toLong().toString()]!!.cutPriceFlag = false
        }
        cashierShoppingCar.dishList = dishList
    }

    /**
     * 获取收银备注列表
     */
    suspend fun getCashierRemarkList(type: Int): List<RemarkInfo> =
        db.dishDao().getDishRemarkListByType(type)
            .map { entity ->
                // first component is the remark id, fourth is its content
                val (id, _, _, content) = entity
                RemarkInfo(id.toString(), content)
            }

    /**
     * @des 修改整单备注 只修改不做其它任何处理
     * @param cashierShoppingCar 总购物车
     * @param editDishWholeRemarkDTO  修改整单备注dto
     * @return ShoppingCar
     */
    fun editDishWholeRemark(
        cashierShoppingCar: ShoppingCar,
        editDishWholeRemarkDTO: EditDishWholeRemarkDTO,
    ): ShoppingCar {
        // Only the remark changes; there is no recalculation because remarks do not affect price.
        cashierShCarCommonEditService.editDishWholeRemark(cashierShoppingCar,editDishWholeRemarkDTO)
        return cashierShoppingCar
    }

    /**
     * @des 菜品修改备注
     * @param cashierShoppingCar 总购物车
     * @param editDishRemarkDTO  修改菜品备注dto
     * @return ShoppingCar
     */
    fun editDishRemark(
        cashierShoppingCar: ShoppingCar,
        editDishRemarkDTO: EditDishRemarkDTO,
    ): ShoppingCar {
        // As with the whole remark, the cart is returned without recalculation.
        cashierShCarCommonEditService.editDishRemark(cashierShoppingCar,editDishRemarkDTO)
        return cashierShoppingCar
    }

    /**
     * @des 菜品赠菜 只调整后台赠菜字段封装及总金额
     * @param giveDishDTO 赠菜参数
     * @return ShoppingCar 总购物车
     */
    suspend fun giveDish(cashierShoppingCar: ShoppingCar, giveDishDTO: GiveDishDTO): ShoppingCar {
        // handleGiveDish may split a line, mark it as a gift, or throw with code 1 after narrowing
        // the dish list to the conflicting lines.
        handleGiveDish(giveDishDTO, cashierShoppingCar)

        if (cashierShoppingCar.freeOrderFlag == true)
            throw LocalDishException("\u5f53\u524d\u662f\u514d\u5355\uff0c\u4e0d\u5141\u8bb8\u8fdb\u884c\u8d60\u83dc")

        // Gift lines are priced by the pricing service from the GIVE_DISH marker.
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    /**
     * 赠菜逻辑
     *
     * @param giveDishDTO
     * @param cashierShoppingCar
     */
    private suspend fun handleGiveDish(giveDishDTO: GiveDishDTO, cashierShoppingCar: ShoppingCar) {
        val dishList = cashierShoppingCar.dishList
        // Mutable copy of the line-id index, so a split-off remainder line can be added and found
        // later in the same call.
        val dishMap = CollectionsEx.associateBy(dishList, { it.id.toLong() }, { it }).toMutableMap()
        val enterActivity = mutableListOf<OrderDishDetail>()
        val noDiscountDishList = mutableListOf<OrderDishDetail>()
        val vipDishList = mutableListOf<OrderDishDetail>()
        val noDiscountDish = StringBuilder()
        val activityDish = StringBuilder()
        val vipDish = StringBuilder()
        // Collects the activity, VIP and discount/reduction lines; unlike handleDiscount, a line
        // with both ACTIVITY and VIP lands in both lists.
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

        // Only coverFlag == false blocks; null or true lets the gift override activity, member
        // price and manual discounts.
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
            // A single selected line may be given in part; with several lines each is given whole
            // after the count check.
            for (id in giveDishDTO.idList!!) {

                // Giving more than the line holds is rejected, and the cart's list is narrowed to
                // that line.
                if (dishMap[id]!!.count < giveDishDTO.count!!) {
                    cashierShoppingCar.dishList = mutableListOf(dishMap[id]!!)
                    throw LocalDishException("当前菜品赠菜数量超过点菜数量")
                }
                // Partial gift: the line is split so the gifted part and the paid remainder are
                // priced separately.
                if (dishMap[id]!!.count > giveDishDTO.count!!) {
                    // 先判断部分称重是否可以进行
                    if (dishMap[id]!!.weighDishFlag == true) {
                        // Weighed dishes cannot be split, so only a full-count gift is allowed for
                        // them.
                        throw LocalDishException("称重菜只能全量赠送")
                    }
                    var remainDish = OrderDishDetail()

                    val count = dishMap[id]!!.count - giveDishDTO.count!!

                    // Copies the line through a Gson JSON round trip so the remainder does not
                    // share the original's lists; e.g. count 3 with a gift of 1 leaves a remainder
                    // of 2.
                    val str = Gson().toJson(dishMap[id])
                    remainDish = Gson().fromJson(str, OrderDishDetail::class.java)
                    remainDish.count = count
                    // The remainder gets a fresh line id so both lines can be keyed in dishMap.
                    remainDish.id = ShopCarUtil.newShopCarDishRowId()
                    dishMap[remainDish.id.toLong()] = remainDish
                    // The remainder goes to the front of the shared dishList, so it is also
                    // visited by the activity-clearing loop below.
                    dishList.add(0, remainDish)

                    dishMap[id]!!.count = giveDishDTO.count!!

                    dishMap[id]!!.saleFlag = true
                    dishMap[id]!!.saleTag = "赠"
                    dishMap[id]!!.saleTypeList!!.clear()
                    dishMap[id]!!.saleTypeList!!.add(SaleTypeEnum.GIVE_DISH.code)

                    // Same-dish lines that carry activity markers, including the new remainder
                    // copied from them, lose their activity state.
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
                    // Full-count gift on the single line: marked as a gift without splitting.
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
            // Several lines: each is checked, then marked wholly as a gift; the count is compared
            // but no line is split and activity lines of the same dish are left alone.
            for (id in giveDishDTO.idList!!) {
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

    // Suspending cart operations: editing dish counts, cancelling gifts, separating,
    // packing, whole-packing, and editing prices, sizes and flavours, each followed
    // by a price recalculation.
    suspend fun editDishCount(
        cashierShoppingCar: ShoppingCar,
        editShDishCountDTO: EditShDishCountDTO
    ): ShoppingCar {
        // Recalculates and checks stock on the result, like addDish.
        cashierShCarCommonEditService.editDishCount(cashierShoppingCar, editShDishCountDTO)
        val cashierShoppingCar1 = cashierShCarPriceService.calcPrice(cashierShoppingCar)
        validateStock(cashierShoppingCar1.stockWarnDTOList)
        return cashierShoppingCar1
    }

    suspend fun cancelGiveDish(cashierShoppingCar: ShoppingCar, giveDishDTO: GiveDishDTO): ShoppingCar {
        // Clears the gift markers, then recalculates the cart.
        handleCancelGive(giveDishDTO, cashierShoppingCar)
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    // Clears the gift/sale markers of every dish whose id is in the request.
    private fun handleCancelGive(giveDishDTO: GiveDishDTO, cashierShoppingCar: ShoppingCar) {
        // Cart lines are the same objects as the map values, so editing the map edits the cart.
        val dishList = cashierShoppingCar.dishList
        // Collectors.toMap throws IllegalStateException if two lines share an id.
        val dishMap = dishList.stream().collect(
            Collectors.toMap(
                { it: OrderDishDetail -> it.id.toLong() },
                { cashierShCarDishDTO: OrderDishDetail -> cashierShCarDishDTO }
            )
        )
        // A requested id that is missing makes the !! throw; all sale markers are cleared, not
        // only the gift marker.
        for (id in giveDishDTO.idList!!) {
            dishMap[id]!!.saleTag = null
            dishMap[id]!!.saleFlag = false
            dishMap[id]!!.cutPriceFlag = false
            dishMap[id]!!.saleTypeList!!.clear()
        }
        cashierShoppingCar.dishList = dishList
    }

    suspend fun separateDish(cashierShoppingCar: ShoppingCar, separateDishDTO: SeparateDishDTO): ShoppingCar {
        // Structural edits that change price: each delegates to the edit service and then
        // recalculates without a stock check.
        cashierShCarCommonEditService.separateDish(cashierShoppingCar, separateDishDTO)
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    suspend fun packDish(cashierShoppingCar: ShoppingCar, packDishDTO: PackDishDTO): ShoppingCar {
        cashierShCarCommonEditService.packDish(cashierShoppingCar, packDishDTO)
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    suspend fun wholePack(cashierShoppingCar: ShoppingCar, wholePackDTO: WholePackDTO): ShoppingCar {
        cashierShCarCommonEditService.wholePack(cashierShoppingCar, wholePackDTO)
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    suspend fun editDishPrice(cashierShoppingCar: ShoppingCar, editDishPriceDTO: EditDishPriceDTO): ShoppingCar {
        cashierShCarCommonEditService.editDishPrice(cashierShoppingCar, editDishPriceDTO)
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    suspend fun editSizeAndFlavor(shoppingCar: ShoppingCar, editSizeAndFlavorDTO: EditSizeAndFlavorDTO): ShoppingCar {
        cashierShCarCommonEditService.editSizeAndFlavor(shoppingCar, editSizeAndFlavorDTO)
        return cashierShCarPriceService.calcPrice(shoppingCar)
    }

    /**
     * <p>退菜 orderState校验一定要加
     *
     * @param shoppingCar   购物车
     * @param refundDishDTO 退菜
     * @return 购物车
     */
    suspend fun refundDish(shoppingCar: ShoppingCar, refundDishDTO: RefundDishDTO): ShoppingCar {
        // Refund needs an existing order, since the result is written back into that order.
        if (shoppingCar.orderPriKey == null) {
            throw LocalDishException("购物车未下单，无法退菜")
        }
        // 退菜只有一种情况
        //1. 已下单

        val shopId: Int = UserManager.INSTANCE.getLoginInfo()!!.shopId.toInt()
        // Reads the order in the current shop; refund is allowed only while it is INIT or
        // REVERSING.
        val orderPo = getDb().orderDao()
                .selectById(shoppingCar.orderPriKey!!, shopId)
                ?: throw LocalDishException("订单不存在")
        if (OrderStateEnum.INIT.state != orderPo.orderState && OrderStateEnum.REVERSING.state != orderPo.orderState) {
            throw LocalDishException("订单状态异常,退菜失败")
        }
        // Filled by the edit service with the lines it refunded; an empty list means no request
        // line matched.
        val refundDishList: MutableList<OrderDishDetail> = ArrayList()

        // 退菜
        cashierShCarCommonEditService.refundDish(shoppingCar, refundDishDTO, refundDishList)
        // 说明没有找到退的菜品
        if (refundDishList.isEmpty()) {
            throw LocalDishException("匹配不到退菜信息")
        }
        // The recalculated cart is stored into the order row, so the refund is persisted here, not
        // by the caller.
        val newShopCar = cashierShCarPriceService.calcPrice(shoppingCar)
        updateShopCartOrder(newShopCar.orderPriKey!!, newShopCar,shopId)
        return newShopCar
    }

    /**
     * 修改取餐号，反结账不允许修改
     *
     * @param shoppingCar   购物车
     * @param editTakeNoDTO 修改dto
     * @return 购物车
     */
    fun editTakeNo(shoppingCar: ShoppingCar, editTakeNoDTO: EditTakeNoDTO): ShoppingCar {
        // A cart that already has an order key cannot change its takeNo.
        if (Objects.nonNull(shoppingCar.orderPriKey)) {
            throw LocalDishException("反结账不允许修改餐牌号")
        }
        // A blank or null takeNo switches takeNoFlag on and is stored as given.
        if (editTakeNoDTO.takeNo != null && editTakeNoDTO.takeNo!!.trim { it <= ' ' }.length > 0) {
            // Only digits are accepted, e.g. "12a" fails here.
            if (!editTakeNoDTO.takeNo!!.matches("\\d+".toRegex())) {
                throw LocalDishException("请输入数字餐牌号")
            }
            // Up to four digits, so "0123" passes and "12345" fails.
            if (editTakeNoDTO.takeNo!!.length > 4) {
                throw LocalDishException("请输入4位餐牌号")
            }
            shoppingCar.takeNoFlag = false
        } else {
            shoppingCar.takeNoFlag = true
        }
        shoppingCar.takeNo = editTakeNoDTO.takeNo
        return shoppingCar
    }

    /**
     * 会员登录
     *
     * @param shoppingCar 购物车
     * @param memberPhone 会员手机号
     * @param memberInfo  会员信息
     * @return 购物车
     */
    suspend fun memberLogin(shoppingCar: ShoppingCar, memberPhone: String?, memberInfo: LocalMemberInfoBean): ShoppingCar {
        // memberInfo is a non-null type, so this branch cannot be reached from Kotlin callers.
        if (memberInfo == null) {
            throw LocalDishException("查询不到会员信息")
        }
        shoppingCar.memberClass = memberInfo.getMemberLevel()
        shoppingCar.memberPhone = memberPhone
        shoppingCar.memberInfo = memberInfo
        shoppingCar.vipPriceFlag = memberInfo.getVipPriceFlag()
        // tempVipPriceFlag keeps the member's VIP setting so cancelFreeOrderInner can restore
        // vipPriceFlag after a free order clears it.
        shoppingCar.tempVipPriceFlag = shoppingCar.vipPriceFlag
        // 计价
        return cashierShCarPriceService.calcPrice(shoppingCar)
    }

    /**
     * 注销会员
     *
     * @param shoppingCar 购物车
     * @return 购物车
     */
    suspend fun memberLogout(shoppingCar: ShoppingCar): ShoppingCar {
        // Clears all member fields and both VIP flags before repricing.
        shoppingCar.memberClass = null
        shoppingCar.memberPhone = null
        shoppingCar.memberInfo = null
        shoppingCar.vipPriceFlag = false
        shoppingCar.tempVipPriceFlag = false
        // Only the VIP marker is removed from each line; other markers stay.
        for (item in shoppingCar.dishList) {
            if (item.saleTypeList!!.contains(SaleTypeEnum.VIP.code)) {
                item.saleTypeList!!.remove(SaleTypeEnum.VIP.code)
            }
        }
        // 计价价格
        return cashierShCarPriceService.calcPrice(shoppingCar)
    }

    /**
     * 修改加料份数
     *
     * @param shoppingCar 购物车
     * @param editSideDTO 修改dto
     * @return 购物车
     */
    suspend fun editSide(shoppingCar: ShoppingCar, editSideDTO: EditSideDTO): ShoppingCar {
        // Side-dish counts change price, so the cart is recalculated.
        cashierShCarCommonEditService.editSide(shoppingCar, editSideDTO)
        // 计算价格
        return cashierShCarPriceService.calcPrice(shoppingCar)
    }

    /**
     * 校验库存信息
     */
    fun validateStock(stockWarnDTOList: List<StockWarnBean>) {
        // Joins every warning text on its own line; an empty list leaves nothing to throw.
        val stringBuilder = StringBuilder()
        if (stockWarnDTOList.isNotEmpty()) {
            for (stockWarnDTO in stockWarnDTOList) {
                stringBuilder.append(stockWarnDTO.warnText).append("\n")
            }
        }
        // Any collected text is thrown as one exception, so all stock warnings are shown together.
        if (!StringUtils.isEmpty(stringBuilder.toString())) {
            throw LocalDishException(stringBuilder.toString())
        }
    }

    /**
     * 购物车内选择其他活动，并重新计价
     *
     * @param activityId         活动id
     * @param cashierShoppingCar 购物车
     * @return 购物车
     */
    suspend fun selectActivity(activityId: String?, cashierShoppingCar: ShoppingCar?): ShoppingCar? {
        // A null cart is returned unchanged.
        if (cashierShoppingCar == null) {
            return cashierShoppingCar
        }
        // A free order is cancelled before switching activity; the debug log below is written
        // whatever the branch.
        if (true == cashierShoppingCar.freeOrderFlag) {
            cancelFreeOrderInner(cashierShoppingCar)
        }
        fsLogger.debug("如果当前是免单，则先取消免单");
        // A null activityId is accepted and clears the activity.
        cashierShoppingCar.activityId = activityId
        // 计价
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    suspend fun clearCashierActivityInfo(cashierShoppingCar: ShoppingCar?): ShoppingCar? {
        if (cashierShoppingCar == null) {
            return null
        }
        cashierShoppingCar.activityId = null
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    //根据订单信息，生成默认的抹零值
    fun buildAutoZeroDtoByOrderId(ordId: Long?, shoppingCar: ShoppingCar): WipeZeroDTO? {
        // Reads the shop's zero-wipe setting; a null setting makes the !! throw.
        val syjSettings = UserManager.getBaseSetting()!!
        // No default wipe when the shop does not auto-wipe or the cart is free.
        if (syjSettings.dropZeroType == DropZeroTypeEnum.NOT_AUTO_ZERO.code) {
            return null
        }
        if (true == shoppingCar.freeOrderFlag) {
            return null
        }

        // A setting code without a matching enum value also gives no wipe.
        val zeroTypeEnum = DropZeroTypeEnum.getByCode(syjSettings.dropZeroType) ?: return null
        var realAmount = shoppingCar.amount
        // Adds back an earlier wipe so the default is computed from the full amount; e.g. amount
        // 1200 with zeroAmount 34 gives 1234 again.
        if (shoppingCar.zeroFlag) {
            realAmount = realAmount!! + shoppingCar.zeroAmount!!
        }
        // The remainder below the chosen unit is wiped; e.g. with AUTO_DROP_JIAO, 1234 % 100 gives
        // 34.
        val zeroAmount: Int = when (zeroTypeEnum) {
            DropZeroTypeEnum.AUTO_DROP_FEN -> realAmount!! % 10
            DropZeroTypeEnum.AUTO_DROP_JIAO -> realAmount!! % 100
            DropZeroTypeEnum.AUTO_DROP_YUAN -> realAmount!! % 1000
            else -> return null
        }

        // A remainder that is the whole amount gives no wipe, e.g. AUTO_DROP_JIAO on 8 gives 8 %
        // 100 = 8.
        if (zeroAmount >= realAmount!!) {
            //抹零的金额超过了总的金额，不允许抹零
            return null
        }
        if (zeroAmount == 0) {
            //抹零的0 也不进行抹零
            return null
        }
        // The order id is passed through unchanged, even when null.
        val wipeZeroDTO = WipeZeroDTO()
        wipeZeroDTO.zeroFlag = true
        wipeZeroDTO.zeroAmount = zeroAmount
        wipeZeroDTO.shopCarId = ordId
        return wipeZeroDTO
    }

    suspend fun wipeZero(wipeZeroDTO: WipeZeroDTO, cashierShoppingCar: ShoppingCar) : OrderDetail {
        // The shop id is parsed from the login info; a non-numeric value throws.
        val currentUser = UserManager.getLoginInfo()!!
        val currentShopId = Integer.parseInt(currentUser.shopId)
        val zeroAmount = wipeZeroDTO.zeroAmount!!
        // Compared with the current amount, which is already reduced by any earlier wipe.
        if (zeroAmount >= cashierShoppingCar.amount!!) {
            throw LocalDishException("抹零金额不能超过订单金额")
        }

        if (true == cashierShoppingCar.freeOrderFlag) {
            throw LocalDishException("当前是免单，不允许进行抹零")
        }
        // Turning zeroFlag off also drops zeroAmount, so the next calcPrice uses the full amount.
        cashierShoppingCar.zeroFlag = wipeZeroDTO.zeroFlag!!
        cashierShoppingCar.zeroAmount = if (wipeZeroDTO.zeroFlag!!) wipeZeroDTO.zeroAmount else null
        val shoppingCar = cashierShCarPriceService.calcPrice(cashierShoppingCar)
        //更新购物车数据，当有orderPriKey的时候才能调用到这个方法。
        if (shoppingCar.orderPriKey != null) {
            // Only ordered carts are written back; an unordered cart keeps the wipe only in
            // memory.
            updateShopCartOrder(shoppingCar.orderPriKey!!, shoppingCar, currentShopId)
        }
        // A null shopCarId falls back to the cart's own order key inside getOrderDetail.
        return getOrderDetail(wipeZeroDTO.shopCarId, shoppingCar)
    }

    /**
     * 创建订单
     */
    suspend fun createOrder(cashierShoppingCar: ShoppingCar, createOrderDTO: CreateOrderDTO): OrderDetail {
        // A payAmount above zero is required except for free orders and zero-amount orders, which
        // create no payment.
        if (!((createOrderDTO.isFreeOrderFlag == true) || (createOrderDTO.isAmountZeroOrderFlag == true))) {
            if (createOrderDTO.payAmount!! <= 0) {
                throw LocalDishException("支付金额不能为0或者小于0!")
            }
        }
        // The custom charge-account payment type needs a name, which is later shown in the pay
        // list.
        if (createOrderDTO.payType == PaymentTypeEnum.CUSTOM_CHARGE_ACCOUNT.getValue() && StringUtils.isEmpty(createOrderDTO.chargeAccountName)) {
            throw LocalDishException("使用自定义记账,记账名称不能为空")
        }
        // 当前登录人所在门店
        val shopId = UserManager.loginInfo!!.shopId.toInt()

        /**
         * 以下计算塞入私有标签(确保数据的完整)
         */
        cashierShoppingCar.calcSourceType = CalcSourceTypeEnum.CASHIER_PAY.getCode()
        // calcSourceType is set before pricing, so the pricing service prices this cart as a
        // cashier payment.
        val cashierShCar = cashierShCarPriceService.calcPrice(cashierShoppingCar)

        // 校验库存
        validateStock(cashierShCar.stockWarnDTOList)

        /// 若存在新的订单明细则, 更新订单为未提交状态及时间信息
        val notOrder = CollectionsEx.filter(cashierShCar.dishList) { item ->
            if (item.alreadyOrderFlag == false) {
                // Lines never sent to the order are new; amended lines count as new when
                // alreadyDcFlag is null or true.
                return@filter true
            }
            // amendDcFlag is checked for null first because it is a nullable Boolean.
            if (!Objects.isNull(item.amendDcFlag) && item.amendDcFlag!!) {
                if (item.alreadyDcFlag == null || item.alreadyDcFlag!!) {
                    return@filter true
                }
            }
            return@filter false
        }
        // Must run after the filter above, because it marks every line as ordered and the filter
        // would then find nothing.
        handleShopCar(cashierShCar)

        // 订单ID
        var ordId: Long? = null

        // @溯源处理
        if (cashierShCar.orderPriKey != null) {
            // Existing order: the stored cart is rewritten only when new lines were found.
            ordId = cashierShCar.orderPriKey

            // 更新新增订单明细
            if (notOrder.isNotEmpty()) {
                // An order whose cart gained nothing new is not rewritten here.
                updateShopCartOrder(ordId!!, cashierShCar, shopId)
            }
        }
        else{
            // 构建订单
            val cateringOrder: CateringOrderEntity = buildCateringOrder(cashierShCar, shopId)
            // buildCateringOrder also sets orderPriKey and flowNo on the cart, so later steps see
            // the new order key.
            fsLogger.debug("*********离线下单后订单**********${cateringOrder}")
            // 默认为初始化, 通过后续打印来更新.
            cateringOrder.orderState = OrderStateEnum.INIT.getState()
            cateringOrder.payTime = DateUtil.getStringDate()

            // The id is read before the insert.
            ordId = cateringOrder.id
            // Marks the row as created on this device.
            cateringOrder.offlineFlag = true

            val dao = db.orderDao()
            // The insert happens before any payment, so a failed payment below leaves an INIT
            // order in the table.
            dao.insertCateringOrder(cateringOrder)
        }
        // 免单支付 + 订单存在异常金额情况则直接返回
        if ((true == createOrderDTO.isFreeOrderFlag) || (true == createOrderDTO.isAmountZeroOrderFlag)) {
            // Free and zero-amount orders stop here without a payment record.
            return getOrderDetail(ordId, cashierShCar)
        }

        /** 创建订单支付 */
        cashierOrderPay(ordId!!, createOrderDTO, cashierShCar)

        // 不快速支付返回末尾处理
        if (!createOrderDTO.isQuickPayFlag) {
            // Without quick pay the caller handles change and finishing.
            return getOrderDetail(ordId, cashierShCar)
        }

        // 快速支付完结
        val currentOrderDetailResult = getOrderDetail(ordId, cashierShCar)
        val payInfoList = currentOrderDetailResult.payInfoList
        // 返回条件:
        //1、支付方式未单一模式｜
        //2、支付成功｜
        //3、订单为已下单状态|
        //4、找零｜

        // 1.支付方式未单一模式
        if (payInfoList.size != 1) {
            // Quick pay finishes automatically only with exactly one payment record.
            return currentOrderDetailResult
        }
        // 2.支付成功
        val paymentState = payInfoList[0].paymentState
        // A payment that has not yet succeeded leaves the order open.
        if (paymentState != PaymentStateEnum.SUCCESS.getValue()) {
            return currentOrderDetailResult
        }
        // 3.订单为已下单状态
        val orderType = payInfoList[0].orderType
        // Even order types are not incoming payments, so they do not trigger automatic finishing.
        if (orderType % 2 == 0) {
            return currentOrderDetailResult
        }
        // 4.找零
        val payAmount = payInfoList[0].payAmount
        val amount = currentOrderDetailResult.amount!!
        // Underpaid: the order stays open for another payment.
        if (payAmount < amount) {
            return currentOrderDetailResult
        }
        // 直接找零(默认是:CASH)
        if (payAmount > amount) {
            // Overpayment becomes a cash change record; e.g. payAmount 1200 on amount 1000 records
            // 200.
            val cashierOrderPayReq = CashierOrderPayReq()
            cashierOrderPayReq.shopId = shopId
            cashierOrderPayReq.qrCodeNo = null
            cashierOrderPayReq.orderType = PaymentOrderTypeEnum.CHANGE.getValue()
            cashierOrderPayReq.paymentType = PaymentTypeEnum.OFFLINE_CASH.getValue()
            // The change amount is the overpayment, always positive here because payAmount >
            // amount.
            cashierOrderPayReq.amount = payAmount - amount
            cashierOrderPayReq.ordId = ordId
            cashierOrderPayReq.reason = null
            cashierOrderPayReq.device = CPUUtils.uuid
            cashierOrderPayReq.userName = UserManager.loginInfo!!.userName
            cashierOrderPayReq.userAccount = UserManager.loginInfo!!.userAccount
            orderPayService.createCashierPay(cashierOrderPayReq)
        }

        // 结单
        val finishOrderDTO = FinishOrderDTO()
        // Quick finish always prints and is never a reverse settlement.
        finishOrderDTO.printFlag = true
        finishOrderDTO.reverseFlag = false
        finishOrderDTO.ordId = ordId
        // ordId is set at this point, so finishOrder will not create another order.
        finishOrder(cashierShCar, finishOrderDTO)
        return getOrderDetail(ordId, cashierShCar)
    }

    /**
     *  订单处理-购物车
     */
    private fun handleShopCar(cashierShoppingCar: ShoppingCar) {
        // Marks each line as sent to the order, so the next createOrder or changePay sees no new
        // lines.
        if (cashierShoppingCar.dishList.isNotEmpty()) {
            for (carDishDTO in cashierShoppingCar.dishList) {
                carDishDTO.alreadyOrderFlag = true
            }
        }
    }

    /**
     * 更新订单(溯源)
     *
     */
    suspend fun updateShopCartOrder(id: Long, cashierShoppingCar: ShoppingCar, shopId: Int) {
        // Rewrites an existing order from the cart; the !! throws if the id is not found in the
        // shop.
        val dao = db.orderDao()
        val order = dao.selectById(id, shopId)!!
        order.id = id
        order.shopId = shopId
        // The whole cart is stored as JSON; popOrderToCar and getTempOrderList read it back.
        order.dishInfo = Gson().toJson(cashierShoppingCar)
        // The stored amount falls back to originalAmount, then to 0, when the cart has no amount.
        if(cashierShoppingCar.amount!=null){
            val amount = cashierShoppingCar.amount
            order.amount=amount!!
        }else{
            val integer = cashierShoppingCar.originalAmount?:0
            order.amount=integer
        }
        order.cashier = UserManager.loginInfo!!.userAccount
        order.updateTime = DateUtil.getStringDate()
        order.offlineFlag = true
        // The cashier and update time always become the current login and time.
        dao.updateOrder(order)
    }

    private fun buildCateringOrder(shoppingCar: ShoppingCar, shopId: Int): CateringOrderEntity
    {
        // A missing login gives empty strings instead of failing.
        val cashier = UserManager.getLoginInfo()?.userAccount ?: ""
        val cashierName = UserManager.getLoginInfo()?.userName ?: ""
        val merchantId: String = UserManager.getLoginInfo()?.merchantId ?: ""

        // A fresh order id; it also becomes the cart's order key below.
        val ordId:Long = ShopCarUtil.newOrderId();
        val orderInfoDetail = OrderInfo()
        orderInfoDetail.operator = cashier
        orderInfoDetail.operatorName = cashierName
        // Mutates the passed cart: a new takeNo number and the order key are set before the cart
        // is serialized, so the stored JSON contains both.
        shoppingCar.flowNo =  ShopCarUtil.getNewTakeNo()
        shoppingCar.orderPriKey = ordId
        val shoppingDetail = JSON.toJSONString(orderInfoDetail);
        val memberPhone = shoppingCar.memberPhone
        // Keeps everything after index 7; for an 11-digit phone that is the last four digits, and
        // a phone shorter than 7 characters makes substring throw.
        val memberPhoneTailStr = if(StringUtils.isEmpty(memberPhone)) "" else memberPhone!!.substring(7)

        // The full phone is stored only in SecretManager's encoded form.
        val phoneEncode = if (StringUtils.isEmpty(shoppingCar.memberPhone)) "" else SecretManager.INSTANCE.encode(memberPhone!!)

        // Same fallback as updateShopCartOrder: amount, then originalAmount, then 0.
        val amount = shoppingCar.amount ?:  (shoppingCar.originalAmount ?: 0)
        val shoppingCarJson =  Gson().toJson(shoppingCar)

        // Positional constructor call: the first argument is the order id and the cart JSON sits
        // among the later ones, so argument order must match the entity's constructor.
        return   CateringOrderEntity(
            ordId,
            false,
            0,
            false,
            shoppingCar.eatType ?: 0,
            "",
            0,
            "",
            merchantId,
            shopId,
            0,
            0,
            amount,
            shoppingDetail,
            "",
            SourceType.CASHIER_FAST.value,
            "",
            "",
            0L,
            shoppingCarJson,
            "",
            0,
            null,
            DateUtil.getStringDate(),
            DateUtil.getStringDate(),
            "",
            "",
            cashier,
            memberPhoneTailStr,
            phoneEncode,
            null
        )
    }

    /**
     * Builds and submits a cashier payment for the order from the create-order request; payType,
     * printTicket and payAmount must be non-null.
     */
    private suspend fun cashierOrderPay(ordId: Long, createOrderDTO: CreateOrderDTO, cashierShoppingCar: ShoppingCar): Unit
    {
        val shopId = UserManager.getLoginInfo()!!.shopId.toInt()
        val req = CashierOrderPayReq()
        with(req)
        {
            this.shopId = shopId
            this.qrCodeNo = null
            // CASHIER_PAY marks the record as the order's main payment, not change or refund.
            this.orderType = PaymentOrderTypeEnum.CASHIER_PAY.value
            this.paymentType = createOrderDTO.payType!!
            chargeAccountName = createOrderDTO.chargeAccountName
            this.ordId = ordId
            this.printTicket = createOrderDTO.printTicket!!
            this.reason = null
            this.authCode = createOrderDTO.authCode
            this.password = createOrderDTO.password
            device = CPUUtils.getUuid()
            userName = UserManager.getLoginInfo()!!.userName
            userAccount = UserManager.getLoginInfo()!!.userAccount
            this.amount = createOrderDTO.payAmount!!
        }
        // The payment service creates the record; its outcome is read later through
        // getOrderDetail.
        orderPayService.let {
            it.createCashierPay(req)
        }

    }

    /**
     * Rebuilds the amounts and payment list for an order or, with no order, from the cart alone.
     */
    suspend fun getOrderDetail(ordId: Long?, shoppingCar: ShoppingCar): OrderDetail
    {
        val shopId = UserManager.getLoginInfo()!!.shopId.toInt()
        if (ordId == null)
        {
            // With no id given, the cart's own order key is used through a recursive call.
            if (shoppingCar.orderPriKey != null) {
                return getOrderDetail( shoppingCar.orderPriKey,  shoppingCar)
            }
            // Unordered cart: nothing has been paid, so the remainder equals the cart amount.
            var newOrderDetail = OrderDetail()
            copyShopCarToOrderDetail(shoppingCar, newOrderDetail)
            newOrderDetail.remainAmount = shoppingCar.amount
            return newOrderDetail
        }
        else
        {
            val dao = db.orderDao()
            // The !! throws if the order is missing in the current shop.
            val order = dao.selectById(ordId,shopId)!!
            val orderDetail = OrderDetail()
            copyShopCarToOrderDetail(shoppingCar, orderDetail)
            orderDetail.orderState = order.orderState;
            // Net amount received from successful incoming payments, minus their refunds.
            var alreadyOrProcessingPayAmountCount = 0
            var successPayList = orderPayService.selectSuccessOrProcessingPayments(order.id, shopId)
            var processingPayList = ArrayList(successPayList)
            // Change payments are looked up separately and added back to the remainder below.
            val payChangeList = orderPayService.getChangePayment(order.id,shopId)

            // Change records join the list only when success or processing payments exist.
            if (processingPayList.isNotEmpty()) {
                processingPayList.addAll(payChangeList)
                // Destructures each payment by position; only id, order, type, state and the
                // amount fields are used.
                for ((id, ordId, orderType, paymentType, chargeAccountName, paymentState, amount, refunded, realAmount, giftAmount, balance, createTime, ) in processingPayList) {
                    if (paymentState == PaymentStateEnum.SUCCESS.getValue()) {
                        // Odd order types are incoming; e.g. amount 1200 refunded 200 adds 1000.
                        if (orderType % 2 ==1) { //入账流水
                            alreadyOrProcessingPayAmountCount += (amount - (if (refunded == null) 0 else refunded))
                        }
                    }

                    // Only records with refunded exactly 0 are listed; a null or non-zero refund
                    // is still counted above but not shown.
                    if (refunded != null && refunded.toInt() == 0) {
                        var payInfo = PayInfo()
                        payInfo.id = id.toString()
                        payInfo.orderType = orderType
                        payInfo.paymentState = paymentState
                        payInfo.ordId = ordId.toString()
                        // An unknown payment type gives null and the !! throws.
                        val pte = PaymentTypeEnum.of(paymentType);
                        var payType = pte!!.description
                        // Charge-account payments show the account name after the type text.
                        if (paymentType.toInt() ==  PaymentTypeEnum.CUSTOM_CHARGE_ACCOUNT.value) {
                            payType += "-$chargeAccountName"
                        }
                        payInfo.payType = payType
                        payInfo.payAmount = amount
                        // Balance, gift and real amounts and the create time are filled only for
                        // recharge payments.
                        if (paymentType.toInt() == PaymentTypeEnum.RECHARGE.value) {
                            if (balance != null) {
                                payInfo.balance = balance
                            }
                            if (giftAmount != null) {
                                payInfo.giftAmount = giftAmount
                            }
                            if (realAmount != null) {
                                payInfo.realAmount = realAmount
                            }
                            payInfo.createTime = createTime ?: ""
                        }
                        payInfo.couponType = 1
                        orderDetail.payInfoList.add(payInfo)
                    }
                }
            }
            var totalChangeAmt = 0
            if (payChangeList.isNotEmpty()) {
                for (payChange in payChangeList) {
                    totalChangeAmt += payChange.amount
                }
            }
            // remain = cart amount - net paid + change; e.g. amount 1000, one successful odd
            // payment of 1200, no change gives -200, which changePay then expects as 200 change.
            orderDetail.remainAmount = ((if (shoppingCar.amount == null) 0 else shoppingCar.amount)!! - alreadyOrProcessingPayAmountCount) + totalChangeAmt
            if (orderDetail.remainAmount != null && orderDetail.remainAmount == 0 && shoppingCar.dishList.isNotEmpty()) // nothing left to pay: hand back the existing order id
            {
                // ordId stays null in every other case, including a cart with no dish lines.
                orderDetail.ordId = ordId.toString()
            }
            return orderDetail
        }
    }

    /**
     * Copies only the price totals and manual discount lists; payments and state are set by the
     * caller.
     */
    private fun copyShopCarToOrderDetail(cashierShoppingCar: ShoppingCar, orderDetail: OrderDetail) {
        orderDetail.originalAmount = cashierShoppingCar.originalAmount
        orderDetail.zeroFlag = cashierShoppingCar.zeroFlag
        orderDetail.zeroAmount = cashierShoppingCar.zeroAmount
        orderDetail.amount = cashierShoppingCar.amount
        orderDetail.salePriceSum = cashierShoppingCar.salePriceSum
        orderDetail.vipSalePriceSum = cashierShoppingCar.vipSalePriceSum
        orderDetail.activitySalePriceSum = cashierShoppingCar.activitySalePriceSum
        orderDetail.giveSalePriceSum = cashierShoppingCar.giveSalePriceSum
        orderDetail.manualDiscountList = cashierShoppingCar.manualDiscountList
        orderDetail.manualReduceList = cashierShoppingCar.manualReduceList
    }

    /**
     * 收银机结单
     */
    suspend fun finishOrder(
        shoppingCar: ShoppingCar,
        finishOrderDTO: FinishOrderDTO
    ) {
        // ordId is resolved from the request, then from the cart, then by creating an order when
        // the cart costs 0.
        val shopId: Int = UserManager.getLoginInfo()!!.shopId.toInt()
        //未传订单号时取购物车订单号
        if (finishOrderDTO.ordId == null) {
            // Writes the cart's key back into the request so the order service sees it.
            if (shoppingCar.orderPriKey != null) {
                finishOrderDTO.ordId = shoppingCar.orderPriKey
            } else {
                //金额为0立即下单
                if (shoppingCar.amount == 0 && shoppingCar.dishList.isNotEmpty()) {
                    // A zero-amount cart with dishes is ordered on the spot without a payment;
                    // getOrderDetail returns its ordId because the remainder is 0.
                    val createOrderDTO = CreateOrderDTO()
                    createOrderDTO.amountZeroOrderFlag = true
                    val orderDetail = createOrder(shoppingCar, createOrderDTO)
                    // The !! throws if getOrderDetail left ordId null.
                    finishOrderDTO.ordId = orderDetail.ordId!!.toLong()
                }
            }
        }

        // The request must hold an order id by now; a cart with no key and a non-zero amount
        // reaches the !! with null and throws.
        val cateringOrder =
            db.orderDao().selectById(finishOrderDTO.ordId!!, shopId) ?: throw LocalDishException("订单不存在")
        // Only INIT or REVERSING orders can be finished; otherwise the current fast cart is
        // cleared before throwing.
        if (OrderStateEnum.INIT.state != cateringOrder.orderState && OrderStateEnum.REVERSING.state != cateringOrder.orderState) {
            ShopCarUtil.clearCurrentFastShopCar()
            throw LocalDishException("结账失败，订单已被处理")
        }

        // The order service finishes the order using both the request and the cart.
        orderPayService.finishOrder(finishOrderDTO, shoppingCar)
        if ((cateringOrder.sourceType == SourceType.CASHIER_FAST.value || cateringOrder.sourceType == SourceType.CASHIER_CATERING.value)) {
            if(OrderStateEnum.REVERSING.state != cateringOrder.orderState){
            }
        }
    }

    /**
     *   找零：校验找零金额与剩余金额后创建找零支付，并同步未下单的菜品
     */
    suspend fun changePay(
        changePayDTO: ChangePayDTO,
        car: ShoppingCar
    ): OrderDetail {
        // shopCarId defaults to the cart's order key when the request leaves it null.
        val shopId: Int = UserManager.getLoginInfo()!!.shopId.toInt()
        if (changePayDTO.shopCarId == null) {
            changePayDTO.shopCarId = car.orderPriKey
        }

        //查询订单信息
        val cateringOrder = db.orderDao().selectById(changePayDTO.shopCarId!!, shopId)
            ?: throw LocalDishException("当前订单信息为空")
        //查询订单详情
        val cashierShCarOrderInfo = getOrderDetail(changePayDTO.shopCarId, car)
        // The change must equal the absolute remainder, e.g. a remainder of -200 needs
        // changeAmount 200; a null remainder skips the check.
        if (cashierShCarOrderInfo.remainAmount != null && abs(cashierShCarOrderInfo.remainAmount!!) != changePayDTO.changeAmount) {
            throw LocalDishException("找零金额与剩余金额不一致!")
        }

        //这里创建找零支付
        val cashierOrderPayReq = CashierOrderPayReq()
        cashierOrderPayReq.qrCodeNo = null
        // Recorded as a cash CHANGE record against the order.
        cashierOrderPayReq.orderType = PaymentOrderTypeEnum.CHANGE.value
        cashierOrderPayReq.paymentType = PaymentTypeEnum.OFFLINE_CASH.value
        cashierOrderPayReq.amount = changePayDTO.changeAmount!!
        cashierOrderPayReq.ordId = changePayDTO.shopCarId!!
        cashierOrderPayReq.shopId = shopId
        cashierOrderPayReq.reason = null
        cashierOrderPayReq.device = CPUUtils.getUuid()
        cashierOrderPayReq.userName = UserManager.getLoginInfo()!!.userName
        cashierOrderPayReq.userAccount = UserManager.getLoginInfo()!!.userAccount

        orderPayService.createCashierPay(cashierOrderPayReq)

        // The change payment is recorded before unordered dishes are synced into the order.
        val notOrder = CollectionsEx.filter(car.dishList) { item: OrderDishDetail -> !item.isOrder!! }
        // isOrder is checked with !!, so a line with a null isOrder throws; new lines are marked
        // and stored in the order.
        if (notOrder.isNotEmpty()) {
            handleShopCar(car)
            updateShopCartOrder(changePayDTO.shopCarId!!, car, shopId)
        }
        // Returns a fresh detail that includes the new change record.
        return getOrderDetail(changePayDTO.shopCarId, car)
    }
    /**
     *   撤销支付
     */
    suspend fun revokePay(
        payInfo: PayInfo,
        shoppingCar: ShoppingCar
    ): OrderDetail {
        // Reverses one payment by creating a CASHIER_REVERSE_REFUND record pointing at it.
        val loginInfo: LoginInfo = UserManager.getLoginInfo()!!
        val shopId: Int = loginInfo.shopId.toInt()

        //这里创建预退款订单
        val cashierOrderPayReq = CashierOrderPayReq()
        cashierOrderPayReq.qrCodeNo = null
        //撤销支付走PaymentOrderTypeEnum.CASHIER_REVERSE_REFUND
        cashierOrderPayReq.orderType = PaymentOrderTypeEnum.CASHIER_REVERSE_REFUND.value
        // The full paid amount of that record is refunded.
        cashierOrderPayReq.amount = payInfo.payAmount
        // paymentId links the refund to the original payment; ids come as strings and must parse
        // as Long.
        cashierOrderPayReq.paymentId = payInfo.id.toLong()
        cashierOrderPayReq.ordId = payInfo.ordId!!.toLong()
        cashierOrderPayReq.shopId = shopId
        cashierOrderPayReq.reason = null
        cashierOrderPayReq.device = CPUUtils.getUuid()
        cashierOrderPayReq.userName = UserManager.getLoginInfo()!!.userName
        cashierOrderPayReq.userAccount = UserManager.getLoginInfo()!!.userAccount
        orderPayService.createCashierPay(cashierOrderPayReq)

        // The order id comes from the payment, not the cart.
        return getOrderDetail(payInfo.ordId!!.toLong(), shoppingCar)
    }

    /**
     * 保存本地暂存订单
     * 暂存订单不需要调用后台接口，本方法实现订单的存储
     *
     * @param shoppingCar 购物车信息
     * @throws LocalDishException 如果订单已下单/会员登录/当前存单数量已满，抛出异常
     */
    suspend fun saveTempOrder(shoppingCar: ShoppingCar) {
        //1.校验购物车
        val orderPriKey = shoppingCar.orderPriKey
        // Only unordered, non-member carts can be parked.
        if (orderPriKey != null) {
            throw LocalDishException("已下单订单不能存单！")
        }
        val memberPhone = shoppingCar.memberPhone
        if (!StringUtils.isEmpty(memberPhone)) {
            throw LocalDishException("会员登录不能存单！")
        }

        // At most MAX_TEMP_ORDER_NUM parked orders per shop; the 50th save is refused once 50
        // exist.
        val tempOrderNum = getTempOrderNum()
        if (tempOrderNum >= MAX_TEMP_ORDER_NUM) {
            throw LocalDishException("当前存单数量超过$MAX_TEMP_ORDER_NUM")
        }
        //2.构建订单实体类
        val shopId = UserManager.loginInfo!!.shopId.toInt()
        // buildCateringOrder also sets orderPriKey and flowNo on the passed cart, and those values
        // go into the stored JSON.
        val orderDto = buildCateringOrder(shoppingCar, shopId)
        // DEPOSIT is the state that marks a row as a parked order.
        orderDto.orderState = OrderStateEnum.DEPOSIT.state
        //3.插入存单表
        val orderDao = db.orderDao()
        orderDao.insertCateringOrder(orderDto)
    }

    /**
     * Count of parked orders in the current shop, used by the cap check in saveTempOrder.
     */
    suspend fun getTempOrderNum(): Int {
        val loginInfo = UserManager.loginInfo!!
        val shopId = loginInfo.shopId.toInt()
        val orderDao = db.orderDao()
        return orderDao.countTempOrder(shopId)
    }

    /**
     * Turns parked order rows into summaries by parsing each row's stored cart JSON.
     */
    suspend fun getTempOrderList(): List<TempOrder> {

        val loginInfo = UserManager.loginInfo!!
        val shopId = loginInfo.shopId.toInt()
        val orderDao = db.orderDao()
        val list = orderDao.getTempOrderList(shopId)

        val orderDishDTOList = ArrayList<TempOrder>()
        // An empty result returns the empty list early.
        if (list.isEmpty()) {
            return orderDishDTOList
        }
        list.forEach {
            val ordId = it.ordId
            val amount = it.amount
            val dishInfo = it.dishInfo
            val saveTime = it.orderCreateTime
            // Dish names, counts and prices come from the stored cart, not from other order
            // columns.
            val carInfo = Gson().fromJson(dishInfo, ShoppingCar::class.java)
            val orderDishDTO = TempOrder()
            val dishListDTOS = ArrayList<TempOrderDish>()
            for (cashierShCarDishDTO in carInfo.dishList) {
                val dishListDTO = TempOrderDish()
                dishListDTO.dishName = cashierShCarDishDTO.dishName
                dishListDTO.count = cashierShCarDishDTO.count
                // A line with a null sizeName, or a row with a null create time below, makes the
                // !! throw.
                dishListDTO.sizeName = cashierShCarDishDTO.sizeName!!
                dishListDTO.saleTotalPrice = cashierShCarDishDTO.totalPrice
                dishListDTOS.add(dishListDTO)
            }
            orderDishDTO.dishList = dishListDTOS
            orderDishDTO.ordId = ordId.toString()
            orderDishDTO.amount = amount
            orderDishDTO.saveTime = saveTime!!
            orderDishDTOList.add(orderDishDTO)
        }
        return orderDishDTOList
    }

    /**
     * Deletes by id alone, with no shop filter.
     */
    suspend fun delTempOrder(orderId: Long) {
        db.orderDao().deleteOrderById(orderId)
    }

    /**
     * 读取存单
     */
    suspend fun popOrderToCar(orderId: Long): ShoppingCar {

        // Restores a parked cart and removes its row.
        val loginInfo = UserManager.loginInfo!!
        val shopId = loginInfo.shopId.toInt()
        val orderDao = db.orderDao()
        // Looked up within the current shop; a missing row throws.
        val orderEntity = orderDao.selectById(orderId, shopId)
        if (orderEntity == null) {
            throw LocalDishException("当前存单信息为空")
        }
        // The cart is rebuilt from the JSON saved by buildCateringOrder.
        val shoppingCar = Gson().fromJson(
            orderEntity.dishInfo,
            ShoppingCar::class.java
        )
        // The stored JSON carries the key set by buildCateringOrder; clearing it lets the restored
        // cart be ordered, re-parked or given a new takeNo.
        shoppingCar.orderPriKey = null
        // The parked row is removed once the cart is read, so a parked order can be restored only
        // once.
        delTempOrder(orderId)
        return shoppingCar
    }

    /**
     * 删除订单和支付信息
     * @param orderId 根据订单ID删除
     */
    suspend fun deleteOrderAndPayment(orderId: Long?) {
        // A null id does nothing; otherwise the order and its payments are both deleted.
        if (orderId == null) {
            return
        }
        //删除餐饮订单
        db.orderDao().deleteOrderById(orderId)
        //删除订单支付信息
        db.paymentDao().deleteByOrderId(orderId)
    }

    /**
     * 校验免费订单
     */
    suspend fun checkFreeOrder(shoppingCar: ShoppingCar): FreeOrderConflictBean {
        // Lists the discounts that a free order would replace; duplicates are possible because
        // each dish can add an entry.
        val discountDescList = ArrayList<String>()
        //1.校验订单
        if (shoppingCar.dishList.isEmpty()) {
            // An empty cart is refused before any checks.
            throw LocalDishException("菜品为空，请先添加菜品")
        }
        //2.校验支付
        checkPaymentForFreeOrder(shoppingCar)
        //3.校验优惠冲突
        //activityId,zeroFlag 是否抹零,vipSalePriceSum,总单活动,菜品活动
        val activityId = shoppingCar.activityId
        // The activity id is parsed as an Int and its name added when non-empty.
        if (activityId != null) {
            val saleActivityById =
                db.cashierSaleActivityDao().getSaleActivityById(activityId.toInt())
            val activityName = saleActivityById.activityName
            if (activityName != null && activityName.isNotEmpty()) {
                discountDescList.add(activityName)
            }
        }
        // Zero-wiping, member savings above 0 and whole-order reduction or discount each add one
        // fixed label.
        if (shoppingCar.zeroFlag) {
            discountDescList.add("抹零")
        }
        val vipSalePriceSum = shoppingCar.vipSalePriceSum
        if (vipSalePriceSum != null && vipSalePriceSum > 0) {
            discountDescList.add("会员优惠")
        }
        if (shoppingCar.overallActivityType != null && shoppingCar.overallActivityType == OverallActivityEnum.REDUCTION.type) {
            discountDescList.add("整单减免")
        }
        if (shoppingCar.overallActivityType != null && shoppingCar.overallActivityType == OverallActivityEnum.DISCOUNT.type) {
            discountDescList.add("整单打折")
        }
        //4.减免判断
        val dishList = shoppingCar.dishList
        // Each dish adds at most one label, with discount first, then reduction, then gift.
        dishList.forEach { carDish ->
            val saleTypeList = carDish.saleTypeList
            if (saleTypeList == null || saleTypeList.isEmpty()) {
                return@forEach
            }
            if (saleTypeList.contains(SaleTypeEnum.DISCOUNT.code)) {
                discountDescList.add(SaleTypeEnum.DISCOUNT.desc)
            } else if (saleTypeList.contains(SaleTypeEnum.REDUCE.code)) {
                discountDescList.add(SaleTypeEnum.REDUCE.desc)
            } else if (saleTypeList.contains(SaleTypeEnum.GIVE_DISH.code)) {
                discountDescList.add(SaleTypeEnum.GIVE_DISH.desc)
            }
        }
        return FreeOrderConflictBean(discountDescList)
    }

    /**
     * Turns the cart into a free order: clears all other discounts, prices it, creates the order
     * when needed and finishes it.
     */
    suspend fun confirmFreeOrder(
        shoppingCar: ShoppingCar,
        freeReason: String?,
        finishOrderDTO: FinishOrderDTO
    ) {
        // Same empty-cart and payment checks as checkFreeOrder, repeated here.
        val shopId = UserManager.getLoginInfo()!!.shopId.toInt()

        // 冗余字段校验
        if (shoppingCar.dishList.isEmpty()) {
            throw LocalDishException("菜品为空，请先添加菜品")
        }

        // 1. 支付校验
        checkPaymentForFreeOrder(shoppingCar)

        // 2. 清空如下字段
        shoppingCar.apply {
            // Clears whole-order discounts: activity, wipe, VIP pricing and whole-order activity.
            activityId = null
            activityDesc = null
            zeroFlag = false
            zeroAmount = null
            vipPriceFlag = false
            vipDiscountFlag = false
            overallActivityAmount = null
            overallActivityValue = null
            overallActivityType = null
            overallActivityReason = null
        }

        // 使用forEach函数遍历dishList集合，并将每个元素赋值给dish进行处理。
        shoppingCar.dishList.forEach {
            // Every line loses its markers and gets only FREE_ORDER, so the pricing service can
            // treat the whole cart as free.
            it.apply {
                saleValue = null
                saleTypeList = ArrayList()
                saleTag = null
                saleFlag = false
                // A new list is created above, so FREE_ORDER is the only marker.
                saleTypeList!!.add(SaleTypeEnum.FREE_ORDER.code)
            }
        }

        // 3. 免单标识
        shoppingCar.apply {
            // The free amount is originalAmount, the cart total before discounts.
            freeOrderFlag = true
            freeOrderOperator = UserManager.getLoginInfo()!!.userName
            freeOrderReason = freeReason
            // 免单金额
            freeOrderSalePriceSum = this.originalAmount
        }

        // 4. 根据菜品价格，计算出菜品最终价格
        var carCalc = cashierShCarPriceService.calcPrice(shoppingCar)

        // 5. 结果回写
        carCalc.orderPriKey?.let { updateShopCartOrder(it, carCalc, shopId) }

        // 7. 生成订单
        // 冗余校验
        val preOrderPriKey = carCalc.orderPriKey
        // Lines still waiting to be sent: fid 1 or 2, and INIT state or a sold-out stop-sale line
        // of the PROMPT_TONE kind.
        val awaitOrderDishDetailList = CollectionsEx.filter(carCalc.dishList) {
            (it.fid == 1 || it.fid == 2)
                    &&
                    (it.orderStatus == DishStateEnum.INIT.state || (it.orderStatus == DishStateEnum.SELL_OUT_STOP_SALE.state
                            && OrderTypeEnum.PROMPT_TONE.code == it.orderKind))
        }
        // True when the cart already had an order key before this step.
        var preIsNotEmpty: Boolean = false

        // An existing order must be INIT or REVERSING to be made free.
        if (preOrderPriKey != null) {
            preIsNotEmpty = true
            // The !! throws if the key points to no order in this shop.
            val orderBill = db.orderDao().selectById(preOrderPriKey, shopId)!!
            if (!(OrderStateEnum.INIT.state != orderBill.orderState &&
                        OrderStateEnum.REVERSING.state != orderBill.orderState)) {
                if (OrderStateEnum.REVERSING.state == orderBill.orderState) {
                }
            } else {
                // Any other order state stops the free order.
                throw LocalDishException("订单状态不正确，无法进行免单，请检查订单状态")
            }
        }

        val list = mutableListOf<Int>()
        var orderDetail: OrderDetail? = null
        // An existing order with no waiting lines skips order creation and goes straight to
        // finishing.
        if (preIsNotEmpty && awaitOrderDishDetailList.isEmpty()) {

        } else {
            // CASHIER_TABLE carts return here without creating or finishing an order.
            if (carCalc.sourceType == SourceType.CASHIER_TABLE.value) {
                return
            }
            try {
                // New order: priced as a cashier payment, then created through the free-order
                // path, so no payment record is made.
                if (carCalc.orderPriKey == null) {

                    carCalc.calcSourceType = CalcSourceTypeEnum.CASHIER_PAY.code
                    carCalc = cashierShCarPriceService.calcPrice(carCalc)

                    var createOrderDTO = CreateOrderDTO()

                    // freeOrderFlag makes createOrder skip the payAmount check and the payment
                    // step.
                    createOrderDTO.freeOrderFlag = true
                    orderDetail = createOrder(carCalc, createOrderDTO)

                } else {
                    // Existing order: createOrder updates it only if it finds new lines.
                    var createOrderDTO = CreateOrderDTO()
                    createOrderDTO.shopCarId = carCalc.orderPriKey
                    createOrderDTO.freeOrderFlag = true
                    orderDetail = createOrder(carCalc, createOrderDTO)
                }

            } catch (e: LocalDishException) {
                // Errors from order creation are rethrown with a free-order prefix; other
                // exception types pass through unchanged.
                throw LocalDishException(String.format("免单失败，%s", e.message))
            }
        }

        try {
            // Finishing resolves the order id from the cart's key if the request has none.
            finishOrder(carCalc, finishOrderDTO)
        } catch (e: LocalDishException) {
            throw LocalDishException(String.format("结账失败，%s", e.message))
        }

    }

    /**
     * Undoes a free order and stores the recalculated cart when it belongs to an order.
     */
    suspend fun cancelFreeOrder(shoppingCar: ShoppingCar): ShoppingCar? {
        val loginInfo = UserManager.getLoginInfo()
        val shopId = loginInfo!!.shopId.toInt()

        // Only an explicit false returns early; a null flag still goes through the clearing below.
        if (shoppingCar.freeOrderFlag == false) {
            return shoppingCar
        }
        // Clears all markers on every line, not only FREE_ORDER.
        cancelFreeOrderInner(shoppingCar)

        // 根据菜品价格，计算出菜品最终价格
        val calc = cashierShCarPriceService.calcPrice(shoppingCar)

        // 结果回写
        val carId = calc.orderPriKey
        if (carId != null) {
            // Unordered carts are only recalculated.
            updateShopCartOrder(carId, calc, shopId)
        }

        return calc
    }

    /**
     * 取消免单的内部方法，把当前账单内的免单状态和信息清除
     *
     * @param car 购物车
     */
    private fun cancelFreeOrderInner(car: ShoppingCar) {
        // Every line loses all its sale markers, including gifts and manual discounts set before
        // the free order.
        val dishList = car.dishList
        for (dish in dishList) {
            dish.saleValue = null
            dish.saleTypeList = ArrayList()
            dish.saleTag = null
            dish.saleFlag = false
        }
        car.freeOrderFlag = false
        car.freeOrderOperator = null
        car.freeOrderReason = null
        car.freeOrderSalePriceSum = null
        // Restores member pricing from the value saved at memberLogin, since confirmFreeOrder
        // turned vipPriceFlag off.
        car.vipPriceFlag = car.tempVipPriceFlag
    }

    /**
     * 校验当前点单是否可以进行免单操作，包括
     * 不能有退款或者支付记录
     *
     * @param shoppingCar 购物车
     */
    private suspend fun checkPaymentForFreeOrder(shoppingCar: ShoppingCar) {
        // An unordered cart has no payments, so it passes at once.
        val userInfo = UserManager.loginInfo
        val shopId = userInfo!!.shopId.toInt()
        if (shoppingCar.orderPriKey == null) {
            return
        }
        // Payments for the order that are in progress or finished.
        val entityList = db.paymentDao().selectProcessAndFinishByOrdId(shopId, shoppingCar.orderPriKey!!)
        if (entityList.isEmpty()) {
            return
        }
        // Any payment still in INIT state blocks a free order.
        val processList = entityList.stream().filter { entity: CateringPaymentEntity -> entity.paymentState == PaymentStateEnum.INIT.value }.collect(Collectors.toList())
        if (processList.isNotEmpty()) {
            throw LocalDishException("当前订单有未完成的支付/退款记录，不能进行免单操作")
        }
        // Finished payments are netted; e.g. a 1000 payment and a 1000 refund net to 0 and pass,
        // while the payment alone blocks.
        val finishList = entityList.stream().filter { entity: CateringPaymentEntity -> entity.paymentState == PaymentStateEnum.SUCCESS.value }.collect(Collectors.toList())
        // odd order types add to the paid amount, even ones (refunds) subtract from it
        var totalPayAmount = 0
        for (entity in finishList) {
            totalPayAmount += if (entity.orderType % 2 == 1) {
                entity.amount
            } else {
                entity.amount * -1
            }
        }
        // Any non-zero net, positive or negative, blocks the free order.
        if (totalPayAmount != 0) {
            throw LocalDishException("当前订单已经进行过支付，如需操作免单，请先撤销支付或者退款")
        }
    }
}
