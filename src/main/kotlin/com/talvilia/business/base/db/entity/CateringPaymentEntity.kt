/*
 * Room entity for the catering_payment table, keyed by id, with ordId pointing at the local order
 * row. referenceInfo and extInfo hold JSON that is edited through fastjson. Each helper parses the
 * current text, or starts from an empty object when the text is null or empty, changes one key and
 * writes the whole string back. Because of this, edits made through successive calls on the same
 * instance add up.
 */
package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

/** A payment (or refund) of a local order. */
@Entity(tableName = "catering_payment")
data class CateringPaymentEntity(
    @PrimaryKey var id: Long = 0,
    @ColumnInfo(name = "ord_Id") var ordId: Long = 0,
    @ColumnInfo(name = "order_id") var orderId: String? = null,
    @ColumnInfo(name = "channel_order_id") val channelOrderId: String? = null,
    @ColumnInfo(name = "merchant_order_id") var merchantOrderId: String? = null,
    @ColumnInfo(name = "shop_id") var shopId: Int = 0,
    @ColumnInfo(name = "merchant_id") var merchantId: String? = null,
    @ColumnInfo(name = "order_type") var orderType: Int = 0,
    @ColumnInfo(name = "payment_type") var paymentType: Int = 0,
    var seq: Int = 0,
    @ColumnInfo(name = "payment_state") var paymentState: Int = 0,
    var amount: Int = 0,
    var device: String? = null,
    var operator: String? = null,
    @ColumnInfo(name = "operator_name") var operatorName: String? = null,
    @ColumnInfo(name = "order_info") val orderInfo: String? = null,
    @ColumnInfo(name = "ext_info") var extInfo: String? = null,
    @ColumnInfo(name = "reference_info") var referenceInfo: String? = null,
    @ColumnInfo(name = "create_time") var createTime: String? = null,
    @ColumnInfo(name = "finish_time") var finishTime: String? = null,
    @ColumnInfo(name = "update_time") var updateTime: String? = null,
) {
    /** referenceInfo JSON: payId (the payment a refund reverses) and refundList (id, amount) of a payment. */
    private fun reference(): JSONObject = referenceInfo?.takeIf { it.isNotEmpty() }?.let { JSON.parseObject(it) } ?: JSONObject()

    /**
     * A repeated refundId is appended again, not merged. For example, refunds of 300 and 200 give
     * refundAmount() = 500, and adding the 200 refund twice would give 700.
     */
    fun addRefund(refundId: Long, amount: Int) {
        val info = reference()
        // The new array is put into info before the add, so the entry added next ends up in the
        // object that is serialized below.
        val list = info.getJSONArray("refundList") ?: JSONArray().also { info["refundList"] = it }
        list.add(JSONObject().fluentPut("id", refundId).fluentPut("amount", amount))
        referenceInfo = info.toJSONString()
    }

    fun addPay(payId: Long) {
        // Replaces any earlier payId and keeps refundList and any other keys already in
        // referenceInfo.
        referenceInfo = reference().fluentPut("payId", payId).toJSONString()
    }

    /** Total refunded from this payment so far. */
    fun refundAmount(): Int = reference().getJSONArray("refundList")?.sumOf { (it as JSONObject).getIntValue("amount") } ?: 0

    fun addExtInfo(key: String, value: Any?) {
        // This uses the same parse-or-empty rule as reference(). toJSONString leaves out null
        // values by fastjson's default, so passing a null value drops that key from the stored
        // text.
        val info = extInfo?.takeIf { it.isNotEmpty() }?.let { JSON.parseObject(it) } ?: JSONObject()
        extInfo = info.fluentPut(key, value).toJSONString()
    }

    /**
     * Every constructor field is a primitive or a String, so this shallow copy shares no mutable
     * state with the original.
     */
    fun clone(): CateringPaymentEntity = copy()
}
