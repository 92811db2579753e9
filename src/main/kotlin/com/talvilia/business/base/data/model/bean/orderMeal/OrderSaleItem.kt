package com.talvilia.business.base.data.model.bean.orderMeal

/** A price cut of the cart under one tag (manual discount, reduction or free order). */
class OrderSaleItem {
    var itemType: Int? = null
    var saleTag: String = ""
    var cutPrice: Int = 0
}
