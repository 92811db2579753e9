/*
 * Tests cart pricing on a small menu of shop 8800 in the shared database. The menu has a box dish,
 * noodles with a box and a member price, dumplings with a stock of 3, and a fish weighed in the 斤
 * unit with a box and a member price. Carts are built through ShopCarService.addDish and priced
 * again through ShopCarPriceService.calcPrice after rows are changed by hand. The tests check row
 * and cart totals, box, side and flavour charges, meal sets, member prices, stock warnings,
 * service fees, minimum-sale and off-sale checks, and Int overflow. Expected numbers are worked
 * out in the comments next to them.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.LoginInfo
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.CalcSourceTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.AddOrEditTempDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.AddShCartDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditShDishCountDTO
import com.talvilia.business.base.data.model.bean.orderMeal.DishSide
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.business.base.data.model.bean.orderMeal.SelectedMealSet
import com.talvilia.business.base.data.model.bean.orderMeal.ShopCarTable
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.business.base.db.entity.DishFlavorDetailEntity
import com.talvilia.business.base.db.entity.DishFlavorEntity
import com.talvilia.business.base.db.entity.DishMealSetEntity
import com.talvilia.business.base.db.entity.DishRelFlavorEntity
import com.talvilia.business.base.db.entity.DishRelSideEntity
import com.talvilia.business.base.db.entity.DishSideEntity
import com.talvilia.business.base.db.entity.DishSizeEntity
import com.talvilia.business.base.db.entity.DishUnitEntity
import com.talvilia.business.base.db.entity.ServiceFeeIgnoreDishEntity
import com.talvilia.business.base.db.entity.ServiceFeeInfoEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.business.base.util.DateUtil
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalMemberInfoBean
import com.talvilia.localservice.CashierShPriceUtil
import com.talvilia.localservice.db.AppDatabase
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** Cart pricing (ShopCarPriceService.calcPrice) on a small menu of shop 8800 in local.db. */
class PricingTest {
    private val db = AppDatabase.getInstance()
    private val shop = ShopCarService.INSTANCE
    private val price = ShopCarPriceService.INSTANCE

    /**
     * mini is the minimum number of copies of the dish. type 2 is used below for a fixed meal set
     * and type 3 for a selectable one.
     */
    private fun dish(id: Long, name: String, weigh: Boolean = false, unit: Int = 8801, onSale: Boolean = true, mini: Int = 1, type: Int = 1) =
        DishEntity(id, SHOP, 1, name, null, null, onSale, true, false, 0, type, 0, 0, null, 0, 0, true, true, 0, mini, null, unit, weigh, false)

    /**
     * vip -1 leaves a size without member price. A non-null boxId attaches that box, which the
     * tests count as 2 boxes per item; sellOut and stock feed the stock check on dumplings.
     */
    private fun size(
        id: Long, dishId: Long, price: Int, vip: Int = -1, boxId: Long? = null,
        sellOut: Boolean = false, stock: Int = 0,
    ) = DishSizeEntity(
        id, SHOP, dishId, null, null, price, true, 1, vip, boxId != null, boxId, 2, 8801,
        sellOut, stock, null, null, null, 0, null,
    )

    @BeforeEach
    fun menu() = runBlocking {
        UserManager.loginInfo = LoginInfo(shopId = "$SHOP")
        val d = db.dishInsertDao()
        // Unit 8802, 斤, is the one given to the weighed fish.
        d.insertDishUnit(listOf(DishUnitEntity(8801, SHOP, "份", 0, false, false), DishUnitEntity(8802, SHOP, "斤", 0, false, true)))
        d.insertDishAdviceSize(listOf(DishAdviceSizeEntity(8801, SHOP, "标准", null, 0, 1, false)))
        d.insertDish(listOf(dish(BOX, "餐盒"), dish(NOODLE, "牛肉面"), dish(DUMPLING, "饺子"), dish(FISH, "鲈鱼", true, 8802)))
        // Each size id is its dish id + 100.
        d.insertDishSize(listOf(
            size(BOX + 100, BOX, 100), size(NOODLE + 100, NOODLE, 2000, vip = 1800, boxId = BOX),
            size(DUMPLING + 100, DUMPLING, 1500, sellOut = true, stock = 3), size(FISH + 100, FISH, 6000, vip = 5000, boxId = BOX),
        ))
    }

