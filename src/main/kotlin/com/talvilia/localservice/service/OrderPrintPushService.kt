/*
 * Turns a ticket into queued print tasks, one per matching stall printer, and hands them to
 * PrintTaskManager. pushV2 is the entry point: it reads the stall setup from UserManager, keeps
 * kitchen stalls only on the master device, and walks each stall through deviceBindOrder and
 * deviceBindCashierOrder. buildCashierParam then picks the kitchen, tag or cash builder. Each
 * builder runs the stall's filters (ticket type, order source, table number, dish membership),
 * fills a receipt, and calls buildSyjPrinterTask once per printer. The same TicketDetail object is
 * mutated and reused for every stall, so the order of these steps matters.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.Tasks
import com.talvilia.business.base.data.model.bean.bill.CateringTypeEnum
import com.talvilia.business.base.data.model.bean.bill.PrintType
import com.talvilia.business.base.data.model.bean.bill.SyjPrinterTask
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.business.base.data.model.bean.print.EatTypeEnum
import com.talvilia.business.base.data.model.bean.print.PackTypeEnum
import com.talvilia.business.base.data.model.bean.print.TicketTypeEnum
import com.talvilia.business.base.data.model.bean.ticket.OrderDetail
import com.talvilia.business.base.data.model.bean.ticket.StallInfo
import com.talvilia.business.base.data.model.bean.ticket.StallPrintConfigRsp
import com.talvilia.business.base.data.model.bean.ticket.SyjPrinter
import com.talvilia.business.base.data.model.bean.ticket.TicketDetail
import com.talvilia.business.base.print.CashReceipt
import com.talvilia.business.base.print.DishData
import com.talvilia.business.base.print.KitchenReceipt
import com.talvilia.business.base.print.OrderDetailInfo
import com.talvilia.business.base.print.PrintData
import com.talvilia.business.base.print.PrintTaskManager
import com.talvilia.business.base.print.TagReceipt
import com.talvilia.business.base.print.WaimaiOrderDetailInfo
import com.talvilia.business.base.util.DateUtil
import com.talvilia.device.CPUUtils
import com.talvilia.localservice.util.service.TicketTypeUtil
import com.talvilia.logging.fsLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Random
import java.util.stream.Collectors

/**
 * Stateless singleton; every call works only on its arguments and on UserManager, CPUUtils and
 * PrintTaskManager.
 */
object OrderPrintPushService {

    //判断master收银机的档口是否能够用
    fun getUsefulStallList(stallPrintConfigRsp: StallPrintConfigRsp): List<StallInfo> {
        // The device whose CPUUtils id equals masterSyjSn gets every stall. Any other device drops
        // stalls whose stallType is PrintType.KITCHEN, so only the master builds kitchen tickets.
        return if (stallPrintConfigRsp.masterSyjSn == CPUUtils.getUuid()) {
            stallPrintConfigRsp.stallInfoList
        } else {
            val collect =
                stallPrintConfigRsp.stallInfoList.stream().filter { x -> x.stallType != PrintType.KITCHEN.type }
                    .collect(Collectors.toList());
            collect;
        }
    }

    /**
     * With no stall config in UserManager, the fallback has an empty stall list, so no tasks are
     * built. The returned Tasks is built from an empty list on both branches below; the created
     * tasks reach only PrintTaskManager.
     */
    fun pushV2(ticketDetail: TicketDetail): Tasks {
        val stallInfo = UserManager.getStallInfo() ?: StallPrintConfigRsp(0, "", ArrayList())
        val stallInfoList = getUsefulStallList(stallInfo)//需要判断是否是主机，从获取的档口信息中判断是否有有效的档口
        fsLogger.debug("获取到收银机有效档口列表：{}", Gson().toJson(stallInfoList))
        fsLogger.debug("pushV2查看ticketDetail：{}", Gson().toJson(ticketDetail))
        // Tasks are added to the print queue in the order the stalls were iterated, and within a
        // stall in printer-list order.
        val printerTaskList = deviceBindOrder(stallInfoList, ticketDetail)
        fsLogger.debug("需要打印的任务详情：{}", Gson().toJson(printerTaskList))
        PrintTaskManager.getInstance().addSyjPrinterTasks(printerTaskList);
        val response = Tasks(ArrayList())
        if (printerTaskList.isEmpty()) {
            response.printerTaskIds = (ArrayList())
        }
        return response
    }

    /**
     * Every stall appends into one shared list. A ticket whose source is null, or whose source is
     * anything but 1, adds nothing for any stall.
     */
    private fun deviceBindOrder(
        stallInfoList: List<StallInfo>,
        ticketDetail: TicketDetail
    ): List<SyjPrinterTask> {
        val printerTaskList: ArrayList<SyjPrinterTask> = ArrayList()
        for (stallInfo: StallInfo in stallInfoList) {
            if (ticketDetail.getTicketSource() == null) {
                continue
            }
            // Only source 1 is routed to deviceBindCashierOrder; every other value falls into the
            // empty else branch.
            when (ticketDetail.getTicketSource()) {
                // 收银端订单
                1 -> {
                    fsLogger.debug("deviceBindCashierOrder" + ticketDetail.getTicketSource() + "---dishList->" + ticketDetail)
                    deviceBindCashierOrder(stallInfo, ticketDetail, printerTaskList)
                }

                else -> {}
            }
        }
        return printerTaskList
    }


