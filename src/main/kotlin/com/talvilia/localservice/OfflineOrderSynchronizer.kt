/*
 * Uploads a shop's offline catering orders to the server in batches and exposes progress as
 * Compose state. sync starts at most one run at a time and launches an IO coroutine that filters
 * orders whose payments balance, splits them into chunks of 50 and posts each chunk. For every
 * order the server confirms, offlineFlag is cleared and ShopCarService.deleteOrderAndPayment is
 * called. State moves from Idle to Running and back to Idle in a finally block, so any outcome
 * frees the synchronizer for the next call.
 */
package com.talvilia.localservice

import androidx.compose.runtime.mutableStateOf

import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchSyncOfflineOrder
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum
import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.db.entity.CateringPaymentEntity
import com.talvilia.business.base.net.ApiManger
import com.talvilia.localservice.db.AppDatabase
import com.talvilia.localservice.service.ShopCarService
import com.talvilia.logging.fsLogger
import com.talvilia.views.toast.ToastManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 *
 *  离线订单同步器
 */
class OfflineOrderSynchronizer private constructor() {

    companion object {
        /**
         * Created eagerly; the private constructor makes get the only way to reach it.
         */
        private val instance: OfflineOrderSynchronizer = OfflineOrderSynchronizer()
        fun get(): OfflineOrderSynchronizer {
            return instance
        }
    }

    sealed class State {
        data object Idle : State()
        /**
         * current is the zero-based index of the batch being uploaded and total is the batch
         * count; current equals total once every batch has been sent.
         */
        data class Running(val shopId: Int, val current: Int, val total: Int) : State()
    }

    private val _state = mutableStateOf<State>(State.Idle)
    val state: androidx.compose.runtime.State<State> = _state

    @Synchronized
    fun sync(shopId: Int, msg: String? = null) {
        // Because this check-and-set is @Synchronized, a call made while a run is active returns
        // at once instead of starting a second upload.
        if (_state.value != State.Idle) {
            fsLogger.debug("sync: ${state.value}")
            return
        }
        fsLogger.debug("sync: shopId = $shopId")
        _state.value = State.Running(shopId, 0, 0)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                syncOfflineOrders(shopId)
                // The optional msg toast appears one second after the upload ends; it is skipped
                // if an exception was thrown.
                delay(1000)
                if (!msg.isNullOrEmpty()) {
                    ToastManager.showToast(msg)
                }
            } catch (err: Exception) {
                fsLogger.warn("", err)
                ToastManager.showToast("同步离线错误")
            } finally {
                _state.value = State.Idle
            }
        }
    }

    /**
     * 获取需要上传的订单列表
     */
    fun getNeedSyncOrders(shopId: Int): List<CateringOrderEntity> {
        // runBlocking blocks the caller until all queries finish; when reached through sync, this
        // happens on the IO dispatcher.
        return runBlocking {
            val db = AppDatabase.instance
            // Orders that fail checkOfflineOrder are left out of this run and keep their flag.
            db.orderDao().getNeedUploadOrderList(shopId).filter { order ->
                val paymentList = db.paymentDao().selectOrderPaymentByOrdId(shopId, order.id)
                checkOfflineOrder(order, paymentList)
            }
        }
    }

    /**
     * 同步离线订单
     */
    private suspend fun syncOfflineOrders(shopId: Int) {
        val orders = getNeedSyncOrders(shopId)
        val ordersList = splitOrders(orders)
        fsLogger.debug("syncOfflineOrders: orders = ${orders.size}")
        fsLogger.debug("syncOfflineOrders: ordersList = ${ordersList.size}")
        // With 120 orders there are three batches of 50, 50 and 20, so current goes 0, 1, 2 and
        // then 3.
        _state.value = State.Running(shopId, 0, ordersList.size)
        ordersList.forEachIndexed { index, it ->
            _state.value = State.Running(shopId, index, ordersList.size)
            syncOfflineOrders(shopId, it)
        }
        _state.value = State.Running(shopId, ordersList.size, ordersList.size)
    }


    private suspend fun syncOfflineOrders(shopId: Int, orders: List<CateringOrderEntity>) {
        // splitOrders returns one empty batch for no orders, so total is 1 and this returns
        // without a request.
        if (orders.isEmpty()) {
            return
        }
        val db = AppDatabase.instance
        val req = orders.map {
            val payList = db.paymentDao().selectOrderPaymentByOrdId(it.shopId, it.id)
            BatchSyncOfflineOrder.Item(
                BatchSyncOfflineOrder.Order.generate(it),
                BatchSyncOfflineOrder.Payment.generateList(payList)
            )
        }.run {
            BatchSyncOfflineOrder.Request(this)
        }
        val rsp = ApiManger.INSTANCE.baseApiService.batchSyncOfflineOrder(req)
        // A rejected batch is only toasted; its orders stay flagged and the remaining batches
        // still run.
        if (!rsp.isSuccess) {
            ToastManager.showToast(rsp.errorMsg)
            return
        }
        rsp.data.respList.forEach {
            // The !! throws if a returned id has no local row, which aborts the loop and lands in
            // sync's catch.
            db.orderDao().selectById(it.id.toLong(), shopId)!!.run {
                this.offlineFlag = false
                db.orderDao().updateOrder(this)
                ShopCarService.INSTANCE.deleteOrderAndPayment(this.id)
            }
        }
    }

    private fun splitOrders(
        list: List<CateringOrderEntity>,
        quantity: Int = 50
    ): List<List<CateringOrderEntity>> {
        if (list.isEmpty()) {
            // One empty chunk is returned rather than none.
            return listOf(list)
        }
        val wrapList: MutableList<List<CateringOrderEntity>> = ArrayList()
        var count = 0
        while (count < list.size) {
            // subList gives a view of list, and coerceAtMost trims the last chunk to the list end.
            val cateringOrderEntities: List<CateringOrderEntity> = list.subList(
                count,
                (count + quantity).coerceAtMost(list.size)
            )
            wrapList.add(cateringOrderEntities)
            count += quantity
        }
        return wrapList
    }

    /**
     * 校验离线订单式都允许上传
     */
    private fun checkOfflineOrder(
        order: CateringOrderEntity, paymentList: List<CateringPaymentEntity>
    ): Boolean {
        if (paymentList.isEmpty()) {
            fsLogger.warn("order(${order.id})支付明细为空")
            return false
        }
        // CASHIER_PAY rows add and all other types subtract; for example, 100 paid at the cashier
        // and 20 of another type gives 80, which must equal order.amount.
        val payAmount = paymentList.sumOf {
            if (it.orderType == PaymentOrderTypeEnum.CASHIER_PAY.value) {
                it.amount
            } else {
                -it.amount
            }
        }
        if (order.amount != payAmount) {
            fsLogger.warn("order(${order.id})订单金额与支付金额不一致")
            return false
        }
        return true
    }
}
