/*
 * Exercises the cart-editing calls of ShopCarService against a small menu that is written to the
 * local database before every test. Each test builds a fresh ShoppingCar for shop 7701 and passes
 * it through addDish and the edit calls. Each call's returned cart is handed to the next call, and
 * the test asserts that cart's rows, counts and amount. New rows land at index 0, so a row added
 * earlier moves to a higher index. Rejected edits surface as LocalDishException, and the tests
 * compare its message exactly, and in one case its code too.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.LoginInfo
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.AddShCartDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditDishPriceDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditShDishCountDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.GiveDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.PackDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.SeparateDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.UpdateShCartDishTieInSaleDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.WholePackDTO
import com.talvilia.business.base.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.SelectedMealSet
import com.talvilia.business.base.data.model.bean.orderMeal.ShopCarTable
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.business.base.db.entity.DishFlavorDetailEntity
import com.talvilia.business.base.db.entity.DishFlavorEntity
import com.talvilia.business.base.db.entity.DishMealSetEntity
import com.talvilia.business.base.db.entity.DishRelFlavorEntity
import com.talvilia.business.base.db.entity.DishSizeEntity
import com.talvilia.business.base.db.entity.DishUnitEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.datastore.DataStoreUtils
import com.talvilia.localservice.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** Cart edits through ShopCarService.INSTANCE on a tiny menu of shop 7701. */
class CartEditTest {
    /**
     * The service singleton under test; every call goes through it and reads the menu rows that
     * menu() inserts.
     */
    private val svc = ShopCarService.INSTANCE

    // sizes: plain dish 1000 (box 100 when packed); spicy dish 1500/2000 with a required single-choice flavor group;
    // tie-in set 3000
    private val plain = 7701011L
    /**
     * spicySmall and spicyBig are two sizes of dish 770102, which forbids price changes and
     * carries the flavor group. They point at advice sizes 77011 and 77012, whose names a cart row
     * reports as sizeName.
     */
    private val spicySmall = 7701021L
    private val spicyBig = 7701022L
    /**
     * Size of the tie-in set dish 770103 (type 3). addDish refuses it without picks, and each pick
     * adds its line's addPrice.
     */
    private val set = 7701031L
    private val fixedSet = 7701051L // the same two lines, both always served: 2500 + 500
    private val weighed = 7701041L // 2000 per 1000 units

    /**
     * Builds a DishEntity for shop 7701; only the id, name, type, price-change switch and weighing
     * switch vary between dishes, and every other argument is the same for all.
     */
    private fun dish(id: Long, name: String, type: Int = 1, changePrice: Boolean = true, weigh: Boolean = false) = DishEntity(
        id, 7701, 1, name, null, null, true, true, false, 0, type, 0, 0, null, null, 0,
        changePrice, true, 0, 1, null, 7701, weigh, false,
    )

    /**
     * Builds one DishSizeEntity whose price fills two argument slots. box, when given, is the id
     * of the box dish (770109 here), and whether it is set also fills the boolean before it.
     * advice links the size to a DishAdviceSizeEntity.
     */
    private fun size(id: Long, dishId: Long, price: Int, advice: Int, box: Long? = null) = DishSizeEntity(
        id, 7701, dishId, null, null, price, true, 1, price, box != null, box, 1, advice, false, null, 0, 0, 0, 0, null,
    )

