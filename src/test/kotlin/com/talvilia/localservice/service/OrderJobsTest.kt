/*
 * Tests ordering, payment, held-order and free-order flows on a shared database singleton for shop
 * 7301. Before each test, setUp logs a user in, clears any orders left for the shop and seeds a
 * two-dish menu. tearDown removes the shop's orders, payments and menu rows afterwards. Each test
 * builds a cart through ShopCarService.addDish, drives it through ShopCarService, OrderPayService
 * or OrderService, and reads the order row back by the orderPriKey the service writes into the
 * cart. Payments are read sorted by seq, so tests can compare them positionally.
 */
package com.talvilia.localservice.service

import androidx.room.useWriterConnection
import com.google.gson.Gson
import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.LoginInfo
import com.talvilia.business.base.data.model.bean.bill.OrderStateEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.AddShCartDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CashierOrderPayReq
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CashierOrderListReq
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.ChangePayDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.CreateOrderDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditTakeNoDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.FinishOrderDTO
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.business.base.db.entity.DishSizeEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.localservice.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** Orders, payments, held and free orders on a two-dish cart (noodles 1200 + tea 300) of shop 7301. */
class OrderJobsTest {
    /**
     * Shop id used for the login, every seeded row and every DAO lookup; teardown deletes only
     * rows with this shop_id.
     */
    private val shop = 7301
    /**
     * Shared singletons, so rows and state persist from one test to the next; the clearing in
     * setUp and tearDown is what keeps tests independent.
     */
    private val db = AppDatabase.getInstance()
    private val cars = ShopCarService.INSTANCE
    private val pays = OrderPayService.INSTANCE

    @BeforeEach
    fun setUp() = runBlocking {
        UserManager.loginInfo = LoginInfo("$shop", "Shop", "Ann", "ann", "m1")
        // Clears orders that an earlier aborted run may have left, before the menu is inserted
        // again.
        clearOrders()
        val ins = db.dishInsertDao()
        // The single advice size 73011 is the one every size made by size() points at.
        ins.insertDishAdviceSize(listOf(DishAdviceSizeEntity(73011, shop, "std", null, 0, 1, true)))
        ins.insertDish(listOf(dish(73011, "Noodles", 1200), dish(73012, "Tea", 300)))
        ins.insertDishSize(listOf(size(73011, 1200), size(73012, 300)))
    }

    /** Leaves no menu or order rows of this shop to other test classes sharing the database. */
    @AfterEach
    fun tearDown() = runBlocking {
        clearOrders()
        // Orders go first, through the service, so their payments are removed with them; the menu
        // tables are then emptied with raw deletes bound to this shop's id.
        db.useWriterConnection { c ->
            for (t in listOf("dish", "dish_size", "dish_size_advice")) c.usePrepared("DELETE FROM $t WHERE shop_id = ?") { it.bindLong(1, shop.toLong()); it.step() }
        }
    }

    /**
     * Collects both unuploaded orders and held (temp) orders, and deletes each through the service
     * together with its payments, so held carts from saveTempOrder tests are cleared too.
     */
    private suspend fun clearOrders() {
        val dao = db.orderDao()
        (dao.selectNoUploadOrderList(shop) + dao.getTempOrderList(shop)).forEach { cars.deleteOrderAndPayment(it.id) }
    }

    private fun dish(id: Long, name: String, price: Int) =
        DishEntity(id, shop, 1, name, null, null, true, true, false, 0, 1, 0, price, null, 0, 0, false, false, 0, 1, null, 1, false, false)

    /**
     * The size id is also used as its dish id, so size 73011 belongs to dish 73011 at the given
     * price.
     */
    private fun size(id: Long, price: Int) =
        DishSizeEntity(id, shop, id, null, "std", price, true, 1, price, false, null, null, 73011, false, null, null, null, null, null, null)

    /**
     * addDish returns a new cart each time, which replaces car. The assertions below expect the
     * stored dish list newest first, for example Tea before Noodles.
     */
    private suspend fun cart(vararg sizes: Long = longArrayOf(73011, 73012)): ShoppingCar {
        var car = ShoppingCar().apply { sourceType = 1; shopId = shop }
        // Each size id is added as its own addDish call, one call per vararg entry.
        for (s in sizes) car = cars.addDish(car, AddShCartDishDTO(sizeId = s))
        return car
    }

