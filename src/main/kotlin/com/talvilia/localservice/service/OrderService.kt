/*
 * Builds the cashier's order list and order detail responses from catering order rows and payment
 * records stored locally, for the shop of the logged-in user. The millisecond-based getOrderList
 * turns its dates into day strings and hands a CashierOrderListReq to the request-based overload.
 * That overload takes rows from one of three sources: orders not yet uploaded, a key search, or a
 * filtered and paged list of the shop's orders. It then sums totals and turns each row into an
 * Order through toOrder, getOrderTakeNo and getOrderTags. getOrderDetail loads one order, splits
 * its successful payments into pay, refund and change groups, decodes the dishInfo shopping cart
 * into amounts, tables and payment lines, and clears the amounts of reversed or cancelled orders.
 * The class declares no fields of its own, and each call needs a logged-in user and reads the
 * database afresh.
 */
package com.talvilia.localservice.service

import com.alibaba.fastjson.JSON
import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.Order
import com.talvilia.business.base.data.model.bean.OrderListBean
import com.talvilia.business.base.data.model.bean.bill.OrderStateEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.CashierOrderDetailResp
import com.talvilia.business.base.data.model.bean.localOrderMeal.CateringPaymentExtInfo
import com.talvilia.business.base.data.model.bean.localOrderMeal.OrderDetailInfoExt
import com.talvilia.business.base.data.model.bean.localOrderMeal.OrderForCardResponseVo
import com.talvilia.business.base.data.model.bean.localOrderMeal.OrderInfo
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.EatTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.OrderStateMappingEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.OrderTagEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CashierOrderListReq
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.data.model.bean.service.PaymentStateEnum
import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.db.service.Json
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.business.base.print.OrderDetailInfo
import com.talvilia.business.base.util.DateUtil
import com.talvilia.localservice.util.service.encode.SecretManager
import com.google.gson.Gson

import java.text.SimpleDateFormat

/**
 * It declares no fields of its own, so every method works only from its arguments, the login info
 * and what it reads from the database.
 */
class OrderService private constructor() : BaseLocalService() {

    companion object {
        /**
         * This is the single shared instance, because the constructor is private.
         */
        val INSTANCE = OrderService()
    }

    /**
     * 查询订单
     */
    suspend fun getOrderList(
        orderState: Int,
        pageNo: Int,
        size: Int,
        key: String,
        timeType: Int,
        startTime: Long,
        endTime: Long,
        eatType: Int,
        noUploadFlag: Boolean
    ): OrderListBean {
        // Only the day part is kept, in the default time zone, so the date filters below compare
        // whole days. A new SimpleDateFormat is made per call because instances are not
        // thread-safe.
        val sdf = SimpleDateFormat("yyyy-MM-dd")

        // pageNo, size, key, orderState, eatType and timeType pass through unchanged. Only
        // startTime and endTime are reshaped into yyyy-MM-dd strings, which the paged branch
        // compares against the first ten characters of an order's time fields.
        val cashierOrderListReq = CashierOrderListReq(
            noUploadFlag = noUploadFlag,
            orderState = orderState,
            startTime = sdf.format(startTime),
            endTime = sdf.format(endTime),
            timeType = timeType,
            key = key,
            eatType = eatType,
            pageNo = pageNo,
            size = size,
        )
        // Both overloads share one path, so a request built here gets the same branching on
        // noUploadFlag and key as one built by a caller.
        return getOrderList(cashierOrderListReq)
    }