    /**
     * Runs before every test. It logs in as shop 7701, the shop every inserted row carries, then
     * writes the whole menu again.
     */
    @BeforeEach
    fun menu() = runBlocking {
        UserManager.loginInfo = LoginInfo(shopId = "7701")
        val d = AppDatabase.getInstance().dishInsertDao()
        // Dish 770102 takes changePrice false, which editDishPrice later refuses. 770103 is type 3
        // (tie-in set) and 770105 is type 2 (fixed set). 770104 is weighed, and 770109 is the box
        // dish that plain's size points to.
        d.insertDish(listOf(dish(770101, "饭"), dish(770102, "面", changePrice = false), dish(770103, "套餐", 3),
            dish(770104, "肉", weigh = true), dish(770105, "定食", 2), dish(770109, "盒")))
        d.insertDishUnit(listOf(DishUnitEntity(7701, 7701, "克", 0, false, true)))
        // Plain costs 1000, and its box dish 770109 is priced by size 7701091 at 100, so a packed
        // plain row costs 1100. Spicy costs 1500 or 2000, the two sets 3000 and 2500, and the
        // weighed size 2000.
        d.insertDishSize(listOf(
            size(plain, 770101, 1000, 77011, box = 770109), size(spicySmall, 770102, 1500, 77011),
            size(spicyBig, 770102, 2000, 77012), size(set, 770103, 3000, 77011),
            size(weighed, 770104, 2000, 77011), size(fixedSet, 770105, 2500, 77011), size(7701091, 770109, 100, 77011),
        ))
        d.insertDishAdviceSize(listOf(DishAdviceSizeEntity(77011, 7701, "标准", null, 0, 1, true),
            DishAdviceSizeEntity(77012, 7701, "大份", null, 0, 1, true)))
        // One flavor group 7701 with detail 77011 at no extra charge and 77012 at 200 extra, so
        // spicyBig with 77012 costs 2000 + 200 = 2200. Both details link only to dish 770102.
        d.insertDishFlavor(listOf(DishFlavorEntity(7701, 7701, "辣度", 0)))
        d.insertDishFlavorDetail(listOf(DishFlavorDetailEntity(77011, 7701, 7701, "微辣", 0, 1, 0),
            DishFlavorDetailEntity(77012, 7701, 7701, "特辣", 1, 2, 200)))
        d.insertDishRelFlavor(listOf(DishRelFlavorEntity(77011, 7701, 770102, 7701, 77011, 1, 0, 1, 1),
            DishRelFlavorEntity(77012, 7701, 770102, 7701, 77012, 1, 0, 0, 1)))
        val details = """[{"id":77031,"dishGroupName":"主食","validNumber":1,"dishId":770101,"sizeId":$plain,"count":1},""" +
            """{"id":77032,"dishGroupName":"主食","validNumber":1,"dishId":770102,"sizeId":$spicySmall,"addPrice":500,"count":1}]"""
        d.insertDishMealSet(listOf(DishMealSetEntity(7703, 7701, 770103, details, false, null),
            DishMealSetEntity(7705, 7701, 770105, details, false, null)))
    }

    /**
     * A fresh, empty cart for shop 7701 with sourceType 1; the joined-table test overrides
     * sourceType to 15.
     */
    private fun car() = ShoppingCar().apply { shopId = 7701; sourceType = 1 }

    /**
     * Adds sizeId through addDish and returns the updated cart. flavors are flavor detail ids, and
     * picks are meal-set line ids, each wrapped as SelectedMealSet with count 1.
     */
    private suspend fun ShoppingCar.add(sizeId: Long, flavors: List<Int>? = null, picks: List<String>? = null) =
        svc.addDish(this, AddShCartDishDTO(sizeId = sizeId, flavorDetailIdList = flavors,
            selectableIdList = picks?.map { SelectedMealSet(it, 1) }))

    /**
     * Id of the row at index i, as the Long the edit DTOs take; index 0 is the newest row.
     */
    private fun ShoppingCar.rowId(i: Int = 0) = dishList[i].id.toLong()

    @Test
    fun `addDish prices a plain dish, a size with flavors and a tie-in set, which updateDishTieInSale changes`() = runBlocking {
        var c = car().add(plain)
        assertEquals(1, c.dishList.size)
        assertEquals(1000, c.amount)
        // spicyBig at 2000 plus 200 for detail 77012 brings the 1000 up to 3200; spicySmall then
        // adds 1500, making 4700.
        c = c.add(spicyBig, listOf(77012))
        assertEquals("大份", c.dishList[0].sizeName)
        assertEquals("特辣", c.dishList[0].flavorDetailList.single().detailName)
        assertEquals(3200, c.amount)
        c = c.add(spicySmall)
        assertEquals(listOf(77011), c.dishList[0].flavorDetailList.map { it.id }) // required group takes its default
        c = c.add(set, picks = listOf("77032"))
        // The set's spicySmall component also gets the required group's default detail.
        assertEquals(listOf(77011), c.dishList[0].mealSetInfoList.single().flavorDetailList.map { it.id })
        assertEquals(8200, c.amount) // set 3000 + add price 500
        c = svc.updateDishTieInSale(c, UpdateShCartDishTieInSaleDTO(c.rowId(), listOf(SelectedMealSet("77031", 1))))
        assertEquals(listOf("770101"), c.dishList[0].mealSetInfoList.map { it.dishId })
        assertEquals(7700, c.amount)
        // The fixed set needs no picks and serves both lines: 2500 + 500 = 3000, so 7700 + 3000 =
        // 10700.
        c = c.add(fixedSet)
        assertEquals(listOf("770101", "770102"), c.dishList[0].mealSetInfoList.map { it.dishId })
        assertEquals(10700, c.amount)
    }

