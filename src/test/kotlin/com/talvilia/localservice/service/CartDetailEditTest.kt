/*
 * Exercises the cart-row edits of ShopCarService and the temp-dish edits of TempDishService on
 * carts built in memory for shop 66. The menu is stored once for the class in @BeforeAll, and each
 * test only sets the login. The services look up sizes, flavors, sides, units and remarks from
 * that menu. Refunds also read and save a catering order row, which the order helper replaces
 * before each refund case. Refusals come back as LocalDishException, and refused compares the
 * message text exactly, so the order of the service's checks decides which message a call
 * produces.
 */
package com.talvilia.localservice.service

import com.google.gson.Gson
import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.LoginInfo
import com.talvilia.business.base.data.model.bean.bill.OrderStateEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.AddOrEditTempDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditDishRemarkDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditDishWholeRemarkDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditSideDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditSizeAndFlavorDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditTakeNoDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.RefundDishDTO
import com.talvilia.business.base.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.business.base.data.model.bean.orderMeal.DishSide
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.business.base.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.business.base.data.model.bean.orderMeal.ShopCarTable
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.business.base.db.entity.DishFlavorDetailEntity
import com.talvilia.business.base.db.entity.DishMealSetEntity
import com.talvilia.business.base.db.entity.DishFlavorEntity
import com.talvilia.business.base.db.entity.DishRelFlavorEntity
import com.talvilia.business.base.db.entity.DishRelSideEntity
import com.talvilia.business.base.db.entity.DishRemarkEntity
import com.talvilia.business.base.db.entity.DishSideEntity
import com.talvilia.business.base.db.entity.DishSizeEntity
import com.talvilia.business.base.db.entity.DishUnitEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.localservice.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** Size/flavor, side, remark, refund, take-number and temp-dish edits of a cart, on dish 6601 of shop 66. */
class CartDetailEditTest {
    companion object {
        private const val SHOP = 66
        private const val DISH = 6601L
        private const val SMALL = 66011L
        private const val LARGE = 66012L
        private const val ORDER = 66001L
        private const val SET = 6602L
        private const val SET_SIZE = 66021L
        private val db = AppDatabase.getInstance()

        @JvmStatic
        @BeforeAll
        fun menu() = runBlocking<Unit> {
            val dao = db.dishInsertDao()
            // type is 1 for a single dish and 2 for a set; row and set() mirror these values on
            // the cart.
            fun dish(id: Long, name: String, type: Int) =
                DishEntity(id, SHOP, 1, name, null, null, true, true, false, 0, type, 0, 0, null, 0, 0, true, true, 0, 1, null, 661, false, false)
            dao.insertDish(listOf(dish(DISH, "Noodles", 1), dish(SET, "Set", 2)))
            // Small costs 1000, Large 1500 and the set 3000; each size names its advice size (6611
            // or 6612), which provides the size name.
            dao.insertDishSize(listOf(size(SMALL, 1000, 6611), size(LARGE, 1500, 6612), size(SET_SIZE, 3000, 6611, SET)))
            // The set has one group line, 66031, holding one Small portion of the noodles; the
            // set-line test targets this id.
            dao.insertDishMealSet(listOf(DishMealSetEntity(6603, SHOP, SET,
                """[{"id":66031,"dishGroupName":"Main","validNumber":1,"dishId":$DISH,"sizeId":$SMALL,"count":1}]""", false, null)))
            dao.insertDishAdviceSize(listOf(DishAdviceSizeEntity(6611, SHOP, "Small", null, 0, 1, false),
                DishAdviceSizeEntity(6612, SHOP, "Large", null, 0, 1, false)))
            dao.insertDishFlavor(listOf(DishFlavorEntity(661, SHOP, "Spice", 0)))
            // Choosing Hot adds 200 to the price, as Large 1500 + 200 = 1700 below shows.
            dao.insertDishFlavorDetail(listOf(DishFlavorDetailEntity(6621, SHOP, 661, "Hot", 0, 2, 200)))
            dao.insertDishRelFlavor(listOf(DishRelFlavorEntity(6631, SHOP, DISH, 661, 6621, 0, 0, 0, null)))
            // The Egg side costs 300 a portion.
            dao.insertDishSide(listOf(DishSideEntity(6641, SHOP, "Egg", 300, null, 1, null, 0)))
            dao.insertDishRelSide(listOf(DishRelSideEntity(6651, SHOP, DISH, 6641, true, 2)))
            // 662 is marked as a weighed unit, and the temp-dish test expects the weighed-unit
            // message when it picks this unit.
            dao.insertDishUnit(listOf(DishUnitEntity(661, SHOP, "bowl", 0, false, false),
                DishUnitEntity(662, SHOP, "kg", 0, false, true)))
            // The third values differ (66 and 67), so getCashierRemarkList(66) returns only the
            // first remark.
            dao.insertDishRemark(listOf(DishRemarkEntity(6661, SHOP, 66, "No onion"), DishRemarkEntity(6662, SHOP, 67, "Fast")))
        }

        /**
         * The member price is set equal to the price, so member pricing does not change these
         * rows.
         */
        private fun size(id: Long, price: Int, advice: Int, dish: Long = DISH) = DishSizeEntity(id, SHOP, dish, null, null, price, true, 1,
            price, false, null, null, advice, false, null, null, null, null, null, null)
    }

