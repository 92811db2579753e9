/*
 * Drives sale-activity listing and selection, manual discounts and wipe-zero on shopping carts of
 * shop 9009. The carts go through the ShopCarService singleton and SaleActivityService against the
 * AppDatabase singleton. setUp pins the default time zone, logs into the shop, clears the base
 * setting and stores three dishes with their sizes. Each test then stores its own activity rows
 * through the activity helper and builds carts with cart or pick. tearDown puts the captured zone,
 * login and base setting back and deletes every row of shop 9009 from the six tables, so activity
 * ids never collide between tests. All amounts are in hundredths of a yuan: price 1000 is the 10
 * yuan named in the class comment.
 */
package com.talvilia.localservice.service

import androidx.room.useWriterConnection
import com.google.gson.Gson
import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.LoginInfo
import com.talvilia.business.base.data.model.bean.localOrderMeal.SaleActivityDishInfoItemRespDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.SaleActivityTimeConfigDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.AddShCartDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.DiscountReduceDto
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditShDishCountDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.WipeZeroDTO
import com.talvilia.business.base.data.model.bean.orderMeal.ShopCarTable
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.db.entity.CashierSaleActivityDishRelationEntity
import com.talvilia.business.base.db.entity.CashierSaleActivityEntity
import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.business.base.db.entity.DishSizeEntity
import com.talvilia.business.base.db.entity.DishUnitEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalMemberInfoBean
import com.talvilia.localservice.db.AppDatabase
import com.talvilia.localservice.util.SaleActivityCacheValidateUtil2
import com.talvilia.views.toast.ToastManager
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** Sale activities and discounts on carts of shop 9009: 9901 at 10 yuan (members 9), 9902 at 20, 9903 weighed at 10 a unit. */
class ActivityTest {
    /**
     * A getter, so each use calls getInstance again rather than keeping one reference in the test
     * instance.
     */
    private val db get() = AppDatabase.getInstance()
    private val cars = ShopCarService.INSTANCE

    /**
     * Login, base setting and zone are captured when the test instance is built, before setUp
     * changes them, so tearDown can restore them.
     */
    private val login = UserManager.loginInfo
    private val setting = UserManager.getBaseSetting()
    private val zone = TimeZone.getDefault()

    @BeforeEach
    fun setUp() = runBlocking {
        // The code reads the date and time of day in the default zone: in one where it is now 12:xx,
        // no test runs near midnight, where the test's "today" and the code's could differ.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).hour)))
        UserManager.loginInfo = LoginInfo(shopId = "$SHOP")
        // An empty JSON object leaves every base setting at its default; the wipe-zero test later
        // saves its own dropZeroType.
        UserManager.saveBaseSetting("{}")
        val ins = db.dishInsertDao()
        ins.insertDishAdviceSize(listOf(DishAdviceSizeEntity(991, SHOP, "标准", "份量", 0, 1, true)))
        ins.insertDishUnit(listOf(DishUnitEntity(991, SHOP, "斤", 1, false, true)))
        // 9901 costs 1000 and 9902 costs 2000. 9903 costs 1000 and is marked weighed by the last
        // argument of dish.
        ins.insertDish(listOf(dish(9901, 1000), dish(9902, 2000), dish(9903, 1000, true)))
        // Only 9901's size has a member price (900); the others keep the default -1, and the
        // member test shows such a size staying at its normal price after member login.
        ins.insertDishSize(listOf(size(9901, 1000, 900), size(9902, 2000), size(9903, 1000)))
    }

    @AfterEach
    fun tearDown() = runBlocking {
        TimeZone.setDefault(zone)
        UserManager.loginInfo = login
        UserManager.saveBaseSetting(Gson().toJson(setting))
        for (table in listOf("dish", "dish_size", "dish_size_advice", "dish_unit", "cashier_sale_activity", "cashier_sale_activity_dish_relation")) {
            // Deletes only shop 9009's rows. The table names come from the fixed list above; only
            // the shop id is bound as a parameter.
            db.useWriterConnection { c -> c.usePrepared("DELETE FROM $table WHERE shop_id = ?") { it.bindLong(1, SHOP.toLong()); it.step() } }
        }
    }