    /**
     * Fills orderEntityList from exactly one of three branches and then converts only those rows
     * into Order items. In the paged branch the totals are computed over every filtered order,
     * while orderEntityList holds only the requested page. As a result orderTotal can exceed the
     * size of the returned list.
     */
    suspend fun getOrderList(cashierOrderListReq: CashierOrderListReq): OrderListBean {
        // This throws when no user is logged in, and the shop id scopes every query below.
        val userBasicInfo = UserManager.getLoginInfo()!!
        val shopId = userBasicInfo.shopId.toInt()

        // Only rows added here are turned into Order items. Totals are set separately in each
        // branch.
        val orderEntityList: MutableList<CateringOrderEntity>? = mutableListOf()
        // Fields that a branch leaves unset keep whatever defaults OrderListBean gives them.
        val orderListDto = OrderListBean()
        val dtoList: MutableList<Order> = mutableListOf()
        // Collects the ids passed to the payment lookup. In the paged branch it holds the ids of
        // every filtered order, not just the page, so payedAmount covers the same orders as
        // totalAmount.
        var orderIdList: MutableList<Long> = mutableListOf()
        // The no-upload branch returns every matching order with no paging and no filtering by
        // key, state, eat type or date.
        if (cashierOrderListReq.noUploadFlag) {
            val selectNoUploadOrderList: List<CateringOrderEntity>? =
                getDb().orderDao().selectNoUploadOrderList(shopId)
            // A null result from the DAO leaves orderTotal, totalAmount and payedAmount at their
            // defaults and the returned list empty.
            if (selectNoUploadOrderList != null) {
                orderEntityList?.addAll(selectNoUploadOrderList)
                orderListDto.orderTotal = selectNoUploadOrderList.size
                var totalAmount = 0
                selectNoUploadOrderList.forEach {
                    // Amounts are added as Int. For example, rows of 1500 and 2300 give
                    // totalAmount 3800.
                    totalAmount += it.amount
                    orderIdList?.add(it.id)
                }
                // The payment lookup is skipped when there are no ids, so payedAmount keeps its
                // default.
                if (orderIdList.isNotEmpty()) {
                    val payedAmount =
                        getDb().paymentDao().selectOrderPaymentsByOrdIdList(shopId, orderIdList)
                    orderListDto.payedAmount = payedAmount
                }
                orderListDto.totalAmount = totalAmount
            }
        } else {
            val key = cashierOrderListReq.key
            // A non-empty key switches to a search that ignores pageNo, size, eatType, orderState
            // and the date fields, so every match is returned on one page. A null or empty key
            // falls through to the paged branch.
            if (!key.isNullOrEmpty()) {
                // The key is passed to selectByKey both as typed and after SecretManager encoding.
                val encodePhone = SecretManager.INSTANCE.encode(key)
                val selectByKey = getDb().orderDao().selectByKey(key, encodePhone)
                // When the search finds nothing, orderTotal, totalAmount and payedAmount stay at
                // the defaults of OrderListBean.
                if (selectByKey.isNotEmpty()) {
                    orderEntityList?.addAll(selectByKey)
                    orderListDto.orderTotal = selectByKey.size
                    var totalAmount = 0
                    selectByKey.forEach {
                        totalAmount += it.amount
                        orderIdList.add(it.id)
                    }
                    // 实付
                    if (orderIdList.isNotEmpty()) {
                        val payedAmount =
                            getDb().paymentDao().selectOrderPaymentsByOrdIdList(shopId, orderIdList)
                        orderListDto.payedAmount = payedAmount
                    }
                    orderListDto.totalAmount = totalAmount
                }
            } else {
                // 非搜索（分页）
                val offset = (cashierOrderListReq.pageNo - 1).times(cashierOrderListReq.size)
                val count = cashierOrderListReq.size
                // Every order of the shop is loaded, and the filters below run in memory in a
                // fixed order: eat type, then state, then the date pair for the chosen timeType.
                // Each filter removes rows through the iterator, so the list is edited in place.
                // The DAO's row order is kept and decides which rows fall on each page.
                val orderList = getDb().orderDao().selectCashierOrderList(shopId).toMutableList()

                // 过滤用餐类型
                if (orderList.isNotEmpty() && cashierOrderListReq.eatType != null) {
                    val iterator = orderList.iterator()
                    while (iterator.hasNext()) {
                        val order = iterator.next()
                        if (cashierOrderListReq.eatType == null ||
                            order.eatType != cashierOrderListReq.eatType
                        ) {
                            iterator.remove()
                        }
                    }
                }

                // 过滤【订单状态】
                if (orderList.isNotEmpty() && cashierOrderListReq.orderState != null) {
                    // getOrderStates turns the requested state into the list of stored orderState
                    // values it covers. An order stays only if its orderState is in that list, and
                    // a null mapping leaves the list unfiltered.
                    val mapOrderStateList =
                        OrderStateMappingEnum.getOrderStates(cashierOrderListReq.orderState)
                    if (mapOrderStateList != null) {
                        val iterator = orderList.iterator()
                        while (iterator.hasNext()) {
                            val order = iterator.next()
                            if (!mapOrderStateList.contains(order.orderState)) {
                                iterator.remove()
                            }
                        }
                    }
                }

                // 过滤【开始日期】
                if (orderList.isNotEmpty() && cashierOrderListReq.timeType != null && cashierOrderListReq.timeType == 0 && cashierOrderListReq.startTime != null) {
                    // timeType picks the field that is compared: 0 uses createTime, 1 uses
                    // updateTime and 2 uses payTime. Any other value applies no date filter.
                    // substring(0, 10) keeps the first ten characters, taken as the day part, so
                    // they line up with the request's yyyy-MM-dd strings.
                    val iterator = orderList.iterator()
                    while (iterator.hasNext()) {
                        val order = iterator.next()
                        // The start check removes only on -1 and the end check only on 1, so an
                        // order dated on either boundary day is kept.
                        if (DateUtil.compareDay(
                                order.createTime?.substring(0, 10),
                                cashierOrderListReq.startTime
                            ) == -1
                        ) {
                            iterator.remove()
                        }
                    }
                }
                // 过滤【结束日期】
                if (orderList.isNotEmpty() && cashierOrderListReq.timeType != null && cashierOrderListReq.timeType == 0 && cashierOrderListReq.endTime != null) {
                    // An order whose createTime day compares as later than endTime (result 1) is
                    // dropped. An order on the end day itself compares as 0 and stays.
                    val iterator = orderList.iterator()
                    while (iterator.hasNext()) {
                        val order = iterator.next()
                        if (DateUtil.compareDay(
                                order.createTime?.substring(0, 10),
                                cashierOrderListReq.endTime
                            ) == 1
                        ) {
                            iterator.remove()
                        }
                    }
                }
                // 过滤 【开始日期】
                if (orderList.isNotEmpty() && cashierOrderListReq.timeType != null && cashierOrderListReq.timeType == 1 && cashierOrderListReq.startTime != null) {
                    // The same start-day rule as for timeType 0, applied here to updateTime.
                    val iterator = orderList.iterator()
                    while (iterator.hasNext()) {
                        val order = iterator.next()
                        if (DateUtil.compareDay(
                                order.updateTime?.substring(0, 10),
                                cashierOrderListReq.startTime
                            ) == -1
                        ) {
                            iterator.remove()
                        }
                    }
                }
                // 过滤 【结束日期】
                if (orderList.isNotEmpty() && cashierOrderListReq.timeType != null && cashierOrderListReq.timeType == 1 && cashierOrderListReq.endTime != null) {
                    val iterator = orderList.iterator()
                    while (iterator.hasNext()) {
                        val order = iterator.next()
                        if (DateUtil.compareDay(
                                order.updateTime?.substring(0, 10),
                                cashierOrderListReq.endTime
                            ) == 1
                        ) {
                            iterator.remove()
                        }
                    }
                }
                // 过滤 【开始日期】
                if (orderList.isNotEmpty() && cashierOrderListReq.timeType != null && cashierOrderListReq.timeType == 2 && cashierOrderListReq.startTime != null) {
                    // The same pair of start and end checks, applied here to payTime for timeType
                    // 2.
                    val iterator = orderList.iterator()
                    while (iterator.hasNext()) {
                        val order = iterator.next()
                        if (DateUtil.compareDay(
                                order.payTime?.substring(0, 10),
                                cashierOrderListReq.startTime
                            ) == -1
                        ) {
                            iterator.remove()
                        }
                    }
                }
                // 过滤 【结束日期】
                if (orderList.isNotEmpty() && cashierOrderListReq.timeType != null && cashierOrderListReq.timeType == 2 && cashierOrderListReq.endTime != null) {
                    val iterator = orderList.iterator()
                    while (iterator.hasNext()) {
                        val order = iterator.next()
                        if (DateUtil.compareDay(
                                order.payTime?.substring(0, 10),
                                cashierOrderListReq.endTime
                            ) == 1
                        ) {
                            iterator.remove()
                        }
                    }
                }

                // 分页查询
                val pageList = if (offset >= orderList.size) {
                    emptyList()
                } else {
                    val end = offset + count
                    if (end >= orderList.size) {
                        orderList.subList(offset, orderList.size)
                    } else {
                        orderList.subList(offset, end)
                    }
                }

                // Only this page goes on to toOrder.
                orderEntityList?.addAll(pageList)
                // orderTotal, totalAmount and payedAmount cover every order in orderList, while
                // only pageList is converted into the returned list.
                orderListDto.orderTotal = orderList.size

                // For example, if the filters leave orders of 1000, 2000 and 3000 but the page
                // holds only the first, totalAmount is still 6000 and orderTotal is 3.
                var totalAmount = 0
                orderList.forEach {
                    totalAmount += it.amount
                    orderIdList.add(it.id)
                }
                // The payment lookup is skipped when there are no ids, so payedAmount keeps its
                // default.
                if (orderIdList.isNotEmpty()) {
                    val payedAmount =
                        getDb().paymentDao().selectOrderPaymentsByOrdIdList(shopId, orderIdList)
                    orderListDto.payedAmount = payedAmount
                }
                orderListDto.totalAmount = totalAmount
            }
        }

        // Missing union or share flags in dishInfo count as false. A null dishInfo leaves the
        // Order fields as toOrder set them.
        orderEntityList?.forEach {
            // Each row is converted by toOrder, which decodes dishInfo a second time inside
            // getOrderTakeNo. The decode here only adds the union, share and flow-number fields.
            // Gson throws on a dishInfo that is not valid JSON, and that fails the whole list.
            val order = toOrder(it)
            val dishInfo = if (it.dishInfo != null) {
                Gson().fromJson(it.dishInfo, ShoppingCar::class.java)
            } else {
                null
            }
            if (dishInfo != null) {
                order.unionFlag = dishInfo.unionFlag == true
                order.shareFlag = dishInfo.shareFlag == true
                // flowNo is copied as decoded, including a null value.
                order.flowNo = dishInfo.flowNo
            }
            dtoList.add(order)
        }
        // The list follows the order of orderEntityList. That is the DAO order for the no-upload
        // and search branches, and the filtered page order otherwise.
        orderListDto.list = dtoList
        return orderListDto
    }

