package com.talvilia.localservice.service

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.bill.OrderStateEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.OverallActivityEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.orderMeal.FreeOrderConflictBean
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.data.model.bean.orderMeal.TempOrder
import com.talvilia.business.base.data.model.bean.orderMeal.TempOrderDish
import com.talvilia.business.base.exception.LocalDishException
import com.google.gson.Gson
import org.thymeleaf.util.StringUtils

/**
 * 订单服务
 */
class ShopCarService private constructor() : BaseLocalService() {

    companion object {
        private val INSTANCE = ShopCarService()

        private const val MAX_TEMP_ORDER_NUM = 50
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
        // A cart with a primary key has already been placed as an order.
        if (orderPriKey != null) {
            throw LocalDishException("已下单订单不能存单！")
        }
        val memberPhone = shoppingCar.memberPhone
        // A cart with a member phone cannot be stored.
        if (!StringUtils.isEmpty(memberPhone)) {
            throw LocalDishException("会员登录不能存单！")
        }

        val tempOrderNum = getTempOrderNum()
        // The limit is per shop and is checked before inserting, so with 50 stored orders a 51st
        // is refused.
        if (tempOrderNum >= MAX_TEMP_ORDER_NUM) {
            throw LocalDishException("当前存单数量超过$MAX_TEMP_ORDER_NUM")
        }
        //2.构建订单实体类
        val loginInfo = UserManager.loginInfo!!
        val userInfoEntity = loginInfo
        val shopId = userInfoEntity.shopId.toInt()
        val orderDto = buildCateringOrder(shoppingCar, shopId)
        // Set after building, so this state replaces whatever buildCateringOrder assigned.
        orderDto.orderState = OrderStateEnum.DEPOSIT.state
        //3.插入存单表
        val orderDao = db.orderDao()
        orderDao.insertCateringOrder(orderDto)
    }

    suspend fun getTempOrderNum(): Int {
        val loginInfo = UserManager.loginInfo!!
        val shopId = loginInfo.shopId.toInt()
        val orderDao = db.orderDao()
        return orderDao.countTempOrder(shopId)
    }

    suspend fun getTempOrderList(): List<TempOrder> {

        val loginInfo = UserManager.loginInfo!!
        val shopId = loginInfo.shopId.toInt()
        val orderDao = db.orderDao()
        val list = orderDao.getTempOrderList(shopId)

        val orderDishDTOList = ArrayList<TempOrder>()
        if (list.isEmpty()) {
            return orderDishDTOList
        }
        list.forEach {
            val ordId = it.ordId
            val amount = it.amount
            val dishInfo = it.dishInfo
            val saveTime = it.orderCreateTime
            // dishInfo holds a ShoppingCar as JSON. popOrderToCar reads it back the same way.
            val carInfo = Gson().fromJson(dishInfo, ShoppingCar::class.java)
            val orderDishDTO = TempOrder()
            val dishListDTOS = ArrayList<TempOrderDish>()
            for (cashierShCarDishDTO in carInfo.dishList) {
                val dishListDTO = TempOrderDish()
                dishListDTO.dishName = cashierShCarDishDTO.dishName
                dishListDTO.count = cashierShCarDishDTO.count
                // A dish with a null sizeName makes the whole list call throw.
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

    suspend fun delTempOrder(orderId: Long) {
        db.orderDao().deleteOrderById(orderId)
    }

    /**
     * 读取存单
     */
    suspend fun popOrderToCar(orderId: Long): ShoppingCar {

        val loginInfo = UserManager.loginInfo!!
        val shopId = loginInfo.shopId.toInt()
        val orderDao = db.orderDao()
        val orderEntity = orderDao.selectById(orderId, shopId)
        if (orderEntity == null) {
            throw LocalDishException("当前存单信息为空")
        }
        val shoppingCar = Gson().fromJson(
            orderEntity.dishInfo,
            ShoppingCar::class.java
        )
        // Clear the key because saveTempOrder rejects any cart with orderPriKey set, so a restored
        // cart can be stored again.
        shoppingCar.orderPriKey = null
        // The stored entry is deleted as soon as it is read, so the returned cart is the only copy
        // left.
        delTempOrder(orderId)
        return shoppingCar
    }

    /**
     * 删除订单和支付信息
     * @param orderId 根据订单ID删除
     */
    suspend fun deleteOrderAndPayment(orderId: Long?) {
        // A null id deletes nothing.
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
        val discountDescList = ArrayList<String>()
        //1.校验订单
        if (shoppingCar.dishList.isEmpty()) {
            throw LocalDishException("菜品为空，请先添加菜品")
        }
        //2.校验支付
        checkPaymentForFreeOrder(shoppingCar)
        //3.校验优惠冲突
        //activityId,zeroFlag 是否抹零,vipSalePriceSum,总单活动,菜品活动
        val activityId = shoppingCar.activityId
        if (activityId != null) {
            val saleActivityById =
                db.cashierSaleActivityDao().getSaleActivityById(activityId.toInt())
            val activityName = saleActivityById.activityName
            // An activity with a blank name adds no label.
            if (activityName != null && activityName.isNotEmpty()) {
                discountDescList.add(activityName)
            }
        }
        if (shoppingCar.zeroFlag) {
            discountDescList.add("抹零")
        }
        val vipSalePriceSum = shoppingCar.vipSalePriceSum
        // A null or zero member discount adds no label.
        if (vipSalePriceSum != null && vipSalePriceSum > 0) {
            discountDescList.add("会员优惠")
        }
        // overallActivityType holds one value, so at most one of the two whole-order labels is
        // added.
        if (shoppingCar.overallActivityType != null && shoppingCar.overallActivityType == OverallActivityEnum.REDUCTION.type) {
            discountDescList.add("整单减免")
        }
        if (shoppingCar.overallActivityType != null && shoppingCar.overallActivityType == OverallActivityEnum.DISCOUNT.type) {
            discountDescList.add("整单打折")
        }
        //4.减免判断
        val dishList = shoppingCar.dishList
        dishList.forEach { carDish ->
            val saleTypeList = carDish.saleTypeList
            if (saleTypeList == null || saleTypeList.isEmpty()) {
                return@forEach
            }
            // Each dish adds at most one label, in the order discount, reduce, give dish. Labels
            // are not de-duplicated, so two discounted dishes add the discount label twice.
            if (saleTypeList.contains(SaleTypeEnum.DISCOUNT.code)) {
                discountDescList.add(SaleTypeEnum.DISCOUNT.desc)
            } else if (saleTypeList.contains(SaleTypeEnum.REDUCE.code)) {
                discountDescList.add(SaleTypeEnum.REDUCE.desc)
            } else if (saleTypeList.contains(SaleTypeEnum.GIVE_DISH.code)) {
                discountDescList.add(SaleTypeEnum.GIVE_DISH.desc)
            }
        }
        // An empty list means no discount conflicts with the free order.
        return FreeOrderConflictBean(discountDescList)
    }
}