    private fun dish(id: Long, price: Int, weigh: Boolean = false) = DishEntity(
        id, SHOP, 99, "菜$id", "", "", true, true, false, 1, 1, 0, price, "", null, 0, false, true,
        0, 1, "", 991, weigh, false,
    )

    /**
     * The size id is the dish id times 10 plus 1, so 9901 gives 99011. cart and the relation rows
     * both rely on this pattern.
     */
    private fun size(dishId: Long, price: Int, vip: Int = -1) = DishSizeEntity(
        dishId * 10 + 1, SHOP, dishId, "标准", "标准", price, true, 1, vip, false, null, 0, 991,
        false, 0, 0, 0, 0, 0, "2025-01-01 10:00:00",
    )

    /** Stores an activity of [type] with [rule] over the given (size, discount) pairs; [edit] changes the row. */
    private fun activity(
        id: Int, type: Int, rule: String, vararg sizes: Pair<Long, Int>,
        edit: CashierSaleActivityEntity.() -> CashierSaleActivityEntity = { this },
    ) = runBlocking {
        // By default the row allows channel 1 (the fast cart), all seven weekdays and a 00:00 to
        // 23:59 slot, with no invalid dates. edit then replaces single fields with copy.
        db.cashierSaleActivityDao().inertCashierSaleActivity(listOf(CashierSaleActivityEntity(
            id, "[1]", "2099-12-31", "[]", "活动$id", rule, "2024-01-01", 2,
            """[{"activityStartTime":"00:00","activityEndTime":"23:59"}]""", 1, type,
            "[1,2,3,4,5,6,7]", "", SHOP, "", false, availableCyclesFlag = 1,
        ).edit()))
        // Relation ids are the activity id times 10 plus the index, so 9903 gives 99030 and 99031.
        // The dish id is the size id divided by 10, for example 99021 / 10 = 9902.
        db.cashierSaleActivityDishRelationDao().inertCashierSaleActivityRelation(sizes.mapIndexed { i, (size, discount) ->
            CashierSaleActivityDishRelationEntity(id * 10 + i, id, type, "", discount, 1, "${size / 10}", "0", SHOP, "$size", "")
        })
    }

    /** A fast cart holding [counts] portions of 9901 and 9902 (0 leaves a dish out). */
    private suspend fun cart(vararg counts: Int): ShoppingCar {
        // sourceType 1 is the fast cart; the time-and-channel test uses another source type to
        // show that an activity's channel list depends on it.
        var car = ShoppingCar().apply { shopId = SHOP; sourceType = 1 }
        counts.forEachIndexed { i, n ->
            if (n == 0) return@forEachIndexed
            // Index 0 adds size 99011 (dish 9901) and index 1 adds size 99021 (dish 9902).
            car = cars.addDish(car, AddShCartDishDTO(sizeId = 99011L + i * 10))
            // dishList[0] is taken to be the row just added. cart(1, 2) reaches the 5000 threshold
            // (1000 + 2 × 2000) in the full-discount test only because new rows land first.
            if (n > 1) car = cars.editDishCount(car, EditShDishCountDTO(listOf(car.dishList[0].id.toLong()), n))
        }
        return car
    }

    @Test
    fun `dish discount is listed and selected`() = runBlocking {
        activity(9901, 1, """{"dishCountLimitType":false}""", 99011L to 80)
        // Two of 9901 and one of 9902 make 4000. 80% on 9901 takes 400 off its 2000, so the total
        // becomes 3600. Clearing the activity restores 4000.
        val car = cart(2, 1)
        val list = SaleActivityService.listAvailableActivity(car, null)
        assertEquals(listOf(9901), list.map { it.activityId })
        assertEquals("菜品8折", list[0].activityDesc)
        assertEquals(400, list[0].derateAmount)
        car.freeOrderFlag = true // choosing an activity ends a free order
        val picked = cars.selectActivity("9901", car)!!
        assertEquals(3600, picked.amount)
        assertEquals("9901", picked.activityId)
        val cleared = cars.clearCashierActivityInfo(picked)!!
        assertEquals(4000, cleared.amount)
    }

