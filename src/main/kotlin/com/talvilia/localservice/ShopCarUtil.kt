/*
 * Keeps the cashier's quick-order cart for the logged-in shop, hands out daily take numbers, and
 * builds local 64-bit IDs for cart rows, orders and payments. The cart sits in a private field
 * backed by JSON in Repository: getCurrentFastShopCar loads or creates it and replaces it when its
 * shopId no longer matches the login, saveCurrentFastShopCar writes both copies, and
 * clearCurrentFastShopCar empties both. Take numbers depend on a stored date and last number in
 * Repository. The ID builders are synchronized on the object and share one per-second counter.
 */
package com.talvilia.localservice

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.repository.Repository
import com.talvilia.business.base.util.DateUtil
import com.talvilia.logging.fsLogger
import com.google.gson.Gson
import kotlin.random.Random

object ShopCarUtil {

    private const val SHOP_CAR_CACHE_SIZE = 1024 * 1024 * 50

    var isFastOnlinePay: Boolean = false  //是否快速在线支付

    /**
     * 这笔订单是否已经本地支付
     */
    var mIsPayedOffline: Boolean = false

    /**
     * 在这个流程中是否创建了订单
     */
    var mIsCreateOrder: Boolean = false

    /**
     * 是否强制切换到线上
     */
    var forceSwitchOnline by mutableStateOf(false)

    /**
     * In-memory cart. Null means it is not loaded yet or was cleared, so the next
     * getCurrentFastShopCar reads Repository again.
     */
    private var currentFastShopCar: ShoppingCar? = null

    /**
     * Returns the cached cart, else the one decoded from Repository, else a fresh one. A freshly
     * generated cart stays only in memory until saveCurrentFastShopCar persists it.
     */
    fun getCurrentFastShopCar(): ShoppingCar {

        if (currentFastShopCar == null) {
            if (Repository.currentShopCarDate.isEmpty()) {
                currentFastShopCar = generateShopCar()
            } else {
                currentFastShopCar = Gson().fromJson(
                    Repository.currentShopCarDate,
                    ShoppingCar::class.java
                )
                // A stored cart from another shop is discarded. A null login shopId also discards
                // it, but a cart with a null shopId is kept.
                if (currentFastShopCar?.shopId?.equals(UserManager.getLoginInfo()?.shopId?.toIntOrNull()) == false) {
                    clearCurrentFastShopCar()
                    currentFastShopCar = generateShopCar()
                }
            }
        } else {
            fsLogger.debug("getCurrentFastShopCar：${currentFastShopCar}")
            // The cached cart is checked too, so a cart held in memory across a shop switch is
            // replaced on the next read.
            if (currentFastShopCar?.shopId?.equals(UserManager.getLoginInfo()?.shopId?.toIntOrNull()) == false) {
                fsLogger.debug("**********离线判断shopId后清空购物车：${currentFastShopCar}")
                clearCurrentFastShopCar()
                currentFastShopCar = generateShopCar()
            }
        }

        // Every branch above assigns a cart, so this is never null here.
        return currentFastShopCar!!
    }

    /**
     * Builds an empty quick-order cart stamped with the login shopId, zero amounts and takeNoFlag
     * false. It writes nothing to Repository.
     */
    private fun generateShopCar(): ShoppingCar {
        val shoppingCar = ShoppingCar()
        shoppingCar.sourceType = SourceType.CASHIER_FAST.value
        shoppingCar.shopId = UserManager.getLoginInfo()?.shopId?.toIntOrNull()
        shoppingCar.lastModify = 1
        shoppingCar.amount = 0
        shoppingCar.originalAmount = 0
        shoppingCar.takeNoFlag = false
        return shoppingCar
    }

    fun saveCurrentFastShopCar(shopCar: ShoppingCar) {
        currentFastShopCar = shopCar
        // Keeps the in-memory cart and the persisted JSON in step.
        Repository.saveCurrentShopCarDate(Gson().toJson(shopCar))
    }

    fun clearCurrentFastShopCar() {
        currentFastShopCar = null
        // The empty string is what getCurrentFastShopCar treats as no saved cart.
        Repository.saveCurrentShopCarDate("")
    }