    /**
     * The default payment of 1500 equals the default cart total of 1200 + 300. quick sets
     * isQuickPayFlag, which the tests show settles an order at once when it is fully paid.
     */
    private suspend fun order(car: ShoppingCar, pay: Int = 1500, quick: Boolean = false) =
        cars.createOrder(car, CreateOrderDTO(payType = 11, payAmount = pay, printTicket = false, isQuickPayFlag = quick))

    private suspend fun finish(car: ShoppingCar) = cars.finishOrder(car, FinishOrderDTO(printFlag = false, reverseFlag = false))

    /**
     * Needs orderPriKey, which createOrder, saveTempOrder, finishOrder or confirmFreeOrder write
     * into the cart; the !! fails the test if no order row exists.
     */
    private suspend fun row(car: ShoppingCar) = db.orderDao().selectById(car.orderPriKey!!, shop)!!

    /**
     * Sorted by seq so that tests can destructure or compare payments in booking order.
     */
    private suspend fun payments(car: ShoppingCar) = db.paymentDao().selectOrderPaymentByOrdId(shop, car.orderPriKey!!).sortedBy { it.seq }

    /**
     * paymentId defaults to 0 for new payments; refunds pass the id of the paid row they refund.
     */
    private fun req(ordId: Long, type: PaymentOrderTypeEnum, amount: Int, paymentType: Int = 11, paymentId: Long = 0) =
        CashierOrderPayReq(shop, ordId, paymentId, type.value, paymentType, amount, userAccount = "ann", userName = "Ann")

    @Test
    fun `createOrder stores the cart with its dishes, flow number and a cash payment`() = runBlocking {
        val car = cart()
        // Before any order exists, a null detail request still prices the cart: the whole 1500 is
        // open.
        assertEquals(1500, cars.getOrderDetail(null, car).remainAmount)
        val detail = order(car, 2000)
        val o = row(car)
        assertEquals(1500, o.amount)
        assertEquals(OrderStateEnum.INIT.state, o.orderState)
        assertTrue(o.offlineFlag)
        assertEquals("ann", o.cashier)
        val stored = Gson().fromJson(o.dishInfo, ShoppingCar::class.java)
        assertEquals(listOf("Tea", "Noodles"), stored.dishList.map { it.dishName })
        assertTrue(stored.dishList.all { it.alreadyOrderFlag })
        assertEquals(car.flowNo, stored.flowNo)
        // The flow number copied into the stored cart is four digits.
        assertTrue(car.flowNo!!.matches(Regex("\\d{4}")))
        val p = payments(car).single()
        // A single row: orderType 1, paymentType 11, the 2000 tendered, paymentState 5, and seq 1.
        assertEquals(listOf(1, 11, 2000, 5, 1), listOf(p.orderType, p.paymentType, p.amount, p.paymentState, p.seq))
        // The merchant order id is the shop id with the payment id appended; payment id 12 would
        // give "730112".
        assertEquals("$shop${p.id}", p.merchantOrderId)
        // 1500 - 2000 = -500: the overpayment is reported as a negative remainder until change is
        // booked.
        assertEquals(-500, detail.remainAmount)
        assertEquals(listOf("现金" to 2000), detail.payInfoList.map { it.payType to it.payAmount })
        assertNull(detail.ordId)
    }

    @Test
    fun `changePay books the change and finishOrder settles the order`() = runBlocking {
        val car = cart()
        order(car, 2000)
        // The order is 500 overpaid; a change of 400 is refused, and 500 brings the remainder to
        // 0.
        assertThrows<LocalDishException> { cars.changePay(ChangePayDTO(changeAmount = 400), car) }
        val detail = cars.changePay(ChangePayDTO(changeAmount = 500), car)
        assertEquals(0, detail.remainAmount)
        assertEquals("${car.orderPriKey}", detail.ordId)
        val change = pays.getChangePayment(car.orderPriKey!!, shop).single()
        // Change is booked as its own payment row of orderType 10, in paymentType 11, for 500.
        assertEquals(listOf(10, 11, 500), listOf(change.orderType, change.paymentType, change.amount))
        finish(car)
        val o = row(car)
        assertEquals(OrderStateEnum.SUCCESS.state, o.orderState)
        // Settling stores the user name as freeOrderOperator even when no free order is involved.
        assertEquals("Ann", o.freeOrderOperator)
        assertEquals("{\"takeFoodFlag\":0}", o.detailInfo)
        // a settled order cannot be settled again
        assertEquals("结账失败，订单已被处理", assertThrows<LocalDishException> { finish(car) }.message)
    }