    /** Lists the activities for [car], selects [id] and returns (its list entry's desc, the repriced amount). */
    private suspend fun pick(id: Int, car: ShoppingCar): Pair<String?, Int?> {
        // Lists on a deep copy so that listing does not touch the cart that is then selected. The
        // description is null when the activity is not listed, and selecting it then leaves the
        // amount unchanged.
        val desc = SaleActivityService.listAvailableActivity(car.deepCopy(), null).firstOrNull { it.activityId == id }?.activityDesc
        return desc to cars.selectActivity("$id", car)!!.amount
    }

    @Test
    fun `dish discount with purchase limit splits the row`() = runBlocking {
        activity(9902, 1, """{"dishCountLimitType":true,"dishCountLimit":1}""", 99011L to 75)
        val car = cars.selectActivity("9902", cart(3))!!
        // With a limit of one portion at 75%, three portions split into 2 at 1000 and 1 at 750:
        // 2000 + 750 = 2750.
        assertEquals(listOf(2 to 1000, 1 to 750), car.dishList.map { it.count to it.singlePrice })
        assertEquals(2750, car.amount)
        assertEquals("菜品7.5折", car.activityDesc)
        assertEquals("菜品7.5折" to 2750, pick(9902, cart(3)))
        // on two joined tables (2 + 2) the split row takes its unit from the first table only
        var tables = ShoppingCar().apply { shopId = SHOP; sourceType = 15; unionFlag = true; tableList = listOf(ShopCarTable("A"), ShopCarTable("B")) }
        // sourceType 15 with unionFlag set; each addDish puts one portion on each table, so after
        // two adds the row holds 4 (2 on A, 2 on B).
        tables = cars.addDish(cars.addDish(tables, AddShCartDishDTO(sizeId = 99011L)), AddShCartDishDTO(sizeId = 99011L))
        val split = cars.selectActivity("9902", tables)!!
        assertEquals(listOf(3 to mapOf("A" to 1, "B" to 2), 1 to mapOf("A" to 1, "B" to 0)),
            split.dishList.map { d -> d.count to d.countList!!.associate { it.qrCodeNo to it.count } })
    }

    @Test
    fun `weighed dish discount counts its weight`() = runBlocking {
        activity(9921, 1, """{"dishCountLimitType":false}""", 99031L to 80)
        // A count of 1500 with multiple 1000 is 1.5 units at 1000, that is 1500. 80% takes off 300
        // and leaves 1200.
        val car = cars.addDish(ShoppingCar().apply { shopId = SHOP; sourceType = 1 }, AddShCartDishDTO(sizeId = 99031L, count = 1500, multiple = 1000))
        assertEquals(300, SaleActivityService.listAvailableActivity(car.deepCopy(), null).single().derateAmount)
        assertEquals(1200, cars.selectActivity("9921", car)!!.amount)
    }

    @Test
    fun `full discount takes the highest threshold reached`() = runBlocking {
        // Thresholds are 3000 at 90% and 5000 at 80%. Zero in a relation pair is the per-dish
        // discount, which full discount does not use.
        activity(9903, 3, """{"dishRuleConfigList":[{"fullAmount":3000,"discount":90},{"fullAmount":5000,"discount":80}]}""",
            99011L to 0, 99021L to 0)
        // 1000 reaches no threshold, so the activity is not listed and selecting it changes
        // nothing. 3000 meets the first threshold exactly, and 5000 takes the higher one.
        assertEquals(null to 1000, pick(9903, cart(1)))
        assertEquals("满30元享9折" to 2700, pick(9903, cart(1, 1)))
        assertEquals("满50元享8折" to 4000, pick(9903, cart(1, 2)))
    }

    @Test
    fun `full reduce shares the reduction over the dishes`() = runBlocking {
        activity(9904, 4, """{"fullReduceType":1,"dishRuleConfigList":[{"fullAmount":3000,"reduce":500}]}""", 99011L to 0, 99021L to 0)
        val car = cart(1, 1)
        assertEquals("满30元减5元" to 2500, pick(9904, car))
        // pick selected on car itself, so its rows carry the shares. The 500 is split 1000 : 2000.
        // 500 / 3 = 166.67 becomes 166, and 9902 takes the rest, 334.
        assertEquals(mapOf("9901" to 166, "9902" to 334), car.dishList.associate { it.dishId to it.shareReduceAmountPerDish })
        activity(9905, 4, """{"fullReduceType":2,"dishRuleConfigList":[{"fullAmount":1000,"reduce":100}]}""", 99011L to 0, 99021L to 0)
        // Type 2 applies 100 for every full 1000: 3000 gives 3 × 100 = 300, leaving 2700.
        assertEquals("每满10元减少1元" to 2700, pick(9905, cart(1, 1)))
    }