    @Test
    fun `the same dish added again joins the row next to it, or any row when the setting says so`() = runBlocking {
        // Keeps the stored base setting so the finally block can write it back for later tests.
        val saved = DataStoreUtils.getData("key_base_setting") ?: "null"
        // With combining off, the third plain has spicySmall between it and the first plain row,
        // so it opens a new row. The fourth add then joins row 0, the plain row beside it.
        UserManager.saveBaseSetting("""{"sameDishCombineSetting":false}""")
        var c = car().add(plain).add(spicySmall).add(plain)
        assertEquals(listOf(1, 1, 1), c.dishList.map { it.count })
        c = c.add(plain)
        assertEquals(listOf(2, 1, 1), c.dishList.map { it.count })
        // With combining on, the second plain joins the earlier plain row across spicySmall. The
        // rows are spicySmall 1 and plain 2, so 1500 + 2 × 1000 = 3500.
        UserManager.saveBaseSetting("""{"sameDishCombineSetting":true}""")
        try {
            c = car().add(plain).add(spicySmall).add(plain)
        } finally {
            UserManager.saveBaseSetting(saved)
        }
        assertEquals(listOf(1, 2), c.dishList.map { it.count })
        assertEquals(3500, c.amount)
    }

    @Test
    fun `addDish rejects two flavors of a single-choice group and a tie-in set without picks`() = runBlocking {
        // Both details belong to group 7701, which allows a single choice, so the pair is refused.
        val e = assertThrows<LocalDishException> { car().add(spicySmall, listOf(77011, 77012)) }
        assertTrue(e.message!!.contains("为不可多选"))
        assertEquals("套餐套餐必须选择套餐明细", assertThrows<LocalDishException> { car().add(set) }.message)
    }

    @Test
    fun `editDishCount sets and removes rows, clearShoppingCar empties the cart`() = runBlocking {
        var c = car().add(plain).add(spicySmall)
        // Row 1 is plain, the first add: count 3 gives 3000 + 1500 = 4500. Count 0 then removes
        // spicySmall at row 0, leaving 3000.
        c = svc.editDishCount(c, EditShDishCountDTO(listOf(c.rowId(1)), 3))
        assertEquals(4500, c.amount)
        c = svc.editDishCount(c, EditShDishCountDTO(listOf(c.rowId(0)), 0))
        assertEquals(3000, c.amount)
        // Marking the remaining row as ordered makes the count change to 1 fail.
        c.dishList[0].alreadyOrderFlag = true
        val e = assertThrows<LocalDishException> { svc.editDishCount(c, EditShDishCountDTO(listOf(c.rowId()), 1)) }
        assertTrue(e.message!!.startsWith("已下单的菜品不允许编辑修改数量"))
        val orders = AppDatabase.getInstance().orderDao()
        // With orderPriKey pointing at a stored order, clearing the cart also resets that order's
        // amount from 3000 to 0.
        orders.insertCateringOrder(CateringOrderEntity(id = 7701001, shopId = 7701, amount = 3000))
        c.orderPriKey = 7701001
        c = svc.clearShoppingCar(c)
        assertTrue(c.dishList.isEmpty())
        assertEquals(0, c.amount)
        assertEquals(0, orders.selectById(7701001, 7701)!!.amount) // the order's cart is written back
    }

    @Test
    fun `giveDish splits off the given portions and cancelGiveDish prices them again`() = runBlocking {
        var c = car().add(plain)
        // Three plain portions; giving 1 without cover splits the row into 2 paid portions and 1
        // given, which comes after the paid row: 2 × 1000 = 2000.
        c = svc.editDishCount(c, EditShDishCountDTO(listOf(c.rowId()), 3))
        val id = c.rowId()
        c = svc.giveDish(c, GiveDishDTO(listOf(id), 1, false))
        assertEquals(listOf(2, 1), c.dishList.map { it.count })
        assertEquals("赠", c.dishList[1].saleTag)
        assertEquals(2000, c.amount)
        // Cancelling by the original row id prices the given portion again, back to 3 × 1000 =
        // 3000.
        c = svc.cancelGiveDish(c, GiveDishDTO(listOf(id)))
        assertEquals(3000, c.amount)
        val e = assertThrows<LocalDishException> { svc.giveDish(c, GiveDishDTO(listOf(id), 2, false)) }
        assertEquals("当前菜品赠菜数量超过点菜数量", e.message)
    }

