/*
 * A mutable order detail that is filled one field at a time. Scalars default to 0 or false and the
 * rest to null. The three nested classes describe the elements of tableInfo, payInfo and
 * refundInfo.
 */
package com.talvilia.business.base.data.model.bean.localOrderMeal

import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.RemarkInfo

/** Detail of a local order for the cashier: state, dishes, amounts, tables, payments and refunds (cents). */
class CashierOrderDetailResp {
    var id: String? = null
    var offlineFlag: Boolean = false
    /**
     * A stored state code as in OrderStateEnum, for example 5 for SUCCESS. orderStateStr holds its
     * text.
     */
    var orderState: Int = 0
    var orderStateStr: String? = null
    var payTime: String? = null
    var sourceType: Int = 0
    var cateringType: Int = 0
    /**
     * A non-null Int, while OrderDetailInfoExt.takeFoodFlag is nullable, so copying from it needs
     * a fallback.
     */
    var takeFoodFlag: Int = 0
    var eatType: Int = 0
    var takeNo: String? = null
    var shopName: String? = null
    var cashier: String? = null
    var cashierName: String? = null
    var orderPerson: String? = null
    var orderPersonName: String? = null
    var operator: String? = null
    var operatorName: String? = null
    var createTime: String? = null
    var reason: String? = null
    /**
     * The three dish lists are nullable. Null and empty are distinct states for readers.
     */
    var dishList: List<OrderDishDetail>? = null
    var normalDishList: List<OrderDishDetail>? = null
    var discountDishList: List<OrderDishDetail>? = null
    var remarkList: List<RemarkInfo>? = null
    var activityDesc: String? = null
    var memberPhone: String? = null
    var humanCount: Int = 0
    var tableInfo: List<TableInfo>? = null
    var targetTime: String? = null
    var mapAddr: String? = null
    var detailAddr: String? = null
    var payAmount: Int = 0
    var shouldReceiveAmount: Int = 0
    var incomeAmount: Int = 0
    var originalAmount: Int = 0
    var orderAmount: Int = 0
    /**
     * Nullable, while serviceFee defaults to 0.
     */
    var serviceFeeType: Int? = null
    var serviceFee: Int = 0
    var zeroAmount: Int = 0
    var salePriceSum: Int = 0
    var activitySalePriceSum: Int = 0
    var manualDiscountSalePriceSum: Int = 0
    var manualReduceSalePriceSum: Int = 0
    var vipSalePriceSum: Int = 0
    var giveSalePriceSum: Int = 0
    var payDiscount: Int = 0
    var discountAmount: Int = 0
    var cashAmount: Int = 0
    var payInfo: List<PaymentDto>? = null
    var refundInfo: List<RefundPaymentDto>? = null
    var freeOrderFlag: Boolean = false
    /**
     * Nullable like BatchSyncOfflineOrder.Order's field, so a missing sum passes through as null.
     */
    var freeOrderSalePriceSum: Int? = null
    var freeOrderReason: String? = null
    var freeOrderOperator: String? = null

    /**
     * One table. tableInfo is a list, so an order can name several.
     */
    class TableInfo {
        var tableNo: String? = null
        var region: String? = null
    }

    /**
     * realAmount and givingAmount may be null, but balance defaults to 0.
     */
    class PaymentDto {
        var paymentType: Int = 0
        var orderType: Int = 0
        var amount: Int = 0
        var realAmount: Int? = null
        var givingAmount: Int? = null
        var balance: Int = 0
        var createTime: String? = null
        var chargeAccountName: String? = null
    }

    class RefundPaymentDto {
        var operator: String? = null
        var operatorName: String? = null
        var refundAmount: Int = 0
        var refundState: Int = 0
        var paymentType: Int = 0
        var createTime: String? = null
        var refundTime: String? = null
        /**
         * Defaults to an empty string rather than null.
         */
        var refundFlowNo: String = ""
    }
}
