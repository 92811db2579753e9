/*
 * Exercises menu reading for shop 9050: DishListService.getDishList over the dish list cache,
 * PeriodDishService's sale-period checks, and DishDetailService.getCashierDish over the dish,
 * size, flavor, side and meal-set tables. The companion logs in once before all tests and builds
 * date strings relative to now, so period settings stay current or expired on whatever day the
 * tests run. Tests that read the list first replace the whole cache through menu(), since
 * getDishList reads every cached row. The assertions compare categories, flags, counts and the
 * order of the returned beans.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.LoginInfo
import com.talvilia.business.base.data.model.bean.localOrderMeal.PeriodSettingDishDTO
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.business.base.data.model.bean.orderMeal.ShopCarTable
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.db.entity.*
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.business.base.util.DateUtil
import com.talvilia.localservice.db.AppDatabase
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

/** Dish list, period flags, dish detail and ChineseComparator on rows of shop 9050 (ids 9050xx). */
class MenuJobsTest {
    companion object {
        const val SHOP = 9050
        /**
         * A period setting with no entries, the default for cache rows.
         */
        const val NO_PERIOD = """{"periodSettingDishDTOList":[]}"""
        /**
         * Calls AppDatabase.getInstance() on every use instead of holding one instance.
         */
        private val db get() = AppDatabase.getInstance()

        @JvmStatic
        @BeforeAll
        fun login() {
            UserManager.loginInfo = LoginInfo(shopId = "$SHOP")
        }

        /**
         * Date string offset days from the current time, at 86 400 000 ms per day, so day(-1) is
         * this time yesterday.
         */
        fun day(offset: Int) = DateUtil.toString(Date(System.currentTimeMillis() + offset * 86_400_000L))

        /** A period setting valid all of today (or, with [past], ended yesterday). */
        fun period(past: Boolean = false) = """{"periodSettingDishDTOList":[{"validStartTime":"${day(-2)}",
            "validEndTime":"${day(if (past) -1 else 2)}","unavailableTimeJson":"","validDayTimeSwitch":1}]}"""
    }

    /**
     * Builds one cache row for shop 9050 in category cat named "cat$cat", with dish name "d$id"
     * and size ids derived from id, so dish 905003 reports main size 9050031. stock, mealSet,
     * period and spPrice are JSON strings that the list parses.
     */
    private fun cache(id: Long, cat: Int, sort: Int, type: Int = 1, sizeNum: Int = 1, flavorNum: Int = 0,
                      stock: String = """{"stockConfDTOList":[]}""", mealSet: String? = null,
                      period: String = NO_PERIOD, spPrice: String? = null) =
        DishListCacheEntity(id, SHOP, sort, cat, "cat$cat", false, "d$id", null, true, 1000, id * 10, type, mealSet,
            id * 10 + 1, false, 0, period, spPrice, null, 0, false, 1, "S$id", sizeNum, flavorNum, 0, "元/份", null,
            stock, false, "份")

    /**
     * DishEntity matching a cache row, on sale unless onSale is false.
     */
    private fun dish(id: Long, type: Int = 1, onSale: Boolean = true) =
        DishEntity(id, SHOP, 1, "d$id", null, null, onSale, true, false, 0, type, 0, 1000, null, null, 0, true, false,
            0, 1, "S$id", SHOP, false, false)

    /** Replaces the whole dish list cache (getDishList reads every row) with [rows] and their dishes. */
    private suspend fun menu(vararg rows: DishListCacheEntity) {
        db.dishDeleteDao().deleteAllDishCacheList()
        db.dishInsertDao().insertDishCacheList(rows.toList())
        // Each cache row also gets a DishEntity with the same id and type.
        db.dishInsertDao().insertDish(rows.map { dish(it.id!!, it.type!!) })
    }

