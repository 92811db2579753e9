package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditDishRemarkDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditDishWholeRemarkDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.GiveDishDTO
import com.talvilia.business.base.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.exception.LocalDishException

class ShopCarService : BaseLocalService() {

    private val cashierShCarCommonEditService = ShopCarCommonEditService

    private val cashierShCarPriceService = ShopCarPriceService.INSTANCE



    /**
     * 获取收银备注列表
     */
    suspend fun getCashierRemarkList(type: Int): List<RemarkInfo> =
        db.dishDao().getDishRemarkListByType(type)
            .map { entity ->
                // first component is the remark id, fourth is its content
                val (id, _, _, content) = entity
                // RemarkInfo takes the id as text, so the numeric id is converted here.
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
        cashierShCarCommonEditService.editDishWholeRemark(cashierShoppingCar,editDishWholeRemarkDTO)
        // This returns the same instance it was given, so callers may keep using either reference.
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
        cashierShCarCommonEditService.editDishRemark(cashierShoppingCar,editDishRemarkDTO)
        return cashierShoppingCar
    }

    /**
     * @des 菜品赠菜 只调整后台赠菜字段封装及总金额
     * @param giveDishDTO 赠菜参数
     * @return ShoppingCar 总购物车
     */
    suspend fun giveDish(cashierShoppingCar: ShoppingCar, giveDishDTO: GiveDishDTO): ShoppingCar {
        handleGiveDish(giveDishDTO, cashierShoppingCar)

        // Only a true freeOrderFlag throws; null and false both continue. The check runs after
        // handleGiveDish has already been called with this car.
        if (cashierShoppingCar.freeOrderFlag == true)
            throw LocalDishException("\u5f53\u524d\u662f\u514d\u5355\uff0c\u4e0d\u5141\u8bb8\u8fdb\u884c\u8d60\u83dc")

        // The caller gets the car returned by calcPrice, not necessarily the argument itself.
        return cashierShCarPriceService.calcPrice(cashierShoppingCar)
    }


}