    @Test
    fun `giveDish of several rows gives each row whole, a temp dish too`() = runBlocking {
        val c = car().add(plain).add(spicySmall)
        // A temporary row with no menu entry, priced 500 for 2 portions; its dishId is its own row
        // id.
        c.dishList.add(OrderDishDetail().apply { id = "77019"; dishId = id; tempDishFlag = true; price = 500; count = 2 })
        // With several ids, each row is given whole in spite of the count 1. The amount drops to
        // 0, while originalAmount keeps 1000 + 1500 + 2 × 500 = 3500.
        val g = svc.giveDish(c, GiveDishDTO(c.dishList.map { it.id.toLong() }, 1))
        assertEquals(listOf("赠", "赠", "赠"), g.dishList.map { it.saleTag })
        assertEquals(0, g.amount)
        assertEquals(3500, g.originalAmount)
    }

    @Test
    fun `separateDish splits one portion off and refuses a one-portion row`() = runBlocking {
        var c = car().add(plain)
        c = svc.editDishCount(c, EditShDishCountDTO(listOf(c.rowId()), 2))
        // Splitting a 2-portion row leaves two rows of 1 and the amount unchanged at 2000; the
        // next split then meets a 1-portion row.
        c = svc.separateDish(c, SeparateDishDTO(c.rowId()))
        assertEquals(listOf(1, 1), c.dishList.map { it.count })
        assertEquals(2000, c.amount)
        val e = assertThrows<LocalDishException> { svc.separateDish(c, SeparateDishDTO(c.rowId())) }
        assertEquals("菜品数量小于2,不可进行拆分", e.message)
    }

    @Test
    fun `packDish and wholePack add box fees, and ordered rows keep their pack state`() = runBlocking {
        var c = car().add(plain).add(spicySmall)
        // Row 1 is plain, whose size has the 100 box: 1000 + 100 + 1500 = 2600, since spicySmall
        // has no box. Packing a single row leaves wholePackFlag false.
        c = svc.packDish(c, PackDishDTO(listOf(c.rowId(1)), true))
        assertEquals(2600, c.amount)
        assertFalse(c.wholePackFlag)
        c = svc.wholePack(c, WholePackDTO(true))
        assertTrue(c.wholePackFlag)
        c.dishList[1].alreadyOrderFlag = true
        // Unpacking the whole cart skips the ordered row 1, so that row stays packed and
        // wholePackFlag turns false.
        c = svc.wholePack(c, WholePackDTO(false))
        assertEquals(listOf(false, true), c.dishList.map { it.packFlag })
        assertFalse(c.wholePackFlag)
        val e = assertThrows<LocalDishException> { svc.packDish(c, PackDishDTO(listOf(c.rowId(1)), false)) }
        assertEquals("已下单的菜品不允许打包", e.message)
    }

    @Test
    fun `editDishPrice sets a manual price unless the dish forbids it`() = runBlocking {
        var c = car().add(plain).add(spicySmall)
        // Row 1 is plain, whose dish allows price changes: 800 plus spicySmall's 1500 gives 2300.
        // Row 0's dish 770102 was built with changePrice false.
        c = svc.editDishPrice(c, EditDishPriceDTO(c.rowId(1), 800))
        assertEquals(2300, c.amount)
        val e = assertThrows<LocalDishException> { svc.editDishPrice(c, EditDishPriceDTO(c.rowId(0), 800)) }
        assertEquals("当前菜品已关闭改价功能", e.message)
    }

    @Test
    fun `giveDish with coverFlag false stops on a row with an activity, otherwise the gift replaces it`() = runBlocking {
        val c = car().add(plain)
        // With the row marked as part of an activity, giving with coverFlag false throws code 1
        // with the dish name before the message. With coverFlag null, the gift replaces the
        // activity type and the amount drops to 0.
        c.dishList[0].saleTypeList = arrayListOf(SaleTypeEnum.ACTIVITY.code)
        val row = c.dishList[0]
        val e = assertThrows<LocalDishException> { svc.giveDish(c, GiveDishDTO(listOf(c.rowId()), 1, false)) }
        assertEquals("饭\n已参与优惠活动,赠菜则活动失效" to 1, e.message to e.code)
        val given = svc.giveDish(c, GiveDishDTO(listOf(row.id.toLong()), 1, null))
        assertEquals(listOf(SaleTypeEnum.GIVE_DISH.code), given.dishList[0].saleTypeList)
        assertEquals(0, given.amount)
    }

