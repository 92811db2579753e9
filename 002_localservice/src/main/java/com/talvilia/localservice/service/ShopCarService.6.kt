package com.talvilia.localservice.service

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.bill.OrderStateEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditSideDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditTakeNoDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.RefundDishDTO
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.data.model.bean.orderMeal.StockWarnBean
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalMemberInfoBean
import com.talvilia.logging.fsLogger
import java.util.Objects
import org.thymeleaf.util.StringUtils

class ShopCarService private constructor() : BaseLocalService() {

    private val cashierShCarCommonEditService = ShopCarCommonEditService
    private val cashierShCarPriceService = ShopCarPriceService.INSTANCE

    /**
     * <p>退菜 orderState校验一定要加
     *
     * @param shoppingCar   购物车
     * @param refundDishDTO 退菜
     * @return 购物车
     */
    suspend fun refundDish(shoppingCar: ShoppingCar, refundDishDTO: RefundDishDTO): ShoppingCar {
        if (shoppingCar.orderPriKey == null) {
            throw LocalDishException("购物车未下单，无法退菜")
        }
        // 退菜只有一种情况
        //1. 已下单

        val shopId: Int = UserManager.INSTANCE.getLoginInfo()!!.shopId.toInt()
        val orderPo = getDb().orderDao()
                .selectById(shoppingCar.orderPriKey!!, shopId)
                ?: throw LocalDishException("订单不存在")
        // Refunds are accepted only while the order is INIT or REVERSING; any other state is
        // rejected before the cart is touched.
        if (OrderStateEnum.INIT.state != orderPo.orderState && OrderStateEnum.REVERSING.state != orderPo.orderState) {
            throw LocalDishException("订单状态异常,退菜失败")
        }
        val refundDishList: MutableList<OrderDishDetail> = ArrayList()

        // 退菜
        cashierShCarCommonEditService.refundDish(shoppingCar, refundDishDTO, refundDishList)
        // 说明没有找到退的菜品
        if (refundDishList.isEmpty()) {
            throw LocalDishException("匹配不到退菜信息")
        }
        // The cart is repriced after the refund and then written back to the stored order under
        // the same key and shop.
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
        // Any cart that already has an order key is refused here.
        if (Objects.nonNull(shoppingCar.orderPriKey)) {
            throw LocalDishException("反结账不允许修改餐牌号")
        }
        // A null or blank take number switches takeNoFlag on; a non-blank one must be all digits,
        // at most 4, e.g. "0012" passes and "12345" or " 12" fail.
        if (editTakeNoDTO.takeNo != null && editTakeNoDTO.takeNo!!.trim { it <= ' ' }.length > 0) {
            if (!editTakeNoDTO.takeNo!!.matches("\\d+".toRegex())) {
                throw LocalDishException("请输入数字餐牌号")
            }
            if (editTakeNoDTO.takeNo!!.length > 4) {
                throw LocalDishException("请输入4位餐牌号")
            }
            shoppingCar.takeNoFlag = false
        } else {
            shoppingCar.takeNoFlag = true
        }
        // The value is stored as given, untrimmed, so a blank string is kept as blank.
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
        if (memberInfo == null) {
            throw LocalDishException("查询不到会员信息")
        }
        shoppingCar.memberClass = memberInfo.getMemberLevel()
        shoppingCar.memberPhone = memberPhone
        shoppingCar.vipPriceFlag = memberInfo.getVipPriceFlag()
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
        shoppingCar.memberClass = null
        shoppingCar.memberPhone = null
        shoppingCar.vipPriceFlag = false
        shoppingCar.tempVipPriceFlag = false
        for (item in shoppingCar.dishList) {
            // Every dish must have a non-null saleTypeList here, or logout fails.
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
        cashierShCarCommonEditService.editSide(shoppingCar, editSideDTO)
        // 计算价格
        return cashierShCarPriceService.calcPrice(shoppingCar)
    }

    /**
     * 校验库存信息
     */
    fun validateStock(stockWarnDTOList: List<StockWarnBean>) {
        val stringBuilder = StringBuilder()
        if (stockWarnDTOList.isNotEmpty()) {
            for (stockWarnDTO in stockWarnDTOList) {
                stringBuilder.append(stockWarnDTO.warnText).append("\n")
            }
        }
        // Each warning adds its text plus a newline, e.g. "A" and "B" give "A\nB\n"; an empty list
        // never throws, but a warning with empty text still does.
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
        if (cashierShoppingCar == null) {
            return cashierShoppingCar
        }
        // Free-order state is cleared before the activity is set and the cart repriced.
        if (true == cashierShoppingCar.freeOrderFlag) {
            cancelFreeOrderInner(cashierShoppingCar)
        }
        fsLogger.debug("如果当前是免单，则先取消免单");
        cashierShoppingCar.activityId = activityId
        // 计价
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }

    companion object {
        private val INSTANCE = ShopCarService()
    }
}
