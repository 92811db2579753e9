package com.talvilia.business.base.data.model.bean.orderMeal

/** The cart's amounts and the payments of its order; remainAmount is still to pay. */
class OrderDetail {
    var ordId: String? = null
    var orderState: Int? = null
    var amount: Int? = null
    var originalAmount: Int? = null
    var remainAmount: Int? = null
    var zeroFlag: Boolean = false
    var zeroAmount: Int? = null
    var salePriceSum: Int? = null
    var vipSalePriceSum: Int? = null
    var activitySalePriceSum: Int? = null
    var giveSalePriceSum: Int? = null
    var manualDiscountList: MutableList<OrderSaleItem>? = null
    var manualReduceList: MutableList<OrderSaleItem>? = null
    var payInfoList: MutableList<PayInfo> = ArrayList()
}