    /**
     * Runs once per stall on the same TicketDetail, so each change it makes to the ticket must
     * leave it ready for the next stall.
     */
    private fun deviceBindCashierOrder(
        stallInfo: StallInfo,
        ticketDetail: TicketDetail,
        printerTaskList: MutableList<SyjPrinterTask>
    ) {
        // 去掉数量为0的加料
       if(ticketDetail is OrderDetail){
            // Removes add-ons whose sideCount is null or not above zero. Set-meal items are
            // cleaned one level down and plain dishes at their own level. The ticket is changed in
            // place, and running this again for the next stall finds nothing more to remove.
            ticketDetail.dishList?.forEach{dish ->
                fsLogger.debug("OrderDetail  --> $dish")
                // For a dish with set-meal items, only the items' sides are filtered; the parent
                // dish's own side list is left as is.
                val mealSetDetailList = dish.mealSetDetail;
                if(mealSetDetailList != null && mealSetDetailList.isNotEmpty()){
                    mealSetDetailList.forEach{mealSetDish ->
                        val sides = mealSetDish.side?.toMutableList();
                        if(sides != null && sides.isNotEmpty()){
                            mealSetDish.side = sides.stream().filter { side ->
                                (side.sideCount?:0) > 0;
                            }.collect(Collectors.toList());
                        }
                    }
                } else {
                    val sides = dish.side?.toMutableList();
                    if(sides != null && sides.isNotEmpty()){
                        dish.side = sides.stream().filter { side ->
                            (side.sideCount?:0) > 0;
                        }.collect(Collectors.toList());
                    }
                }
            }
        }

        // A null printType means no ticket type was chosen, so one pass is made for each type that
        // TicketTypeEnum.defaultPrintType derives from the order. A non-null printType means one
        // pass with the caller's type.
        if (ticketDetail.printType == null) {
            val printTypeList: List<TicketTypeEnum>? = TicketTypeEnum.defaultPrintType(ticketDetail as OrderDetail)
            fsLogger.debug("defaultPrintType" + printTypeList)
            if (printTypeList != null) {
                for (printTypeEnum: TicketTypeEnum in printTypeList) {
                    fsLogger.debug("TicketTypeEnum" + printTypeEnum.typeName)
                    // printType and ticketType are set only while buildCashierParam runs, because
                    // the builders read the type from the ticket itself.
                    ticketDetail.printType = printTypeEnum.category
                    ticketDetail.ticketType = printTypeEnum.type
                    buildCashierParam(stallInfo, ticketDetail, printerTaskList)
                    // Resetting both fields to null is what makes the next stall take the default
                    // branch again. Without it, the next stall would see the last default type and
                    // print only that one.
                    ticketDetail.printType = null
                    ticketDetail.ticketType = null
                }
            }
        } else {
            buildCashierParam(stallInfo, ticketDetail, printerTaskList)
        }
    }

    /**
     * A builder runs only when the ticket's printType and the stall's stallType both equal the
     * same PrintType, so a cash ticket never reaches a tag or kitchen stall.
     */
    private fun buildCashierParam(
        stallInfo: StallInfo,
        ticketDetail: TicketDetail,
        printerTaskList: MutableList<SyjPrinterTask>
    ) {
        // The casts to OrderDetail rely on the cashier branch only handling order tickets.
        if (ticketDetail.printType == PrintType.TAG.type && stallInfo.stallType == PrintType.TAG.type) {
            buildTagParam(ticketDetail as OrderDetail, stallInfo, printerTaskList)
        }
        if (ticketDetail.printType == PrintType.CASH.type && stallInfo.stallType == PrintType.CASH.type) {
            buildCashParam(ticketDetail as OrderDetail, stallInfo, printerTaskList)
        }
        if ((ticketDetail.printType == PrintType.KITCHEN.type) && (stallInfo.stallType == PrintType.KITCHEN.type)) {
            buildKitchenParam(ticketDetail as OrderDetail, stallInfo, printerTaskList)
        }
    }

    /**
     * Builds one kitchen task per printer of the stall. It keeps only the dishes this stall
     * handles, and keeps a set meal only when some of its items belong to the stall.
     */
    private fun buildKitchenParam(
        orderDetail: OrderDetail,
        stallInfo: StallInfo,
        printerTaskList: MutableList<SyjPrinterTask>
    ) {
        fsLogger.debug("buildKitchenParam-->" + orderDetail)
        // The ticket type must be enabled in the stall's kitchenTicket setting, checked through
        // TicketTypeUtil.exist.
        if (orderDetail.printType != PrintType.KITCHEN.type
            || !TicketTypeUtil.exist(stallInfo.kitchenTicket, orderDetail.ticketType)
        ) {
            fsLogger.debug("档口id：{}，不打印该厨打小票类型：{}", stallInfo.id, orderDetail.ticketType)
            return
        }
        //团餐全退不再打印厨打
        if ((orderDetail.cateringType == CateringTypeEnum.REGULAR.code && orderDetail.isRefurd
                    && orderDetail.amount?.equals(orderDetail.refundAmount?.toLong()) == true)
        ) {
            // Reached when a regular catering order is refunded in full, that is when amount
            // equals refundAmount converted to Long. For example, amount 3000 with refundAmount
            // 3000 stops here, while refundAmount 1000 carries on.
            return
        }
        //餐桌号过滤 生效就不需要往下走了
        if (!orderTableNoFilter(orderDetail, stallInfo)) {
            return
        }
        val dishList = orderDetail.dishList
        val remainedDishList = ArrayList<OrderDetail.Dish>()
        // Summed over every dish of the order before stall filtering, so the printed total covers
        // the whole order, not just this stall's dishes.
        var dishTotalAmount = 0L
        dishList?.forEach { dish ->
            dishTotalAmount += dish.dishAmount ?: 0L
            // A set meal is kept if at least one of its items passes orderDishFilter, and then
            // carries only those items.
            if (dish.mealSetDetail != null && dish.mealSetDetail!!.isNotEmpty()) {
                val newMealSetDetail = ArrayList<OrderDetail.Dish>()
                dish.mealSetDetail?.forEach { mealSetDish ->
                    if (orderDishFilter(stallInfo, mealSetDish)) {
                        newMealSetDetail.add(mealSetDish)
                    }
                }
                if (newMealSetDetail.size > 0) {
                    // The set meal is deep-cloned before its item list is replaced. Otherwise the
                    // shared order would lose items that other stalls still need.
                    val newDish = dish.deepClone()
                    newDish.mealSetDetail = newMealSetDetail
                    remainedDishList.add(newDish)
                }
            } else {
                // A plain dish is added as the same object with no copy, since nothing in it is
                // changed here.
                if (orderDishFilter(stallInfo, dish)) {
                    remainedDishList.add(dish)
                }
            }
        }
        // A stall with no matching dish gets no kitchen ticket at all.
        if (remainedDishList.size == 0) {
            fsLogger.debug("过滤掉了所有菜品，不打印厨打，orderNo:{}, 档口id：{}", orderDetail.orderNo, stallInfo.id)
            return
        }
        // This PrintData is shared by all printers of the stall. buildSyjPrinterTask serialises it
        // right after setting printer fields, so each task keeps its own printer's values.
        val printData = PrintData()
        printData.redo = orderDetail.isRedo
        val kitchenReceipt = castOrderDetailToKitchen(orderDetail)
        kitchenReceipt.kitchenShowOrder = stallInfo.kitchenShowOrder
        kitchenReceipt.kitchenPrintType = stallInfo.kitchenPrintType
        kitchenReceipt.kitchenSeparateType = stallInfo.kitchenSeparateType
        kitchenReceipt.mealSetPrintType = stallInfo.mealSetPrintType
        // Only the filtered dishes are printed, while the order-level fields come from
        // castOrderDetailToKitchen.
        kitchenReceipt.dishList = orderDetail.castToDishData(remainedDishList)
        kitchenReceipt.stallName = stallInfo.stallName
        kitchenReceipt.orderUser = orderDetail.cashier ?: ""
        kitchenReceipt.dishTotalAmount = "${dishTotalAmount}"
        fsLogger.debug("kitchenReceipt.DishList" + kitchenReceipt.dishList)
        printData.kitchenReceipt = kitchenReceipt
        printData.category = PrintType.KITCHEN.type
        printData.type = orderDetail.ticketType ?: 0
        printData.shopId = orderDetail.shopId.toString()
        // Unlike cash and tag tickets, kitchen tasks skip the device-id match and go to every
        // printer of the stall.
        for (syjPrinter: SyjPrinter in stallInfo.syjPrinterList) {
            val printerTask = buildSyjPrinterTask(orderDetail, stallInfo, syjPrinter, printData)
            printerTaskList.add(printerTask)
        }
    }

