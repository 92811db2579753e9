/*
 * Holds the fields of one kitchen ticket; shopName, orderTime, remark and orderUser default to
 * empty strings and the rest to null.
 */
package com.talvilia.business.base.print

/** Content of a kitchen ticket for one stall. */
class KitchenReceipt {
    var type: Int = 0
    var shopName: String = ""
    var stallName: String? = null
    var orderNo: String? = null
    var tableNo: String? = null
    var serialNo: String? = null
    var flowNo: String? = null
    var takeNo: String? = null
    var typeString: String? = null
    var orderTime: String = ""
    var remark: String = ""
    var refundReason: String? = null
    var orderUser: String = ""
    var dishTotalAmount: String? = null
    var secondOrderFlag: Boolean = false
    var kitchenShowOrder: Int? = null
    var kitchenPrintType: Int? = null
    var kitchenSeparateType: Int? = null
    var mealSetPrintType: Int? = null
    /**
     * Typed as the base OrderDetailInfo, whereas CashReceipt uses the WaimaiOrderDetailInfo
     * subclass.
     */
    var orderDetailInfo: OrderDetailInfo? = null
    var dishList: List<DishData>? = null
    /**
     * These four are private with setters only, so outside code can read them only by reflection,
     * such as a field-based JSON serializer.
     */
    private var unionFlag = false
    private var shareFlag = false
    private var oldTableNo: String? = null
    private var seq: Int? = null

    fun setUnionFlag(unionFlag: Boolean) { this.unionFlag = unionFlag }

    fun setShareFlag(shareFlag: Boolean) { this.shareFlag = shareFlag }

    fun setOldTableNo(oldTableNo: String?) { this.oldTableNo = oldTableNo }

    fun setSeq(seq: Int?) { this.seq = seq }
}