    @Test
    fun `a weighed dish needs a weight, and is neither split nor given in part`() = runBlocking {
        // A weighed size without a count is refused, while count 1500 with multiple 1000 is
        // accepted. That row then refuses a split and a gift of 500, only part of its count.
        val e = assertThrows<LocalDishException> { car().add(weighed) }
        assertEquals("肉称重菜,重量不能为空", e.message)
        val c = svc.addDish(car(), AddShCartDishDTO(sizeId = weighed, count = 1500, multiple = 1000))
        val split = assertThrows<LocalDishException> { svc.separateDish(c, SeparateDishDTO(c.rowId())) }
        assertEquals("称重菜不可进行拆分", split.message)
        val give = assertThrows<LocalDishException> { svc.giveDish(c, GiveDishDTO(listOf(c.rowId()), 500)) }
        assertEquals("称重菜只能全量赠送", give.message)
    }

    @Test
    fun `on joined tables counts are kept per table`() = runBlocking {
        // Joined tables: sourceType 15 with unionFlag and two tables, A seating 4 and B seating 2.
        // Each row's countList keeps a portion count per qrCodeNo.
        val c = car().apply {
            sourceType = 15; unionFlag = true
            tableList = listOf(ShopCarTable("A", actualHumanCount = 4), ShopCarTable("B", actualHumanCount = 2))
        }
        fun ShoppingCar.perTable(i: Int = 0) = dishList[i].countList!!.associate { it.qrCodeNo to it.count }
        var t = c.add(plain).add(plain) // each add gives every table one portion; the second joins the first
        assertEquals(4, t.dishList.single().count)
        assertEquals(mapOf("A" to 2, "B" to 2), t.perTable())
        t = svc.addDish(t, AddShCartDishDTO(sizeId = plain, qrCodeNo = "A")) // one table only: a row of its own
        assertEquals(listOf(1, 4), t.dishList.map { it.count })
        // Index 1 holds the joint 4-portion row; 3 is not a multiple of the 2 tables, so the edit
        // is refused.
        val e = assertThrows<LocalDishException> { svc.editDishCount(t, EditShDishCountDTO(listOf(t.rowId(1)), 3)) }
        assertEquals("联台场景菜品份数编辑只能是桌台的倍数", e.message)
        // Separating 1 portion of table A from the 4-portion row makes a new row at index 1 with A
        // 1 and B 0. The old row, now at index 2, keeps A 1 and B 2, which is 3 portions.
        t = svc.separateDish(t, SeparateDishDTO(t.rowId(1), listOf(DishAllocationInfo("A", count = 1))))
        assertEquals(listOf(1, 1, 3), t.dishList.map { it.count })
        assertEquals(mapOf("A" to 1, "B" to 0), t.perTable(1))
        assertEquals(mapOf("A" to 1, "B" to 2), t.perTable(2))
        t = svc.addDish(t, AddShCartDishDTO(sizeId = spicySmall, isFixedDishFlag = true))
        assertEquals(mapOf("A" to 4, "B" to 2), t.perTable()) // a fixed dish: one portion per guest
        // A qrCodeNo absent from tableList is refused, and the message includes the code.
        val bad = assertThrows<LocalDishException> { svc.addDish(t, AddShCartDishDTO(sizeId = plain, qrCodeNo = "X")) }
        assertEquals("餐桌码:X不存在购物车中！", bad.message)
    }

    @Test
    fun `rejected edits throw LocalDishException with their message`() = runBlocking {
        // Size 7701999 is not on the menu. Row id 1 matches no row, and the message lists it in
        // brackets.
        assertEquals("菜品规格不存在", assertThrows<LocalDishException> { car().add(7701999) }.message)
        val c = car().add(plain)
        val e = assertThrows<LocalDishException> { svc.editDishCount(c, EditShDishCountDTO(listOf(1L), 2)) }
        assertEquals("匹配购物车菜品行失败[1]", e.message)
        c.dishList[0].dishId = "7701999" // the dish has left the menu
        val price = assertThrows<LocalDishException> { svc.editDishPrice(c, EditDishPriceDTO(c.rowId(), 1)) }
        assertEquals("查询不到菜品信息", price.message)
    }
}
