/*
 * Room maps this class to the catering_order table, one row per local order. Properties without
 * @ColumnInfo, such as amount, merchantOrderId, cashier and mobile, use their property name as the
 * column name. The text columns orderInfo, dishInfo and detailInfo are stored as plain strings.
 * The two @Ignore fields are declared in the class body, not the constructor, so they are not
 * stored and go back to their defaults on every load. Being outside the constructor, they also
 * take no part in the data class's equals, hashCode, toString or copy.
 */
package com.talvilia.business.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A local order; offlineFlag marks orders still to upload. */
@Entity(tableName = "catering_order")
data class CateringOrderEntity(
    @PrimaryKey var id: Long = 0,
    @ColumnInfo(name = "offline_flag") var offlineFlag: Boolean = false,
    @ColumnInfo(name = "catering_type") val cateringType: Int = 0,
    @ColumnInfo(name = "pre_order_flag") val preOrderFlag: Boolean = false,
    @ColumnInfo(name = "eat_type") val eatType: Int = 0,
    @ColumnInfo(name = "order_id") val orderId: String? = null,
    @ColumnInfo(name = "pay_type") val payType: Int = 0,
    @ColumnInfo(name = "channel_order_id") val channelOrderId: String? = null,
    @ColumnInfo(name = "merchant_id") val merchantId: String? = null,
    @ColumnInfo(name = "shop_id") var shopId: Int = 0,
    @ColumnInfo(name = "order_type") val orderType: Int = 0,
    @ColumnInfo(name = "order_state") var orderState: Int = 0,
    var amount: Int = 0,
    @ColumnInfo(name = "order_info") val orderInfo: String? = null,
    @ColumnInfo(name = "open_id") val openId: String? = null,
    @ColumnInfo(name = "source_type") val sourceType: Int = 0,
    @ColumnInfo(name = "source_no") val sourceNo: String? = null,
    @ColumnInfo(name = "take_no") var takeNo: String? = null,
    @ColumnInfo(name = "dish_id") val dishId: Long = 0,
    @ColumnInfo(name = "dish_info") var dishInfo: String? = null,
    @ColumnInfo(name = "detail_info") var detailInfo: String? = null,
    @ColumnInfo(name = "reference_id") val referenceId: Long = 0,
    @ColumnInfo(name = "pay_time") var payTime: String? = null,
    @ColumnInfo(name = "create_time") val createTime: String? = null,
    @ColumnInfo(name = "update_time") var updateTime: String? = null,
    val merchantOrderId: String? = null,
    @ColumnInfo(name = "app_id") val appId: String? = null,
    var cashier: String? = null,
    @ColumnInfo(name = "phone_last4") val phoneLast4: String? = null,
    val mobile: String? = null,
    @ColumnInfo(name = "parent_id") val parentId: Long? = null,
    @ColumnInfo(name = "free_order_flag") var freeOrderFlag: Boolean = false,
    @ColumnInfo(name = "free_order_sale_price_sum") var freeOrderSalePriceSum: Int? = null,
    @ColumnInfo(name = "free_order_reason") var freeOrderReason: String? = null,
    @ColumnInfo(name = "free_order_operator") var freeOrderOperator: String? = null,
) {
    /** Not stored: reprint as a reversed (anti-settled) order. */
    @Ignore var reversedFlag: Boolean = false
    // Not stored, so it is null after each read and is not kept by copy().
    @Ignore var refundTag: Int? = null
    // A getter-only property with no backing field, so Room creates no column for it. It always
    // returns the current id, even after id is reassigned.
    val ordId: Long get() = id
    // An alias of createTime that also has no column of its own.
    val orderCreateTime: String? get() = createTime
}