    @Test
    fun `dish list groups dishes by category with stock, detail and activity flags`() = runBlocking {
        // Activity 9050, the id that every item in the spPrice JSON names.
        db.cashierSaleActivityDao().inertCashierSaleActivity(listOf(
            CashierSaleActivityEntity(id = 9050, shopId = SHOP, availableCyclesFlag = 1, activitySource = 1)))
        // One time window from 00:00 to 23:59 with no invalid dates, so the activities count as
        // active at any time the test runs.
        val time = """"activityTimeConfig":{"activityTimeType":1,"timeConfigList":[{"activityStartTime":"00:00",
            "activityEndTime":"23:59"}],"invalidDateConfigList":[]}"""
        // One activity item on size 9050010, with end date end, a single channel, and the rules in
        // desc joined into a JSON array.
        fun acty(end: String, channel: Int, vararg desc: String) = """{"activityId":9050,"sizeId":"9050010",
            "activityEndDate1":"$end 00:00:00","activityChannelList":[$channel],"ruleDesc":["${desc.joinToString("\",\"")}"],$time}"""
        // Three items: "a" holds one ending in 2099 with two rules on channel 1 and one ending in
        // 2097 on channel 2, and "b" holds one ending in 2098 on channel 1.
        val sp = """{"cacheActivityDTOMap":{"a":{"saleActivityDishInfoItemRespDTOList":[${acty("2099-01-01", 1, "8折", "半价")},
            ${acty("2097-01-01", 2, "外卖")}]},"b":{"saleActivityDishInfoItemRespDTOList":[${acty("2098-01-01", 1, "立减1元")}]}}}"""
        menu(
            cache(905001, 9051, 1, sizeNum = 2, spPrice = sp, stock = """{"stockConfDTOList":[{"sizeId":9050011,
                "stockFlag":true,"realStockNum":2},{"sizeId":9050012,"stockFlag":true,"soldOut":true,"realStockNum":5}],
                "pinYin":"dyi"}"""),
            cache(905002, 9052, 2, type = 2, mealSet = """{"mealSetInfoList":[{"dishId":905001,"sizeId":9050012}]}"""),
            cache(905003, 9051, 3, spPrice = "{bad"),
        )
        // No tables are given, so no region filter applies.
        val list = DishListService.INSTANCE.getDishList(emptyList()).dishList
        assertEquals(listOf(9051, 9052), list.map { it.categoryId })
        // Category 9051 holds 905001 and 905003 in their sort order, and 9052 holds only the fixed
        // set 905002.
        val (d1, d3) = list[0].cateDishList
        val set = list[1].cateDishList.single()
        assertEquals(listOf("905001", "905003"), listOf(d1.dishId, d3.dishId))
        assertEquals(listOf(true, true, true, 7, "9050010", "份", "dyi"),
            listOf(d1.multiSizeFlag, d1.chooseDetailFlag, d1.stockFlag, d1.stockNum, d1.mainSizeId, d1.unitName, d1.pinYin))
        // channel 2 is not the cashier's; sooner-ending activities first; several rules collapse
        assertEquals(listOf("立减1元", "多个优惠"), d1.activityList.map { it.ruleDesc })
        // an unparsable activity config gives an empty list; one size and no flavor needs no choice
        assertEquals(listOf(0, false, "9050031", false), listOf(d3.activityList.size, d3.chooseDetailFlag, d3.mainSizeId, d3.stockFlag))
        // a sold-out size sells out the fixed meal set holding it
        assertEquals(listOf(true, 0), listOf(set.stockFlag, set.stockNum))
    }

    @Test
    fun `a tie-in meal set sells out only when a whole group is sold out`() = runBlocking {
        // Size 9050041, the only size of dish 905004, is sold out.
        val stock = """{"stockConfDTOList":[{"sizeId":9050041,"stockFlag":true,"soldOut":true,"realStockNum":0}]}"""
        // Each group string is a one-letter group name followed by a size id, so "A9050041" is
        // group A with size 9050041.
        fun tieIn(id: Long, vararg groups: String) = cache(id, 9053, id.toInt(), type = 3, mealSet = """{"mealSetInfoList":[${
            groups.joinToString(",") { """{"groupName":"${it[0]}","sizeId":${it.substring(1)}}""" }}]}""")
        // Set 905005's group A still has 9050051 besides the sold-out size, so the set stays on
        // sale. Set 905006's group A holds only 9050041, so it is sold out. drop(1) skips dish
        // 905004 itself.
        menu(cache(905004, 9053, 1, stock = stock), tieIn(905005, "A9050041", "A9050051", "B9050061"), tieIn(905006, "A9050041", "B9050061"))
        val dishes = DishListService.INSTANCE.getDishList(emptyList()).dishList.single().cateDishList
        assertEquals(listOf(false, true), dishes.drop(1).map { it.stockFlag })
    }