    /**
     * Builds tag tasks, one label source per dish. Set-meal items are flattened into separate
     * entries instead of staying grouped under their parent.
     */
    private fun buildTagParam(
        orderDetail: OrderDetail,
        stallInfo: StallInfo,
        printerTaskList: MutableList<SyjPrinterTask>
    ) {
        // 退款标签不打印
        if (orderDetail.isRefurd) {
            fsLogger.debug("标签小票不打印退款订单orderNo:{}", orderDetail.orderNo)
            return
        }

        // Self-run delivery orders are checked against the TAG_WAIMAI type in tagTicket whatever
        // their ticketType is. All other orders are checked against their own ticketType.
        if (orderDetail.eatType == EatTypeEnum.WAIMAI_SELF_RUN.code) {
            if (orderDetail.printType != PrintType.TAG.type || !TicketTypeUtil.exist(
                    stallInfo.tagTicket,
                    TicketTypeEnum.TAG_WAIMAI.type
                )
            ) {
                fsLogger.debug("档口id：{}，不打印该自营外卖标签小票", stallInfo.id)
                return
            }
        } else {
            if (orderDetail.printType != PrintType.TAG.type
                || !TicketTypeUtil.exist(stallInfo.tagTicket, orderDetail.ticketType)
            ) {
                fsLogger.debug("档口id：{}，不打印该标签小票类型：{}", stallInfo.id, orderDetail.ticketType)
                return
            }
        }

        //餐桌号过滤 生效就不需要往下走了
        if (!orderTableNoFilter(orderDetail, stallInfo)) {
            // Table filtering runs after the type check, so a disabled ticket type returns before
            // any table is looked at.
            return
        }
        val dishList = orderDetail.dishList
        val remainedDishList = ArrayList<OrderDetail.Dish>()
        if (dishList != null && dishList.size == 0) {
            fsLogger.debug("要打印的标签菜品->" + 0)
        }
        // Each set-meal item that passes becomes its own entry in remainedDishList. For example, a
        // set of burger plus drink, with only the drink matching, yields one entry: the drink.
        dishList?.forEach { dish ->
            fsLogger.debug("要打印的标签菜品->" + dish.dishName)
            if (dish.mealSetDetail != null && dish.mealSetDetail!!.isNotEmpty()) {
                val newMealSetDetail = ArrayList<OrderDetail.Dish>()
                dish.mealSetDetail?.forEach { mealSetDish ->
                    if (orderDishFilter(stallInfo, mealSetDish)) {
                        newMealSetDetail.add(mealSetDish)
                    }
                }
                if (newMealSetDetail.size > 0) {
                    remainedDishList.addAll(newMealSetDetail)
                }
            } else if (orderDishFilter(stallInfo, dish)) {
                remainedDishList.add(dish)
            } else {
                // Reached for a plain dish that this stall does not handle; the dish is simply
                // left out.
                fsLogger.error("菜品未被处理")
            }
        }
        if (remainedDishList.size == 0) {
            fsLogger.error("过滤掉了所有菜品，不打印标签，orderNo:{}, 档口id：{}", orderDetail.orderNo, stallInfo.id)
            return
        }
        val printData = PrintData()
        printData.redo = orderDetail.isRedo
        // Starts from fixed constructor defaults, and each field below is overwritten only when
        // the order supplies a non-empty value.
        val tagReceipt = TagReceipt(0, "", "", "", "", 15, "", "", "", ArrayList())
        if (!orderDetail.shopName.isNullOrEmpty()) {
            tagReceipt.shopName = orderDetail.shopName!!
        }
        if (!orderDetail.remark.isNullOrEmpty()) {
            tagReceipt.remark = orderDetail.remark!!
        }
        if (!orderDetail.payTime.isNullOrEmpty()) {
            tagReceipt.orderTime = orderDetail.payTime!!
        }

        orderDetail.ticketType?.let { tagReceipt.type = it }
        val eatType: EatTypeEnum? = EatTypeEnum.getEatTypeEnum(orderDetail.eatType)
        tagReceipt.eatTypeString = eatType?.desc ?: ""
        tagReceipt.flowNo = orderDetail.flowNo ?: ""
        tagReceipt.takeNo = orderDetail.takeNo ?: ""

        // The cast needs castToDishData to return an ArrayList at runtime; TagReceipt.dishList is
        // typed to take that list.
        tagReceipt.dishList = orderDetail.castToDishData(remainedDishList) as ArrayList<DishData>

        printData.tagReceipt = tagReceipt
        printData.category = PrintType.TAG.type
        orderDetail.ticketType?.let { printData.type = it }
        printData.shopId = "${orderDetail.shopId}"
        // A printer is used only when matchSyjDeviceForCashAndTag passes, so a ticket carrying a
        // device id prints only on that device's printers.
        for (syjPrinter: SyjPrinter in stallInfo.syjPrinterList) {
            if (!matchSyjDeviceForCashAndTag(orderDetail, syjPrinter)) {
                fsLogger.error(
                    "标签小票，发起操作的收银机 {} 和目标收银机 {} 不匹配",
                    orderDetail.syjDeviceId,
                    syjPrinter.syjDeviceId
                )
                continue
            }
            val printerTask = buildSyjPrinterTask(orderDetail, stallInfo, syjPrinter, printData)
            printerTaskList.add(printerTask)
            continue
        }
    }

