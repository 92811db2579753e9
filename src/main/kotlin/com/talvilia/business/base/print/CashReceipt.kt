/*
 * Holds the values of one cash ticket, set through setters or direct field writes. Public
 * properties are readable by any caller. The private fields behind the set* methods have no
 * getter, so outside code reaches them only through reflection, as a field-walking JSON serializer
 * does. Apart from the defaults no logic runs; each setter stores its argument unchanged.
 */
package com.talvilia.business.base.print

import com.talvilia.business.base.data.model.bean.bill.OrderRefundablePayment

/** Content of a cash ticket; amounts are in cents. */
class CashReceipt {
    @JvmField
    var type: Int = 0
    var shopName: String = ""
    var tableNo: String = ""
    var flowNo: String = ""
    var takeNo: String = ""
    var cashier: String = ""
    var orderUser: String? = null
    var printUser: String? = null
    var cateringType: Int? = null
    var discountAmount: Double? = null
    var refundAmount: Double? = null
    var refundCashAmount: Double? = null
    var refundReason: String? = null
    var secondOrderFlag: Boolean = false
    var reversedFlag: Boolean = false
    var printByDishCategory: Boolean = false
    var orderDetailInfo: WaimaiOrderDetailInfo? = null
    /**
     * Non-null and empty by default.
     */
    var payInfoList: List<OrderRefundablePayment> = ArrayList()
    /**
     * Same reason as type: the field form avoids a clash with the explicit getDishList and
     * setDishList.
     */
    @JvmField
    var dishList: List<DishData>? = null
    /**
     * From here down only amount has a getter; the rest are written by their setters and read
     * nowhere in this class.
     */
    private var serialNo = ""
    private var mealCardNo = ""
    private var unionFlag = false
    private var seq: Int? = null
    private var guestsNum = ""
    private var typeString = ""
    private var orderNo = ""
    private var checkTime = ""
    private var member = ""
    private var remark = ""
    private var orderTime = ""
    private var amount = 0.0
    private var dishTotalPrices: Double? = null
    /**
     * The fee setters take a non-null Double, so null in these fields means the setter was never
     * called for this ticket.
     */
    private var serviceFee: Double? = null
    private var refundServiceFee: Double? = null
    private var cashDiscount: Double? = null
    private var neglectSmallChanges: Double? = null
    private var manualNeglectSmallChanges: Double? = null
    private var sumPayable: Double? = null
    private var payAmountToTal: Double? = null
    private var payCashAmount: Double? = null
    private var cashChange: Double? = null
    private var freeOrderFlag = false
    private var freeOrderSalePriceSum: Int? = null

    fun setType(type: Int) { this.type = type }

    fun getDishList(): List<DishData>? = dishList

    fun setDishList(dishList: List<DishData>?) { this.dishList = dishList }

    fun getAmount(): Double = amount

    fun setAmount(amount: Double) { this.amount = amount }

    fun setSerialNo(serialNo: String) { this.serialNo = serialNo }

    fun setMealCardNo(mealCardNo: String) { this.mealCardNo = mealCardNo }

    fun setUnionFlag(unionFlag: Boolean) { this.unionFlag = unionFlag }

    fun setSeq(seq: Int?) { this.seq = seq }

    fun setGuestsNum(guestsNum: String) { this.guestsNum = guestsNum }

    fun setTypeString(typeString: String) { this.typeString = typeString }

    fun setOrderNo(orderNo: String) { this.orderNo = orderNo }

    fun setCheckTime(checkTime: String) { this.checkTime = checkTime }

    fun setMember(member: String) { this.member = member }

    fun setRemark(remark: String) { this.remark = remark }

    fun setOrderTime(orderTime: String) { this.orderTime = orderTime }

    fun setDishTotalPrices(dishTotalPrices: Double?) { this.dishTotalPrices = dishTotalPrices }

    fun setServiceFee(serviceFee: Double) { this.serviceFee = serviceFee }

    fun setRefundServiceFee(refundServiceFee: Double) { this.refundServiceFee = refundServiceFee }

    fun setCashDiscount(cashDiscount: Double) { this.cashDiscount = cashDiscount }

    fun setNeglectSmallChanges(neglectSmallChanges: Double) { this.neglectSmallChanges = neglectSmallChanges }

    fun setManualNeglectSmallChanges(manualNeglectSmallChanges: Double) {
        this.manualNeglectSmallChanges = manualNeglectSmallChanges
    }

    fun setSumPayable(sumPayable: Double) { this.sumPayable = sumPayable }

    fun setPayAmountToTal(payAmountToTal: Double) { this.payAmountToTal = payAmountToTal }

    fun setPayCashAmount(payCashAmount: Double) { this.payCashAmount = payCashAmount }

    fun setCashChange(cashChange: Double) { this.cashChange = cashChange }

    fun setFreeOrderFlag(freeOrderFlag: Boolean) { this.freeOrderFlag = freeOrderFlag }

    /**
     * Accepts null, unlike the Double setters, so a set sum can be cleared again.
     */
    fun setFreeOrderSalePriceSum(freeOrderSalePriceSum: Int?) { this.freeOrderSalePriceSum = freeOrderSalePriceSum }
}
