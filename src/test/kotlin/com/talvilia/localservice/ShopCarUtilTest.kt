/*
 * Drives ShopCarUtil through process-wide state. UserManager.loginInfo chooses the shop and the
 * flow-number prefix, while Repository holds the merchant setting, the saved cart JSON and the
 * take-number date. Each test therefore sets the login first and arranges what Repository holds.
 * Results are checked by reading the saved strings back.
 */
package com.talvilia.localservice

import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.LoginInfo
import com.talvilia.business.base.data.model.bean.MerchantSetting
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.business.base.repository.Repository
import com.talvilia.business.base.util.DateUtil
import com.talvilia.datastore.DataStoreUtils
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The saved fast cart, take numbers, local ids and the offline-mode switch. */
class ShopCarUtilTest {
    /**
     * Runs after every test, so a take-number range or saved cart left by one test cannot change
     * what the next one sees.
     */
    @AfterEach
    fun restore() {
        Repository.setMerchantSetting(MerchantSetting())
        ShopCarUtil.clearCurrentFastShopCar()
    }

    @Test
    fun `the fast cart is saved as JSON, reset, and dropped for another shop`() {
        UserManager.loginInfo = LoginInfo(shopId = "66")
        // Clearing first makes getCurrentFastShopCar build a fresh cart instead of reading
        // leftover JSON.
        ShopCarUtil.clearCurrentFastShopCar()
        val car = ShopCarUtil.getCurrentFastShopCar()
        // The login's string shopId "66" reaches the cart as the Int 66, and a new cart starts at
        // amount 0.
        assertEquals(listOf<Any?>(SourceType.CASHIER_FAST.value, 66, 0), listOf(car.sourceType, car.shopId, car.amount))
        car.takeNo = "0005"
        ShopCarUtil.saveCurrentFastShopCar(car)
        // The JSON is copied out here because resetFastShopCarState empties the saved string.
        val json = Repository.currentShopCarDate
        ShopCarUtil.mIsPayedOffline = true
        ShopCarUtil.forceSwitchOnline = true
        ShopCarUtil.resetFastShopCarState()
        assertEquals(listOf(false, false, ""), listOf(ShopCarUtil.mIsPayedOffline, ShopCarUtil.forceSwitchOnline, Repository.currentShopCarDate))
        Repository.saveCurrentShopCarDate(json) // as a restart finds it
        assertEquals("0005", ShopCarUtil.getCurrentFastShopCar().takeNo)
        // With the login switched to shop 67, shop 66's saved cart is not reused: a new cart has
        // no takeNo and the saved string is cleared.
        UserManager.loginInfo = LoginInfo(shopId = "67")
        val other = ShopCarUtil.getCurrentFastShopCar()
        assertEquals(listOf<Any?>(67, null), listOf(other.shopId, other.takeNo))
        assertEquals("", Repository.currentShopCarDate)
    }

    @Test
    fun `take numbers wrap at takeFlowNoEnd, step back, and restart on a new day`() {
        UserManager.loginInfo = LoginInfo(shopId = "66")
        Repository.setMerchantSetting(MerchantSetting(1, 3))
        // An empty saved date makes the first call start the range again.
        Repository.saveTakeNoDate("")
        // With the range 1 to 3, the fourth call wraps back to 0001.
        assertEquals(listOf("0001", "0002", "0003", "0001"), List(4) { ShopCarUtil.getNewTakeNo() })
        // Stepping back after the 0001 just handed out makes the next call give 0001 again.
        ShopCarUtil.reduceLastTakeNo()
        assertEquals("0001", ShopCarUtil.getNewTakeNo())
        // A past date makes the next call restart the count and store today's date, with the
        // login's flowNoPrefix "A" in front.
        Repository.saveTakeNoDate("2000-01-01")
        UserManager.loginInfo = LoginInfo(shopId = "66", flowNoPrefix = "A")
        assertEquals("A0001", ShopCarUtil.getNewTakeNo())
        assertEquals(DateUtil.getNowDateStr(), Repository.takeNoDate)
        Repository.setMerchantSetting(MerchantSetting(12345, 12349))
        Repository.saveTakeNoDate("")
        // Only four digits are kept, so 12345 yields "2345", and with the prefix "A2345".
        assertEquals("A2345", ShopCarUtil.getNewTakeNo())
    }

    @Test
    fun `local ids carry the local flag, second, device id and a counter`() {
        // The checks below read the id as bits: from bit 62 up the flag 1, bits 30 to 61 the epoch
        // second, and bits 4 to 29 the syjSnowId (here 5 through the 26-bit mask 0x3FFFFFF). That
        // leaves bits 0 to 3 for a counter of 16 values.
        UserManager.loginInfo = LoginInfo(shopId = "66", syjSnowId = 5)
        // Both ids are taken back to back, usually in the same second, so the counter is what
        // keeps them apart.
        val a = ShopCarUtil.newShopCarDishRowId().toLong()
        val b = ShopCarUtil.newOrderId()
        assertNotEquals(a, b)
        for (id in listOf(a, b)) {
            assertEquals(1L, id shr 62)
            assertEquals(5L, (id shr 4) and 0x3FFFFFF)
            assertTrue(System.currentTimeMillis() / 1000 - ((id shr 30) and 0xFFFFFFFF) in 0..2)
        }
        // past 16 ids in one second the counter waits for the next second instead of repeating
        assertEquals(40, List(40) { ShopCarUtil.newOrderId() }.toSet().size)
    }

    @Test
    fun `checkLocalDataMode follows the base setting, online without one`() {
        // A missing key becomes "" so the stored value can be written back at the end.
        val saved = DataStoreUtils.getData("key_base_setting") ?: ""
        // An empty base setting carries no shopLocalDataSwitch, so the till reports online mode.
        UserManager.saveBaseSetting("")
        assertFalse(ShopCarUtil.checkLocalDataMode())
        UserManager.saveBaseSetting("""{"shopLocalDataSwitch":true}""")
        assertTrue(ShopCarUtil.checkLocalDataMode())
        UserManager.saveBaseSetting(saved)
    }
}