    /**
     * Filters run in order: order source, table, then ticket type. Any failure means no cash task
     * for this stall.
     */
    private fun buildCashParam(
        orderDetail: OrderDetail,
        stallInfo: StallInfo,
        printerTaskList: MutableList<SyjPrinterTask>
    ) {
        if (!stallPrintOrderTypeFilter(orderDetail, stallInfo)) {
            return
        }
        //餐桌号过滤 生效就不需要往下走了
        if (!orderTableNoFilter(orderDetail, stallInfo)) {
            return
        }
        if (orderDetail.printType != PrintType.CASH.type
            || !TicketTypeUtil.exist(stallInfo.cashTicket, orderDetail.ticketType)
        ) {
            fsLogger.error("档口id：{}，不打印该收银小票类型：{}", stallInfo.id, orderDetail.ticketType)
            return
        }
        val printData = PrintData()
        printData.redo = orderDetail.isRedo
        // Holds the full dish list at first; for customer, pre-settle and settle tickets it is
        // replaced below.
        val cashReceipt = castOrderDetailToReceipt(orderDetail)

        // 客户单、预结单、结账单：退菜的菜品金额置为0
        if ((orderDetail.ticketType == TicketTypeEnum.CASH_CUSTOMER.type) ||
            (orderDetail.ticketType == TicketTypeEnum.CASH_PRE.type) ||
            (orderDetail.ticketType == TicketTypeEnum.CASH_SETTLE.type)
        ) {
            // The Gson round trip makes a deep copy. Zeroing returned dishes therefore changes
            // only this receipt, not the OrderDetail that later stalls and ticket types still
            // read.
            val newDishList: List<OrderDetail.Dish> = Gson().fromJson(Gson().toJson(orderDetail.dishList), object : TypeToken<List<OrderDetail.Dish>>() {}.type)
            newDishList.forEach { newDish ->
                if (newDish.exitFlag) {
                    // A returned dish still prints, but with both amounts set to 0.
                    newDish.dishOriginalAmount = 0L
                    newDish.dishAmount = 0L
                }
                // Every dish is marked free only when the order is free and freeOrderSalePriceSum
                // is present.
                if (orderDetail.freeOrderFlag && orderDetail.freeOrderSalePriceSum != null) {
                    newDish.freeOrderFlag = true
                }
            }
            cashReceipt.dishList = orderDetail.castToDishData(newDishList)
        }

        if (orderDetail.ticketType == TicketTypeEnum.CASH_SETTLE.type) {
            cashReceipt.reversedFlag = orderDetail.isReversedFlag
        }

        // 合并菜品
        if (stallInfo.cashMergeDishBehavior == 1) {
            // Merging runs before any reordering, so the reversal below acts on the merged list.
            fsLogger.info("stallInfo.cashMergeDishBehavior ----->" + stallInfo.cashMergeDishBehavior)
            mergeDish(cashReceipt)
        }

        // 菜品排序，1：反转菜品顺序，2：同一分类排一起
        if (stallInfo.cashDishPrintOrder == 1) {
            // reversed() returns a new list; the receipt's earlier list is not touched.
            val orderDetailDishList = cashReceipt.dishList
            cashReceipt.dishList = orderDetailDishList?.reversed()
        } else if (stallInfo.cashDishPrintOrder == 2) {
            cashReceipt.printByDishCategory = true
        }

        printData.cashReceipt = cashReceipt
        printData.category = PrintType.CASH.type
        printData.type = orderDetail.ticketType!!
        printData.shopId = "${orderDetail.shopId}"
        // Takes the copy count from cashTicket, read from the right. The character at index length
        // − ticketType is turned into its digit value. For example, cashTicket "0021" with
        // ticketType 1 reads index 3, '1', giving 1 copy; ticketType 2 reads index 2, '2', giving
        // 2 copies.
        printData.printCount =
            stallInfo.cashTicket[stallInfo.cashTicket.length - orderDetail.ticketType!!] - '0'
        // Each matching printer gets its own task, serialised from the shared printData with that
        // printer's fields set.
        for (syjPrinter: SyjPrinter in stallInfo.syjPrinterList) {
            if (!matchSyjDeviceForCashAndTag(orderDetail, syjPrinter)) {
                fsLogger.error(
                    "收银小票，发起操作的收银机 {} 和目标收银机 {} 不匹配",
                    orderDetail.syjDeviceId,
                    syjPrinter.syjDeviceId
                )
                continue
            }
            val printerTask = buildSyjPrinterTask(orderDetail, stallInfo, syjPrinter, printData)
            printerTaskList.add(printerTask)
            continue
        }
    }

