/*
 * Carries a stored order in the shape a ticket print push reads. It adds the order header, amounts
 * and dish lines to the print type, ticket type and device fields inherited from TicketDetail.
 * Dishes nest: a Dish holds its sides and flavors and, for a set meal, more Dish objects in
 * mealSetDetail. castToDishData and Dish.deepClone copy by writing to JSON with Gson and parsing
 * it back, so their results share no objects with the source. The amounts are mostly Long, while
 * refundAmount and freeOrderSalePriceSum are Int.
 */
package com.talvilia.business.base.data.model.bean.ticket

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvilia.business.base.data.model.bean.bill.OrderRefundablePayment
import com.talvilia.business.base.print.DishData
import com.talvilia.business.base.print.DishData.FlavorData

/** A stored order as a ticket to print; amounts are in cents. */
class OrderDetail : TicketDetail() {
    var orderNo: String? = null
    var shopId: Int = 0
    var shopName: String? = null
    var cashier: String? = null
    var printUser: String? = null
    /**
     * Declared val with a null initializer, like refundServiceAmount and the cash* fields, so
     * Kotlin code cannot set it; these hold a value only when a reflective parser such as Gson
     * fills them.
     */
    val orderUser: String? = null
    var operator: String? = null
    var sourceType: Int? = null
    var cateringType: Int? = null
    var eatType: Int? = null
    var orderType: Int? = null
    var packType: Int? = null
    var payType: Int? = null
    var payFlowNo: String? = null
    var payTime: String? = null
    var tableNo: String? = null
    var oldTableNo: String? = null
    var dinners: Int = 0
    var seq: Int? = null
    var flowNo: String? = null
    var takeNo: String? = null
    var mealCardNo: String? = null
    var vipName: String? = null
    var remark: String? = null
    var refundReamrk: String? = null
    var detailInfo: String? = null
    var amount: Long? = null
    var originalAmount: Long? = null
    var discountAmount: Long? = null
    var serviceAmount: Long? = null
    val refundServiceAmount: Long? = null
    var dishTotalPrices: Long? = null
    var wipeZero: Long? = null
    var manualZero: Long? = null
    val cashDiscount: Long? = null
    val cashAmount: Long? = null
    val cashChange: Long? = null
    val cashRefundAmount: Long? = null
    var refundAmount: Int? = null
    var freeOrderSalePriceSum: Int? = null
    var isRefund: Boolean = false
    var isFree: Boolean = false
    var isRedo: Boolean = false
    var isNeedVoice: Boolean = false
    var isReversedFlag: Boolean = false
    var isUnionFlag: Boolean = false
    var isShareFlag: Boolean = false
    var isFreeOrderFlag: Boolean = false
    var secondOrderFlag: Boolean = false
    var payInfoList: MutableList<OrderRefundablePayment> = ArrayList()
    var dishList: List<Dish>? = null

    /**
     * These three are read-only aliases of isRefund, isFreeOrderFlag and secondOrderFlag and hold
     * no state of their own, so every write goes to those flags.
     */
    val isRefurd: Boolean get() = isRefund
    val freeOrderFlag: Boolean get() = isFreeOrderFlag
    val isSecondOrderFlag: Boolean get() = secondOrderFlag

    /**
     * Dish and Side are nested, not inner, classes, so these factories only build objects with the
     * given or default values and never touch this order's fields.
     */
    fun dish(): Dish = Dish()

    fun side(sideName: String?, sideAmount: Long?, sideCount: Int?, price: Long?): Side =
        Side(sideName, sideAmount, sideCount, price)

    /** Print copies of the dishes (sub-dishes and sides copied too). */
    fun castToDishData(dishes: List<Dish>?): List<DishData> =
        Gson().fromJson(Gson().toJson(dishes ?: emptyList<Dish>()), object : TypeToken<ArrayList<DishData>>() {}.type)

    /**
     * Returns a new list that holds the same payment objects. Later adds or removes on payInfoList
     * do not reach it, but edits made to a payment do.
     */
    fun castToPayment(payments: List<OrderRefundablePayment>): List<OrderRefundablePayment> = payments.toList()

    /** A dish of the order, or a sub-dish of a set meal (mealSetDetail). */
    class Dish {
        var id: Long? = null
        var dishName: String? = null
        var categoeyNo: String? = null
        var categoryName: String? = null
        var dishType: Int? = null
        var openId: String? = null
        var count: Int? = null
        var size: String? = null
        var unitName: String? = null
        var unitStr: String? = null
        var multiple: Int? = null
        var singlePrice: Int? = null
        var tagSinglePrice: Int? = null
        var dishAmount: Long? = null
        var dishOriginalAmount: Long? = null
        var packFlag: Boolean = false
        var exitFlag: Boolean = false
        var giveFlag: Boolean = false
        // Unlike the other flags, this one is a nullable Boolean, so compare it to true instead of
        // negating it.
        var weighDishFlag: Boolean? = null
        var waitFlag: Boolean = false
        var freeOrderFlag: Boolean = false
        var isTempDishFlag: Boolean = false
        var stallIdList: List<Int>? = null
        var dishRemark: String? = null
        var saleTag: String? = null
        var flavor: List<String>? = null
        var flavorV2: List<FlavorData>? = null
        var side: List<Side>? = null
        var boxName: String? = null
        var boxCount: Int? = null
        var boxSinglePrice: Int? = null
        // Sub-dishes use this same class, so a sub-dish can have its own sides, flavors or
        // mealSetDetail; deepClone and castToDishData copy the whole tree.
        var mealSetDetail: List<Dish>? = null

        // The JSON round trip rebuilds the sides, flavor lists and sub-dishes as new objects, so
        // changes to the clone leave the original order untouched.
        fun deepClone(): Dish = Gson().fromJson(Gson().toJson(this), Dish::class.java)
    }

    /** A side of a dish; sideAmount is its line total. */
    class Side(
        var sideName: String? = null,
        var sideAmount: Long? = null,
        var sideCount: Int? = null,
        var price: Long? = null,
    )
}