    /**
     * Clears the per-order flags and the cart, both in memory and in storage; isFastOnlinePay is
     * not touched here.
     */
    fun resetFastShopCarState() {
        mIsPayedOffline = false
        mIsCreateOrder = false
        forceSwitchOnline = false
        ShopCarUtil.clearCurrentFastShopCar()
    }

    const val FAST_SHOP_CAR_ID = ""

    private const val KEY_CURRENT_FAST_SHOP_CAR_ID = "key_current_fast_shop_car_id"


    /**
     * Returns the next take number for today as 4 digits with the login flowNoPrefix in front, and
     * records the raw number in Repository.
     */
    fun getNewTakeNo(): String{
        val takeFlowNoBegin = Repository.merchantSetting.takeFlowNoBegin
        val takeFlowNoEnd = Repository.merchantSetting.takeFlowNoEnd
        fsLogger.debug("takeFlowNoBegin：${takeFlowNoBegin}" ,
            "takeFlowNoEnd: ${takeFlowNoEnd}")
        var takeNoInt: Int = 1
        val lastDate = Repository.takeNoDate
        val today = DateUtil.getNowDateStr()
        // With no stored date, or on a new day, numbering restarts at takeFlowNoBegin.
        if (lastDate.isEmpty()) {
            takeNoInt = takeFlowNoBegin
            Repository.saveTakeNoDate(today)
        } else {
            if (today == lastDate) {
                // Example: with begin 1, end 999 and lastTakeNo 999 stored for today, 1000 is
                // above the end, so 1 is used and "0001" is returned, or "A0001" with prefix "A".
                takeNoInt = Repository.lastTakeNo + 1
                // Outside the configured range, numbering wraps back to takeFlowNoBegin.
                if (takeNoInt > takeFlowNoEnd || takeNoInt < takeFlowNoBegin
                ) {
                    takeNoInt = takeFlowNoBegin
                }
            } else {
                takeNoInt = takeFlowNoBegin
                Repository.saveTakeNoDate(today)
            }
        }
        // The raw number is stored before formatting and prefixing, so reduceLastTakeNo steps back
        // one from this value.
        saveLastTakeNo(takeNoInt)
        // Pads to at least 4 digits, so 7 becomes "0007". Longer numbers keep only their last 4
        // digits, so 12345 becomes "2345".
        var takeNoStr = String.format("%04d", takeNoInt)
        fsLogger.debug("getNewTakeNo", takeNoStr)
        if (takeNoStr.length > 4) {
            takeNoStr = takeNoStr.substring(takeNoStr.length - 4, takeNoStr.length)
        }
        if (UserManager.getLoginInfo()?.flowNoPrefix.isNullOrEmpty().not()) {
            takeNoStr = UserManager.getLoginInfo()!!.flowNoPrefix + takeNoStr
        }
        fsLogger.debug("getNewTakeNo 2", takeNoStr)
        return takeNoStr
    }

    /**
     * Steps the stored number back by one with no range check, so on the same day the next
     * getNewTakeNo hands out that number again: lastTakeNo 8 becomes 7 and the next call returns
     * 8.
     */
    fun reduceLastTakeNo() {
        var takeNo = Repository.lastTakeNo-1
        Repository.saveLastTakeNo(takeNo)
    }

    private fun saveLastTakeNo(takeNo: Int) {
        Repository.saveLastTakeNo(takeNo)
    }


