/*
 * Checks which print tasks PrintPushService queues for a paid order, and what their JSON holds.
 * setUp logs in as shop 7301 and seeds a menu in the shared AppDatabase: dish 730101 at 1500 with
 * two sides (200 and 800), and dish 730102 at 1200. order() builds a cart through ShopCarService,
 * creates and pays the order, and reads it back. stalls() stores the stall layout that decides
 * which tasks get built, so each test saves it before pushing. tasks() takes one order's queued
 * tasks, content() and dishes() flatten their JSON for assertions, and tearDown deletes every
 * order recorded in orders.
 */
package com.talvilia.localservice.service

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.LoginInfo
import com.talvilia.business.base.data.model.bean.bill.CashierOrderReq
import com.talvilia.business.base.data.model.bean.bill.OrderStateEnum
import com.talvilia.business.base.data.model.bean.bill.SyjPrinterTask
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CashierOrderPayReq
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.ChangePayDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.DiscountReduceDto
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.FinishOrderDTO
import com.talvilia.business.base.exception.LocalDishException
import org.junit.jupiter.api.assertThrows
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.AddShCartDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CreateOrderDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditSideDTO
import com.talvilia.business.base.data.model.bean.orderMeal.DishSide
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.data.model.bean.print.TicketTypeEnum
import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.print.PrintTaskManager
import com.talvilia.device.CPUUtils
import com.talvilia.localservice.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** Tickets of an order built through the cart: PrintPushService -> OrderPrintPushService.pushV2 -> PrintTaskManager. */
class PrintJobsTest {
    private val db = AppDatabase.getInstance()
    /**
     * Matches the shopId of every seeded row and of the login, so queries filtered by shop find
     * the seeded menu and the created orders.
     */
    private val shop = 7301
    /**
     * This machine's id; stalls() uses it as the master cashier and as the device of the cash and
     * tag printers, so by default those tasks belong to this cashier.
     */
    private val me = CPUUtils.uuid
    /**
     * Ids of the orders a test created, for tearDown; JUnit builds a new instance for each test
     * method, so the list only ever holds the current test's orders.
     */
    private val orders = ArrayList<Long>()

    /**
     * The reified T lets the anonymous TypeToken capture List<T> with its real element type, so
     * Gson builds entity objects rather than generic maps.
     */
    private inline fun <reified T> rows(json: String): List<T> = Gson().fromJson(json, object : TypeToken<List<T>>() {}.type)

    @BeforeEach
    fun setUp() = runBlocking {
        UserManager.loginInfo = LoginInfo(shopId = "$shop", shopName = "P店", userName = "pc")
        // With combining off, each add of the same size stays its own cart row, which is why
        // order() ends with two separate rows of dish 730102.
        UserManager.saveBaseSetting("""{"sameDishCombineSetting":false}""")
        val d = db.dishInsertDao()
        d.insertDishUnit(rows("""[{"id":7301,"shopId":7301,"unitName":"碗","sort":1}]"""))
        d.insertDishCategory(rows("""[{"id":7301,"shopId":7301,"categoryName":"面","sort":1}]"""))
        d.insertDishAdviceSize(rows("""[{"id":7301,"shopId":7301,"sizeName":"标准","price":0}]"""))
        // Fields shared by both dishes; cashierManualDiscountFlag true is what lets the last
        // test's discount get past the manual-discount check.
        val dish = """"shopId":7301,"categoryId":7301,"onSale":true,"sort":1,"type":1,"miniCopiesCount":1,"unitId":7301,"weighDishFlag":false,"cashierManualDiscountFlag":true"""
        d.insertDish(rows("""[{"id":730101,"dishName":"汤面",$dish},{"id":730102,"dishName":"拌面",$dish}]"""))
        val size = """"shopId":7301,"sizeName":"标准","vipPrice":1000,"sizeAdviceId":7301,"sellOutFlag":false,"stockType":0"""
        d.insertDishSize(rows("""[{"id":7301011,"dishId":730101,"price":1500,$size},{"id":7301021,"dishId":730102,"price":1200,$size}]"""))
        d.insertDishSide(rows("""[{"id":7301,"shopId":7301,"dishName":"卤蛋","price":200,"onSale":1},{"id":7302,"shopId":7301,"dishName":"牛肉","price":800,"onSale":1}]"""))
        // Both sides are tied only to dish 730101, so only its row can take them.
        d.insertDishRelSide(rows("""[{"id":7301,"shopId":7301,"dishId":730101,"dishSideId":7301,"sideLimitCountFlag":false},{"id":7302,"shopId":7301,"dishId":730101,"dishSideId":7302,"sideLimitCountFlag":false}]"""))
    }