    private fun car(source: SourceType = SourceType.CASHIER_FAST) = ShoppingCar().apply { shopId = SHOP; sourceType = source.value }

    /**
     * count is scaled by multiple for weighed rows: count 1500 with multiple 1000 is 1.5 units.
     */
    private suspend fun add(car: ShoppingCar, sizeId: Long, count: Int? = null, multiple: Int? = null) =
        shop.addDish(car, AddShCartDishDTO(sizeId = sizeId, count = count, multiple = multiple))

    @Test
    fun `addDish prices rows, and calcPrice adds box fees to packed rows`() = runBlocking {
        var c = add(car(), DUMPLING + 100)
        c = add(c, NOODLE + 100)
        c = add(c, FISH + 100, count = 1500, multiple = 1000)
        // Rows come newest first: fish 6000 × 1.5 = 9000, noodles 2000, dumplings 1500.
        assertEquals(listOf(9000, 2000, 1500), c.dishList.map { it.totalPrice })
        assertEquals("斤", c.dishList[0].unitName)
        // 9000 + 2000 + 1500 = 12500.
        assertEquals(12500, c.amount)
        c.dishList.forEach { it.packFlag = true }
        // Noodles become 3 copies before the cart is priced again.
        c.dishList[1].count = 3
        c = price.calcPrice(c)
        // 2 boxes at 100: in the unit price of a plain row, (2000 + 200) × 3; once on a weighed row, 6000 × 1.5 + 200
        assertEquals(listOf(9200, 6600, 1500), c.dishList.map { it.totalPrice })
        assertEquals(listOf(9200, 6600, 1500), c.dishList.map { it.originalTotalPrice })
        assertEquals(200, c.dishList[1].boxInfo!!.boxTotalPrice)
        // 9200 + 6600 + 1500 = 17300. The dumplings have no box, so packing adds nothing to them.
        assertEquals(17300, c.amount)
        // No discount applies, so no sale sum is set.
        assertNull(c.salePriceSum)
        // An empty cart comes back as a fresh car with zero totals
        c.dishList.clear()
        assertEquals(0, price.calcPrice(c).amount)
    }

    @Test
    fun `sides and flavors add to the unit price, once per weighed row, within the side limit`() = runBlocking {
        db.dishInsertDao().apply {
            insertDishFlavor(listOf(DishFlavorEntity(8801, SHOP, "辣度", 0)))
            // One flavour detail costing 100 and one side costing 150.
            insertDishFlavorDetail(listOf(DishFlavorDetailEntity(880201, SHOP, 8801, "特辣", 0, 1, 100)))
            insertDishSide(listOf(DishSideEntity(8801, SHOP, "香菜", 150, null, 1, null, 0)))
            for (d in listOf(NOODLE, FISH)) {
                insertDishRelFlavor(listOf(DishRelFlavorEntity(d + 300, SHOP, d, 8801, 880201, 0, 0, 0, null)))
                // Both the noodles and the fish allow at most 2 of the side.
                insertDishRelSide(listOf(DishRelSideEntity(d + 400, SHOP, d, 8801, true, 2)))
            }
        }
        var c = shop.addDish(car(), AddShCartDishDTO(sizeId = NOODLE + 100, flavorDetailIdList = listOf(880201)))
        c = shop.addDish(c, AddShCartDishDTO(sizeId = FISH + 100, count = 1500, multiple = 1000, flavorDetailIdList = listOf(880201)))
        // Each row takes 2 sides. dishList[1] is the noodle row, since the fish was added last.
        c.dishList.forEach { it.sideList = mutableListOf(DishSide("8801", 2)) }
        c.dishList[1].count = 2
        c = price.calcPrice(c)
        // 6000 × 1.5 + 2 × 150 + 100; (2000 + 2 × 150 + 100) × 2
        assertEquals(listOf(9400, 4800), c.dishList.map { it.totalPrice })
        assertEquals("特辣", c.dishList[1].flavorDetailList.single().detailName)
        // 3 sides exceed the limit of 2, and the error names the dish and the side.
        c.dishList[1].sideList!!.single().count = 3
        val e = assertThrows<LocalDishException> { price.calcPrice(c) }
        assertEquals("牛肉面不能选择超过2份香菜", e.message)
    }