    @Test
    fun `nth item discount`() = runBlocking {
        activity(9906, 2, """{"dishRuleType":1,"purchaseDishCount":2,"discountType":1,"discount":50}""", 99011L to 0)
        // Only one portion of three is a second portion. Half of 1000 gives 3000 − 500 = 2500.
        assertEquals("第2份5折" to 2500, pick(9906, cart(3)))
        activity(9907, 2, """{"dishRuleType":2,"purchaseDishCount":2,"discountType":3,"discount":300}""", 99011L to 0, 99021L to 0)
        // The second item is set to a price of 300. The result, 2000 + 300 = 2300, shows that the
        // cheaper 9901 is the one repriced.
        assertEquals("任选第2份3元" to 2300, pick(9907, cart(1, 1)))
        activity(9908, 2, """{"dishRuleType":2,"purchaseDishCount":2,"discountType":2,"discount":1500}""", 99011L to 0, 99021L to 0)
        // The total falls by 1000, not by the 1500 configured, which equals 9901's whole price.
        assertEquals("任选第2份减免15元" to 2000, pick(9908, cart(1, 1)))
    }

    @Test
    fun `whole order discount`() = runBlocking {
        activity(9909, 5, """{"discount":85}""", 99011L to 0, 99021L to 0)
        // 85% of 3000 is 2550.
        assertEquals("整单8.5折" to 2550, pick(9909, cart(1, 1)))
    }

    @Test
    fun `activity outside its time or channel is refused`() = runBlocking {
        val today = LocalDate.now()
        // A time slot an hour or more away from now, on either side of noon.
        val hour = LocalTime.now().hour
        // With the zone from setUp the hour is normally 12, so the slot is 00:00 to 10:59. The
        // other branch covers a run that crosses into another hour.
        val slot = if (hour < 12 || hour == 23) "13:00" to "22:59" else "00:00" to "10:59"
        val half = """{"discount":50}"""
        activity(9910, 5, half, 99011L to 0) { copy(activityTimeConfig = """[{"activityStartTime":"${slot.first}","activityEndTime":"${slot.second}"}]""") }
        activity(9911, 5, half, 99011L to 0) { copy(activityChannelList = "[2,3,4]") }
        activity(9912, 5, half, 99011L to 0) { copy(activityInvalidDateConfig = """[{"activityInvalidStartDate":"$today","activityInvalidEndDate":"$today"}]""") }
        // Valid only on tomorrow's weekday; day-of-week values run 1 (Monday) to 7.
        activity(9913, 5, half, 99011L to 0) { copy(activityValidWeekList = "[${today.plusDays(1).dayOfWeek.value}]") }
        activity(9914, 5, half, 99011L to 0) { copy(activityTimeType = 2, activityEndDate = "${today.minusDays(1)}") }
        activity(9915, 5, half, 99011L to 0) { copy(vipAuthorityOpen = true) }
        // Each of the six misses exactly one rule: time slot, channel, invalid date, weekday, end
        // date, and membership.
        assertEquals(listOf<Int>(), SaleActivityService.listAvailableActivity(cart(1), null).map { it.activityId })
        // Chosen anyway, each is refused (dates are checked only when listing).
        for (id in listOf(9910, 9911, 9912, 9913, 9915)) {
            val car = cars.selectActivity("$id", cart(1))!!
            assertEquals(1000, car.amount, "activity $id")
        }
        // The toast keeps the last message shown, which comes from 9915, the last id in the loop.
        assertEquals("非会员无法参与活动", ToastManager.toast?.first)
        // The same catering activity fits a dine-in catering cart; the VIP one a member named in the member info.
        val catering = ShoppingCar().apply { shopId = SHOP; sourceType = 17; eatType = 1 }
        // sourceType 17 with eatType 1 is a dine-in catering cart. The 50% applies there, and 1000
        // becomes 500.
        assertEquals(500, cars.selectActivity("9911", cars.addDish(catering, AddShCartDishDTO(sizeId = 99011L)))!!.amount)
        val member = cart(1).apply { memberPhone = "13800000000" }
        val info = LocalMemberInfoBean(vipActivityIdList = listOf(9915))
        // A member phone with the member info naming 9915 lets only that VIP activity through; the
        // other five stay refused.
        assertEquals(listOf(9915), SaleActivityService.listAvailableActivity(member, info).map { it.activityId })
    }