    @Test
    fun `a quick pay over the amount books the change and settles at once`() = runBlocking {
        val car = cart()
        // A quick pay of 2000 on 1500 books the 500 change itself (orderType 10) and settles the
        // order without finishOrder.
        val detail = order(car, 2000, quick = true)
        assertEquals(0, detail.remainAmount)
        assertEquals(OrderStateEnum.SUCCESS.state, row(car).orderState)
        assertEquals(listOf(1 to 2000, 10 to 500), payments(car).map { it.orderType to it.amount })
        // an underpaid quick pay stays open
        val car2 = cart()
        // 1500 - 1000 leaves 500 open, and the order stays INIT.
        assertEquals(500, order(car2, 1000, quick = true).remainAmount)
        assertEquals(OrderStateEnum.INIT.state, row(car2).orderState)
    }

    @Test
    fun `createOrder refuses a zero payment and a charge account without name`() = runBlocking {
        val car = cart()
        // A zero payment is refused.
        assertThrows<LocalDishException> { order(car, 0) }
        // payType 17 is refused when no chargeAccountName is given.
        assertThrows<LocalDishException> { cars.createOrder(car, CreateOrderDTO(payType = 17, payAmount = 1500, printTicket = false)) }
        // Neither refused call leaves an order key on the cart.
        assertNull(car.orderPriKey)
        val detail = cars.createOrder(car, CreateOrderDTO(payType = 17, payAmount = 1500, chargeAccountName = "Boss", printTicket = false))
        // The payment label carries the charge account name after a fixed prefix.
        assertEquals("记账支付-Boss", detail.payInfoList.single().payType)
    }

    @Test
    fun `a second createOrder with new dishes updates the same order`() = runBlocking {
        val car = cart()
        order(car, 1000)
        val id = car.orderPriKey
        // Tea is added as a further row on the already ordered cart: 1500 + 300 = 1800.
        val more = cars.addDish(car, AddShCartDishDTO(sizeId = 73012))
        // The same order key is reused; 1000 paid before plus 800 now covers the 1800, so nothing
        // is left open.
        val detail = order(more, 800)
        assertEquals(id, more.orderPriKey)
        val o = row(more)
        assertEquals(1800, o.amount)
        assertEquals(3, Gson().fromJson(o.dishInfo, ShoppingCar::class.java).dishList.size)
        assertEquals(0, detail.remainAmount)
        // The second payment continues the order's sequence with seq 2.
        assertEquals(listOf(1, 2), payments(more).map { it.seq })
    }

    @Test
    fun `revokePay pays a payment back and reopens the amount`() = runBlocking {
        val car = cart()
        val pay = order(car, 1500).payInfoList.single()
        val detail = cars.revokePay(pay, car)
        assertEquals(1500, detail.remainAmount)
        assertTrue(detail.payInfoList.isEmpty())
        // Two rows by seq: the original payment, now marked fully refunded, and the payback row
        // booked after it.
        val (p, back) = payments(car)
        assertEquals(1500, p.refundAmount())
        // The payback is orderType 4 for the full 1500, at seq 2, and the order stays INIT.
        assertEquals(listOf(4, 1500, 2), listOf(back.orderType, back.amount, back.seq))
        assertEquals("$shop${back.id}", back.merchantOrderId)
        assertEquals(OrderStateEnum.INIT.state, row(car).orderState)
    }

    @Test
    fun `a refund marks the order refunding and may not exceed what is left`() = runBlocking {
        val car = cart()
        order(car, 1500, quick = true)
        val id = car.orderPriKey!!
        // An exact quick pay books no change row, so the order has one paid row.
        val p = pays.selectSuccessOrProcessingPayments(id, shop).single()
        // Refunding 1000 of the 1500 moves the order to REFUNDING and records 1000 as refunded on
        // the paid row.
        pays.createCashierPay(req(id, PaymentOrderTypeEnum.CASHIER_REFUND, 1000, paymentId = p.id))
        assertEquals(OrderStateEnum.REFUNDING.state, row(car).orderState)
        assertEquals(1000, pays.selectSuccessOrProcessingPayments(id, shop).single().refunded)
        // 600 exceeds the 500 still refundable. The message shows cents as yuan: 600 → 6.00, 1500
        // → 15.00, 1000 → 10.00.
        val e = assertThrows<LocalDishException> { pays.createCashierPay(req(id, PaymentOrderTypeEnum.CASHIER_REFUND, 600, paymentId = p.id)) }
        assertEquals("退款金额6.00元过高（交易金额15.00元，已退款10.00元）", e.message)
        // 500 exactly fits what is left, so it is accepted.
        pays.createCashierPay(req(id, PaymentOrderTypeEnum.CASHIER_REFUND, 500, paymentId = p.id))
        assertEquals(listOf(1 to 1500, 2 to 1000, 2 to 500), payments(car).map { it.orderType to it.amount })
    }

