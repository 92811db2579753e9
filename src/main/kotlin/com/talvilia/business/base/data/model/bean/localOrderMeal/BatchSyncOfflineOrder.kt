/*
 * Wraps locally stored orders and their payments for upload. generate and generateList copy entity
 * rows into these classes, turning Long ids into strings. Items go into a Request, and the reply's
 * Response lists the orders taken. Every constructor parameter has a default, so Kotlin also gives
 * each class a no-argument constructor.
 */
package com.talvilia.business.base.data.model.bean.localOrderMeal

import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.db.entity.CateringPaymentEntity

/** Upload of offline orders to the cloud: each order row with its payment rows; the reply echoes the orders taken. */
class BatchSyncOfflineOrder {
    class Request(val reqList: List<Item> = emptyList())

    /**
     * Pairs one order with the payments that belong to it. Both default to empty.
     */
    class Item(val order: Order = Order(), val paymentList: List<Payment> = emptyList())

    /**
     * An empty reply yields an empty list, not null.
     */
    class Response(val respList: List<Order> = emptyList())

    /** An order row; ids as strings. */
    class Order(
        val id: String = "", val offlineFlag: Boolean = false, val cateringType: Int = 0, val preOrderFlag: Boolean = false,
        val eatType: Int = 0, val orderId: String? = null, val payType: Int = 0, val channelOrderId: String? = null,
        val merchantId: String? = null, val shopId: Int = 0, val orderType: Int = 0, val orderState: Int = 0,
        val amount: Int = 0, val orderInfo: String? = null, val openId: String? = null, val sourceType: Int = 0,
        val sourceNo: String? = null, val takeNo: String? = null, val dishId: String = "", val dishInfo: String? = null,
        val detailInfo: String? = null, val referenceId: String = "", val payTime: String? = null,
        val createTime: String? = null, val updateTime: String? = null, val merchantOrderId: String? = null,
        val appId: String? = null, val cashier: String? = null, val phoneLast4: String? = null, val mobile: String? = null,
        val parentId: String? = null, val freeOrderFlag: Boolean = false, val freeOrderSalePriceSum: Int? = null,
        val freeOrderReason: String? = null, val freeOrderOperator: String? = null,
    ) {
        companion object {
            /**
             * Copies the entity positionally, so the argument order must match the constructor.
             * Many neighbours share a type, so a swap would still compile. id, dishId and
             * referenceId become strings. parentId is converted only when present, so a missing
             * parent stays null instead of becoming the text "null".
             */
            fun generate(e: CateringOrderEntity) = Order(
                e.id.toString(), e.offlineFlag, e.cateringType, e.preOrderFlag, e.eatType, e.orderId, e.payType,
                e.channelOrderId, e.merchantId, e.shopId, e.orderType, e.orderState, e.amount, e.orderInfo, e.openId,
                e.sourceType, e.sourceNo, e.takeNo, e.dishId.toString(), e.dishInfo, e.detailInfo, e.referenceId.toString(),
                e.payTime, e.createTime, e.updateTime, e.merchantOrderId, e.appId, e.cashier, e.phoneLast4, e.mobile,
                e.parentId?.toString(), e.freeOrderFlag, e.freeOrderSalePriceSum, e.freeOrderReason, e.freeOrderOperator,
            )
        }
    }

    /** A payment row; ids as strings. */
    class Payment(
        val id: String = "", val ordId: String = "", val orderId: String? = null, val channelOrderId: String? = null,
        val merchantOrderId: String? = null, val shopId: Int = 0, val merchantId: String? = null, val orderType: Int = 0,
        val paymentType: Int = 0, val seq: Int = 0, val paymentState: Int = 0, val amount: Int = 0,
        val device: String? = null, val operator: String? = null, val operatorName: String? = null,
        val orderInfo: String? = null, val extInfo: String? = null, val referenceInfo: String? = null,
        val createTime: String? = null, val finishTime: String? = null, val updateTime: String? = null,
    ) {
        companion object {
            /**
             * Maps each entity in order to one Payment, so an empty list gives an empty list. id
             * and ordId become strings, and the other values are copied as they are, also by
             * position.
             */
            fun generateList(list: List<CateringPaymentEntity>) = list.map {
                Payment(
                    it.id.toString(), it.ordId.toString(), it.orderId, it.channelOrderId, it.merchantOrderId, it.shopId,
                    it.merchantId, it.orderType, it.paymentType, it.seq, it.paymentState, it.amount, it.device,
                    it.operator, it.operatorName, it.orderInfo, it.extInfo, it.referenceInfo, it.createTime,
                    it.finishTime, it.updateTime,
                )
            }
        }
    }
}