    @Test
    fun `activity without week, time or invalid dates, and a size related twice, is listed and selected`() = runBlocking {
        // The size is related twice and the week, time and invalid-date settings are all null, yet
        // the activity is still listed.
        activity(9924, 5, """{"discount":50}""", 99011L to 0, 99011L to 0) {
            copy(activityValidWeekList = null, activityTimeConfig = null, activityInvalidDateConfig = null)
        }
        activity(9925, 1, """{"dishCountLimitType":false}""", 99021L to 80, 99021L to 80)
        val list = SaleActivityService.listAvailableActivity(cart(1, 1), null)
        // Only the related 9901 is halved, and only once (500, then 2500 on selection). 9925
        // likewise takes 20% of 9902 a single time (400), not once per relation.
        assertEquals(setOf(9924 to 500, 9925 to 400), list.map { it.activityId to it.derateAmount }.toSet())
        assertEquals(2500, cars.selectActivity("9924", cart(1, 1))!!.amount)
    }

    @Test
    fun `activity starting today turns in progress and one ending today stays open`() = runBlocking {
        val today = "${LocalDate.now()}"
        activity(9919, 5, """{"discount":50}""", 99011L to 0) { copy(activityTimeType = 2, activityState = 1, activityStartDate = today, activityEndDate = today) }
        assertEquals(listOf(9919), SaleActivityService.listAvailableActivity(cart(1), null).map { it.activityId })
        // Listing writes the state change back to the stored row, here from 1 to 2.
        assertEquals(2, db.cashierSaleActivityDao().getSaleActivityById(9919).activityState)
    }

    @Test
    fun `member-priced dish joins only activities shared with members`() = runBlocking {
        activity(9922, 5, """{"discount":50}""", 99011L to 0, 99021L to 0)
        activity(9923, 5, """{"discount":50}""", 99011L to 0, 99021L to 0) { copy(vipAuthorityOpen = true) }
        val info = LocalMemberInfoBean(isShare = true, vipActivityIdList = listOf(9923), memberLevel = 1, vipPriceFlag = true)
        // Member login with the price flag reprices 9901 to its member price 900. 9902 has none
        // and stays at 2000, so 900 + 2000 = 2900.
        val car = cars.memberLogin(cart(1, 1), "13800000000", info)
        assertEquals(2900, car.amount)
        val list = SaleActivityService.listAvailableActivity(car.deepCopy(), info)
        // The non-VIP 9922 leaves out the member-priced 9901, giving half of 2000 = 1000. The
        // shared VIP 9923 halves all 2900, giving 1450.
        assertEquals(setOf(9922 to 1000, 9923 to 1450), list.map { it.activityId to it.derateAmount }.toSet())
        assertEquals(1900, cars.selectActivity("9922", car.deepCopy())!!.amount)
        // the VIP activity is checked against the member info kept at login
        assertEquals(1450, cars.selectActivity("9923", car)!!.amount)
    }

    @Test
    fun `auto-selected activities come first by reduction`() = runBlocking {
        activity(9916, 1, """{"dishCountLimitType":false}""", 99011L to 90) { copy(cashierAutoSelect = true) }
        activity(9917, 5, """{"discount":80}""", 99011L to 0, 99021L to 0) { copy(cashierAutoSelect = true) }
        activity(9918, 5, """{"discount":50}""", 99011L to 0, 99021L to 0)
        val list = SaleActivityService.listAvailableActivity(cart(1, 1), null)
        // The auto-selected 9917 (600) and 9916 (100) come first, sorted by reduction. Then comes
        // 9918, even though its 1500 is the largest.
        assertEquals(listOf(9917 to 600, 9916 to 100, 9918 to 1500), list.map { it.activityId to it.derateAmount })
        // With an activity already chosen the list keeps the stored order.
        val chosen = cart(1, 1).apply { activityId = "9918" }
        assertEquals(listOf(9916, 9917, 9918), SaleActivityService.listAvailableActivity(chosen, null).map { it.activityId })
    }