    @Test
    fun `createCashierPay refuses unknown kinds, non-offline payments and change that is not cash`() = runBlocking {
        val car = cart()
        order(car, 1000)
        val id = car.orderPriKey!!
        // An orderType overridden to 5 is not an accepted kind and is refused.
        assertThrows<LocalDishException> { pays.createCashierPay(req(id, PaymentOrderTypeEnum.CASHIER_PAY, 100).apply { orderType = 5 }) }
        // paymentType 1 is refused.
        assertThrows<LocalDishException> { pays.createCashierPay(req(id, PaymentOrderTypeEnum.CASHIER_PAY, 100, paymentType = 1)) }
        // A change row in paymentType 12 is refused, while a cashier payment in the same
        // paymentType 12 is accepted below.
        assertThrows<LocalDishException> { pays.createCashierPay(req(id, PaymentOrderTypeEnum.CHANGE, 100, paymentType = 12)) }
        pays.createCashierPay(req(id, PaymentOrderTypeEnum.CASHIER_PAY, 500, paymentType = 12))
        assertEquals(listOf(11 to 1000, 12 to 500), payments(car).map { it.paymentType to it.amount })
    }

    @Test
    fun `getOrderList pages, filters by state and finds by take number or member phone`() = runBlocking {
        val paid = cart()
        cars.editTakeNo(paid, EditTakeNoDTO("0042"))
        order(paid, 1500, quick = true)
        // An order of tea alone, 300, paid 100, with a member phone on the cart.
        val open = cart(73012)
        open.memberPhone = "13800001234"
        order(open, 100)
        val svc = OrderService.INSTANCE
        // A page size of 1 returns one order, but the totals cover both orders: 1500 + 300 = 1800
        // in amount, 1500 + 100 = 1600 paid.
        val all = svc.getOrderList(CashierOrderListReq(pageNo = 1, size = 1))
        assertEquals(listOf(2, 1800, 1600, 1), listOf(all.orderTotal, all.totalAmount, all.payedAmount, all.list.size))
        // orderState 2 selects only the settled order, and orderState 1 only the open one.
        val done = svc.getOrderList(CashierOrderListReq(orderState = 2))
        assertEquals(listOf("${paid.orderPriKey}"), done.list.map { it.id })
        assertEquals(listOf("${open.orderPriKey}"), svc.getOrderList(CashierOrderListReq(orderState = 1)).list.map { it.id })
        // A start time far in the future matches nothing.
        assertTrue(svc.getOrderList(CashierOrderListReq(timeType = 0, startTime = "2999-01-01")).list.isEmpty())
        // The key matches the take number set with editTakeNo before ordering.
        assertEquals(listOf("0042"), svc.getOrderList(CashierOrderListReq(key = "0042")).list.map { it.takeNo })
        val byPhone = svc.getOrderList(CashierOrderListReq(key = "13800001234"))
        assertEquals(listOf("${open.orderPriKey}"), byPhone.list.map { it.id })
        // When filtered by phone, payedAmount sums only the matched order's 100.
        assertEquals(100, byPhone.payedAmount)
    }