    /**
     * Copies order fields into a CashReceipt, skipping null or empty values so the receipt keeps
     * its defaults for them.
     */
    private fun castOrderDetailToReceipt(orderDetail: OrderDetail): CashReceipt {
        val result = CashReceipt()
        orderDetail.ticketType?.let { result.setType(it) }
        if (!orderDetail.shopName.isNullOrEmpty()) {
            result.shopName = orderDetail.shopName!!
        }
        if (!orderDetail.tableNo.isNullOrEmpty()) {
            result.tableNo = orderDetail.tableNo ?: ""
        }
        // Serial, flow and take numbers are copied only for fast and catering cashier orders.
        if (orderDetail.sourceType == SourceType.CASHIER_FAST.value || orderDetail.sourceType == SourceType.CASHIER_CATERING.value) {
            result.setSerialNo(orderDetail.flowNo ?: "")
            result.flowNo = orderDetail.flowNo ?: ""
            result.takeNo = orderDetail.takeNo ?: ""
        }
        result.setMealCardNo(orderDetail.mealCardNo ?: "")
        result.setUnionFlag(orderDetail.isUnionFlag)
        if (orderDetail.seq != null) {
            result.setSeq(orderDetail.seq)
        }
        result.setGuestsNum(orderDetail.dinners.toString())
        val eatType: EatTypeEnum? = EatTypeEnum.getEatTypeEnum(orderDetail.eatType)
        result.setTypeString(eatType?.desc ?: "")
        result.setOrderNo(orderDetail.orderNo ?: "")
        result.setCheckTime(orderDetail.payTime ?: "")
        if (!orderDetail.vipName.isNullOrEmpty()) {
            result.setMember(orderDetail.vipName!!)
        }
        result.setDishList(orderDetail.castToDishData(orderDetail.dishList))
        if (!orderDetail.remark.isNullOrEmpty()) {
            result.setRemark(orderDetail.remark!!)
        }
        // amount becomes originalAmount minus discountAmount. For example, 5000 minus 800 gives
        // 4200. If originalAmount is null, the discount is subtracted from whatever getAmount()
        // already holds.
        if (orderDetail.originalAmount != null) {
            result.setAmount(orderDetail.originalAmount!!.toDouble())
        }
        if (orderDetail.discountAmount != null) {
            result.setAmount(result.getAmount() - orderDetail.discountAmount!!)
        }
        if (!orderDetail.payTime.isNullOrEmpty()) {
            result.setOrderTime(orderDetail.payTime!!)
        }
        // The dish total leaves out the service fee: originalAmount 5000 with serviceAmount 300
        // gives 4700. Without a service fee it is originalAmount unchanged, and with neither value
        // it is not set.
        if (orderDetail.serviceAmount != null) {
            result.setDishTotalPrices(orderDetail.originalAmount?.minus(orderDetail.serviceAmount!!)?.toDouble())
        } else if (orderDetail.originalAmount != null) {
            fsLogger.error("orderDetail.getOriginalAmount()!=null -->" + orderDetail.originalAmount)
            result.setDishTotalPrices(orderDetail.originalAmount!!.toDouble())
        } else {
            fsLogger.error("orderDetail.getOriginalAmount() ==null -->" + orderDetail.originalAmount)
        }
        if (orderDetail.refundServiceAmount != null) {
            result.setRefundServiceFee(orderDetail.refundServiceAmount!!.toDouble())
        }
        if (orderDetail.serviceAmount != null) {
            result.setServiceFee(orderDetail.serviceAmount!!.toDouble())
        }
        if (orderDetail.cashDiscount != null) {
            result.setCashDiscount(orderDetail.cashDiscount!!.toDouble())
        }

        if (orderDetail.wipeZero != null) {
            result.setNeglectSmallChanges(orderDetail.wipeZero!!.toDouble())
        }
        if (orderDetail.manualZero != null) {
            result.setManualNeglectSmallChanges(orderDetail.manualZero!!.toDouble())
        }

        // sumPayable and payAmountToTal both come from amount, so they always hold the same value.
        if (orderDetail.amount != null) {
            result.setSumPayable(orderDetail.amount!!.toDouble())
        }

        if (orderDetail.cashAmount != null) {
            result.setPayCashAmount(orderDetail.cashAmount!!.toDouble())
        }
        if (orderDetail.cashChange != null) {
            result.setCashChange(orderDetail.cashChange!!.toDouble())
        }

        if (orderDetail.amount != null) {
            result.setPayAmountToTal(orderDetail.amount!!.toDouble())
        }
        if (orderDetail.cashRefundAmount != null) {
            result.refundCashAmount = orderDetail.cashRefundAmount!!.toDouble()
        }
        if (orderDetail.refundAmount != null) {
            result.refundAmount = orderDetail.refundAmount!!.toDouble()
        }
        if (!orderDetail.refundReamrk.isNullOrEmpty()) {
            result.refundReason = orderDetail.refundReamrk
        }
        // Catering cashier orders do not print cashier or orderUser.
        if (orderDetail.sourceType != SourceType.CASHIER_CATERING.value) {
            if (!orderDetail.cashier.isNullOrEmpty()) {
                result.cashier = orderDetail.cashier!!
            }
            if (!orderDetail.orderUser.isNullOrEmpty()) {
                result.orderUser = orderDetail.orderUser
            }
        }
        if (!orderDetail.printUser.isNullOrEmpty()) {
            result.printUser = orderDetail.printUser
        }
        result.cateringType = orderDetail.cateringType
        if (orderDetail.discountAmount != null) {
            result.discountAmount = orderDetail.discountAmount!!.toDouble()
        }
        // An empty list replaces a null or empty payInfoList, so the receipt never gets null here.
        val paymentInfos = orderDetail.payInfoList
        if (paymentInfos != null && paymentInfos.isNotEmpty()) {
            result.payInfoList = orderDetail.castToPayment(paymentInfos)
        } else {
            result.payInfoList = ArrayList()
        }

        // detailInfo is parsed as JSON into WaimaiOrderDetailInfo. Gson throws on malformed JSON,
        // and the exception propagates up through pushV2.
        if (!orderDetail.detailInfo.isNullOrEmpty()) {
            result.orderDetailInfo = Gson().fromJson(
                orderDetail.detailInfo,
                WaimaiOrderDetailInfo::class.java
            )
        }

        // result.type was set from ticketType at the start, so this flag applies only to customer
        // tickets that are not reprints.
        if (orderDetail.isSecondOrderFlag && result.type == TicketTypeEnum.CASH_CUSTOMER.type && !orderDetail.isRedo) {
            result.secondOrderFlag = true
        }

        result.setFreeOrderFlag(orderDetail.freeOrderFlag)
        result.setFreeOrderSalePriceSum(orderDetail.freeOrderSalePriceSum)

        return result
    }