    @Test
    fun `a table's region hides the dishes unsellable there`() = runBlocking {
        menu(cache(905007, 9054, 1, stock = """{"stockConfDTOList":[],"unableSaleRegionalIdList":[7]}"""),
            cache(905008, 9054, 2, stock = """{"stockConfDTOList":[],"unableSaleRegionalIdList":[8]}"""))
        // A table in region 7 and a table without a region: 905007, barred from region 7, is
        // hidden, while 905008, barred only from region 8, stays.
        val list = DishListService.INSTANCE.getDishList(listOf(ShopCarTable(regionalId = 7), ShopCarTable())).dishList
        assertEquals(listOf("905008"), list.single().cateDishList.map { it.dishId })
    }

    @Test
    fun `a dish outside its sale period and fixed meal sets holding it are flagged unsellable`() = runBlocking {
        // the set comes before its component, so only the second pass can flag it
        menu(cache(905009, 9055, 1, type = 2, mealSet = """{"mealSetInfoList":[{"dishId":905010}]}"""),
            cache(905010, 9055, 2, period = period(past = true)),
            cache(905011, 9055, 3, period = period()))
        val dishes = DishListService.INSTANCE.getDishList(emptyList()).dishList.single().cateDishList
        // Set 905009 is flagged through its component 905010, whose period ended yesterday;
        // 905011's period covers today.
        assertEquals(listOf(true, true, false), dishes.map { it.periodUnsaleFlag })
    }

    @Test
    fun `sale period rules of judgeUsableFromPerPeriodSetting`() {
        val service = PeriodDishService.INSTANCE
        // Defaults are valid from yesterday to tomorrow, with no unavailable dates and the
        // whole-day switch on; init then overrides single fields.
        fun setting(init: PeriodSettingDishDTO.() -> Unit) = PeriodSettingDishDTO().apply {
            validStartTime = Date(System.currentTimeMillis() - 86_400_000L)
            validEndTime = Date(System.currentTimeMillis() + 86_400_000L)
            unavailableTimeJson = ""
            validDayTimeSwitch = 1
            init()
        }
        // today runs from now to nine days ahead; otherDay lies entirely between nine and eight
        // days back.
        val today = """[{"beginTime":"${day(0)}","endTime":"${day(9)}"}]"""
        val otherDay = """[{"beginTime":"${day(-9)}","endTime":"${day(-8)}"}]"""
        val weekday = DateUtil.getDayOfWeek(Date())
        // An empty list allows nothing; a setting whose valid end is the epoch is already over.
        assertFalse(service.judgeUsableFromPerPeriodSetting(emptyList()))
        assertTrue(service.judgeUsableFromPerPeriodSetting(listOf(setting { })))
        assertFalse(service.judgeUsableFromPerPeriodSetting(listOf(setting { validEndTime = Date(0) })))
        // an unavailable day refuses at once, even before a later setting that allows
        assertFalse(service.judgeUsableFromPerPeriodSetting(listOf(setting { unavailableTimeJson = today }, setting { })))
        assertTrue(service.judgeUsableFromPerPeriodSetting(listOf(setting { unavailableTimeJson = otherDay })))
        // so does a day strictly inside an unavailable range
        assertFalse(service.judgeUsableFromPerPeriodSetting(listOf(setting {
            unavailableTimeJson = """[{"beginTime":"${day(-2)}","endTime":"${day(2)}"}]""" })))
        // an available day allows even outside the week days
        assertTrue(service.judgeUsableFromPerPeriodSetting(listOf(setting {
            // weekday % 7 + 1 wraps around, so it always names a week day other than today's.
            availableTimeJson = today; validWeekTime = "[${weekday % 7 + 1}]" })))
        // an active invalid window or another week day skips only that setting
        val invalid = setting { invalidTimeSwitch = 1; invalidStartTime = Date(0); invalidEndTime = Date(Long.MAX_VALUE) }
        assertFalse(service.judgeUsableFromPerPeriodSetting(listOf(invalid)))
        assertFalse(service.judgeUsableFromPerPeriodSetting(listOf(setting { validWeekTime = "[${weekday % 7 + 1}]" })))
        assertTrue(service.judgeUsableFromPerPeriodSetting(listOf(invalid, setting { validWeekTime = "[$weekday]" })))
        // without the whole-day switch, an open meal window holding now allows
        assertTrue(service.judgeUsableFromPerPeriodSetting(listOf(setting {
            validDayTimeSwitch = 0; validLunchTimeSwitch = 1
            validLunchStartTime = DateUtil.str2LocalDate("00:00:00", "HH:mm:ss")
            validLunchEndTime = DateUtil.str2LocalDate("23:59:59", "HH:mm:ss") })))
        // With the whole-day switch off and no meal window open, the setting refuses.
        assertFalse(service.judgeUsableFromPerPeriodSetting(listOf(setting { validDayTimeSwitch = 0 })))
    }

