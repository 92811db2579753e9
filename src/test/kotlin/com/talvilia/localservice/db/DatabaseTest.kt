package com.talvilia.localservice.db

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
        // Kept so restoreHome can put the property back; otherwise later tests in the same JVM
        // would build paths under a temporary folder that JUnit has deleted.
        savedHome = System.getProperty("user.home")
        System.setProperty("user.home", home.toString())
    }

    @AfterEach
    fun restoreHome() {
        System.setProperty("user.home", savedHome)
    }

    /**
     * This is where the tests expect the database under the redirected home; the first test also
     * checks that its parent folder is gone after deletion.
     */
    private fun dbFile() = File(home.toFile(), "AppData/Roaming/CashRegister/Db/local.db")

    /**
     * Opens a new connection on each call, closes both the statement and the connection, and
     * returns whatever the block yields.
     */
    private fun <T> jdbc(block: (java.sql.Statement) -> T): T =
        DriverManager.getConnection("jdbc:sqlite:${dbFile()}").use { c -> c.createStatement().use(block) }

    private fun printer(deviceId: String) =
        Printer(null, deviceId, "Kitchen", "P80", 1, "brand", "80", "1", 0, 1, "m", 0, 2)

    @Test
    fun `opens local db at version 2 with all tables, and deleteAllDbFile removes the folder`() = runBlocking {
        val db = getRoomDatabase()
        db.printerDao().insertPrinter(printer("usb-1"))
        // The printer is read back by device id, and its beep count of 2 shows the row was stored
        // with that column.
        assertEquals(2, db.printerDao().findPrinterByDeviceId("usb-1")?.printBeepCount)
        db.close()
        // Leaves out the Android, Room and AUTOINCREMENT bookkeeping tables, so only the app's own
        // tables are counted.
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
        // Running one query makes Room open and create a current-version file, which the JDBC
        // block below then alters.
        getRoomDatabase().apply { printerDao().getAll() }.close()
        // Drops the newer column, inserts a row that never had it and sets user_version to 1, so
        // the next getRoomDatabase must migrate from 1 to 2.
        jdbc { st ->
            st.executeUpdate("ALTER TABLE printer DROP COLUMN print_beep_count")
            st.executeUpdate("INSERT INTO printer (device_id, device_name) VALUES ('usb-9', 'Bar')")
            st.executeUpdate("PRAGMA user_version = 1")
        }
        val db = getRoomDatabase()
        val printers = db.printerDao().getAll()
        db.close()
        assertEquals(listOf("usb-9"), printers.map { it.deviceId })
        // After the migration the old row is still there, and its new beep-count column reads 0.
        assertEquals(0, printers.single().printBeepCount)
    }
}