    @AfterEach
    fun tearDown() = runBlocking { orders.forEach { ShopCarService.INSTANCE.deleteOrderAndPayment(it) } }

    /** Rows (newest first): dry noodle, soup noodle with an egg and a beef side of count 0, dry noodle; paid in cash. */
    private suspend fun order(): CateringOrderEntity {
        val cars = ShopCarService.INSTANCE
        // The source and eat type set here are what the source filter of the stalls and the
        // printed eat type are judged on.
        var car = ShoppingCar().apply { shopId = shop; sourceType = 1; eatType = 1 }
        car = cars.addDish(car, AddShCartDishDTO(sizeId = 7301021))
        // Newest rows come first, so after this add dishList[0] is the 730101 row that the next
        // editSide targets.
        car = cars.addDish(car, AddShCartDishDTO(sizeId = 7301011))
        // The beef side is given count 0; the tests check that it never reaches a ticket.
        val sides = listOf(DishSide(id = "7301", count = 1), DishSide(id = "7302", count = 0))
        car = cars.editSide(car, EditSideDTO(id = car.dishList[0].id.toLong(), sideList = sides))
        car = cars.addDish(car, AddShCartDishDTO(sizeId = 7301021))
        // payAmount equals the cart amount, so the order is fully paid with pay type 11.
        cars.createOrder(car, CreateOrderDTO(payType = 11, payAmount = car.amount, printTicket = false))
        // createOrder fills orderPriKey on the car it was given; the id is recorded before the
        // stored entity is read back.
        orders += car.orderPriKey!!
        return db.orderDao().selectById(car.orderPriKey!!, shop)!!
    }

    /** Cash stall 1 (settle tickets, 2 copies; fast orders), kitchen stall 2 (soup noodle only), tag stall 3. */
    private fun stalls(master: String = me, cashDevice: String = me, orderTypes: String = "00001") = UserManager.saveStallInfo(
        """{"masterSyjSn":"$master","stallInfoList":[
        {"id":1,"stallType":1,"cashTicket":"00200","printOrderType":"$orderTypes","cashMergeDishBehavior":1,"syjPrinterList":[{"id":1,"syjDeviceId":"$cashDevice"}]},
        {"id":2,"stallType":2,"stallName":"后厨","kitchenTicket":"1","dishIds":[730101],"syjPrinterList":[{"id":2,"syjDeviceId":"other"}]},
        {"id":3,"stallType":3,"tagTicket":"1","dishIds":[730101,730102],"syjPrinterList":[{"id":3,"syjDeviceId":"$me"}]}]}""")

    /** Queued tasks of [o] (other classes' finished orders may print in the background). */
    private fun tasks(o: Long) = PrintTaskManager.drainTasks().filter { it.orderNo == "$o" }

    /**
     * Each task carries its receipt as a JSON string, which is parsed again on every call.
     */
    private fun content(t: SyjPrinterTask): JsonObject = JsonParser.parseString(t.content).asJsonObject

    /** "name×count" of each dish of the task's receipt, with its sides. */
    private fun dishes(t: SyjPrinterTask, receipt: String) = content(t)[receipt].asJsonObject["dishList"].asJsonArray.map {
        val d = it.asJsonObject
        // Example: the 730101 row with one egg gives "汤面×1+卤蛋×1". A row without a side key adds
        // nothing, and a side of count 0 that was kept would show up as "×0".
        d["dishName"].asString + "×" + d["count"].asInt + (d["side"]?.asJsonArray?.joinToString("") { s ->
            "+" + s.asJsonObject["sideName"].asString + "×" + s.asJsonObject["sideCount"].asInt } ?: "")
    }