    @Test
    fun `a packed meal set charges each item's box per item, and item stock counts per set`() = runBlocking {
        db.dishInsertDao().apply {
            insertDish(listOf(dish(SET, "双拼套餐", type = 2)))
            insertDishSize(listOf(size(SET + 100, SET, 3000)))
            // A fixed set at 3000 holds 2 noodles with addPrice 500 each and 2 dumplings.
            insertDishMealSet(listOf(DishMealSetEntity(SET, SHOP, SET, """[{"id":1,"dishId":$NOODLE,"sizeId":${NOODLE + 100},"count":2,"addPrice":500},""" +
                """{"id":2,"dishId":$DUMPLING,"sizeId":${DUMPLING + 100},"count":2}]""", true, 0)))
        }
        var c = add(car(), SET + 100)
        assertEquals(listOf("牛肉面", "饺子"), c.dishList[0].mealSetInfoList.map { it.dishName })
        // 3000 + 2 × addPrice 500
        assertEquals(4000, c.amount)
        c.dishList[0].packFlag = true
        c = price.calcPrice(c)
        // the noodles' 2 boxes at 100, for each of the 2 noodles
        assertEquals(4400, c.amount)
        assertEquals(4400, c.originalAmount)
        // 2 sets need 2 × 2 dumplings, over the stock of 3
        val warn = price.calcPrice(c.deepCopy().apply { dishList[0].count = 2 }).stockWarnDTOList.single()
        assertEquals(listOf("${DUMPLING + 100}", "4"), listOf(warn.sizeId, "${warn.count}"))
    }

    @Test
    fun `a selectable meal set needs whole multiples of each item and the set number of picks per group`() = runBlocking {
        db.dishInsertDao().apply {
            insertDish(listOf(dish(SET + 1, "自选套餐", type = 3)))
            insertDishSize(listOf(size(SET + 101, SET + 1, 2500)))
            // Both items belong to group 主食, which takes 1 pick; the dumpling item comes in
            // multiples of 2.
            insertDishMealSet(listOf(DishMealSetEntity(SET + 1, SHOP, SET + 1, """[{"id":11,"dishGroupName":"主食","validNumber":1,"dishId":$NOODLE,"sizeId":${NOODLE + 100},"count":1},""" +
                """{"id":12,"dishGroupName":"主食","validNumber":1,"dishId":$DUMPLING,"sizeId":${DUMPLING + 100},"count":2}]""", false, 0)))
        }
        // Only item 12, the dumplings, is picked, with 2 copies; the set keeps its 2500 price.
        val c = shop.addDish(car(), AddShCartDishDTO(sizeId = SET + 101, selectableIdList = listOf(SelectedMealSet("12", 2))))
        assertEquals(2500, c.amount)
        val items = c.dishList[0].mealSetInfoList
        // 3 dumplings is not a multiple of 2.
        items[0].count = 3
        var e = assertThrows<LocalDishException> { price.calcPrice(c) }
        assertEquals("套餐【自选套餐】下【主食】的【饺子】需满足【2】的倍数（当前是：【3】）", e.message)
        items[0].count = 2
        // Adding the noodle item makes two picks in a group that takes 1.
        items.add(OrderSetInfo().apply { id = "11"; dishId = "$NOODLE"; sizeId = "${NOODLE + 100}"; count = 1 })
        e = assertThrows<LocalDishException> { price.calcPrice(c) }
        assertEquals("套餐【自选套餐】下【主食】不满足【2】选【1】", e.message)
    }