    /**
     * Builds the order-level part of a kitchen ticket; the caller sets the dish list and stall
     * fields afterwards.
     */
    fun castOrderDetailToKitchen(orderDetail: OrderDetail?): KitchenReceipt {
        val result = KitchenReceipt()
        // A null ticketType becomes 0, and a null shopName becomes an empty string.
        result.type = orderDetail?.ticketType?:0
        result.shopName = orderDetail?.shopName ?: ""

        result.tableNo = orderDetail?.tableNo
        if (orderDetail?.sourceType == SourceType.CASHIER_FAST.value || orderDetail?.sourceType == SourceType.CASHIER_CATERING.value) {
            result.serialNo = orderDetail?.flowNo
            result.flowNo = orderDetail?.flowNo
            result.takeNo = orderDetail?.takeNo
        }
        // The argument must be non-null from here on, because orderDetail!! throws
        // NullPointerException for null.
        result.setUnionFlag(orderDetail!!.isUnionFlag)
        result.setShareFlag(orderDetail.isShareFlag)
        result.setOldTableNo(orderDetail.oldTableNo)
        if (orderDetail.seq != null) {
            result.setSeq(orderDetail.seq)
        }
        result.remark = orderDetail.remark ?: ""
        if (!orderDetail.payTime.isNullOrEmpty()) {
            result.orderTime = orderDetail.payTime!!
        }
        // When packType is present, its PackTypeEnum description replaces the eat-type text, even
        // if getByType finds no match and returns null.
        val eatType = EatTypeEnum.getEatTypeEnum(orderDetail.eatType)
        result.typeString = eatType?.desc
        if (orderDetail.packType != null) {
            val packTypeEnum = PackTypeEnum.getByType(orderDetail.packType ?: 0)
            result.typeString = packTypeEnum?.desc
        }
        result.orderNo = orderDetail.orderNo
        result.refundReason = orderDetail.refundReamrk

        // Kitchen tickets parse detailInfo into OrderDetailInfo, whereas cash receipts use
        // WaimaiOrderDetailInfo.
        if (!orderDetail.detailInfo.isNullOrEmpty()) {
            result.orderDetailInfo = Gson().fromJson(
                orderDetail.detailInfo,
                OrderDetailInfo::class.java
            )
        }


        // Marks the second order only on whole-order kitchen tickets that are not reprints.
        if (orderDetail.isSecondOrderFlag && result.type == TicketTypeEnum.KITCHEN_WHOLE.type && !orderDetail.isRedo) {
            result.secondOrderFlag = true
        }
        return result
    }

    // 根据发起操作的 id，来匹配对应的收银机 id
    private fun matchSyjDeviceForCashAndTag(
        ticketDetail: TicketDetail,
        syjPrinter: SyjPrinter
    ): Boolean {
        // A ticket with no device id matches every printer; otherwise the device ids must be
        // exactly equal.
        if (ticketDetail.syjDeviceId.isNullOrEmpty()) {
            return true
        }
        return ticketDetail.syjDeviceId == syjPrinter.syjDeviceId
    }


    /**
     * Decides whether a cash stall prints this order's source. printOrderType holds one flag per
     * source, read backwards from position STALL_PRINT_ORDER_TYPE_LENGTH − 1 counted from the
     * start, and any character other than '0' means enabled.
     */
    private fun stallPrintOrderTypeFilter(
        orderDetail: OrderDetail,
        stallInfo: StallInfo
    ): Boolean {
        // A non-cash stall, or a setting shorter than the required length, rejects every order,
        // which also keeps the index reads below within range.
        if (stallInfo.stallType != PrintType.CASH.type || stallInfo.printOrderType.isEmpty()
            || stallInfo.printOrderType.length < StallInfo.STALL_PRINT_ORDER_TYPE_LENGTH
        ) {
            fsLogger.error(
                "档口id:{}不是收银类型或者档口订单来源类型配置数据错误printOrderType:{}",
                stallInfo.id, stallInfo.printOrderType
            )
            return false
        }
        // The first flag covers both fast and table cashier orders. For a three-character setting,
        // "011" enables these and catering but not self-run delivery.
        if (stallInfo.printOrderType[StallInfo.STALL_PRINT_ORDER_TYPE_LENGTH - 1] != '0') {
            if (orderDetail.sourceType == SourceType.CASHIER_FAST.value) {
                return true
            }
            if (orderDetail.sourceType == SourceType.CASHIER_TABLE.value) {
                return true
            }
        }

        if (stallInfo.printOrderType[StallInfo.STALL_PRINT_ORDER_TYPE_LENGTH - 2] != '0') {
            if (orderDetail.sourceType == SourceType.CASHIER_CATERING.value) {
                return true
            }
        }

        // The third flag matches on eatType, not on sourceType, so any source with the self-run
        // delivery eat type qualifies.
        if (stallInfo.printOrderType[StallInfo.STALL_PRINT_ORDER_TYPE_LENGTH - 3] != '0') {
            if (orderDetail.eatType == EatTypeEnum.WAIMAI_SELF_RUN.code) {
                return true
            }
        }

        fsLogger.error("档口id:{}收银打印不支持该订单来源类型orderNo:{}", stallInfo.id, orderDetail.orderNo)
        return false
    }

