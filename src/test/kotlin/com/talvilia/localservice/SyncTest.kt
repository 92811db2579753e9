/*
 * Runs the real fetcher, view model and order synchronizer against a local CloudServer over a
 * temporary copy of stubs/cloud-data, and checks the results directly in the Room database. Each
 * call's answer is the JSON array in <call>.json within that copy, so tests change what the server
 * returns by rewriting or renaming those files and restore them in finally. Fetch runs are
 * asynchronous, so every check polls with waitFor.
 */
package com.talvilia.localservice

import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.LoginInfo
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum
import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.db.entity.CateringPaymentEntity
import com.talvilia.localservice.db.AppDatabase
import java.io.File
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import stubs.cloud.CloudServer

/** Cloud sync against the stand-in: the fetcher and the database are process-wide, so each test waits for its own run. */
class SyncTest {
    companion object {
        /**
         * The temporary copy that the server reads; tests edit the files here, not the originals.
         */
        private lateinit var data: File
        private lateinit var server: CloudServer

        /** Table each fetched call fills. */
        private val TABLES = mapOf(
            "getLocalDishListCache" to "dish_list_cache", "getLocalDish" to "dish", "getLocalDishUnit" to "dish_unit",
            "getLocalDishSize" to "dish_size", "getLocalAdviceDishSize" to "dish_size_advice",
            "getLocalDishRelFlavor" to "dish_rel_flavor", "getLocalDishFlavorDetail" to "dish_flavor_detail",
            "getLocalDishRelSide" to "dish_rel_side", "getLocalDishMealSet" to "dish_meal_set",
            "getLocalDishCategory" to "dish_category", "getLocalDishFlavor" to "dish_flavor", "getLocalDishSide" to "dish_side",
            "getLocalPeriodDishSetting" to "period_dish_setting", "getLocalPeriodRelDish" to "period_rel_dish",
            "getLocalDishRemark" to "dish_remark", "getLocalRegionalRelCategory" to "regional_rel_category",
            "getCashierSaleActivityDishRelation" to "cashier_sale_activity_dish_relation",
            "getCashierSaleActivity" to "cashier_sale_activity", "getNecessityConfig" to "necessity_config",
            "getNecessityConfigDish" to "necessity_config_dish", "getServerFeeInfo" to "service_fee_config",
            "getServerFeeIgnoreDish" to "service_fee_ignore_dish",
        )

        @JvmStatic
        @BeforeAll
        fun start(@TempDir dir: Path) {
            data = dir.toFile()
            File("stubs/cloud-data").copyRecursively(data, overwrite = true)
            // If cloud.baseUrl is already set, its port is reused so that URL stays valid. Port 0
            // lets the system pick a free port.
            server = CloudServer(data).start(System.getProperty("cloud.baseUrl")?.let { java.net.URI(it).port } ?: 0)
            // The app's calls are pointed at the port actually bound.
            System.setProperty("cloud.baseUrl", "http://127.0.0.1:${server.port}/")
            // Shop 1001 is also the shop of the orders inserted in the upload test.
            UserManager.loginInfo = LoginInfo(shopId = "1001")
        }

        @JvmStatic
        @AfterAll
        fun stop() = server.stop()
    }

    /** Polls [cond] for up to [ms]; returns its last value. */
    private fun waitFor(ms: Long = 30_000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        // Checks every 50 ms until the deadline passes.
        while (!cond() && System.currentTimeMillis() < end) Thread.sleep(50)
        // The condition is read once more, so a run that finishes right at the deadline still
        // counts.
        return cond()
    }

    private fun count(table: String): Long = runBlocking {
        // The table name is put straight into the SQL, so only names taken from TABLES are passed.
        AppDatabase.getInstance().useReaderConnection { c ->
            c.usePrepared("SELECT count(*) FROM $table") { it.step(); it.getLong(0) }
        }
    }

    private fun ids(table: String): List<Long> = runBlocking {
        AppDatabase.getInstance().useReaderConnection { c ->
            c.usePrepared("SELECT id FROM $table ORDER BY id") { buildList { while (it.step()) add(it.getLong(0)) } }
        }
    }

    /**
     * The expected row count of a table is the length of the array the server returns for its
     * call.
     */
    private fun rows(call: String) = JsonParser.parseString(File(data, "$call.json").readText()).asJsonArray.size().toLong()

    /** Starts a fresh fetchAll; its results start false. */
    private fun fetch() {
        // Clearing results from the previous run keeps an already finished fetch from satisfying
        // the wait.
        OfflineDatabaseDataFetcher.reset()
        OfflineDatabaseDataFetcher.fetchAll()
        assertFalse(OfflineDatabaseDataFetcher.checkFetchResult())
    }

