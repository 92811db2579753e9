package com.talvilia.business.base.data.model.bean.localOrderMeal

/** The cashier who placed an order, kept in catering_order.order_info. */
class OrderInfo(var operator: String? = null, var operatorName: String? = null)