    /**
     * @Description: 判断菜品是不是当前档口需要的菜品
     */
    private fun orderDishFilter(stallInfo: StallInfo, dish: OrderDetail.Dish): Boolean {
        // A temporary dish with an explicit stall list passes when that list holds this stall's
        // id. Otherwise the dish passes only if its id is in the stall's dishIds.
        fsLogger.debug("orderDishFilter->" + dish.dishName)
        if (dish.isTempDishFlag && dish.stallIdList != null) {
            if (dish.stallIdList!!.contains(stallInfo.id.toInt())) {
                return true
            }
        }
        // A stall with no dishIds accepts no regular dish, and only temporary dishes assigned to
        // it can pass.
        if (stallInfo.dishIds.isNullOrEmpty()) {
            return false
        }
        return stallInfo.dishIds.contains(dish.id)
    }

    /**
     * @Description: 判断餐桌号是否需要打印
     *
     */
    private fun orderTableNoFilter(orderDetail: OrderDetail, stallInfo: StallInfo): Boolean {
        // Returns true when the stall may print this order's table. An order without a table
        // number always passes.
        if (orderDetail.isUnionFlag) {
            // Merged-table orders list their tables separated by "、". Every listed table must be
            // in the stall's tableNos. For example, "A1、A2" against a stall set for A1 only fails
            // on A2.
            val tableNoList: MutableList<String> = orderDetail.tableNo?.split("、")?.toMutableList()?:return true
            var flag = true
            for (tableNo in tableNoList) {
                if (stallInfo.tableNos.isNullOrEmpty()) {
                    flag = false
                    fsLogger.debug("档口id：{} 不打印该桌台：{}订单", stallInfo.id, tableNo)
                    break
                }
                if (!stallInfo.tableNos.contains(tableNo)) {
                    flag = false
                    fsLogger.debug("档口id：{} 不打印该桌台：{}订单", stallInfo.id, tableNo)
                    break
                }
            }
            if (!flag) {
                return false
            }
        } else {
            // A single-table order fails when the stall lists no tables or does not list this one.
            if (!orderDetail.tableNo.isNullOrEmpty()) {
                if (stallInfo.tableNos.isNullOrEmpty()
                    || !stallInfo.tableNos.contains(orderDetail.tableNo)
                ) {
                    fsLogger.debug(
                        "档口id：{} 不打印该桌台：{}订单",
                        stallInfo.id,
                        orderDetail.tableNo
                    )
                    return false
                }
            }
        }
        return true
    }

    /**
     * Builds one queue entry for one printer. printData is shared across calls, so its printer
     * fields are set and then serialised before the caller moves on.
     */
    private fun buildSyjPrinterTask(
        ticketDetail: TicketDetail,
        stallInfo: StallInfo,
        syjPrinter: SyjPrinter,
        printData: PrintData
    ): SyjPrinterTask {
        // These three writes change the caller's PrintData, and the next call overwrites them.
        printData.syjPrinterName = syjPrinter.printerName
        printData.printerBrand = syjPrinter.brand
        printData.printerPaper = syjPrinter.paperType
        val printerTask = SyjPrinterTask()
        // The id comes from a new java.util.Random on each call.
        printerTask.id = Random().nextLong()
        printerTask.shopId = stallInfo.shopId

        printerTask.createTime = DateUtil.getNowDate()
        printerTask.updateTime = printerTask.createTime
        printerTask.stallId = stallInfo.id.toInt()
        printerTask.syjPrinterId = syjPrinter.id
        if (ticketDetail is OrderDetail) {
            printerTask.orderNo = ticketDetail.orderNo;
            printerTask.takeNo = ticketDetail.takeNo;
            printerTask.tableNo = ticketDetail.tableNo;
            printerTask.mealCardNo = ticketDetail.mealCardNo;
        }
        // content is fixed at this point as JSON, so later changes to printData do not reach this
        // task.
        printerTask.content = Gson().toJson(printData)
        printerTask.printType = ticketDetail.printType
        printerTask.ticketType = ticketDetail.ticketType
        printerTask.tpnsResult = 0
        printerTask.printResult = 0
        printerTask.syjDeviceId = syjPrinter.syjDeviceId
        return printerTask;
    }