    @Test
    fun `pushCashierTicketV2 without a type queues settle, kitchen and tag tasks, dropping sides of count 0`() = runBlocking {
        stalls()
        val o = order()
        PrintPushService.pushCashierTicketV2(o, null)
        // Destructuring needs exactly three tasks, in the order cash, kitchen, tag; the pairs are
        // printType to ticketType.
        val (cash, kitchen, tag) = tasks(o.id).also { t -> assertEquals(listOf(1 to 3, 2 to 1, 3 to 1), t.map { it.printType to it.ticketType }) }
        // equal rows merge on the cash ticket; its copies come from the settle digit of cashTicket
        assertEquals(listOf("汤面×1+卤蛋×1", "拌面×2"), dishes(cash, "cashReceipt"))
        assertEquals(2, content(cash)["printCount"].asInt)
        // 4100 = 1500 for 730101 + 200 for the egg + 2 × 1200 for 730102; the beef side of count 0
        // adds nothing.
        assertEquals(4100.0, content(cash)["cashReceipt"].asJsonObject["sumPayable"].asDouble)
        // a paid dine-in order: its eat type is printed and the ticket is not marked free
        val receipt = content(cash)["cashReceipt"].asJsonObject
        assertEquals("堂食" to false, receipt["typeString"].asString to receipt["freeOrderFlag"].asBoolean)
        assertEquals("堂食", content(tag)["tagReceipt"].asJsonObject["eatTypeString"].asString)
        // Stall 2 lists only 730101, so both 730102 rows are left off the kitchen ticket.
        assertEquals(listOf("汤面×1+卤蛋×1"), dishes(kitchen, "kitchenReceipt"))
        assertEquals("后厨", content(kitchen)["kitchenReceipt"].asJsonObject["stallName"].asString)
        // Unlike the cash ticket, the tag ticket keeps the cart's separate rows, in their
        // newest-first order.
        assertEquals(listOf("拌面×1", "汤面×1+卤蛋×1", "拌面×1"), dishes(tag, "tagReceipt"))
        val first = content(tag)["tagReceipt"].asJsonObject["dishList"].asJsonArray[0].asJsonObject
        // The unit and category names come from the seeded unit 7301 and category 7301.
        assertEquals(listOf("碗", "面"), listOf(first["unitStr"].asString, first["categoryName"].asString))
    }

    @Test
    fun `cashierPrintTicketV2 reprints the chosen dishes with the chosen counts`() = runBlocking {
        stalls()
        val o = order()
        // The chosen count 3 replaces the ordered 1 of 730101, while its side keeps its own count
        // of 1; 730102 is not chosen, so it is not printed.
        PrintPushService.cashierPrintTicketV2(CashierOrderReq(o.id, "2-1", dishList = listOf(CashierOrderReq.Dish(730101, 3))))
        val kitchen = tasks(o.id).single()
        assertEquals(listOf("汤面×3+卤蛋×1"), dishes(kitchen, "kitchenReceipt"))
        assertTrue(content(kitchen)["redo"].asBoolean)
    }

    @Test
    fun `testPrint prints the first stored order as a settle ticket`() = runBlocking {
        stalls()
        // The copy gets id Long.MIN_VALUE + 7301, which is below the id of any order a test
        // creates, and it joins orders so that tearDown deletes it too.
        val first = order().copy(id = Long.MIN_VALUE + shop).also { db.orderDao().insertCateringOrder(it); orders += it.id }
        PrintPushService.testPrint()
        val cash = tasks(first.id).single()
        assertEquals(1 to 3, cash.printType to cash.ticketType)
        assertEquals(listOf("汤面×1+卤蛋×1", "拌面×2"), dishes(cash, "cashReceipt"))
    }

    @Test
    fun `a cashier that is not the master builds no kitchen task`() = runBlocking {
        // With another device as master, the kitchen task is not built, while the settle (1) and
        // tag (3) tasks still are.
        stalls(master = "another-cashier")
        val o = order()
        PrintPushService.pushCashierTicketV2(o, null)
        assertEquals(listOf(1, 3), tasks(o.id).map { it.printType })
    }

    @Test
    fun `cash tickets go only to this cashier's printers and to stalls taking the order's source`() = runBlocking {
        val o = order()
        // The cash printer now belongs to device "other", so this cashier builds no settle task.
        stalls(cashDevice = "other")
        PrintPushService.pushCashierTicketV2(o, TicketTypeEnum.CASH_SETTLE)
        // The printers are back on this device, but printOrderType "00010" no longer takes the
        // order's source.
        stalls(orderTypes = "00010")
        PrintPushService.pushCashierTicketV2(o, TicketTypeEnum.CASH_SETTLE)
        assertEquals(emptyList<SyjPrinterTask>(), tasks(o.id))
        // kitchen tasks go to every printer of the stall
        PrintPushService.pushCashierTicketV2(o, TicketTypeEnum.KITCHEN_WHOLE)
        // KITCHEN_WHOLE is built with the layout from the second stalls() call; its only task goes
        // to stall 2's printer on device "other".
        assertEquals(listOf("other"), tasks(o.id).map { it.syjDeviceId })
    }

