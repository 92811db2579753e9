/*
 * Turns stored catering orders into OrderDetail print payloads and hands them to
 * OrderPrintPushService.pushV2. Both push paths, cashierPrintTicketV2 for cashier reprints and
 * pushCashierTicketV2 for a given ticket type, start with buildCashierOrderDetail. That method
 * reads the order columns, the payment rows and the dishInfo cart JSON, and calls
 * buildCashierOrderDishDetail to turn each cart dish into a Dish, which in turn calls
 * buildOrderDishDetail for set-meal items. The push paths then stamp ticket type, ticket source
 * and device id onto the payload before pushing, and push exceptions are logged rather than
 * rethrown. Shop name, cashier and print user come from the current UserManager login rather than
 * from the stored order.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.bill.CashierOrderReq
import com.talvilia.business.base.data.model.bean.bill.OrderRefundablePayment
import com.talvilia.business.base.data.model.bean.bill.OrderStateEnum
import com.talvilia.business.base.data.model.bean.bill.PrintOrderTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.data.model.bean.print.PackTypeEnum
import com.talvilia.business.base.data.model.bean.print.TicketTypeEnum
import com.talvilia.business.base.data.model.bean.service.DishUnitEnum
import com.talvilia.business.base.data.model.bean.service.MakeLabelEnum
import com.talvilia.business.base.data.model.bean.service.PaymentStateEnum
import com.talvilia.business.base.data.model.bean.ticket.OrderDetail
import com.talvilia.business.base.data.model.bean.ticket.OrderDetail.Dish
import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.business.base.print.DishData.FlavorData
import com.talvilia.business.base.util.GsonUtil
import com.talvilia.device.CPUUtils
import com.talvilia.logging.fsLogger
import com.talvilia.views.toast.ToastManager
import com.google.gson.Gson
import kotlin.math.max

object PrintPushService: BaseLocalService() {
    fun getInstance() = OrderPrintPushService
     /**
      * Pushes a CASH_SETTLE ticket for the first stored order. When the order table is empty, it
      * pushes a fixed sample entity built in place instead, so printing can be exercised without a
      * real order.
      */
     suspend fun testPrint(){
        val dao = db.orderDao()
        val allOrder = dao.getAllOrder()
         fsLogger.debug("allOrder ->${allOrder}")
        if(allOrder.size<=0){
            val entity = CateringOrderEntity(
                3632299030138322944, true, 0,
                false, 0, null, 0, null, "9131011173",
                91593144,
                0,
                5, 100,
                "{\"operator\": \"13800000000\", \"operatorName\": \"测试员\"}",
                null, 15, null, null, 0,
                "{\"amount\": 100, \"flowNo\": \"0028\", \"shopId\": 91593144, \"takeNo\": \"\", \"dishList\": [{\"id\": 3632299023924461568, \"type\": 0, \"count\": 1, \"price\": 100, \"dishId\": 3589878096459595776, \"minNum\": 1, \"sizeId\": 3589878096518316032, \"unitStr\": \"??\u5416\", \"dishName\": \"0330\", \"exitFlag\": false, \"giveFlag\": false, \"packFlag\": false, \"saleFlag\": false, \"sideList\": [], \"sizeName\": \"标准\", \"vipPrice\": 100, \"groupMeal\": 0, \"categoryId\": 16551, \"totalPrice\": 100, \"isMultiSize\": false, \"ktPrintFlag\": true, \"sellOutFlag\": false, \"singlePrice\": 100, \"categoryName\": \"营销测试\", \"cutPriceFlag\": false, \"discountFlag\": false, \"saleTypeList\": [], \"tempDishFlag\": false, \"ifLogGivedish\": false, \"necessityFlag\": false, \"weighDishFlag\": false, \"remarkInfoList\": [], \"mealSetInfoList\": [], \"alreadyOrderFlag\": true, \"chooseDetailFlag\": false, \"flavorDetailList\": [], \"stockOperatorFlag\": false, \"manualDiscountFlag\": false, \"originalTotalPrice\": 100, \"originalSinglePrice\": 100, \"overallDiscountFlag\": false, \"manualChangePriceFlag\": false, \"weighDishPackTotalPrice\": 0, \"weighDishSideTotalPrice\": 0, \"shareReduceAmountPerDish\": 0, \"weightDishFlavorTotalPrice\": 0}], \"vipShare\": false, \"zeroFlag\": false, \"couponList\": [], \"lastModify\": 3, \"sourceType\": 15, \"takeNoFlag\": true, \"deliveryFee\": 0, \"orderPriKey\": 3632299030138322944, \"cutPriceFlag\": false, \"packPriceSum\": 0, \"platformType\": \"4\", \"saleItemList\": [], \"tempOrderNum\": 3, \"vipPriceFlag\": false, \"freeOrderFlag\": false, \"useServiceFee\": true, \"wholePackFlag\": false, \"defaultVipConf\": false, \"originalAmount\": 100, \"useRechargePay\": false, \"secondOrderFlag\": false, \"vipDiscountFlag\": false, \"deliveryMinPrice\": 0, \"manualReduceList\": [], \"tempVipPriceFlag\": false, \"enjoyVipPriceFlag\": false, \"tableScanPayModel\": 1, \"vipPriceAvialable\": false, \"manualDiscountList\": [], \"wholeRemarkInfoList\": [], \"enjoyVipDiscountFlag\": false, \"vipDiscountAvialable\": false, \"existOrtherPaymentType\": true}",
                "{\"areaCode\": 0, \"shopName\": \"测试门店\", \"shopAvatar\": \"32hr9k2n08000jpeg\", \"tradingDate\": \"2024-11-19\", \"takeFoodFlag\": 0, \"delayNotifyFlag\": false, \"selfWaimaiOrderType\": 0}",
                0,"2024-11-19 19:19:11","2024-11-19 19:19:07","2024-11-19 19:19:11",
                null,
                null,
                "13800000000",
                null,
                null,null,false,null,null,null)

            pushCashierTicketV2(entity, com.talvilia.business.base.data.model.bean.print.TicketTypeEnum.CASH_SETTLE)
        }else{
            val cateringOrderEntity = allOrder[0]
            pushCashierTicketV2(cateringOrderEntity, TicketTypeEnum.CASH_SETTLE)
        }


    }
    /**
     * 收银重新打印
     * @param req CashierOrderReq?
     */
    suspend fun cashierPrintTicketV2(req: CashierOrderReq?) {
        fsLogger.debug("查找req$req")
        // Falls back to shop id 0 when no one is logged in. The same id scopes the order lookup
        // and is written onto the payload below.
        val shopId = UserManager.getLoginInfo()?.shopId?.toInt() ?: 0

        val allOrder = db.orderDao().getAllOrder()
        fsLogger.debug("allOrder${allOrder.size}")

        // A null request looks up id 0. When no row matches, the user gets a toast and nothing is
        // printed.
        val order = db.orderDao().selectById(req?.orderId ?: 0L, shopId)
        if (order == null) {
            fsLogger.error("当前订单不存在，请稍后刷新订单列表重试")
            ToastManager.showToast("当前订单不存在，请稍后刷新订单列表重试")
            return
        }


        // ticketType 格式: printType-ticketType
        val types = req?.ticketType?.split("-")
        TicketTypeEnum.getByTicketTypeAndPrintType(types?.get(1)?.toInt(), types?.get(0)?.toInt())
        val orderDetail: OrderDetail

        //收银重新打印可选择打印菜品
        fsLogger.debug("组装order before->${order.dishInfo}")
        // Passing the request's dish list limits the ticket to the chosen dishes and lets it
        // override their counts. A null or empty list prints every dish.
        orderDetail = buildCashierOrderDetail(order, req?.dishList)
        fsLogger.debug("组装order after->${orderDetail.dishList?.size}")

        // Replaces the shop id that buildCashierOrderDetail copied from the order with the login
        // shop id.
        orderDetail.shopId = shopId
        // types[0] is the print type and types[1] the ticket type, so "2-5" gives printType 2 and
        // ticketType 5. A value without a hyphen makes get(1) throw, and a non-numeric part makes
        // toInt throw, both outside the try block around the push.
        orderDetail.printType = types?.get(0)?.toInt()
        orderDetail.ticketType = types?.get(1)?.toInt()
        // Missing request values default to ticket source 1 and a redo print.
        orderDetail.ticketSource = req?.ticketSource ?: 1
        orderDetail.isRedo = req?.redo ?: true
        // A null or empty old table number becomes an empty string.
        orderDetail.oldTableNo = if(!req?.oldTableNo.isNullOrEmpty()) req?.oldTableNo else ""
        orderDetail.syjDeviceId = CPUUtils.uuid
        fsLogger.debug("orderDetail->${orderDetail}")
        // Push failures are only logged, so the caller returns normally either way.
        try {
            OrderPrintPushService.pushV2(orderDetail)
        } catch (e: Exception) {
            fsLogger.error("调用pushCashierTicketV2接口发生异常，执行异步推送打印，订单id:{}", order.id, e)
        }
    }

    /**
     * Pushes a ticket for the whole order with no dish filtering. A null ticketTypeEnum leaves
     * ticketType and printType as buildCashierOrderDetail left them. Unlike the reprint path, it
     * requests a voice prompt and always uses ticket source 1.
     */
    suspend fun pushCashierTicketV2(order: CateringOrderEntity, ticketTypeEnum: TicketTypeEnum?
    ) {
        val orderDetail = buildCashierOrderDetail(order, null)

        fsLogger.debug("推送码上餐厅小票枚举={}; orderDetail={}", Gson().toJson(ticketTypeEnum), Gson().toJson(orderDetail))

        if (ticketTypeEnum != null) {
            orderDetail.ticketType = ticketTypeEnum.type
            orderDetail.printType = ticketTypeEnum.category
        }

        orderDetail.ticketSource = 1
        orderDetail.isNeedVoice = true

        orderDetail.syjDeviceId = CPUUtils.uuid

        try {
            OrderPrintPushService.pushV2(orderDetail)
        } catch (e: Exception) {
            fsLogger.error("调用pushCashierTicketV2接口发生异常，执行异步推送打印，订单id:{}", order.id, e)
        }
    }


    /**
     * 构建基础的打印数据;订单维度的数据
     *@param dishFilterList 要打印的菜品筛选列表
     */
    private suspend fun buildCashierOrderDetail(
        order: CateringOrderEntity,
        dishFilterList: List<CashierOrderReq.Dish>?
    ): OrderDetail {
        // Later writes win in this builder. amount is first taken from the order column and then
        // replaced by the cart's amount when that is present. dishTotalPrices is computed last,
        // from originalAmount and serviceAmount.
        val orderDetail = OrderDetail()

        orderDetail.isReversedFlag = order.reversedFlag
        orderDetail.payType = order.payType
        orderDetail.amount = order.amount.toLong()
        orderDetail.orderNo = order.id.toString()
        orderDetail.payFlowNo = order.channelOrderId

        fsLogger.debug("payTime-->>${order.payTime}")
        orderDetail.payTime = order.payTime

        orderDetail.shopId = order.shopId
        orderDetail.cateringType = order.cateringType
        orderDetail.sourceType = order.sourceType

        val eatType = PrintOrderTypeEnum.getEatType(order.eatType)
        orderDetail.orderType = eatType?.type

        // Payment rows for this order, scoped to the order's own shop id.
        val paymentList = db.paymentDao().selectOrderPaymentByOrdId(order.shopId, order.id)

        fsLogger.debug("paymentList-->>${paymentList}")
        // For a fully refunded order, the refund amount is the whole order amount. The reason is
        // read from the extInfo JSON of cashier-refund payments, and with several such rows the
        // last one's reason is kept.
        if (OrderStateEnum.REFUND_FINISH.matches(order.orderState)) {
            orderDetail.isRefund = OrderStateEnum.REFUND_FINISH.matches(order.orderState)
            orderDetail.refundAmount = order.amount
            paymentList.forEach { payment ->
                if (PaymentOrderTypeEnum.CASHIER_REFUND.value == payment.orderType) {
                    val extInfo = payment.extInfo ?: ""
                    orderDetail.refundReamrk = GsonUtil.getValueFromUnKnownType(extInfo, "reason")
                }
            }
        }
        // Only INIT or SUCCESS payments are kept. Each is inserted at index 0, so the list ends up
        // in reverse of the DAO order.
        paymentList.forEach { payment ->
            if (PaymentStateEnum.INIT.value == payment.paymentState
                || PaymentStateEnum.SUCCESS.value == payment.paymentState
                ) {
                orderDetail.payInfoList.add(0, OrderRefundablePayment.ofPayment(payment))
            }
        }

        //collect the remained payment list if the full refund is triggered
        if (OrderStateEnum.REFUND_FINISH.matches(order.orderState)) {
            // Finds the highest seq among entries with an even orderType that carry a reference
            // payId, then drops every entry with that seq. For example, seqs 1 and 2 where the
            // seq-2 entry qualifies leave only seq 1. If no entry qualifies, maxSeq stays 0 and
            // only entries with seq 0 are dropped.
            var maxSeq = 0
            orderDetail.payInfoList.forEach { p ->
                if (p.orderType % 2 == 0 && p.referenceInfo?.payId != null) {
                    maxSeq = max(maxSeq, p.seq)
                }
            }

            val remainedList = arrayListOf<OrderRefundablePayment>()
            orderDetail.payInfoList.forEach { p ->
                if (p.seq != maxSeq) {
                    remainedList.add(p)
                }
            }
            orderDetail.payInfoList = remainedList
        }

        if (OrderStateEnum.FREE_PAY.matches(order.orderState)) {
            orderDetail.isFree = true
        }
        //操作员账号
        if(!order.orderInfo.isNullOrEmpty()){
            // The operator name is read from the orderInfo JSON and only when that column is
            // non-empty.
            orderDetail.operator = GsonUtil.getValueFromUnKnownType(order.orderInfo!!, "operatorName")
        }


        // The print user is always the same as the cashier, both taken from the current login.
        val loginInfo = UserManager.getLoginInfo()
        orderDetail.shopName = loginInfo?.shopName
        orderDetail.cashier = loginInfo?.userName//收银员
        orderDetail.printUser = loginInfo?.userName//打印人员同收银员

        fsLogger.debug("order.getDishInfo()--->${order.dishInfo}")
        // The cart JSON supplies flow number, take number, tables, remarks, amounts and the dish
        // list for everything below.
        val dishInfo = Gson().fromJson<ShoppingCar>(order.dishInfo, ShoppingCar::class.java)
        fsLogger.debug("ShoppingCar->${dishInfo}")
        // mealCardNo comes from the order's takeNo column, while takeNo below comes from the cart
        // JSON.
        orderDetail.mealCardNo = order.takeNo
        orderDetail.flowNo = dishInfo.flowNo
        orderDetail.takeNo = dishInfo.takeNo
        if (!dishInfo.tableList.isNullOrEmpty()) {
            // Joins table numbers with "、" and sums their head counts. For example, tables 3 and 5
            // seating 2 and 4 give "3、5" and 6 diners; the substring drops the trailing separator.
            // Without a table list, only the single tableNo is copied and dinners is left unset.
            var tableNo = StringBuilder()
            var dinners = 0
            dishInfo.tableList!!.forEach{cashierTableSlimDTO ->
                tableNo.append(cashierTableSlimDTO.tableNo).append("、")
                dinners+=cashierTableSlimDTO.actualHumanCount
            }
            orderDetail.tableNo = tableNo.substring(0, tableNo.length - 1)
            orderDetail.dinners = dinners
        } else {
            orderDetail.tableNo = dishInfo.tableNo
        }


        orderDetail.isUnionFlag = dishInfo.unionFlag ?: false
        orderDetail.isShareFlag = dishInfo.shareFlag ?: false
        // seq is copied only for shared or union orders.
        if(orderDetail.isShareFlag || orderDetail.isUnionFlag ){
            orderDetail.seq = dishInfo.seq
        }

        val remarkList = dishInfo.wholeRemarkInfoList

        // Whole-order remarks are concatenated with no separator. Starting from an empty string
        // keeps a null list as an empty remark rather than null.
        orderDetail.remark = ""
        if(remarkList!=null) {
            remarkList.forEach { remarkInfoDTO ->
                orderDetail.remark += remarkInfoDTO.content
            }
        }
        //抹零金额
        dishInfo.zeroAmount?.let {
            orderDetail.wipeZero = it.toLong()
        }
        //优惠金额 减价
        dishInfo.salePriceSum?.let {
            orderDetail.discountAmount = it.toLong()
        }
        //原总价金额
        dishInfo.originalAmount?.let {
            orderDetail.originalAmount = it.toLong()
        }


        //手动改价金额
        dishInfo.manualDiscountSalePriceSum?.let {
            orderDetail.manualZero = it.toLong()
        }
        //总价金额
        dishInfo.amount?.let {
            orderDetail.amount = it.toLong()
        }

        //收银小票获取手机号打印
        dishInfo.memberPhone?.let {
            orderDetail.vipName = it
        }
        // serviceAmount stays null when the cart has no service fee sum, which selects the branch
        // that computes dishTotalPrices below.
        orderDetail.serviceAmount = dishInfo.serviceFeePriceSum?.toLong()

        orderDetail.secondOrderFlag = dishInfo.secondOrderFlag

        val dishList = dishInfo.dishList
        // A null filter lets every cart dish through.
        val dishDetailList = buildCashierOrderDishDetail(orderDetail, dishList, dishFilterList)
        fsLogger.debug("orderDetail.dishList")
            orderDetail.dishList = dishDetailList

        orderDetail.eatType = order.eatType

        // packType is set only when at least one dish is packed: PART_PACK when some are packed,
        // ALL_PACK when all are. With no packed dishes or no dishes at all, it keeps its initial
        // value.
        if (dishDetailList.isNotEmpty()) {
            val packDishList = dishDetailList.filter { it.packFlag }
            val packSize = packDishList.size
            if (packSize > 0 && packSize < dishDetailList.size) {
                //部分打包
                orderDetail.packType = PackTypeEnum.PART_PACK.code
            } else if (packSize == dishDetailList.size) {
                //全部打包
                orderDetail.packType = PackTypeEnum.ALL_PACK.code
            }
        }
        // 设置详情字段
        orderDetail.detailInfo = order.detailInfo

        //菜品合计=原总价金额-服务费
        orderDetail.serviceAmount?.let { serviceAmount ->
            orderDetail.dishTotalPrices = orderDetail.originalAmount?.let { i -> i - serviceAmount }
        } ?: run{
            // Reached only when serviceAmount is null, because the let block yields Unit
            // otherwise. With originalAmount 1200 and serviceAmount 100, the branch above gives
            // 1100; with no service fee, the total stays 1200.
            orderDetail.dishTotalPrices = orderDetail.originalAmount
        }

        // Free-order flag and free-order discount are copied straight from the entity.
        orderDetail.isFreeOrderFlag = order.freeOrderFlag //免单标识
        orderDetail.freeOrderSalePriceSum = order.freeOrderSalePriceSum //免单优惠金额

        return orderDetail
    }

    /**
     * 构建订单菜品详情
     * @param orderDetail
     * @param dishList
     * @param dishFilterList
     */
    private suspend fun buildCashierOrderDishDetail(
        orderDetail: OrderDetail,
        dishList: List<OrderDishDetail>,
        dishFilterList: List<CashierOrderReq.Dish>?
    ): ArrayList<Dish> {
        // Makes one Dish per cart dish, in cart order, and skips dishes the filter does not
        // select. Each kept dish costs one or two DAO reads: the unit for non-temporary dishes and
        // the category for every dish.
        val result = ArrayList<Dish>()
        for (orderDishItem in dishList) {
            var dishExist: Boolean
            var thisDishCount: Int
            thisDishCount = orderDishItem.count
            // A filter entry matches when its id equals either the dish id or the cart line id,
            // both compared as strings. The last matching entry's count wins, and a null count
            // keeps the cart count, so cart count 3 with a matching count of 1 prints 1. Unmatched
            // dishes are left out.
            if (dishFilterList != null && dishFilterList.size > 0) {
                dishExist = false
                for (dish in dishFilterList) {
                    if (dish.id.toString() != orderDishItem.dishId &&
                        dish.id.toString() != orderDishItem.id
                    ) {
                        continue
                    }
                    thisDishCount = dish.count ?: thisDishCount
                    dishExist = true
                }
                if (!dishExist) {
                    fsLogger.error("未添加")
                    continue
                }
            }
            val dish = orderDetail.dish()
            dish.count = thisDishCount
            // dishId is held as a string, so a non-numeric value makes toLong throw.
            dish.id = orderDishItem.dishId.toLong()
            dish.categoeyNo = orderDishItem.categoryId.toString()

            dish.dishOriginalAmount = orderDishItem.originalTotalPrice.toLong()
            dish.dishAmount = orderDishItem.totalPrice.toLong()

            dish.dishName = orderDishItem.dishName
            // A size name is shown only for multi-size dishes.
            dish.size = if (orderDishItem.multiSize == true) orderDishItem.sizeName else ""
            dish.dishType = orderDishItem.type
            dish.openId = orderDishItem.openId
            dish.packFlag = orderDishItem.packFlag
            dish.exitFlag = orderDishItem.exitFlag
            // The gift flag comes from saleTypeList containing the GIVE_DISH code, not from the
            // cart's giveFlag. A null list gives false.
            dish.giveFlag = orderDishItem.saleTypeList?.contains(SaleTypeEnum.GIVE_DISH.code) ?: false
            dish.weighDishFlag = orderDishItem.weighDishFlag
            // Weighed dishes take their multiple from the unit-name lookup and use the line total
            // as tagSinglePrice; other dishes use singlePrice.
            if (orderDishItem.weighDishFlag == true) {
                val unitName = orderDishItem.unitName ?: ""
                dish.multiple = DishUnitEnum.getDishUnitEnumByUnitName(unitName).multiple
                dish.tagSinglePrice = orderDishItem.totalPrice.toInt()
            } else {
                dish.tagSinglePrice = orderDishItem.singlePrice.toInt()
            }
            dish.unitName = orderDishItem.unitName
            dish.isTempDishFlag = orderDishItem.tempDishFlag
            dish.stallIdList = orderDishItem.stallIdList

            orderDishItem.dishMake?.let {
                // waitFlag is only ever set to true here, never cleared.
                if (it.toInt() == MakeLabelEnum.WAIT.code) {
                    dish.waitFlag = true
                }
            }

            if (!orderDishItem.remarkInfoList.isNullOrEmpty()) {
                // Remarks are joined with commas, so remarks A and B give "A,B". dishRemark is
                // left untouched when there are no remarks.
                var split = ""
                dish.dishRemark = ""
                for (remarkInfo in orderDishItem.remarkInfoList!!) {
                    dish.dishRemark += split + remarkInfo.content
                    split = ","
                }
            }

            if (!orderDishItem.flavorDetailList.isNullOrEmpty()) {
                // Flavors are kept twice: names only in flavor, and name plus extra price in
                // flavorV2. Math.toIntExact throws ArithmeticException when an extra price does
                // not fit in an Int, and a null price stays null.
                val flavorList = ArrayList<String>()
                val flavorListV2 = ArrayList<FlavorData>()
                for (elem in orderDishItem.flavorDetailList!!) {
                    flavorList.add(elem.detailName)
                    var itemFlavor = FlavorData()
                    itemFlavor.flavorName = elem.detailName
                    itemFlavor.flavorSinglePrice = elem.extraPrice?.let{ Math.toIntExact(it) }
                    flavorListV2.add(itemFlavor)
                }
                dish.flavor = flavorList
                dish.flavorV2 = flavorListV2
            }
            // The unit text is read only for non-temporary dishes. A missing unit or a
            // LocalDishException leaves it empty, while any other exception propagates.
            if (!dish.isTempDishFlag) {
                var dbUnitStr = ""
                try {
                    dbUnitStr = db.dishDao().getUnitNameById(orderDishItem.dishId) ?: dbUnitStr
                } catch (e: LocalDishException) {
                    e.printStackTrace()
                }
                dish.unitStr = dbUnitStr

            }
            // The category name is looked up for every dish, temporary ones included.
            val categoryName = db.dishDao().getCategoryById(orderDishItem.categoryId)
            dish.categoryName = categoryName

            // singlePrice comes from price and is separate from tagSinglePrice set above.
            dish.singlePrice = orderDishItem.price.toInt()

            orderDishItem.saleTag?.let {
                dish.saleTag = it
            }

            if (!orderDishItem.sideList.isNullOrEmpty()) {
                // Each side is mapped to name, total price, count and single price through
                // orderDetail.side.
                dish.side = orderDishItem.sideList!!.map { sideItem ->
                    orderDetail.side(sideItem.sideName,
                         sideItem.sideTotalPrice.toLong(),
                         sideItem.count,
                         sideItem.price.toLong()
                    )
                }
            }

            val boxInfo = orderDishItem.boxInfo
            if(boxInfo!=null){
                dish.boxName = boxInfo.boxName
                // The box count is converted with toInt, while the set-meal path assigns it
                // directly.
                dish.boxCount = boxInfo.count.toInt()
                dish.boxSinglePrice = boxInfo.boxSinglePrice
            }

            if(!orderDishItem.mealSetInfoList.isNullOrEmpty()){
                // Set-meal items become child dishes under mealSetDetail.
                dish.mealSetDetail = buildOrderDishDetail(orderDetail, orderDishItem.mealSetInfoList!!)
            }
            result.add(dish)
            fsLogger.debug("已添加")
        }
        return result
    }

    /**
     * 构建订单套餐详情
     * @param orderDetail
     * @param mealSetInfoList
     * @return
     */
    private fun buildOrderDishDetail(orderDetail: OrderDetail, mealSetInfoList: List<OrderSetInfo?>): ArrayList<Dish> {
        // Builds set-meal child dishes with fewer fields than buildCashierOrderDishDetail and
        // makes no database reads. Null entries are skipped with a debug log.
        val result = arrayListOf<Dish>()
        for (orderDishItem in mealSetInfoList) {
            orderDishItem?.let {
                fsLogger.debug("orderDishItem-->${orderDishItem}")
                val dish = orderDetail.dish()
                dish.count = orderDishItem.count
                dish.id = orderDishItem.dishId.toLong()
                dish.categoeyNo = orderDishItem.categoryId.toString()
                dish.dishName = orderDishItem.dishName
                dish.size = if (orderDishItem.multiSize == true) orderDishItem.sizeName else ""
                // singlePrice is set only for items with an add-on price. Otherwise it keeps the
                // Dish's initial value.
                if (orderDishItem.addPriceFlag) {
                    dish.singlePrice = orderDishItem.addPrice
                }
                if (!orderDishItem.flavorDetailList.isNullOrEmpty()) {
                    val flavorList = ArrayList<String>()
                    val flavorListV2 = ArrayList<FlavorData>()
                    for (elem in orderDishItem.flavorDetailList!!) {
                        flavorList.add(elem.detailName)
                        var itemFlavor = FlavorData()
                        itemFlavor.flavorName = elem.detailName
                        itemFlavor.flavorSinglePrice = elem.extraPrice?.let { Math.toIntExact(it) }
                        flavorListV2.add(itemFlavor)
                    }
                    dish.flavor = flavorList
                    dish.flavorV2 = flavorListV2
                }
                if (!orderDishItem.sideList.isNullOrEmpty()) {
                    dish.side = orderDishItem.sideList!!.map { sideItem ->
                        orderDetail.side(sideItem.sideName,
                            sideItem.sideTotalPrice.toLong(),
                            sideItem.count,
                            sideItem.price.toLong()
                        )
                    }
                }

                if (!orderDishItem.remarkInfoList.isNullOrEmpty()) {
                    var split = ""
                    dish.dishRemark = ""
                    for (remarkInfo in orderDishItem.remarkInfoList!!) {
                        dish.dishRemark += split + remarkInfo.content
                        split = ","
                    }
                }

                val boxInfo = orderDishItem.boxInfo
                if(boxInfo!=null){
                    dish.boxName = boxInfo.boxName
                    dish.boxCount = boxInfo.count
                    dish.boxSinglePrice = boxInfo.boxSinglePrice
                }

                result.add(dish)
            }?: let{
                fsLogger.debug("orderDishItem-->${null}")
            }

        }
        return result
    }

}
