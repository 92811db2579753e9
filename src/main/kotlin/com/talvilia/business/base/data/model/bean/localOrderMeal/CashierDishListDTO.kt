package com.talvilia.business.base.data.model.bean.localOrderMeal

import com.talvilia.business.base.data.model.bean.orderMeal.OrderMenu

/** The cashier's dish list, by category. */
class CashierDishListDTO {
    var dishList: List<OrderMenu> = emptyList()
}