    /**
     * 获取订单标签
     */
    private fun getOrderTags(order: CateringOrderEntity): MutableList<Int> {
        // The first entry is the order's eatType code itself, followed by OrderTagEnum tags: the
        // cancel-pay tag for reversing orders and the membership tag when phoneLast4 is non-empty.
        // A reversing member order therefore yields three entries.
        val result = mutableListOf<Int>()
        result.add(order.eatType)
        if (OrderStateEnum.REVERSING.matches(order.orderState)) {
            result.add(OrderTagEnum.CANCEl_PAY.tag)
        }
        if (!order.phoneLast4.isNullOrEmpty()) {
            result.add(OrderTagEnum.MEMBERSHIP.tag)
        }
        return result
    }

    /**
     * 取餐号，如果是前台码付，取餐号显示为前台码付款
     */
    private fun getOrderTakeNo(order: CateringOrderEntity): String? {
        // The cases are tried in order: QR-code source, then union flag, then shared table, then
        // plain table, then the stored takeNo. For seq 2 and a first table numbered A3, a union
        // order shows 联-2, a shared-table order shows A3-2 and a plain one shows A3.
        return if (order.sourceType == SourceType.QR_CODE.value) {
            "前台码付款"
        } else {
            if (!order.dishInfo.isNullOrEmpty()) {
                val shoppingCar = Gson().fromJson(order.dishInfo, ShoppingCar::class.java)
                // A cart with no table list falls back to takeNo even when unionFlag is set. For
                // shared or plain orders, only the first table is used.
                if (shoppingCar?.tableList != null) {
                    // A union order uses only seq, even when the table list is empty.
                    if (shoppingCar.unionFlag == true) {
                        "联-" + shoppingCar.seq
                    } else {
                        val tableList = shoppingCar.tableList
                        if (shoppingCar.shareFlag == true) {
                            if (!tableList.isNullOrEmpty()) {
                                "${tableList[0].tableNo}-${shoppingCar.seq}"
                            } else {
                                order.takeNo
                            }
                        } else {
                            if (!tableList.isNullOrEmpty()) {
                                tableList[0].tableNo
                            } else {
                                order.takeNo
                            }
                        }
                    }
                } else {
                    order.takeNo
                }
            } else {
                order.takeNo
            }
        }
    }