    @Test
    fun `a full fetch fills every table and checkFetchResult turns true`() {
        fetch()
        assertTrue(waitFor { OfflineDatabaseDataFetcher.checkFetchResult() })
        assertFalse(OfflineDatabaseDataFetcher.showErrorTip())
        // For example, "dish" is expected to hold as many rows as getLocalDish.json has array
        // elements.
        val expected = TABLES.entries.associate { (call, table) -> table to rows(call) }
        assertEquals(expected, TABLES.values.associateWith(::count))
    }

    @Test
    fun `localizationDataFetch reports success once every table is in, and a failed table as failure`() {
        val vm = OfflineDatabaseDataFetcherViewModel()
        var allInAtSuccess: Boolean? = null
        // The callback records whether every table was already marked done when success fired,
        // which shows success is not reported early.
        vm.localizationDataFetch(onSuccess = { allInAtSuccess = vm.fetchResultMap.values.all { it } })
        assertTrue(waitFor { allInAtSuccess != null })
        assertEquals(true, allInAtSuccess)
        val file = File(data, "getLocalDishRemark.json")
        val moved = File(data, "moved.json")
        // Without getLocalDishRemark.json the server cannot answer that call, so one table fails.
        file.renameTo(moved)
        try {
            var result: String? = null
            vm.localizationDataFetch(onSuccess = { result = "success" }, onFailure = { result = "failure" })
            assertTrue(waitFor { result != null })
            assertEquals("failure", result)
        } finally {
            // Renamed back even when an assertion fails, so later tests still find the file.
            moved.renameTo(file)
        }
    }

    @Test
    fun `a second sync with fewer rows on a table of several pages leaves exactly the second set`() {
        val file = File(data, "getLocalDishListCache.json")
        val saved = file.readText()
        val row = JsonParser.parseString(saved).asJsonArray[0].asJsonObject
        try {
            // 230 rows span several pages; the second pass with 120 checks that rows 121 to 230
            // from the first pass do not survive.
            for (n in listOf(230L, 120L)) {
                // Each row is a copy of the first real row, differing only in its id from 1 to n.
                file.writeText(JsonArray().apply { for (i in 1..n) add(row.deepCopy().apply { addProperty("id", i) }) }.toString())
                // while local.db can't be written, no table may be reported done
                runBlocking { AppDatabase.getInstance().useWriterConnection { fetch(); assertFalse(waitFor(2_000) { OfflineDatabaseDataFetcher.checkFetchResult() }) } }
                // Once the writer connection is released, the fetch can write and must complete.
                assertTrue(waitFor { OfflineDatabaseDataFetcher.checkFetchResult() })
                // Exactly 1 to n, so after the 120-row pass nothing from the 230-row pass remains.
                assertEquals((1..n).toList(), ids("dish_list_cache"))
            }
        } finally {
            // The original data is restored for later tests.
            file.writeText(saved)
        }
    }

    @Test
    fun `sync uploads the local orders and removes them`() = runBlocking {
        val sync = OfflineOrderSynchronizer.get()
        val idle = { sync.state.value == OfflineOrderSynchronizer.State.Idle }
        // Waiting for Idle first means the sync below starts from rest rather than joining a run
        // already under way.
        assertTrue(waitFor(cond = idle))
        val db = AppDatabase.getInstance()
        val ids = listOf(910001L, 910002L)
        // Each order gets one payment with id 1000 higher, such as 911001 for 910001, and both are
        // marked offline for shop 1001.
        ids.forEach { id ->
            db.orderDao().insertCateringOrder(CateringOrderEntity(id = id, offlineFlag = true, shopId = 1001, orderState = 5, amount = 1500))
            db.paymentDao().insert(CateringPaymentEntity(id = id + 1000, ordId = id, shopId = 1001,
                orderType = PaymentOrderTypeEnum.CASHIER_PAY.value, amount = 1500))
        }
        sync.sync(1001)
        assertTrue(waitFor(cond = idle))
        // The server may also hold orders from other runs, so only these two ids are kept.
        val uploaded = server.receivedOrders().filter { it["order"].asJsonObject["id"].asString.toLong() in ids }
        assertEquals(ids, uploaded.map { it["order"].asJsonObject["id"].asString.toLong() }.sorted())
        // Each uploaded order carries its single payment.
        assertTrue(uploaded.all { it["paymentList"].asJsonArray.size() == 1 })
        // After upload the orders no longer need uploading, and their payments are removed from
        // the local database.
        assertTrue(db.orderDao().getNeedUploadOrderList(1001).none { it.id in ids })
        ids.forEach { assertTrue(db.paymentDao().selectOrderPaymentByOrdId(1001, it).isEmpty()) }
    }
}