    @Test
    fun `a fully refunded order prints the refund without its refund row, and no tag ticket`() = runBlocking {
        stalls()
        val o = order()
        // order() pays once, so exactly one payment row exists.
        val pay = db.paymentDao().selectOrderPaymentByOrdId(shop, o.id).single()
        // Refunds the whole amount of that payment, with the reason the receipt must show.
        OrderPayService.INSTANCE.createCashierPay(CashierOrderPayReq(shop, o.id, pay.id, 2, 11, pay.amount, reason = "太咸"))
        // the cloud finishes refunds; the order comes back in that state
        PrintPushService.pushCashierTicketV2(o.apply { orderState = OrderStateEnum.REFUND_FINISH.state }, null)
        val t = tasks(o.id)
        // Only settle and kitchen tasks are built; there is no tag task (3) for the refunded
        // order.
        assertEquals(listOf(1, 2), t.map { it.printType })
        val cash = content(t[0])["cashReceipt"].asJsonObject
        // refundAmount 4100 is the full order total.
        assertEquals(listOf(4100.0, "太咸"), listOf(cash["refundAmount"].asDouble, cash["refundReason"].asString))
        // payInfoList lists only the original payment, not the refund row that was just created.
        assertEquals(listOf(pay.id), cash["payInfoList"].asJsonArray.map { it.asJsonObject["id"].asLong })
    }

    @Test
    fun `a missing dish, order or payment gives the services' own answers, and a dish gone from the menu still prints`() = runBlocking {
        stalls()
        val o = order()
        val cars = ShopCarService.INSTANCE
        // A separate cart with one 730101 row, built while the menu still exists, for the discount
        // check once the menu is gone.
        val car = cars.addDish(ShoppingCar().apply { shopId = shop; sourceType = 1 }, AddShCartDishDTO(sizeId = 7301011))
        // Removes all dishes, units and categories; the sides and sizes stay.
        db.dishDeleteDao().run { deleteAllDish(); deleteAllDishUnit(); deleteAllDishCategory() }
        // getCashierDish answers a missing dish with an empty dishId rather than with null or an
        // exception.
        assertEquals("", DishDetailService.INSTANCE.getCashierDish(730101).dishId)
        // a line whose dish is gone passes the manual discount check; pricing then refuses it
        val discount = DiscountReduceDto(listOf(car.dishList[0].id), 1, 80)
        assertEquals("汤面已下架", assertThrows<LocalDishException> { cars.discountReduce(car, discount) }.message)
        PrintPushService.pushCashierTicketV2(o, TicketTypeEnum.CASH_SETTLE)
        // The settle ticket is built from the stored order rows, so it matches the first test's
        // list despite the empty menu.
        assertEquals(listOf("汤面×1+卤蛋×1", "拌面×2"), dishes(tasks(o.id).single(), "cashReceipt"))
        PrintPushService.cashierPrintTicketV2(CashierOrderReq(1, "1-3"))
        // Order id 1 was never stored; the reprint queues nothing and throws nothing.
        assertEquals(emptyList<SyjPrinterTask>(), tasks(1))
        // A car pointing at the missing order 1, for the calls below that look the order up.
        val none = ShoppingCar().apply { orderPriKey = 1 }
        assertEquals("当前存单信息为空", assertThrows<LocalDishException> { cars.popOrderToCar(1) }.message)
        assertEquals("订单不存在", assertThrows<LocalDishException> { cars.finishOrder(none, FinishOrderDTO()) }.message)
        assertEquals("当前订单信息为空", assertThrows<LocalDishException> { cars.changePay(ChangePayDTO(changeAmount = 0), none) }.message)
        // A refund naming payment id 1 rather than the order's own payment is refused with the
        // pinned message.
        val refund = CashierOrderPayReq(shop, o.id, 1, PaymentOrderTypeEnum.CASHIER_REFUND.value, 11, 100)
        assertEquals("只有支付成功的明细，才可以撤销!", assertThrows<LocalDishException> { OrderPayService.INSTANCE.createCashierPay(refund) }.message)
    }
}