    @Test
    fun `OrderService getOrderDetail shows the settled order with its dishes and payments`() = runBlocking {
        val car = cart()
        car.eatType = 2 // pack
        order(car, 2000, quick = true)
        val d = OrderService.INSTANCE.getOrderDetail(car.orderPriKey!!)
        // State 2, 1500 both as order amount and as amount to receive, 2000 tendered as cash, and
        // a head count of 1.
        assertEquals(listOf(2, 1500, 1500, 2000, 1), listOf(d.orderState, d.orderAmount, d.shouldReceiveAmount, d.cashAmount, d.humanCount))
        assertEquals("已完成", d.orderStateStr)
        assertEquals(listOf("Tea", "Noodles"), d.dishList!!.map { it.dishName })
        // The detail's payments include the change row.
        assertEquals(listOf(1 to 2000, 10 to 500), d.payInfo!!.map { it.orderType to it.amount })
        // the eat type is stored and listed with the state text; the change is no refund, a real refund is
        assertEquals(2 to null, d.eatType to d.refundInfo)
        val listed = OrderService.INSTANCE.getOrderList(CashierOrderListReq(eatType = 2)).list.single()
        assertEquals(listOf("${car.orderPriKey}", "已完成", listOf(2)), listOf(listed.id, listed.orderStateDesc, listed.orderTags))
        val pay = pays.selectSuccessOrProcessingPayments(car.orderPriKey!!, shop).first { it.orderType == 1 }
        // The reason given with a refund shows up on the order detail.
        pays.createCashierPay(req(car.orderPriKey!!, PaymentOrderTypeEnum.CASHIER_REFUND, 300, paymentId = pay.id).apply { reason = "cold" })
        val refunded = OrderService.INSTANCE.getOrderDetail(car.orderPriKey!!)
        assertEquals(listOf(300) to "cold", refunded.refundInfo!!.map { it.refundAmount } to refunded.reason)
    }

    @Test
    fun `a reversed order is listed with the cancel-pay tag and its detail shows no payments`() = runBlocking {
        val car = cart()
        order(car, 2000, quick = true)
        // The state is set straight through the DAO, without any service call.
        db.orderDao().updateOrder(row(car).apply { orderState = OrderStateEnum.REVERSING.state })
        // A reversing order is listed with tags 0 and 5, and its detail shows no paid amount and
        // no payments.
        assertEquals(listOf(0, 5), OrderService.INSTANCE.getOrderList(CashierOrderListReq()).list.single().orderTags)
        val d = OrderService.INSTANCE.getOrderDetail(car.orderPriKey!!)
        assertEquals(0 to null, d.payAmount to d.payInfo)
    }

    @Test
    fun `OrderService getOrderDetail shows an order not yet settled`() = runBlocking {
        val car = cart()
        order(car, 1000)
        val d = OrderService.INSTANCE.getOrderDetail(car.orderPriKey!!)
        // An unsettled order reports state 1 and the 1000 paid so far as cash.
        assertEquals(listOf(1, 1000), listOf(d.orderState, d.cashAmount))
    }

    @Test
    fun `a held order pops back into the cart whole`() = runBlocking {
        val car = cart()
        // Holding the cart writes an order key into it, and the held order counts as one.
        cars.saveTempOrder(car)
        val id = car.orderPriKey!!
        assertEquals(1, cars.getTempOrderNum())
        val held = cars.getTempOrderList().single()
        assertEquals("$id" to 1500, held.ordId to held.amount)
        // Held dishes come back newest first, with their sale totals.
        assertEquals(listOf("Tea" to 300, "Noodles" to 1200), held.dishList.map { it.dishName to it.saleTotalPrice })
        // Held orders do not appear in the order list.
        assertTrue(OrderService.INSTANCE.getOrderList(CashierOrderListReq()).list.isEmpty())
        val popped = cars.popOrderToCar(id)
        // The popped cart serialises the same as the original with its order key cleared; apply
        // changes car itself before the comparison.
        assertEquals(Gson().toJson(car.apply { orderPriKey = null }), Gson().toJson(popped))
        assertEquals(0, cars.getTempOrderNum())
        // A popped cart can be held again and then deleted, which brings the count back to 0.
        cars.saveTempOrder(popped)
        cars.delTempOrder(popped.orderPriKey!!)
        assertEquals(0, cars.getTempOrderNum())
    }

    @Test
    fun `saveTempOrder refuses an ordered cart, a member cart and a 51st held order`() = runBlocking {
        val ordered = cart(73012)
        order(ordered, 300)
        // A cart that already has an order is refused.
        assertEquals("已下单订单不能存单！", assertThrows<LocalDishException> { cars.saveTempOrder(ordered) }.message)
        val member = cart(73012).apply { memberPhone = "13800001234" }
        assertEquals("会员登录不能存单！", assertThrows<LocalDishException> { cars.saveTempOrder(member) }.message)
        // Fifty held orders are accepted. The 51st is refused and the count stays at 50.
        repeat(50) { cars.saveTempOrder(cart(73012)) }
        assertThrows<LocalDishException> { cars.saveTempOrder(cart(73012)) }
        assertEquals(50, cars.getTempOrderNum())
    }