    @Test
    fun `memberLogin applies VIP prices to the size price only, and memberLogout removes them`() = runBlocking {
        var c = TempDishService.INSTANCE.addOrEditTempDish(car(), AddOrEditTempDishDTO(dishName = "茶位", unitId = 8801, price = 300, count = 1))
        c = add(c, DUMPLING + 100)
        c = add(c, NOODLE + 100)
        c = add(c, FISH + 100, count = 1500, multiple = 1000)
        // dishList[1] is the noodle row: 2 copies, packed, (2000 + 200) × 2 = 4400.
        c.dishList[1].apply { count = 2; packFlag = true }
        c = price.calcPrice(c)
        // 9000 + 4400 + 1500 + 300 = 15200.
        assertEquals(15200, c.amount)
        c = shop.memberLogin(c, "13900001111", LocalMemberInfoBean(memberLevel = 2, vipPriceFlag = true))
        // (6000 - 1000) × 1.5; (2200 - 200) × 2; the dumpling (vipPrice -1) and the temp dish keep their prices
        assertEquals(listOf(7500, 4000, 1500, 300), c.dishList.map { it.totalPrice })
        val vip = listOf(SaleTypeEnum.VIP.code)
        assertEquals(listOf(vip, vip, listOf(), listOf()), c.dishList.map { it.saleTypeList })
        // VIP savings 1500 + 400 = 1900, so the amount is 15200 - 1900 = 13300; the original
        // amount stays 15200.
        assertEquals(listOf(1900, 1900, 13300, 15200), listOf(c.vipSalePriceSum, c.salePriceSum, c.amount, c.originalAmount))
        assertEquals(2, c.memberClass)
        // Logging out restores the plain prices and clears the VIP sum.
        c = shop.memberLogout(c)
        assertEquals(listOf(9000, 4400, 1500, 300), c.dishList.map { it.totalPrice })
        assertNull(c.vipSalePriceSum)
        assertEquals(15200, c.amount)
        // A member without member prices gets none
        c = shop.memberLogin(c, "13900001111", LocalMemberInfoBean(memberLevel = 1))
        assertEquals(15200, c.amount)
        assertTrue(c.dishList.all { it.saleTypeList!!.isEmpty() })
    }

    @Test
    fun `stock demand of rows of one size adds up, and a cart over stock is refused until it fits again`() = runBlocking {
        var c = add(car(), DUMPLING + 100)
        c.dishList[0].count = 2
        c = add(c, DUMPLING + 100)
        // Three dumplings in all, 3 × 1500 = 4500, which equals the stock of 3.
        assertEquals(4500, c.amount)
        // A fourth dumpling exceeds the stock; the message reports the 3 left.
        val e = assertThrows<LocalDishException> { add(c, DUMPLING + 100) }
        assertEquals("饺子(标准)库存不足，剩余3\n", e.message)
        // the refused row was added in place; removing it prices the cart again
        c = shop.editDishCount(c, EditShDishCountDTO(listOf(c.dishList[0].id.toLong()), 0))
        assertEquals(4500, c.amount)
        // After a count decrease (numDecrFlag) warnings are dropped, except when paying
        c.dishList[0].count = 4
        val dropped = price.calcPrice(c.deepCopy().apply { numDecrFlag = true })
        assertTrue(dropped.stockWarnDTOList.isEmpty())
        assertEquals(6000, dropped.amount)
        // When pricing for payment, the warning is kept even with numDecrFlag set, and reports 4
        // asked against 3 in stock.
        val paying = price.calcPrice(c.deepCopy().apply { numDecrFlag = true; calcSourceType = CalcSourceTypeEnum.CASHIER_PAY.code })
        val warn = paying.stockWarnDTOList.single()
        assertEquals(listOf("${DUMPLING + 100}", "4", "3"), listOf(warn.sizeId, "${warn.count}", "${warn.stockCount}"))
    }