    @Test
    fun `manual discount and reduce on cart lines`() = runBlocking {
        // 9901 on two lines (not adjacent, so not combined) and 9902.
        var car = cars.addDish(cart(1, 1), AddShCartDishDTO(sizeId = 99011L))
        // Rows are 9901, 9902, 9901 in cart order. The destructuring needs exactly these two 9901
        // rows.
        val (a, b) = car.dishList.filter { it.dishId == "9901" }.map { it.id }
        // Type 1 with 90 is 90% on both 9901 rows: 900 + 900 + 2000 = 3800.
        car = cars.discountReduce(car, DiscountReduceDto(listOf(a, b), 1, 90))
        assertEquals(3800, car.amount)
        // Discounted lines stay out of an activity; an activity line takes a discount only when confirmed.
        activity(9920, 5, """{"discount":50}""", 99011L to 0, 99021L to 0)
        car = cars.selectActivity("9920", car)!!
        // Only 9902 is halved, so 3800 − 1000 = 2800.
        assertEquals(2800, car.amount)
        val c = car.dishList.first { it.dishId == "9902" }.id
        fun refused(ids: List<String>, flag: Boolean?, free: Boolean = false) = assertThrows<LocalDishException> {
            // Each attempt works on a deep copy, so a refused call never changes car. Type 2 with
            // 250 is a reduction of 250 on the line.
            runBlocking { cars.discountReduce(car.deepCopy().apply { freeOrderFlag = free }, DiscountReduceDto(ids, 2, 250, flag)) }
        }.message
        assertEquals("菜9901\n不能使用折扣减免", refused(listOf(a), null))
        assertEquals("菜9902\n已参与优惠活动,使用折扣减免，活动失效", refused(listOf(c), false))
        assertEquals("当前是免单，不允许进行菜品打折/减免", refused(listOf(c), true, free = true))
        // With the flag set the discount goes through and drops the activity. 9902 loses its 1000
        // activity cut and takes the 250 reduction: 900 + 900 + 1750 = 3550.
        car = cars.discountReduce(car, DiscountReduceDto(listOf(c), 2, 250, true))
        assertEquals(null to 3550, car.activityId to car.amount)
        // Cancelling b returns that row to 1000, so 3550 + 100 = 3650.
        car = cars.cancelDiscount(car, DiscountReduceDto(listOf(b)))
        assertEquals(3650, car.amount)
        // a dish that takes no manual discount is refused on a plain line too
        db.dishInsertDao().insertDish(listOf(dish(9902, 2000).copy(cashierManualDiscountFlag = false)))
        val plain = cart(0, 1)
        assertEquals("菜9902\n不能使用折扣减免", assertThrows<LocalDishException> {
            runBlocking { cars.discountReduce(plain, DiscountReduceDto(listOf(plain.dishList[0].id), 1, 80)) }
        }.message)
    }

    @Test
    fun `wipeZero follows the drop zero setting`() = runBlocking {
        fun auto(type: Int, car: ShoppingCar): Int? {
            UserManager.saveBaseSetting("""{"dropZeroType":$type}""")
            // The id passed in comes back as shopCarId; a null result means there is nothing to
            // wipe.
            return cars.buildAutoZeroDtoByOrderId(7L, car)?.also { assertEquals(7L, it.shopCarId) }?.zeroAmount
        }
        var car = cart(1)
        // A reduction of 33 makes the order 967.
        car = cars.discountReduce(car, DiscountReduceDto(listOf(car.dishList[0].id), 2, 33))
        // Starting from 967: settings 0 and 3 give nothing, 1 takes 7 (leaving 960) and 2 takes 67
        // (leaving 900).
        assertEquals(listOf(null, 7, 67, null), (0..3).map { auto(it, car) })
        val order = cars.wipeZero(WipeZeroDTO(true, 67), car)
        assertEquals(900 to 900, order.amount to order.remainAmount)
        assertEquals(67, auto(2, car))
        // A wipe of 900 is refused. Wiping with false and 0 afterwards gives back the full 967.
        assertEquals("抹零金额不能超过订单金额", assertThrows<LocalDishException> { runBlocking { cars.wipeZero(WipeZeroDTO(true, 900), car) } }.message)
        assertEquals(967, cars.wipeZero(WipeZeroDTO(false, 0), car).amount)
        // A free order gets no automatic wipe.
        assertEquals(null, auto(2, car.apply { freeOrderFlag = true }))
    }