    /**
     * 订单转换
     */
    private fun toOrder(order: CateringOrderEntity): Order {

        // Builds an Order whose id is the row id as a String. The state type and its description
        // both come from getTypeByOrderState, which is evaluated twice. sourceType is reduced to 2
        // for QR-code orders and 1 for any other source, unlike the 0/1/2 scheme set in
        // getOrderDetail.
        return Order(
            order.id.toString(),
            getOrderTakeNo(order),
            OrderStateMappingEnum.getTypeByOrderState(order.orderState),
            OrderStateMappingEnum.getDescByType(OrderStateMappingEnum.getTypeByOrderState(order.orderState)),
            order.createTime,
            order.payType,
            order.amount,
            0,
            orderTags = getOrderTags(order),
            sourceType = if (order.sourceType == SourceType.QR_CODE.value) {
                2
            } else {
                1
            },
            refundTag = order.refundTag

        )
    }

    /**
     * 获取订单详情
     */
    suspend fun getOrderDetail(orderId: Long): CashierOrderDetailResp {
        // Reads one order and its payments, then fills the response in stages: header fields,
        // refund history, an early return for QR-code orders without a cart, cart-derived amounts
        // and tables, payment lines, and finally the zeroing of amounts for reversed or cancelled
        // orders. Throws LocalDishException for child orders and for non-QR orders whose dishInfo
        // yields no cart.
        val cashierOrderDetailResp = CashierOrderDetailResp()

        val userBasicInfo = UserManager.getLoginInfo()!!
        // This throws when no user is logged in, and the shop id scopes every query below.
        val shopId = userBasicInfo.shopId.toInt()
        val shopName = userBasicInfo.shopName
        // 订单信息查询
        val cateringOrder = getDb().orderDao().selectById(orderId, shopId)!!
        // Only top-level orders get details here. Any row carrying a parentId is rejected before
        // payments are read.
        if (cateringOrder.parentId != null) {
            throw LocalDishException("无效订单！")
        }

        // 支付信息查询
        val paymentList = getDb().paymentDao().selectOrderPaymentByOrdId(shopId, orderId)
            .filter {
                // Every list below is built from successful payments only.
                it.paymentState == PaymentStateEnum.SUCCESS.value
            }

        // 支付记录列表
        val payPaymentEntityList = paymentList.filter {
            // Odd orderType records count as payments, and only those with no refund amount. Even
            // orderType records other than change (10) are refunds.
            it.orderType % 2 == 1 && it.refundAmount() == 0
        }
        // 退款记录列表
        val refundPaymentEntityList =
            paymentList.filter { it.orderType % 2 == 0 && it.orderType != PaymentOrderTypeEnum.CHANGE.value }.sortedBy { it.createTime }
        // orderType 为 10 的支付记录
        val changePaymentEntityList =
            paymentList.filter { it.orderType == PaymentOrderTypeEnum.CHANGE.value }.sortedBy { it.createTime }

        // Header fields are copied before the cart is decoded, so the early QR-code return still
        // carries them.
        cashierOrderDetailResp.offlineFlag = cateringOrder.offlineFlag
        cashierOrderDetailResp.id = cateringOrder.id.toString()
        // An orderState with no mapped type becomes 0, and orderStateStr is then looked up from
        // that 0.
        cashierOrderDetailResp.orderState =
            OrderStateMappingEnum.getTypeByOrderState(cateringOrder.orderState) ?: 0
        cashierOrderDetailResp.orderStateStr =
            OrderStateMappingEnum.getDescByType(cashierOrderDetailResp.orderState)
        cashierOrderDetailResp.payTime = cateringOrder.payTime
        // 收银点餐订单为 0，其它为 1
        cashierOrderDetailResp.sourceType =
            if (cateringOrder.sourceType == SourceType.CASHIER_CATERING.value) 0 else 1
        cashierOrderDetailResp.cateringType = cateringOrder.cateringType

        // 收银点餐、快餐订单回显自取标识
        cashierOrderDetailResp.takeFoodFlag = 0
        // takeFoodFlag stays 0 unless this is a cashier catering or cashier fast order whose
        // detailInfo carries takeFoodFlag 1.
        if ((cateringOrder.sourceType == SourceType.CASHIER_CATERING.value || cateringOrder.sourceType == SourceType.CASHIER_FAST.value) && !cateringOrder.detailInfo.isNullOrEmpty()) {
            // fastjson decodes detailInfo here. Further down, Json.parse reads the same string
            // again as OrderDetailInfo for the delivery fields.
            val orderDetailInfoExt = JSON.parseObject(
                cateringOrder.detailInfo,
                OrderDetailInfoExt::class.java
            )

            if (orderDetailInfoExt != null && orderDetailInfoExt.takeFoodFlag != null && orderDetailInfoExt.takeFoodFlag == 1) {
                cashierOrderDetailResp.takeFoodFlag = 1
            }
        }
        // eatType may still be replaced by the pack code further down if the cart has
        // wholePackFlag set.
        cashierOrderDetailResp.eatType = cateringOrder.eatType
        cashierOrderDetailResp.takeNo = cateringOrder.takeNo

        // 支付金额
        cashierOrderDetailResp.payAmount = cateringOrder.amount

        // 订单退款信息
        if (refundPaymentEntityList.isNotEmpty()) {
            // Refund rows are already sorted by createTime ascending, so index 0 is the earliest
            // refund. Its operator, operatorName, createTime and reason become the response's
            // top-level values.
            val refundInfo = mutableListOf<CashierOrderDetailResp.RefundPaymentDto>()

            // 按创建时间升序顺序遍历
            refundPaymentEntityList.forEach { e ->
                val refundPaymentDto = CashierOrderDetailResp.RefundPaymentDto()
                refundPaymentDto.operator = e.operator
                refundPaymentDto.operatorName = e.operatorName
                refundPaymentDto.refundAmount = e.amount
                refundPaymentDto.refundState = e.paymentState
                refundPaymentDto.paymentType = e.paymentType
                refundPaymentDto.createTime = e.createTime
                refundPaymentDto.refundTime = e.finishTime
                // A refund with no channel order id shows an empty flow number rather than null.
                refundPaymentDto.refundFlowNo = e.channelOrderId ?: ""
                refundInfo.add(refundPaymentDto)
            }
            cashierOrderDetailResp.refundInfo = refundInfo
            cashierOrderDetailResp.operator = cashierOrderDetailResp.refundInfo?.get(0)?.operator
            cashierOrderDetailResp.operatorName =
                cashierOrderDetailResp.refundInfo?.get(0)?.operatorName
            cashierOrderDetailResp.createTime = cashierOrderDetailResp.refundInfo?.get(0)?.createTime
            // The reason comes from the extInfo JSON of the earliest refund. A missing extInfo or
            // a missing reason key gives null.
            cashierOrderDetailResp.reason =
                JSON.parseObject(refundPaymentEntityList[0].extInfo)?.getString("reason")
        }

        // Gson returns null for null or empty dishInfo, and that null decides between the two
        // cases below.
        val shoppingCar = Gson().fromJson(cateringOrder.dishInfo, ShoppingCar::class.java)
        //1、 码付 && 无具体菜品
        if (SourceType.QR_CODE.matches(cateringOrder.sourceType) && shoppingCar == null) {
            // This return skips the cashier, dish, table and payment lines, and also skips the
            // zeroing for reversed or cancelled orders at the end. The refund info filled above is
            // kept.
            cashierOrderDetailResp.sourceType = 2 // 码付订单
            cashierOrderDetailResp.shouldReceiveAmount = cateringOrder.amount // 应收金额 = 实际支付的金额
            cashierOrderDetailResp.payAmount = cateringOrder.amount  // 支付金额
            return cashierOrderDetailResp
        }
        // 2、点餐支付
        if (shoppingCar == null) {
            // A non-QR order must carry a cart, so a null or empty dishInfo is rejected here.
            throw LocalDishException("无效订单！")
        }
        // 收银员信息
        val orderInfo = JSON.parseObject(cateringOrder.orderInfo, OrderInfo::class.java)

        // Cashier and order person start out equal. For cashier catering orders they are cleared
        // again further down.
        cashierOrderDetailResp.cashier = cateringOrder.cashier
        cashierOrderDetailResp.orderPerson = cateringOrder.cashier

        // 收银员为空时姓名置空
        val cashier = cateringOrder.cashier
        // The cashier name comes from orderInfo.operatorName only when a cashier id is recorded.
        if (!cashier.isNullOrEmpty()) {
            // operatorName is read from the decoded orderInfo, so orderInfo must decode to an
            // object whenever a cashier id is present.
            val cashierUserName = orderInfo.operatorName
            cashierOrderDetailResp.cashierName = cashierUserName
            cashierOrderDetailResp.orderPersonName = cashierUserName
        } else {
            cashierOrderDetailResp.cashierName = ""
            cashierOrderDetailResp.orderPersonName = ""
        }

        cashierOrderDetailResp.shopName = shopName

        // 菜品信息
        cashierOrderDetailResp.dishList = shoppingCar.dishList

        // cutPriceFlag splits the dishes: false goes to the normal list and true to the discounted
        // list. Each dish lands in exactly one of the two lists, while dishList keeps all of them.
        val normalDishList = shoppingCar.dishList.filter { !it.cutPriceFlag }
        val discountDishList = shoppingCar.dishList.filter {
            it.cutPriceFlag == true
        }

        // 原订单金额、服务费
        val originalAmount = shoppingCar.originalAmount ?: 0
        // Missing cart totals count as 0. For originalAmount 5000 and a service fee of 500, the
        // response shows originalAmount 4500 and orderAmount 5000.
        val serviceFee = shoppingCar.serviceFeePriceSum ?: 0

        // 普通菜品列表
        cashierOrderDetailResp.normalDishList = normalDishList
        // 特价菜品列表
        cashierOrderDetailResp.discountDishList = discountDishList
        // 原价 = 原订单金额 - 服务费
        cashierOrderDetailResp.originalAmount = originalAmount - serviceFee
        //  服务费模式
        val serviceFeeSaleList = shoppingCar.serviceFeeSaleList
        if (serviceFeeSaleList != null && serviceFeeSaleList.isNotEmpty()) {
            // Only the first service-fee entry decides serviceFeeType, and a null first entry
            // leaves it null.
            cashierOrderDetailResp.serviceFeeType = serviceFeeSaleList[0]?.type
        }

        // 服务费金额
        cashierOrderDetailResp.serviceFee = serviceFee
        // 原订单金额
        cashierOrderDetailResp.orderAmount = originalAmount

        // 抹零金额
        cashierOrderDetailResp.zeroAmount = shoppingCar.zeroAmount ?: 0

        // 优惠直付总金额 = 优惠总计 + 抹零金额
        val salePriceSum = shoppingCar.salePriceSum ?: 0
        // For example, sale discounts of 300 plus a zero amount of 20 give salePriceSum 320.
        cashierOrderDetailResp.salePriceSum = salePriceSum + cashierOrderDetailResp.zeroAmount

        // 活动情况描述
        cashierOrderDetailResp.activityDesc = shoppingCar.activityDesc
        // 【活动】优惠总计
        cashierOrderDetailResp.activitySalePriceSum = shoppingCar.activitySalePriceSum ?: 0

        // 【整单】折扣总计
        cashierOrderDetailResp.manualDiscountSalePriceSum =
            shoppingCar.manualDiscountSalePriceSum ?: 0

        // 【整单】减免总计
        cashierOrderDetailResp.manualReduceSalePriceSum =
            shoppingCar.manualReduceSalePriceSum ?: 0

        // 【会员】价优惠总计
        cashierOrderDetailResp.vipSalePriceSum = shoppingCar.vipSalePriceSum ?: 0
        // 【赠送】优惠总计
        cashierOrderDetailResp.giveSalePriceSum = shoppingCar.giveSalePriceSum ?: 0

        // 应收金额 = 实际支付的金额
        cashierOrderDetailResp.shouldReceiveAmount = cateringOrder.amount
        // 含税收入 = 应收金额
        cashierOrderDetailResp.incomeAmount = cashierOrderDetailResp.shouldReceiveAmount
        // 支付优惠 = 抹零金额
        cashierOrderDetailResp.payDiscount = cashierOrderDetailResp.zeroAmount

        // TableInfo
        val tableInfoList = mutableListOf<CashierOrderDetailResp.TableInfo>()
        cashierOrderDetailResp.tableInfo = tableInfoList
        // humanCount is the sum of actualHumanCount over all tables. It falls back to 1 below when
        // that sum is 0.
        if (shoppingCar.tableList != null) {
            shoppingCar.tableList?.forEach { e ->
                val tableInfo = CashierOrderDetailResp.TableInfo()
                tableInfo.tableNo = e.tableNo
                tableInfo.region = e.regionalName
                tableInfoList.add(tableInfo)
                // For tables with actualHumanCount 2 and 3, humanCount becomes 5. This relies on
                // the response's humanCount starting from its default before the loop.
                cashierOrderDetailResp.humanCount += e.actualHumanCount
            }
        } else {
            // 取餐号和区域都有值时回显桌台区域
            if (!shoppingCar.takeNo.isNullOrEmpty() && !shoppingCar.regionalName.isNullOrEmpty()) {
                // Without a table list, at most one entry is made, from the cart's tableNo and
                // regionalName. It is made only when both takeNo and regionalName are non-empty.
                val tableInfo = CashierOrderDetailResp.TableInfo()
                tableInfo.tableNo = shoppingCar.tableNo
                tableInfo.region = shoppingCar.regionalName
                tableInfoList.add(tableInfo)
            }
        }

        // 用餐人数，默认 1
        cashierOrderDetailResp.humanCount =
            if (cashierOrderDetailResp.humanCount == 0) 1 else cashierOrderDetailResp.humanCount
        // A whole-pack order is shown as pack regardless of the stored eatType.
        if (shoppingCar.wholePackFlag) {
            // This runs after eatType was copied from the order, so it overrides that value. The
            // take-out and delivery checks further down still test the order's stored eatType.
            cashierOrderDetailResp.eatType = EatTypeEnum.PACK.code
        }

        // 现金实收
        var cashAmount = 0

        // 支付金额
        payPaymentEntityList.forEach { li ->
            if (PaymentTypeEnum.OFFLINE_CASH.value == li.paymentType) {
                // Only pay records are summed, so refund and change records never add to cash. Two
                // cash payments of 2000 and 500 give cashAmount 2500.
                cashAmount += li.amount
            }
        }
        cashierOrderDetailResp.cashAmount = cashAmount

        // 会员手机号信息
        cashierOrderDetailResp.memberPhone = shoppingCar.memberPhone

        // Member phone and whole-order remarks come from the cart as stored.
        cashierOrderDetailResp.remarkList = shoppingCar.wholeRemarkInfoList


        // 收银点餐订单不显示下单人，已完成时也不显示收银员
        if (cateringOrder.sourceType == SourceType.CASHIER_CATERING.value) {
            // For cashier catering orders the order person is always cleared, and a finished
            // (SUCCESS) order also loses its cashier id and name.
            cashierOrderDetailResp.orderPerson = null // 下单人
            if (OrderStateEnum.SUCCESS.matches(cateringOrder.orderState)) {
                cashierOrderDetailResp.cashier = null
                cashierOrderDetailResp.cashierName = null
            } else if (OrderStateEnum.REFUND_FINISH.matches(cateringOrder.orderState)) {
            }
        }

        // detailInfo is decoded with Json into OrderDetailInfo. When the conditions below fail,
        // the response keeps its defaults for targetTime and the address fields.
        val detailInfo =
            Json.parse(cateringOrder.detailInfo, OrderDetailInfo::class.java)
        // Take-out orders need only a target time.
        if (cateringOrder.eatType == EatTypeEnum.TAKE_OUT.code && detailInfo?.targetTime != null) {
            cashierOrderDetailResp.targetTime = detailInfo.targetTime
        }

        // For self-run delivery, nothing is copied unless the target time and both addresses are
        // present.
        if (cateringOrder.eatType == EatTypeEnum.WAIMAI_SELF_RUN.code && detailInfo?.targetTime != null
            && detailInfo.mapAddr != null && detailInfo.detailAddr != null
        ) {
            cashierOrderDetailResp.targetTime = detailInfo.targetTime
            cashierOrderDetailResp.mapAddr = detailInfo.mapAddr
            cashierOrderDetailResp.detailAddr = detailInfo.detailAddr
        }

        // 支付信息
        val payInfoList = mutableListOf<CashierOrderDetailResp.PaymentDto>()

        // Builds one PaymentDto per pay record, in the order the DAO returned them. Type-specific
        // fields are set first, then type, order type and amount for every record.
        payPaymentEntityList.forEach { e ->
            val paymentDto = CashierOrderDetailResp.PaymentDto()
            when (e.paymentType) {
                PaymentTypeEnum.RECHARGE.value -> {
                    // The card response stored in orderInfo supplies the consumed principal and
                    // gift plus the remaining balances. A null result leaves the first two null
                    // and the balance 0.
                    val rechargeResult = Json.parse(
                        e.orderInfo,
                        OrderForCardResponseVo::class.java
                    )
                    paymentDto.realAmount = rechargeResult?.consumePrincipal
                    paymentDto.givingAmount = rechargeResult?.consumerGift
                    // Balance is principal plus gift, with missing parts counted as 0. For
                    // example, 8000 + 1200 gives 9200.
                    paymentDto.balance =
                        (rechargeResult?.principalBalance ?: 0) + (rechargeResult?.giftBalance
                            ?: 0)
                    // Only recharge payments get a display time, in MM/dd HH:mm format.
                    paymentDto.createTime = DateUtil.strToStr(e.finishTime, "MM/dd HH:mm")
                }
                PaymentTypeEnum.ON_CREDIT.value -> { // 挂账支付

                }
                PaymentTypeEnum.CUSTOM_CHARGE_ACCOUNT.value -> { // 自定义记账支付
                    if (!e.extInfo.isNullOrEmpty()) {
                        val extInfoObj =
                            JSON.parseObject(e.extInfo, CateringPaymentExtInfo::class.java)
                        if (!extInfoObj.chargeAccountName.isNullOrEmpty()) {
                            paymentDto.chargeAccountName =
                                "记账支付-" + extInfoObj.chargeAccountName
                        }
                    }
                }
            }
            paymentDto.paymentType = e.paymentType
            paymentDto.paymentType = e.paymentType
            paymentDto.orderType = e.orderType
            paymentDto.amount = e.amount

            // Each pay record's orderInfo may carry a discount_amount stored as a string, which is
            // added to payDiscount on top of zeroAmount. For zeroAmount 20 and one discount of
            // "150", payDiscount ends at 170.
            val orderInfoMap = Json.parse(e.orderInfo, MutableMap::class.java)

            if (orderInfoMap != null && orderInfoMap["discount_amount"] != null) {
                cashierOrderDetailResp.payDiscount =
                    cashierOrderDetailResp.payDiscount + (orderInfoMap["discount_amount"] as String).toInt()
            }
            // This runs for every payment type that has extInfo, not only custom charge-account
            // payments.
            if (!e.extInfo.isNullOrEmpty()) {
                val extInfoObj = JSON.parseObject(e.extInfo, CateringPaymentExtInfo::class.java)
                if (!extInfoObj.chargeAccountName.isNullOrEmpty()) {
                    paymentDto.chargeAccountName =
                        "记账支付-" + extInfoObj.chargeAccountName
                }
            }

            payInfoList.add(paymentDto)
        }

        // orderType 为 10 的支付记录
        if (changePaymentEntityList.isNotEmpty()) {
            // These records carry only type, amount and orderType, with no recharge or
            // charge-account details.
            changePaymentEntityList.forEach { e ->
                val paymentDto = CashierOrderDetailResp.PaymentDto()
                // Change records are appended after all pay records, oldest first.
                paymentDto.paymentType = e.paymentType
                paymentDto.amount = e.amount
                paymentDto.orderType = e.orderType
                payInfoList.add(paymentDto)
            }
        }

        // discountAmount is salePriceSum minus payDiscount, so 320 and 170 give 150. For reversed
        // or cancelled orders, the block below then clears the receivable, income, payment and
        // cash amounts and drops payInfo. discountAmount and salePriceSum keep their computed
        // values.
        cashierOrderDetailResp.payInfo = payInfoList
        // 优惠金额 = 优惠直付总金额 - 支付优惠
        cashierOrderDetailResp.discountAmount =
            cashierOrderDetailResp.salePriceSum - cashierOrderDetailResp.payDiscount
        // 已反结账、已取消的订单金额清零
        if (OrderStateEnum.REVERSING.matches(cateringOrder.orderState) || OrderStateEnum.CANCEL_ORDER.matches(
                cateringOrder.orderState
            )
        ) {
            // 应收金额
            cashierOrderDetailResp.shouldReceiveAmount = 0
            // 含税收入
            cashierOrderDetailResp.incomeAmount = 0
            // 支付优惠
            cashierOrderDetailResp.payDiscount = 0

            // 支付金额
            cashierOrderDetailResp.payAmount = 0
            // 现金实收
            cashierOrderDetailResp.cashAmount = 0

            // 支付信息
            cashierOrderDetailResp.payInfo = null
        }
        cashierOrderDetailResp.freeOrderOperator = cateringOrder.freeOrderOperator
        // Free-order fields are copied from the order row as stored, for every order that reaches
        // this point.
        cashierOrderDetailResp.freeOrderReason = cateringOrder.freeOrderReason
        cashierOrderDetailResp.freeOrderFlag = cateringOrder.freeOrderFlag
        cashierOrderDetailResp.freeOrderSalePriceSum = cateringOrder.freeOrderSalePriceSum
        // Only the QR-code path above returns earlier than this.
        return cashierOrderDetailResp
    }
}