    @Test
    fun `checkDishUsableLogic refuses a cart holding a meal set with a dish outside its period`() = runBlocking {
        // The setting's two dates, three days ago and yesterday, both lie in the past.
        db.dishInsertDao().insertPeriodDishSetting(listOf(PeriodDishSetting(9050, SHOP, "p", day(-3), day(-1), null,
            null, 0, null, 1, null, null, 0, null, null, 0, null, null, 0, null, null, 0, "", null, null, null, null, 1)))
        // the setting links another dish too, stored first
        db.dishInsertDao().insertPeriodRelDish(listOf(PeriodRelDishEntity(9049, SHOP, 9050, 905011), PeriodRelDishEntity(9050, SHOP, 9050, 905012)))
        // Builds a cart row; with part, the row gets one meal-set line whose dishId is part.
        fun row(id: Long, type: Int, name: String, part: Long? = null) = OrderDishDetail().apply {
            dishId = "$id"; this.type = type; dishName = name
            part?.let { mealSetInfoList = mutableListOf(OrderSetInfo().apply { dishId = "$it" }) }
        }
        val car = ShoppingCar().apply {
            dishList = mutableListOf(row(905013, 1, "别的"), row(905014, 2, "午餐套餐", 905012), row(905012, 1, "限时菜"))
        }
        // With an empty wait list the check passes without throwing. With 905012 listed, it throws
        // naming the set row 905014, which holds 905012 and comes before the dish's own row.
        car.waitHandlePeriodDishIdList = mutableListOf()
        PeriodDishService.INSTANCE.checkDishUsableLogic(car)
        car.waitHandlePeriodDishIdList = mutableListOf(905012)
        // JUnit's Executable is not a suspend lambda, so the suspend call runs inside its own
        // runBlocking.
        val e = assertThrows(LocalDishException::class.java) { runBlocking { PeriodDishService.INSTANCE.checkDishUsableLogic(car) } }
        assertEquals("【午餐套餐】限时销售,请检查该菜品或者包含其的套餐", e.message)
    }