    private val service = ShopCarService.INSTANCE

    @BeforeEach
    fun login() {
        UserManager.loginInfo = LoginInfo(shopId = "$SHOP", userAccount = "c1")
    }

    /**
     * Row ids are strings, while the request DTOs give them as numbers, for example row "8" is
     * addressed as 8.
     */
    private fun row(id: String = "1", count: Int = 1, ordered: Boolean = false) = OrderDishDetail().apply {
        this.id = id; dishId = "$DISH"; sizeId = "$SMALL"; sizeName = "Small"; dishName = "Noodles"; type = 1
        this.count = count; alreadyOrderFlag = ordered; price = 1000
    }

    private fun cart(vararg rows: OrderDishDetail) = ShoppingCar().apply {
        shopId = SHOP; sourceType = SourceType.CASHIER_FAST.value; dishList = rows.toMutableList()
    }

    private fun refused(message: String, block: suspend () -> Unit) =
        assertEquals(message, assertThrows<LocalDishException> { runBlocking { block() } }.message)

    /**
     * Row "9" is the temp dish and row "8" the set, so the refusal tests can address them by those
     * ids.
     */
    private fun temp() = row("9").apply { tempDishFlag = true }
    private fun set() = row("8").apply { type = 2 }

    @Test
    fun `editSizeAndFlavor sets the size, replaces the flavors and reprices`() = runBlocking<Unit> {
        // The row count is 2, so 2 × (1500 + 200) = 3400. Going back to Small with null flavors
        // gives 2 × 1000 = 2000, showing that the flavors are replaced, not merged.
        val car = service.editSizeAndFlavor(cart(row(count = 2)), EditSizeAndFlavorDTO(1, LARGE, null, listOf(6621)))
        val dish = car.dishList[0]
        assertEquals(listOf("$LARGE", "Large"), listOf(dish.sizeId, dish.sizeName))
        assertEquals(listOf("Hot"), dish.flavorDetailList.map { it.detailName })
        assertEquals(1700, dish.singlePrice)
        assertEquals(3400, car.amount)
        assertEquals(2000, service.editSizeAndFlavor(car, EditSizeAndFlavorDTO(1, SMALL, null, null)).amount)
    }

    @Test
    fun `editSizeAndFlavor refuses missing, ordered and temp rows, unknown sizes and set rows without a line`() = runBlocking<Unit> {
        // The cart holds rows 2, 9 and 8 but no row 1, so the first call cannot match a row.
        val car = cart(row("2", ordered = true), temp(), set())
        refused("匹配不到购物车中的菜品行[1]") { service.editSizeAndFlavor(car, EditSizeAndFlavorDTO(1, SMALL)) }
        refused("已经下单的菜品不允许编辑规格/做法[2]") { service.editSizeAndFlavor(car, EditSizeAndFlavorDTO(2, SMALL)) }
        refused("临时菜不支持修改规格和口味") { service.editSizeAndFlavor(car, EditSizeAndFlavorDTO(9, SMALL)) }
        // Size 66019 is unknown; this is refused before the missing set line is checked, although
        // row 8 is a set.
        refused("查询不到规格信息[66019]") { service.editSizeAndFlavor(car, EditSizeAndFlavorDTO(8, 66019)) }
        refused("套餐模式,套餐明细不能为空") { service.editSizeAndFlavor(car, EditSizeAndFlavorDTO(8, SMALL)) }
        refused("匹配不到购物车中的套餐明细") { service.editSizeAndFlavor(car, EditSizeAndFlavorDTO(8, SMALL, 5)) }
    }