    /**
     * 本地ID：{第62位本地标识 | 秒级时间戳左移30位 | 设备雪花id左移4位 | 每秒内4位循环计数}
     */
    @Synchronized
    fun newShopCarDishRowId (): String{
        // Bit 62 marks a local ID, the seconds timestamp starts at bit 30, the device snow id
        // starts at bit 4, and the count takes bits 0 to 3. The parts are joined with or, and the
        // result is returned as a decimal string.
        var localFlag: Long = 0b1
        localFlag = localFlag.shl(62)
        //本地订单标记
        var timeId: Long = System.currentTimeMillis() / 1000
        timeId = timeId.shl(30)  //时间戳秒
        //盒子的雪花id，没有时使用随机数
        var deviceSnowId: Int = UserManager.getLoginInfo()?.syjSnowId ?: Random.nextBits(26)

        deviceSnowId = deviceSnowId.shl(4)
        val countId: Int = getCountId(timeId)
        // getCountId may have moved on to a later second when the count ran out, so the shifted
        // time is taken from lastTimeId to match the count. Without this, the old second would be
        // paired with a reset count of 0 and could repeat an earlier ID.
        timeId = lastTimeId
        val rowId = (localFlag or timeId or deviceSnowId.toLong() or countId.toLong())

        fsLogger.info(
            "localFlag:",
            localFlag,
            localFlag.toString(2),
            "timeId:",
            timeId,
            timeId.toString(2),
            "deviceSnowId:",
            deviceSnowId,
            deviceSnowId.toString(2),
            "countId:",
            countId,
            countId.toString(2)
        )

        fsLogger.info("rowId:", rowId, rowId.toString(2))
        return rowId.toString()
    }

    /**
     * Payment IDs come from newOrderId, so they share its bit layout and counter with order and
     * row IDs.
     */
    @Synchronized
    fun newPaymentId(): Long {
        return newOrderId()
    }

    /**
     * 本地orderId，生成方式与newShopCarDishRowId相同
     */
    @Synchronized
    fun newOrderId(): Long {
        // Uses the same layout as newShopCarDishRowId but returns a Long.
        var localFlag: Long = 0b1
        localFlag = localFlag.shl(62)
        //本地订单标记
        var timeId: Long = System.currentTimeMillis() / 1000
        timeId = timeId.shl(30)  //时间戳秒
        //盒子的雪花id，没有时使用随机数
        var deviceSnowId: Int = UserManager.getLoginInfo()?.syjSnowId ?: Random.nextBits(26)

        deviceSnowId = deviceSnowId.shl(4)
        val countId: Int = getCountId(timeId)
        timeId = lastTimeId
        val rowId = (localFlag or timeId or deviceSnowId.toLong() or countId.toLong())

        fsLogger.info(
            "localFlag:",
            localFlag,
            localFlag.toString(2),
            "timeId:",
            timeId,
            timeId.toString(2),
            "deviceSnowId:",
            deviceSnowId,
            deviceSnowId.toString(2),
            "countId:",
            countId,
            countId.toString(2)
        )

        fsLogger.info("rowId:", rowId, rowId.toString(2))
        return rowId
    }

    //全局唯一的计数器
    private var lastTimeId = 0L  //上一个秒
    private var lastCountId = 0  //上一个计数
    /**
     * Returns the count within the second given as a shifted timestamp: 0 for a new second, then
     * 1, 2 and so on up to 15. Only the synchronized ID builders call it, so both fields change
     * under the object lock. Example: four calls in one second return 0, 1, 2, 3.
     */
    private fun getCountId(timeId: Long): Int {
        if (timeId != lastTimeId) {
            lastTimeId = timeId
            lastCountId = 0
            return lastCountId
        } else {
            // The count runs 0..15 so that it fits the 4 low bits, which means 16 values per
            // second; beyond that it waits for the next second.
            if (lastCountId >= 15) {
                var nextTimeId = timeId
                // Sleeps in 1 ms steps until the clock reaches a later second. The lock stays
                // held, so other ID callers wait as well.
                while (nextTimeId <= timeId) {
                    Thread.sleep(1)
                    nextTimeId = (System.currentTimeMillis() / 1000).shl(30)
                }
                lastTimeId = nextTimeId
                lastCountId = 0
            } else {
                lastCountId += 1
            }
        }
        return lastCountId
    }


    /**
     * 检查本地联网模式
     * @return true：本地（离线）模式
     */
    fun checkLocalDataMode(): Boolean {
        // Returns shopLocalDataSwitch from the base settings; a null switch also counts as false.
        val syjSettings = UserManager.getBaseSetting()
        // With no base settings, online mode is assumed.
        if (syjSettings == null){
            return false
        }else{
            return UserManager.getBaseSetting()?.shopLocalDataSwitch ?: false
        }
    }
}