    @Test
    fun `dish detail gives sizes, flavors, sides and tie-in groups sorted by ChineseComparator`() = runBlocking {
        val ins = db.dishInsertDao()
        // 905020 is a plain dish, 905021 a tie-in set (type 3), and 905022 is off sale.
        ins.insertDish(listOf(dish(905020), dish(905021, type = 3), dish(905022, onSale = false)))
        ins.insertDishUnit(listOf(DishUnitEntity(SHOP, SHOP, "份", 0, false, false)))
        ins.insertDishAdviceSize(listOf(DishAdviceSizeEntity(9050, SHOP, "小份", null, 0, 1, false),
            DishAdviceSizeEntity(9051, SHOP, "大份", null, 0, 1, false)))
        // Price is 100 × advice, and main marks the main size. Dish 905020 gets 9050201 (small,
        // not main) and 9050202 (big, main).
        fun size(id: Long, dish: Long, main: Boolean, advice: Int) = DishSizeEntity(id, SHOP, dish, null, null, 100 * advice,
            main, 1, null, false, null, null, advice, false, 3, null, null, null, 0, null)
        ins.insertDishSize(listOf(size(9050201, 905020, false, 9050), size(9050202, 905020, true, 9051), size(9050211, 905021, true, 9050)))
        ins.insertDishFlavor(listOf(DishFlavorEntity(9050, SHOP, "辣度", 0)))
        // Detail 9050302 costs 100 extra, and its link to 905020 makes it the group's default, as
        // defaultCheckDetailId shows.
        ins.insertDishFlavorDetail(listOf(DishFlavorDetailEntity(9050301, SHOP, 9050, "微辣", 0, 1, 0),
            DishFlavorDetailEntity(9050302, SHOP, 9050, "特辣", 1, 1, 100)))
        ins.insertDishRelFlavor(listOf(DishRelFlavorEntity(9050301, SHOP, 905020, 9050, 9050301, 1, 0, 0, 1),
            DishRelFlavorEntity(9050302, SHOP, 905020, 9050, 9050302, 1, 0, 1, 1)))
        ins.insertDishSide(listOf(DishSideEntity(9050, SHOP, "米饭", 200, null, 1, null, 0)))
        ins.insertDishRelSide(listOf(DishRelSideEntity(9050, SHOP, 905020, 9050, true, 2)))
        // One meal-set line on dish 905020 in group; a null add is written into the JSON as null.
        fun line(id: Int, group: String, size: Long, add: Int?) = """{"id":$id,"dishGroupName":"$group","validNumber":1,
            "dishId":905020,"sizeId":$size,"addPrice":$add,"fixedDishGroupFlag":false,"count":1,"defaultChoose":false,
            "mustChoose":true,"repeatChoose":false}"""
        ins.insertDishMealSet(listOf(DishMealSetEntity(9050, SHOP, 905021, "[${line(1, "第二组", 9050201, 0)},${
            line(2, "第一组", 9050202, null)},${line(3, "第二组", 9050202, null)}]", false, 0)))

        val service = DishDetailService.INSTANCE
        val plain = service.getCashierDish(905020)
        // The main size 大份 comes before 小份, although 9050201 was stored first.
        assertEquals(listOf("大份", "小份"), plain.sizeList.map { it.sizeName })
        val flavors = plain.flavorList.single()
        assertEquals(listOf("辣度", 1, 9050302), listOf(flavors.flavorName, flavors.must, flavors.defaultCheckDetailId))
        assertEquals(listOf("微辣", "特辣"), flavors.detailList.map { it.detailName })
        val side = plain.sideList.single()
        // the side's count limit comes from its link to the dish
        assertEquals(listOf("米饭", 200, true, 2), listOf(side.sideName, side.price, side.limitCountFlag, side.limitCount))
        assertEquals("份", plain.unitName)

        val groups = service.getCashierDish(905021).selectableMealSetInfoList
        assertEquals(listOf("第一组", "第二组"), groups.map { it.dishGroupName })
        // groups[1] is "第二组" with two lines. Its first line, on the small size, has addPrice 0 and
        // still sets addPriceFlag, while the only line of the other group, with a null addPrice,
        // leaves the flag false.
        val first = groups[1].detailList[0]
        assertEquals(listOf(2, "d905020", "小份", true, 0), listOf(groups[1].detailList.size, first.dishName, first.sizeName,
            first.addPriceFlag, first.addPrice))
        assertFalse(groups[0].detailList.single().addPriceFlag)
        // a dish not on sale gives an empty detail
        assertEquals("", service.getCashierDish(905022).dishId)
    }
}