    @Test
    fun `editSide sets sides and reprices`() = runBlocking<Unit> {
        // 1000 + 2 × 300 = 1600.
        val car = service.editSide(cart(row()), EditSideDTO(1, null, listOf(DishSide("6641", 2))))
        assertEquals(1600, car.dishList[0].singlePrice)
        assertEquals("Egg", car.dishList[0].sideList!![0].sideName)
        assertEquals(1600, car.amount)
    }

    @Test
    fun `editSide refuses missing, ordered and temp rows and set rows without a line`() = runBlocking<Unit> {
        val car = cart(row("2", ordered = true), temp(), set())
        val sides = listOf(DishSide("6641", 1))
        refused("匹配不到购物车中的菜品行[1]") { service.editSide(car, EditSideDTO(1, null, sides)) }
        refused("已下单的菜品不允许加料") { service.editSide(car, EditSideDTO(2, null, sides)) }
        refused("临时菜不支持加料") { service.editSide(car, EditSideDTO(9, null, sides)) }
        refused("套餐加料,套餐明细id不能为空") { service.editSide(car, EditSideDTO(8, null, sides)) }
    }

    @Test
    fun `a set line gets its own flavors and sides, the set keeps its size`() = runBlocking<Unit> {
        val line = OrderSetInfo().apply { id = "66031"; dishId = "$DISH"; sizeId = "$SMALL"; count = 1 }
        val setRow = row("8").apply { dishId = "$SET"; sizeId = "$SET_SIZE"; type = 2; mealSetInfoList.add(line) }
        var car = service.editSizeAndFlavor(cart(setRow), EditSizeAndFlavorDTO(8, SMALL, 66031, listOf(6621)))
        assertEquals(listOf("$SET_SIZE", 3200), car.dishList[0].run { listOf(sizeId, singlePrice) })
        car = service.editSide(car, EditSideDTO(8, 66031, listOf(DishSide("6641", 1))))
        assertEquals(3500, car.amount)
        refused("匹配不到购物车中的套餐明细") { service.editSide(car, EditSideDTO(8, 66032, emptyList())) }
    }

    @Test
    fun `remarks replace the old ones, typed text gets id -1`() = runBlocking<Unit> {
        val list = service.getCashierRemarkList(66)
        assertEquals(listOf(RemarkInfo("6661", "No onion")), list)
        val car = cart(row("1"), row("2"), set().apply { mealSetInfoList.add(OrderSetInfo().apply { id = "5" }) })
        // Rows 1 and 2 get the listed remark plus the typed word. The next call replaces row 1's
        // remarks with only its typed text.
        service.editDishRemark(car, EditDishRemarkDTO(listOf(1, 2), null, list, "warm"))
        service.editDishRemark(car, EditDishRemarkDTO(listOf(1), null, emptyList(), "hot"))
        assertEquals(listOf(listOf("hot"), listOf("No onion", "warm")), car.dishList.take(2).map { d -> d.remarkInfoList!!.map { it.content } })
        // Blank typed text adds nothing, so the set line ends up with exactly the listed remarks.
        service.editDishRemark(car, EditDishRemarkDTO(listOf(8), 5, list, " "))
        assertEquals(list, car.dishList[2].mealSetInfoList[0].remarkInfoList)
        service.editDishWholeRemark(car, EditDishWholeRemarkDTO(listOf(RemarkInfo("6662", "Fast")), "quick"))
        // Typed text is appended after the chosen remarks with id "-1".
        assertEquals(listOf(RemarkInfo("6662", "Fast"), RemarkInfo("-1", "quick")), car.wholeRemarkInfoList)
        // A set line cannot be remarked together with other rows.
        refused("套餐明细,不允许批量备注") { service.editDishRemark(car, EditDishRemarkDTO(listOf(1, 8), 5, list)) }
        refused("匹配不到购物车中的套餐明细") { service.editDishRemark(car, EditDishRemarkDTO(listOf(8), 6, list)) }
        car.dishList[1].alreadyOrderFlag = true
        refused("已下单的菜品,不允许单品备注") { service.editDishRemark(car, EditDishRemarkDTO(listOf(2), null, list)) }
    }

    /**
     * Replaces the catering order row so each case starts from a known state; refundDish reads
     * this state and saves the updated cart into the row.
     */
    private suspend fun order(state: Int) = db.orderDao().run {
        deleteOrderById(ORDER)
        insertCateringOrder(CateringOrderEntity(id = ORDER, shopId = SHOP, orderState = state))
    }

