package com.talvilia.localservice.db

import com.talvilia.business.base.db.entity.CashierSaleActivityDishRelationEntity
import com.talvilia.business.base.db.entity.DishRelSideEntity
import com.talvilia.business.base.db.entity.DishSideEntity
import com.talvilia.printer.migration.entity.Printer
import java.io.File
import java.nio.file.Path
import java.sql.DriverManager
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class DatabaseTest {
    @TempDir
    lateinit var home: Path
    private lateinit var savedHome: String

    @BeforeEach
    fun setHome() {
        savedHome = System.getProperty("user.home")
        System.setProperty("user.home", home.toString())
    }

    @AfterEach
    fun restoreHome() {
        System.setProperty("user.home", savedHome)
    }

    private fun dbFile() = File(home.toFile(), "AppData/Roaming/CashRegister/Db/local.db")

    private fun <T> jdbc(block: (java.sql.Statement) -> T): T =
        DriverManager.getConnection("jdbc:sqlite:${dbFile()}").use { c -> c.createStatement().use(block) }

    private fun printer(deviceId: String) =
        Printer(null, deviceId, "Kitchen", "P80", 1, "brand", "80", "1", 0, 1, "m", 0, 2)

    @Test
    fun `opens local db at version 2 with all tables, and deleteAllDbFile removes the folder`() = runBlocking {
        val db = getRoomDatabase()
        db.printerDao().insertPrinter(printer("usb-1"))
        assertEquals(2, db.printerDao().findPrinterByDeviceId("usb-1")?.printBeepCount)
        db.close()
        val tables = jdbc { st ->
            st.executeQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name NOT IN " +
                "('android_metadata','room_master_table','sqlite_sequence')").use { it.getInt(1) }
        }
        assertEquals(27, tables)
        assertEquals(2, jdbc { st -> st.executeQuery("PRAGMA user_version").use { it.getInt(1) } })
        assertTrue(deleteAllDbFile())
        assertFalse(dbFile().parentFile.exists())
    }

    @Test
    fun `a version 1 file migrates to version 2 and keeps its printers`() = runBlocking {
        getRoomDatabase().apply { printerDao().getAll() }.close()
        jdbc { st ->
            st.executeUpdate("ALTER TABLE printer DROP COLUMN print_beep_count")
            st.executeUpdate("INSERT INTO printer (device_id, device_name) VALUES ('usb-9', 'Bar')")
            st.executeUpdate("PRAGMA user_version = 1")
        }
        val db = getRoomDatabase()
        val printers = db.printerDao().getAll()
        db.close()
        assertEquals(listOf("usb-9"), printers.map { it.deviceId })
        assertEquals(0, printers.single().printBeepCount)
    }

    @Test
    fun `activity dish relations are found by IN lists`() = runBlocking {
        val db = getRoomDatabase()
        val dao = db.cashierSaleActivityDishRelationDao()
        fun rel(id: Int, activity: Int, size: String, shop: Int = 7) =
            CashierSaleActivityDishRelationEntity(id, activity, 1, "t", 90, 1, "d$id", "r", shop, size, "t")
        dao.inertCashierSaleActivityRelation(
            listOf(rel(1, 10, "s1"), rel(2, 10, "s2"), rel(3, 11, "s1"), rel(4, 12, "s1"), rel(5, 10, "s1", shop = 8))
        )
        assertEquals(listOf(1, 3), dao.listByShopIdAndActivityIdList(7, listOf(10, 11), listOf("s1")).map { it.id }.sorted())
        assertEquals(listOf(1, 2, 5), dao.listBySizeIdsAndActivityId(10, listOf("s1", "s2")).map { it.id }.sorted())
        dao.deleteCashierSaleActivityRelation(rel(2, 10, "s2"))
        assertEquals(listOf(1, 5), dao.listBySizeIdsAndActivityId(10, listOf("s1", "s2")).map { it.id }.sorted())
        dao.deleteAllCashierSaleActivityRelation()
        assertTrue(dao.listBySizeIdsAndActivityId(10, listOf("s1")).isEmpty())
        db.close()
    }

    @Test
    fun `dish sides are read per dish, on-sale ones only`() = runBlocking {
        val db = getRoomDatabase()
        db.dishInsertDao().insertDishSide(
            listOf(DishSideEntity(1, 7, "Egg", 200, null, 1, null, 1), DishSideEntity(2, 7, "Ham", 300, null, 0, null, 2))
        )
        db.dishInsertDao().insertDishRelSide(
            listOf(DishRelSideEntity(1, 7, 100, 1, true, 2), DishRelSideEntity(2, 7, 100, 2, false, 0), DishRelSideEntity(3, 7, 101, 1, false, 0))
        )
        val sides = db.dishDao().getDishSideListByDishIds(listOf(100, 101))
        assertEquals(listOf(100L to "Egg", 101L to "Egg"), sides.map { it.dishId to it.dishName }.sortedBy { it.first })
        assertEquals(2, sides.single { it.dishId == 100L }.sideLimitCount)
        assertEquals(listOf("Egg"), db.dishDao().getDishSideListByDishId(100).map { it.dishName })
        db.close()
    }
}