    /**
     * Merges identical dishes on a cash receipt. Two dishes are identical when their key strings
     * match, built from id, unit price, sides with counts, flavours, size and set-meal contents.
     */
    private fun mergeDish(cashReceipt: CashReceipt) {
        val dishList = cashReceipt.getDishList()?.toMutableList();
        if (dishList != null && dishList.isNotEmpty()) {
            for (indexT in 0 until dishList.size) {
                val dishFirst = dishList[indexT];
                // Returned, gifted, packed and weighed dishes are never merged, nor are dishes
                // already merged away.
                if (dishFirst.exitFlag == true || dishFirst.giveFlag == true || dishFirst.packFlag == true
                    || dishFirst.weighDishFlag == true || dishFirst.passiveMergingFlag
                ) {
                    continue
                }
                // Side name and count are joined with no separator, so the key matches only when
                // the values build the same text in the same order.
                val stringBuilderFirst = StringBuilder();
                stringBuilderFirst.append(dishFirst.id).append(dishFirst.singlePrice)
                if (dishFirst.side != null && dishFirst.side!!.isNotEmpty()) {
                    for (side in dishFirst.side!!) {
                        stringBuilderFirst.append(side.sideName + side.sideCount)
                    }
                }
                if (dishFirst.flavor != null && dishFirst.flavor!!.isNotEmpty()) {
                    for (flavor in dishFirst.flavor!!) {
                        stringBuilderFirst.append(flavor)
                    }
                }
                stringBuilderFirst.append(dishFirst.size)
                val mealSetFirstList = dishFirst.mealSetDetail
                if (mealSetFirstList != null && mealSetFirstList.isNotEmpty()) {
                    for (dishForMeal in mealSetFirstList) {
                        stringBuilderFirst.append(dishForMeal.id).append(dishForMeal.size)
                        if (dishForMeal.side != null && dishForMeal.side!!.isNotEmpty()) {
                            val sideList = dishForMeal.side!!
                            for (side in sideList) {
                                stringBuilderFirst.append(side.sideName).append("").append(side.sideCount)
                            }
                        }
                        if (dishForMeal.flavor != null && dishForMeal.flavor!!.isNotEmpty()) {
                            for (flavor in dishForMeal.flavor!!) {
                                stringBuilderFirst.append(flavor)
                            }
                        }
                    }
                }
                // Looks only at later positions. The earlier dish folds into the first later match
                // and the total moves forward. For example, three identical dishes A0, A1, A2 with
                // count 1 end as A2 with count 3, while A0 and A1 are flagged.
                mergeSecond(dishList, dishFirst, stringBuilderFirst, indexT)
            }
        }
        // Dishes folded into a later match are dropped here, so each merged group stays at the
        // position of its last member.
        dishList?.removeIf { it.passiveMergingFlag }
        cashReceipt.setDishList(dishList)
    }

    /**
     * Scans the dishes after indexT for the first whose key matches, and folds dishFirst into it.
     */
    private fun mergeSecond(dishList: MutableList<DishData>, dishFirst: DishData, stringBuilderFirst: StringBuilder, indexT: Int) {
        for (indexS in 0 until dishList.size) {
            // Positions at or before indexT are skipped, so a dish is only ever merged into a
            // later one.
            if (indexS > indexT) {
                val dishSecond: DishData = dishList[indexS]
                // The same exclusions as in mergeDish apply, except passiveMergingFlag, which no
                // later dish has been given yet during this pass.
                if (dishSecond.exitFlag == true || dishSecond.giveFlag == true
                    || dishSecond.packFlag == true || dishSecond.weighDishFlag == true) {
                    continue
                }
                val stringBuilderSecond = StringBuilder()
                stringBuilderSecond.append(dishSecond.id).append(dishSecond.singlePrice)
                if (dishSecond.side != null && dishSecond.side!!.isNotEmpty()) {
                    for (side in dishSecond.side!!) {
                        stringBuilderSecond.append(side.sideName).append("").append(side.sideCount)
                    }
                }
                if (dishSecond.flavor != null && dishSecond.flavor!!.isNotEmpty()) {
                    for (flavor in dishSecond.flavor!!) {
                        stringBuilderSecond.append(flavor)
                    }
                }
                stringBuilderSecond.append(dishSecond.size)
                val mealSetSecondList = dishSecond.mealSetDetail
                if (mealSetSecondList != null && mealSetSecondList.isNotEmpty()) {
                    for (dishForMeal in mealSetSecondList) {
                        stringBuilderSecond.append(dishForMeal.id).append(dishForMeal.size)
                        if (dishForMeal.side != null && dishForMeal.side!!.isNotEmpty()) {
                            for (side in dishForMeal.side!!) {
                                stringBuilderSecond.append(side.sideName).append("")
                                    .append(side.sideCount)
                            }
                        }
                        if (dishForMeal.flavor != null && dishForMeal.flavor!!.isNotEmpty()) {
                            for (flavor in dishForMeal.flavor!!) {
                                stringBuilderSecond.append(flavor)
                            }
                        }
                    }
                }
                // On a match, dishFirst is flagged for removal and dishSecond takes over count and
                // amounts.
                if (stringBuilderFirst.toString() == stringBuilderSecond.toString()) {
                    dishFirst.passiveMergingFlag = true
                    dishSecond.passiveMergingFlag = false
                    // A null count or amount on dishSecond stays null, so the sum is kept only
                    // when the receiving dish has a value.
                    dishSecond.count =
                        if (dishSecond.count != null) dishSecond.count!! + dishFirst.count!! else null
                    dishSecond.dishAmount =
                        if (dishSecond.dishAmount != null) dishSecond.dishAmount!! + dishFirst.dishAmount!! else null
                    dishSecond.dishOriginalAmount =
                        if (dishFirst.dishOriginalAmount != null) dishSecond.dishOriginalAmount?.plus(
                            dishFirst.dishOriginalAmount!!
                        ) else null
                    if (dishSecond.mealSetDetail != null && dishSecond.mealSetDetail!!.isNotEmpty()) {
                        val mealSetSecondList = dishSecond.mealSetDetail
                        val mealSetFirstList = dishFirst.mealSetDetail
                        // Set-meal sides are added position by position, and only where the side
                        // name at the same index matches in both dishes.
                        for (k in 0 until mealSetSecondList!!.size) {
                            val sideSecondList = mealSetSecondList[k].side
                            val sideFirstList = mealSetFirstList?.get(k)?.side
                            if (sideSecondList != null && sideSecondList.isNotEmpty()) {
                                for (i in 0 until sideSecondList.size) {
                                    if (sideSecondList[i].sideName == sideFirstList?.get(i)?.sideName) {
                                        sideSecondList[i].sideCount =
                                            if (sideSecondList[i].sideCount != null) sideSecondList[i].sideCount!! + sideFirstList!![i].sideCount!! else null
                                        sideSecondList[i].sideAmount =
                                            if (sideSecondList[i].sideAmount != null) sideSecondList[i].sideAmount!! + sideFirstList!![i].sideAmount!! else null
                                    }
                                }
                            }
                        }
                    }
                    // Only the first later match receives the merge; any further copies are
                    // reached when mergeDish gets to this dish's own index.
                    break
                }
            }
        }
    }

}