    @Test
    fun `refundDish splits an ordered row, refunds whole rows and cancels, and saves the order`() = runBlocking<Unit> {
        order(OrderStateEnum.INIT.state)
        val car = cart(row("5", 5, ordered = true), row("6", 2, ordered = true)).apply { orderPriKey = ORDER }
        // Two of row 5's five portions are refunded: a refunded row of 2 and a remaining row of 3
        // result. The amount is 3000 + 2000 = 5000, since refunded portions do not count.
        var out = service.refundDish(car, RefundDishDTO(listOf(5), true, 2))
        assertEquals(listOf(2 to true, 3 to false, 2 to false), out.dishList.map { it.count to it.exitFlag })
        assertEquals(5000, out.amount)
        val saved = db.orderDao().selectById(ORDER, SHOP)!!
        // The saved order holds the cart as JSON with all three rows and the same 5000.
        assertEquals(3 to 5000, Gson().fromJson(saved.dishInfo, ShoppingCar::class.java).dishList.size to saved.amount)
        // A count of 0 refunds all of row 6.
        out = service.refundDish(out, RefundDishDTO(listOf(6), true, 0))
        assertEquals(listOf(true, false, true), out.dishList.map { it.exitFlag })
        // Cancelling the refund brings row 6 back, so the amount is again 3000 + 2000 = 5000,
        // while the split-off refunded row stays refunded.
        out = service.refundDish(out, RefundDishDTO(listOf(5, 6), false))
        assertEquals(listOf(true, false, false), out.dishList.map { it.exitFlag })
        assertEquals(5000, out.amount)
    }

    @Test
    fun `refundDish on joined tables moves the table counts to the refund row`() = runBlocking<Unit> {
        order(OrderStateEnum.INIT.state)
        // The first count goes to table "a" and the second to table "b".
        fun counts(vararg c: Int) = mutableListOf(DishAllocationInfo("a", count = c[0]), DishAllocationInfo("b", count = c[1]))
        val car = cart(row("5", 5, ordered = true).apply { countList = counts(2, 3) }).apply { orderPriKey = ORDER; unionFlag = true }
        // Row 5 holds 2 on a and 3 on b. Refunding 1 from each gives a refund row of [1, 1] and
        // leaves [1, 2].
        val out = service.refundDish(car, RefundDishDTO(listOf(5), true, 2, counts(1, 1)))
        assertEquals(listOf(listOf(1, 1), listOf(1, 2)), out.dishList.map { d -> d.countList!!.map { it.count } })
        refused("联台退菜,退菜份数不能超过桌台菜品份数") { service.refundDish(car, RefundDishDTO(listOf(5), true, 2, counts(2, 0).take(1))) }
        assertEquals(listOf(2, 3), out.dishList.map { it.count }) // the refused refund changed nothing
        // with table counts and no overall count the whole row is refunded
        val whole = cart(row("5", 5, ordered = true).apply { countList = counts(2, 3) }).apply { orderPriKey = ORDER; unionFlag = true }
        // Without an overall count, table counts equal to the row's whole allocation refund the
        // entire row.
        assertEquals(listOf(true), service.refundDish(whole, RefundDishDTO(listOf(5), true, null, counts(2, 3))).dishList.map { it.exitFlag })
    }

    @Test
    fun `refundDish refuses unordered carts and rows, closed orders and bad counts`() = runBlocking<Unit> {
        // The cart has no orderPriKey, so it counts as not yet ordered and is refused before any
        // row is checked.
        refused("购物车未下单，无法退菜") { service.refundDish(cart(row()), RefundDishDTO(listOf(1), true, 1)) }
        val car = cart(row("5", 2, ordered = true), row("1")).apply { orderPriKey = ORDER }
        // A SUCCESS order is refused. The cases below use REVERSING, which gets past the state
        // check to the row checks.
        order(OrderStateEnum.SUCCESS.state)
        refused("订单状态异常,退菜失败") { service.refundDish(car, RefundDishDTO(listOf(5), true, 1)) }
        order(OrderStateEnum.REVERSING.state)
        refused("匹配不到菜品行信息[7]") { service.refundDish(car, RefundDishDTO(listOf(7), true, 1)) }
        refused("未下单菜品,不能退菜/取消退菜") { service.refundDish(car, RefundDishDTO(listOf(1), true, 1)) }
        // A batch that includes an unordered row is refused even though row 5 is ordered.
        refused("未下单菜品,批量操作不被允许") { service.refundDish(car, RefundDishDTO(listOf(5, 1), true)) }
        refused("退菜的份数不能大于点菜的份数") { service.refundDish(car, RefundDishDTO(listOf(5), true, 3)) }
        // A single row with a null count is refused, unlike the joined-table case above, where
        // table counts were given.
        refused("操作的菜品份数必须大于等于1") { service.refundDish(car, RefundDishDTO(listOf(5), true, null)) }
        car.unionFlag = true
        // On joined tables a refund needs counts for each table even when an overall count is
        // given.
        refused("请输入每个餐桌的退菜信息") { service.refundDish(car, RefundDishDTO(listOf(5), true, 1)) }
    }