    @Test
    fun `dish list activity rules, old and new`() = runBlocking {
        val now = LocalDate.now()
        // One day, 86,400,000 ms, before now.
        val yesterday = Date(System.currentTimeMillis() - 86_400_000)
        // The time config is time type 1 on all weekdays with a 00:00 to 23:59 slot and no invalid
        // dates. The channel list defaults to [1], which matches the 1 passed to isValidActivity.
        fun item(id: Int, channels: List<Int> = listOf(1), edit: SaleActivityTimeConfigDTO.() -> Unit = {}) =
            SaleActivityDishInfoItemRespDTO(id, activityTimeConfig = SaleActivityTimeConfigDTO(
                1, null, null, (1..7).toList(), listOf(SaleActivityTimeConfigDTO.TimeConfig("00:00", "23:59")), listOf(),
            ).apply(edit), activityChannelList = channels)
        suspend fun valid(item: SaleActivityDishInfoItemRespDTO) = SaleActivityCacheValidateUtil2.isValidActivity(item, 1)
        // Rows without activitySource take the old rules, read from the cached item alone.
        activity(9930, 1, "{}")
        assertEquals(true, valid(item(9930)))
        // The old rules read the Date fields activityStartDate1 and activityEndDate1; the new
        // cases below set the string dates instead.
        assertEquals(false, valid(item(9930).apply { activityTimeType = 2; activityStartDate1 = yesterday; activityEndDate1 = yesterday }))
        assertEquals(false, valid(item(9930) { activityValidWeekList = listOf(now.plusDays(1).dayOfWeek.value) }))
        assertEquals(false, valid(item(9930, listOf(2, 3, 4))))
        // The new rules take the cycle and the holiday flag from the row.
        activity(9931, 1, "{}") { copy(activitySource = 1) }
        activity(9932, 1, "{}") { copy(activitySource = 1, availableCyclesFlag = 2) }
        // Cycle flag 3 checks today's day of month against activityValidDayList; 9934 lists
        // tomorrow's day and is refused.
        activity(9933, 1, "{}") { copy(activitySource = 1, availableCyclesFlag = 3, activityValidDayList = "[${now.dayOfMonth}]") }
        activity(9934, 1, "{}") { copy(activitySource = 1, availableCyclesFlag = 3, activityValidDayList = "[${now.plusDays(1).dayOfMonth}]") }
        activity(9935, 1, "{}") { copy(activitySource = 1, holidaysNoUsableFlag = 1) }
        assertEquals(true, valid(item(9931)))
        assertEquals(false, valid(item(9931) { activityTimeType = 2; activityStartDate = "2024-01-01"; activityEndDate = "${now.minusDays(1)}" }))
        assertEquals(true, valid(item(9931) { activityTimeType = 2; activityStartDate = "$now"; activityEndDate = "$now" }))
        assertEquals(false, valid(item(9931) { timeConfigList = listOf() }))
        assertEquals(false, valid(item(9932) { activityValidWeekList = listOf(now.plusDays(1).dayOfWeek.value) }))
        assertEquals(true to false, valid(item(9933)) to valid(item(9934)))
        // The holiday check for 9935 reads the saved time and day code from UserManager. Saving an
        // empty time at the end keeps that state out of other tests.
        UserManager.saveTime("$now")
        UserManager.saveDayCode(true)
        assertEquals(false, valid(item(9935)))
        UserManager.saveDayCode(false)
        assertEquals(true, valid(item(9935)))
        UserManager.saveTime("")
    }

    companion object {
        private const val SHOP = 9009
    }
}