    @Test
    fun `deleteOrderAndPayment removes the order with its payments`() = runBlocking {
        val car = cart()
        order(car, 2000, quick = true)
        // A null id deletes nothing; the paid row and the change row remain.
        cars.deleteOrderAndPayment(null)
        assertEquals(2, payments(car).size)
        cars.deleteOrderAndPayment(car.orderPriKey)
        assertTrue(payments(car).isEmpty())
        assertTrue(db.orderDao().selectNoUploadOrderList(shop).isEmpty())
    }

    @Test
    fun `finishOrder creates and settles a cart that costs nothing`() = runBlocking {
        db.dishInsertDao().insertDish(listOf(dish(73013, "Water", 0)))
        db.dishInsertDao().insertDishSize(listOf(size(73013, 0)))
        // Two rows of a zero-priced dish: finishOrder without createOrder creates the order and
        // settles it, with amount 0 and no payment rows.
        val car = cart(73013, 73013)
        finish(car)
        val o = row(car)
        assertEquals(listOf(OrderStateEnum.SUCCESS.state, 0), listOf(o.orderState, o.amount))
        assertTrue(payments(car).isEmpty())
    }

    @Test
    fun `confirmFreeOrder settles the cart free and cancelFreeOrder prices it again`() = runBlocking {
        val car = cart()
        // A plain cart has no conflicting discounts to name.
        assertTrue(cars.checkFreeOrder(car).discountDescList.isEmpty())
        cars.confirmFreeOrder(car, "guest", FinishOrderDTO(printFlag = false, reverseFlag = false))
        val o = row(car)
        // A free order is settled with amount 0 and keeps the 1500 it would have cost in
        // freeOrderSalePriceSum.
        assertEquals(listOf(OrderStateEnum.SUCCESS.state, 0, 1500), listOf(o.orderState, o.amount, o.freeOrderSalePriceSum))
        assertEquals(listOf(true, "guest", "Ann"), listOf(o.freeOrderFlag, o.freeOrderReason, o.freeOrderOperator))
        // Every stored dish row is marked with sale type 6 and priced at 0.
        assertTrue(Gson().fromJson(o.dishInfo, ShoppingCar::class.java).dishList.all { it.saleTypeList == listOf(6) && it.totalPrice == 0 })
        assertTrue(payments(car).isEmpty())
        // a settled order cannot be freed again
        val again = assertThrows<LocalDishException> { cars.confirmFreeOrder(car, "again", FinishOrderDTO(printFlag = false, reverseFlag = false)) }
        assertEquals("订单状态不正确，无法进行免单，请检查订单状态", again.message)
        // cancelFreeOrder returns the row priced again at 1500 with the free flags cleared, and
        // the stored row shows the same amount.
        val back = cars.cancelFreeOrder(car)!!
        assertEquals(listOf(1500, false, null), listOf(back.amount, back.freeOrderFlag, back.freeOrderReason))
        assertEquals(1500, row(car).amount)
    }

    @Test
    fun `checkFreeOrder names conflicting discounts and refuses an empty or paid cart`() = runBlocking {
        // Zeroing, an overall activity of type 1, a VIP saving and a row of sale type 3 are each
        // named in the fixed order asserted below.
        val car = cart().apply { zeroFlag = true; overallActivityType = 1; vipSalePriceSum = 100 }
        car.dishList[0].saleTypeList = arrayListOf(3)
        assertEquals(listOf("抹零", "会员优惠", "整单打折", "单品打折"), cars.checkFreeOrder(car).discountDescList)
        assertEquals("菜品为空，请先添加菜品", assertThrows<LocalDishException> { cars.checkFreeOrder(ShoppingCar()) }.message)
        val paid = cart()
        // A payment of 500 on the cart blocks checkFreeOrder.
        val pay = order(paid, 500).payInfoList.single()
        assertThrows<LocalDishException> { cars.checkFreeOrder(paid) }
        // a payment fully paid back nets 0 and no longer blocks
        cars.revokePay(pay, paid)
        assertTrue(cars.checkFreeOrder(paid).discountDescList.isEmpty())
    }
}