    @Test
    fun `editTakeNo takes up to 4 digits, blank asks for a number, not after ordering`() {
        // Leading zeros are kept, and a valid number clears takeNoFlag; blank text sets the flag
        // instead.
        val car = service.editTakeNo(cart(), EditTakeNoDTO("0012"))
        assertEquals("0012", car.takeNo)
        assertFalse(car.takeNoFlag)
        assertTrue(service.editTakeNo(car, EditTakeNoDTO(" ")).takeNoFlag)
        refused("请输入数字餐牌号") { service.editTakeNo(car, EditTakeNoDTO("12a")) }
        refused("请输入4位餐牌号") { service.editTakeNo(car, EditTakeNoDTO("12345")) }
        // Any order key marks the cart as already ordered, and the take number then stays locked.
        car.orderPriKey = 1
        refused("反结账不允许修改餐牌号") { service.editTakeNo(car, EditTakeNoDTO("1")) }
    }

    @Test
    fun `addOrEditTempDish adds and then replaces a temp dish, split over tables`() = runBlocking<Unit> {
        val temp = TempDishService.INSTANCE
        // A null id adds a new temp dish of 2 × 500 next to the 1000 row, giving 2000. Its dishId
        // is set to the row's own id.
        var car = temp.addOrEditTempDish(cart(row()), AddOrEditTempDishDTO(null, "Tea", 1, 661, 500, 2))
        val id = car.dishList[0].id
        assertEquals(listOf(id, "bowl", true), car.dishList[0].run { listOf(dishId, unitName, tempDishFlag) })
        assertEquals(2000, car.amount)
        // Editing by that id replaces the row in place; 1000 + 600 = 1600, and the temp row stays
        // first.
        car = temp.addOrEditTempDish(car, AddOrEditTempDishDTO(id, "Tea", 1, 661, 600, 1))
        assertEquals(listOf(id, "1"), car.dishList.map { it.id })
        assertEquals(1600, car.amount)
        val tables = cart().apply { sourceType = SourceType.CASHIER_TABLE.value; tableList = listOf(ShopCarTable("a"), ShopCarTable("b")) }
        car = temp.addOrEditTempDish(tables, AddOrEditTempDishDTO(null, "Tea", 1, 661, 600, 4))
        // Four portions over two tables give 2 on each. The list is sorted by table before
        // comparing.
        assertEquals(listOf("a" to 2, "b" to 2), car.dishList[0].countList!!.map { it.qrCodeNo to it.count }.sortedBy { it.first })
    }

    @Test
    fun `addOrEditTempDish refuses odd table splits, weighed or missing units and rows it may not edit`() = runBlocking<Unit> {
        val temp = TempDishService.INSTANCE
        fun dto(id: String? = null, unit: Int = 661, count: Int = 1) = AddOrEditTempDishDTO(id, "Tea", 1, unit, 600, count)
        val car = cart(row("1"), temp().apply { alreadyOrderFlag = true })
        // Three portions cannot be split evenly over two tables, so the request is refused.
        refused("当前桌台是联台，临时菜Tea的数量：请输入桌台数量的倍数") {
            temp.addOrEditTempDish(cart().apply { tableList = listOf(ShopCarTable("a"), ShopCarTable("b")) }, dto(count = 3))
        }
        refused("临时菜不能选择称重菜的单位") { temp.addOrEditTempDish(car, dto(unit = 662)) }
        refused("临时菜选择的单位不存在") { temp.addOrEditTempDish(car, dto(unit = 669)) }
        // Ids that match no row, a row that is already ordered, and a row that is not a temp dish
        // each get their own message.
        refused("正在修改的临时菜不存在") { temp.addOrEditTempDish(car, dto("7")) }
        refused("已下单的临时菜不允许修改") { temp.addOrEditTempDish(car, dto("9")) }
        refused("正在修改的菜品不是临时菜") { temp.addOrEditTempDish(car, dto("1")) }
    }
}