    @Test
    fun `a table cart adds the order fee on the dish total less ignored sizes, and the table fee per table`() = runBlocking {
        val fees = db.serviceFeeDao()
        // Fee tables are emptied first, so only the fees inserted below apply.
        fees.deleteAllServiceFeeInfo()
        fees.deleteAllServiceFeeIgnoreDish()
        // The code reads the weekday and time of day in the default zone, and a slot excludes its start
        // (00:00 is outside 00:00-24:00): in a zone where it is now 12:xx, the test runs far from midnight.
        val zone = TimeZone.getDefault()
        // The offset is chosen so that local time is about noon.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).hour)))
        val today = DateUtil.getDayOfWeek(Date())
        // Type 1 is charged as 10 % of the dish total, type 2 as 300 per table; validType 2 with
        // an end date bounds the validity period.
        fun fee(id: Int, type: Int, validType: Int = 1, end: String? = null, weeks: List<Int> = (1..7).toList()) =
            ServiceFeeInfoEntity(id, SHOP, 1, "f$id", type, 300, 10, validType, "2020-01-01 00:00:00", end,
                weeks.toString(), """[{"startTime":"00:00","endTime":"24:00"}]""")
        // 8803 expired in 2021 and 8804 excludes today's weekday, so only 8801 and 8802 apply.
        fees.inertServiceFeeInfo(listOf(
            fee(8801, 1), fee(8802, 2), fee(8803, 2, validType = 2, end = "2021-01-01 00:00:00"),
            fee(8804, 2, weeks = (1..7).filter { it != today }),
        ))
        // The dumpling size is left out of the order fee.
        fees.inertServiceFeeIgnoreDish(listOf(ServiceFeeIgnoreDishEntity(8801, SHOP, DUMPLING, DUMPLING + 100, 8801)))
        try {
            var c = car(SourceType.CASHIER_TABLE).apply { tableList = listOf(ShopCarTable("q1"), ShopCarTable("q2")) }
            c = add(c, DUMPLING + 100)
            c = add(c, NOODLE + 100)
            // each row counts 1 per table: 2 × 2000 + 2 × 1500; order fee 10 % of 4000, table fee 2 × 300
            assertEquals(listOf(8801 to 400, 8802 to 600), c.serviceFeeSaleList!!.map { it.id to it.amount })
            assertEquals(1000, c.serviceFeePriceSum)
            // 2 × 2000 + 2 × 1500 = 7000 in dishes, plus 400 + 600 in fees, makes 8000.
            assertEquals(8000, c.amount)
            assertEquals(8000, c.originalAmount)
        } finally {
            // Restores the zone and empties the fee tables even when an assertion fails.
            TimeZone.setDefault(zone)
            fees.deleteAllServiceFeeInfo()
            fees.deleteAllServiceFeeIgnoreDish()
        }
    }

    @Test
    fun `rows below the minimum copies of their dish, or of a dish taken off sale, are refused`() = runBlocking {
        // The noodles are inserted again with a minimum of 2 copies.
        db.dishInsertDao().insertDish(listOf(dish(NOODLE, "牛肉面", mini = 2)))
        var c = add(car(), NOODLE + 100)
        // addDish starts the row at the minimum of 2.
        assertEquals(2, c.dishList[0].count)
        c.dishList[0].count = 1
        var e = assertThrows<LocalDishException> { price.calcPrice(c) }
        assertEquals("添加的数量不能小于最小起售份数", e.message)
        // rows of one dish count together: 1 packed + 1 plain
        c.dishList.add(c.dishList[0].clone().apply { id = "x"; packFlag = true })
        // The two rows add up to the minimum of 2: 2000 + (2000 + 200 for the packed row's boxes)
        // = 4200.
        assertEquals(4200, price.calcPrice(c).amount)
        db.dishInsertDao().insertDish(listOf(dish(NOODLE, "牛肉面", onSale = false)))
        e = assertThrows<LocalDishException> { price.calcPrice(c) }
        assertEquals("牛肉面已下架", e.message)
        // ordered rows skip the catalogue checks
        c.dishList.forEach { it.alreadyOrderFlag = true }
        assertEquals(4200, price.calcPrice(c).amount)
    }

    @Test
    fun `a row total beyond Int range keeps the previous totals`() {
        // 2,000,000,000 × 2 exceeds Int.MAX_VALUE (2,147,483,647), so both totals keep their
        // earlier values of 7 and 8.
        val row = OrderDishDetail().apply { singlePrice = 2_000_000_000; originalSinglePrice = singlePrice; count = 2; totalPrice = 7; originalTotalPrice = 8 }
        CashierShPriceUtil.calcTotalPrice(row)
        CashierShPriceUtil.calcOriginalTotalPrice(row)
        assertEquals(listOf(7, 8), listOf(row.totalPrice, row.originalTotalPrice))
    }

    companion object {
        const val SHOP = 8800
        const val BOX = 880090L
        const val NOODLE = 880001L
        const val DUMPLING = 880002L
        const val FISH = 880003L
        const val SET = 880004L
    }
}
