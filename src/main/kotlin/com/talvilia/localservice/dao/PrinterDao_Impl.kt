/*
 * Stores and reads Printer records in the SQLite table `printer` through a Room database. The
 * constructor builds three statement adapters for insert, delete and update; they map each Printer
 * field to a fixed positional parameter, and the write methods pass a single entity to them.
 * Writes run through performSuspending as non-read-only transactions. The lookups run read-only:
 * each prepares a statement, binds its arguments, finds the result columns by name, steps through
 * the rows, builds Printer objects in constructor order and closes the statement in a finally
 * block. The only shared state is the database and the three adapters, all set once in init and
 * never reassigned.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talvilia.printer.migration.entity.Printer
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PrinterDao_Impl(
  __db: RoomDatabase,
) : PrinterDao {
  /**
   * Database that every method hands to performSuspending, which supplies the connection the
   * adapters and prepared statements run on.
   */
  private val db: RoomDatabase

  /**
   * Builds one INSERT per call; its bind order must match the column list in its query text,
   * parameter 1 through 13.
   */
  private val __insertAdapterOfPrinter: EntityInsertAdapter<Printer>

  /**
   * Deletes by primary key only, so the other fields of the passed Printer are ignored.
   */
  private val __deleteAdapterOfPrinter: EntityDeleteOrUpdateAdapter<Printer>

  /**
   * Rewrites every column of the row whose id equals the entity's id; it needs 14 bindings, one
   * more than the insert.
   */
  private val __updateAdapterOfPrinter: EntityDeleteOrUpdateAdapter<Printer>
  /**
   * All three adapters are created here before any DAO method can run, so the vals are never read
   * while unset.
   */
  init {
    db = __db
    this.__insertAdapterOfPrinter = object : EntityInsertAdapter<Printer>() {
      // OR ABORT makes a constraint conflict, such as a duplicate key, fail this statement with an
      // error rather than replace or skip the existing row. The 13 placeholders follow the listed
      // column order exactly.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `printer` (`id`,`device_id`,`device_name`,`product_name`,`type_code`,`brand_name`,`paper_width`,`stall_id`,`status_code`,`interface_Type`,`selectModelName`,`print_language`,`print_beep_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indices are 1-based and must stay in step with the column list above; adding a
      // column means adding it in both places at the same position.
      protected override fun bind(statement: SQLiteStatement, entity: Printer) {
        val _tmpId: Long? = entity.id
        // A null id is bound as SQL NULL, not as 0, so the insert leaves the id value to the
        // table's own rules.
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        val _tmpDeviceId: String? = entity.deviceId
        if (_tmpDeviceId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpDeviceId)
        }
        val _tmpDeviceName: String? = entity.deviceName
        if (_tmpDeviceName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDeviceName)
        }
        val _tmpProductName: String? = entity.productName
        if (_tmpProductName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpProductName)
        }
        val _tmpTypeCode: Int? = entity.typeCode
        if (_tmpTypeCode == null) {
          statement.bindNull(5)
        } else {
          // SQLite binds integers as 64-bit values, so the Int is widened to Long with no loss;
          // the read paths narrow it back with toInt.
          statement.bindLong(5, _tmpTypeCode.toLong())
        }
        val _tmpBrandName: String? = entity.brandName
        if (_tmpBrandName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBrandName)
        }
        val _tmpPaperWidth: String? = entity.paperWidth
        if (_tmpPaperWidth == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPaperWidth)
        }
        val _tmpStallId: String? = entity.stallId
        if (_tmpStallId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpStallId)
        }
        val _tmpStatusCode: Int? = entity.statusCode
        if (_tmpStatusCode == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpStatusCode.toLong())
        }
        val _tmpInterface_Type: Int? = entity.interface_Type
        if (_tmpInterface_Type == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpInterface_Type.toLong())
        }
        val _tmpSelectModelName: String? = entity.selectModelName
        if (_tmpSelectModelName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSelectModelName)
        }
        val _tmpPrintLanguage: Int? = entity.printLanguage
        if (_tmpPrintLanguage == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpPrintLanguage.toLong())
        }
        // printBeepCount is a non-null Int, so it is bound directly with no null branch and always
        // stores a number.
        statement.bindLong(13, entity.printBeepCount.toLong())
      }
    }
    this.__deleteAdapterOfPrinter = object : EntityDeleteOrUpdateAdapter<Printer>() {
      // The key is the only thing matched, so two Printer objects with the same id delete the same
      // row.
      protected override fun createQuery(): String = "DELETE FROM `printer` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Printer) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          // With a null id the WHERE clause becomes `id = NULL`, which SQL never treats as true,
          // so nothing is deleted and handle reports 0 rows.
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
      }
    }
    this.__updateAdapterOfPrinter = object : EntityDeleteOrUpdateAdapter<Printer>() {
      // The id column is also rewritten, with the same value that parameter 14 uses to find the
      // row, so the key does not change through this path.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `printer` SET `id` = ?,`device_id` = ?,`device_name` = ?,`product_name` = ?,`type_code` = ?,`brand_name` = ?,`paper_width` = ?,`stall_id` = ?,`status_code` = ?,`interface_Type` = ?,`selectModelName` = ?,`print_language` = ?,`print_beep_count` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Printer) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          // As with delete, a null id makes the WHERE clause match no row, so the update changes
          // nothing and reports 0.
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        val _tmpDeviceId: String? = entity.deviceId
        if (_tmpDeviceId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpDeviceId)
        }
        val _tmpDeviceName: String? = entity.deviceName
        if (_tmpDeviceName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDeviceName)
        }
        val _tmpProductName: String? = entity.productName
        if (_tmpProductName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpProductName)
        }
        val _tmpTypeCode: Int? = entity.typeCode
        if (_tmpTypeCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpTypeCode.toLong())
        }
        val _tmpBrandName: String? = entity.brandName
        if (_tmpBrandName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBrandName)
        }
        val _tmpPaperWidth: String? = entity.paperWidth
        if (_tmpPaperWidth == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPaperWidth)
        }
        val _tmpStallId: String? = entity.stallId
        if (_tmpStallId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpStallId)
        }
        val _tmpStatusCode: Int? = entity.statusCode
        if (_tmpStatusCode == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpStatusCode.toLong())
        }
        val _tmpInterface_Type: Int? = entity.interface_Type
        if (_tmpInterface_Type == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpInterface_Type.toLong())
        }
        val _tmpSelectModelName: String? = entity.selectModelName
        if (_tmpSelectModelName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSelectModelName)
        }
        val _tmpPrintLanguage: Int? = entity.printLanguage
        if (_tmpPrintLanguage == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpPrintLanguage.toLong())
        }
        // Parameters 1 to 13 here mirror the insert bindings one for one; only parameter 14 is
        // new.
        statement.bindLong(13, entity.printBeepCount.toLong())
        // The id is read a second time for the WHERE parameter; both reads come from the same
        // entity, so the SET value and the match value are equal.
        val _tmpId_1: Long? = entity.id
        if (_tmpId_1 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpId_1)
        }
      }
    }
  }

  /**
   * The last two flags mark the work as not read-only and run it inside a transaction.
   * insertAndReturnId returns the rowid SQLite assigned to the new row, and a constraint failure
   * raises an exception instead of returning.
   */
  public override suspend fun insertPrinter(printer: Printer): Long = performSuspending(db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfPrinter.insertAndReturnId(_connection, printer)
    _result
  }

  /**
   * Returns the number of rows the DELETE changed, 0 when no row carries the entity's id.
   */
  public override suspend fun deletePrinter(printer: Printer): Int = performSuspending(db, false, true) { _connection ->
    var _result: Int = 0
    // The adapter returns the count of changed rows for this one entity; the sum starts at 0, so
    // the result equals that single count.
    _result += __deleteAdapterOfPrinter.handle(_connection, printer)
    _result
  }

  /**
   * Returns how many rows the UPDATE changed, 0 when no row has the entity's id; the caller can
   * use 0 to detect a missing record.
   */
  public override suspend fun updatePrinter(printer: Printer): Int = performSuspending(db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfPrinter.handle(_connection, printer)
    _result
  }

  /**
   * Returns the first row whose device_id matches the argument, or null when none does.
   */
  public override suspend fun findPrinterByDeviceId(deviceId: String): Printer? {
    // LIKE is pattern matching, not equality: `%` and `_` in the argument act as wildcards, and
    // SQLite compares ASCII letters case-insensitively by default. For example, the argument "ab%"
    // matches stored ids "AB1" and "abc".
    val _sql: String = "SELECT * FROM printer WHERE device_id LIKE ?"
    // The two flags open the connection read-only and without a transaction, since this query only
    // reads.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Index 1 is the only placeholder in the query.
        _stmt.bindText(_argIndex, deviceId)
        // Columns are found by name because the query uses SELECT *, so the code does not depend
        // on the table's column order. A missing column throws here, before any row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _cursorIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
        val _cursorIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "product_name")
        val _cursorIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "type_code")
        val _cursorIndexOfBrandName: Int = getColumnIndexOrThrow(_stmt, "brand_name")
        val _cursorIndexOfPaperWidth: Int = getColumnIndexOrThrow(_stmt, "paper_width")
        val _cursorIndexOfStallId: Int = getColumnIndexOrThrow(_stmt, "stall_id")
        val _cursorIndexOfStatusCode: Int = getColumnIndexOrThrow(_stmt, "status_code")
        val _cursorIndexOfInterfaceType: Int = getColumnIndexOrThrow(_stmt, "interface_Type")
        val _cursorIndexOfSelectModelName: Int = getColumnIndexOrThrow(_stmt, "selectModelName")
        val _cursorIndexOfPrintLanguage: Int = getColumnIndexOrThrow(_stmt, "print_language")
        val _cursorIndexOfPrintBeepCount: Int = getColumnIndexOrThrow(_stmt, "print_beep_count")
        val _result: Printer?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_cursorIndexOfId)
          }
          val _tmpDeviceId: String?
          if (_stmt.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null
          } else {
            _tmpDeviceId = _stmt.getText(_cursorIndexOfDeviceId)
          }
          val _tmpDeviceName: String?
          if (_stmt.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null
          } else {
            _tmpDeviceName = _stmt.getText(_cursorIndexOfDeviceName)
          }
          val _tmpProductName: String?
          if (_stmt.isNull(_cursorIndexOfProductName)) {
            _tmpProductName = null
          } else {
            _tmpProductName = _stmt.getText(_cursorIndexOfProductName)
          }
          val _tmpTypeCode: Int?
          if (_stmt.isNull(_cursorIndexOfTypeCode)) {
            _tmpTypeCode = null
          } else {
            // SQLite hands back a 64-bit value and toInt keeps only the low 32 bits, so an
            // out-of-range value such as 4294967297 would come back as 1.
            _tmpTypeCode = _stmt.getLong(_cursorIndexOfTypeCode).toInt()
          }
          val _tmpBrandName: String?
          if (_stmt.isNull(_cursorIndexOfBrandName)) {
            _tmpBrandName = null
          } else {
            _tmpBrandName = _stmt.getText(_cursorIndexOfBrandName)
          }
          val _tmpPaperWidth: String?
          if (_stmt.isNull(_cursorIndexOfPaperWidth)) {
            _tmpPaperWidth = null
          } else {
            _tmpPaperWidth = _stmt.getText(_cursorIndexOfPaperWidth)
          }
          val _tmpStallId: String?
          if (_stmt.isNull(_cursorIndexOfStallId)) {
            _tmpStallId = null
          } else {
            _tmpStallId = _stmt.getText(_cursorIndexOfStallId)
          }
          val _tmpStatusCode: Int?
          if (_stmt.isNull(_cursorIndexOfStatusCode)) {
            _tmpStatusCode = null
          } else {
            _tmpStatusCode = _stmt.getLong(_cursorIndexOfStatusCode).toInt()
          }
          val _tmpInterface_Type: Int?
          if (_stmt.isNull(_cursorIndexOfInterfaceType)) {
            _tmpInterface_Type = null
          } else {
            _tmpInterface_Type = _stmt.getLong(_cursorIndexOfInterfaceType).toInt()
          }
          val _tmpSelectModelName: String?
          if (_stmt.isNull(_cursorIndexOfSelectModelName)) {
            _tmpSelectModelName = null
          } else {
            _tmpSelectModelName = _stmt.getText(_cursorIndexOfSelectModelName)
          }
          val _tmpPrintLanguage: Int?
          if (_stmt.isNull(_cursorIndexOfPrintLanguage)) {
            _tmpPrintLanguage = null
          } else {
            _tmpPrintLanguage = _stmt.getLong(_cursorIndexOfPrintLanguage).toInt()
          }
          val _tmpPrintBeepCount: Int
          // print_beep_count is read without an isNull check because the Printer field it fills is
          // a non-null Int.
          _tmpPrintBeepCount = _stmt.getLong(_cursorIndexOfPrintBeepCount).toInt()
          // Arguments are passed by position, so their order must match Printer's constructor
          // parameters exactly.
          _result = Printer(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpProductName,_tmpTypeCode,_tmpBrandName,_tmpPaperWidth,_tmpStallId,_tmpStatusCode,_tmpInterface_Type,_tmpSelectModelName,_tmpPrintLanguage,_tmpPrintBeepCount)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup or a
        // read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Matches on both product_name and device_id with LIKE and returns the first row where both
   * patterns hold, or null.
   */
  public override suspend fun findPrinterByUsbDevice(deviceId: String, productName: String): Printer? {
    // The first placeholder belongs to product_name, even though the method lists deviceId first
    // among its parameters.
    val _sql: String = "SELECT * FROM printer WHERE product_name LIKE ? AND device_id LIKE ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // productName goes to index 1 and deviceId to index 2 to follow the placeholder order in
        // the SQL; swapping them would test each value against the wrong column.
        _stmt.bindText(_argIndex, productName)
        _argIndex = 2
        _stmt.bindText(_argIndex, deviceId)
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _cursorIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
        val _cursorIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "product_name")
        val _cursorIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "type_code")
        val _cursorIndexOfBrandName: Int = getColumnIndexOrThrow(_stmt, "brand_name")
        val _cursorIndexOfPaperWidth: Int = getColumnIndexOrThrow(_stmt, "paper_width")
        val _cursorIndexOfStallId: Int = getColumnIndexOrThrow(_stmt, "stall_id")
        val _cursorIndexOfStatusCode: Int = getColumnIndexOrThrow(_stmt, "status_code")
        val _cursorIndexOfInterfaceType: Int = getColumnIndexOrThrow(_stmt, "interface_Type")
        val _cursorIndexOfSelectModelName: Int = getColumnIndexOrThrow(_stmt, "selectModelName")
        val _cursorIndexOfPrintLanguage: Int = getColumnIndexOrThrow(_stmt, "print_language")
        val _cursorIndexOfPrintBeepCount: Int = getColumnIndexOrThrow(_stmt, "print_beep_count")
        val _result: Printer?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_cursorIndexOfId)
          }
          val _tmpDeviceId: String?
          if (_stmt.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null
          } else {
            _tmpDeviceId = _stmt.getText(_cursorIndexOfDeviceId)
          }
          val _tmpDeviceName: String?
          if (_stmt.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null
          } else {
            _tmpDeviceName = _stmt.getText(_cursorIndexOfDeviceName)
          }
          val _tmpProductName: String?
          if (_stmt.isNull(_cursorIndexOfProductName)) {
            _tmpProductName = null
          } else {
            _tmpProductName = _stmt.getText(_cursorIndexOfProductName)
          }
          val _tmpTypeCode: Int?
          if (_stmt.isNull(_cursorIndexOfTypeCode)) {
            _tmpTypeCode = null
          } else {
            _tmpTypeCode = _stmt.getLong(_cursorIndexOfTypeCode).toInt()
          }
          val _tmpBrandName: String?
          if (_stmt.isNull(_cursorIndexOfBrandName)) {
            _tmpBrandName = null
          } else {
            _tmpBrandName = _stmt.getText(_cursorIndexOfBrandName)
          }
          val _tmpPaperWidth: String?
          if (_stmt.isNull(_cursorIndexOfPaperWidth)) {
            _tmpPaperWidth = null
          } else {
            _tmpPaperWidth = _stmt.getText(_cursorIndexOfPaperWidth)
          }
          val _tmpStallId: String?
          if (_stmt.isNull(_cursorIndexOfStallId)) {
            _tmpStallId = null
          } else {
            _tmpStallId = _stmt.getText(_cursorIndexOfStallId)
          }
          val _tmpStatusCode: Int?
          if (_stmt.isNull(_cursorIndexOfStatusCode)) {
            _tmpStatusCode = null
          } else {
            _tmpStatusCode = _stmt.getLong(_cursorIndexOfStatusCode).toInt()
          }
          val _tmpInterface_Type: Int?
          if (_stmt.isNull(_cursorIndexOfInterfaceType)) {
            _tmpInterface_Type = null
          } else {
            _tmpInterface_Type = _stmt.getLong(_cursorIndexOfInterfaceType).toInt()
          }
          val _tmpSelectModelName: String?
          if (_stmt.isNull(_cursorIndexOfSelectModelName)) {
            _tmpSelectModelName = null
          } else {
            _tmpSelectModelName = _stmt.getText(_cursorIndexOfSelectModelName)
          }
          val _tmpPrintLanguage: Int?
          if (_stmt.isNull(_cursorIndexOfPrintLanguage)) {
            _tmpPrintLanguage = null
          } else {
            _tmpPrintLanguage = _stmt.getLong(_cursorIndexOfPrintLanguage).toInt()
          }
          val _tmpPrintBeepCount: Int
          // Read without a null check, because the Printer field it fills cannot be null.
          _tmpPrintBeepCount = _stmt.getLong(_cursorIndexOfPrintBeepCount).toInt()
          // Same positional constructor call as the other lookups; a change to Printer's
          // parameters has to be made in every one of these calls.
          _result = Printer(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpProductName,_tmpTypeCode,_tmpBrandName,_tmpPaperWidth,_tmpStallId,_tmpStatusCode,_tmpInterface_Type,_tmpSelectModelName,_tmpPrintLanguage,_tmpPrintBeepCount)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally frees the prepared statement on both the success path and the error
        // path.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up by device_name with LIKE, so wildcard characters in the name widen the match, and
   * ASCII case is ignored by default.
   */
  public override suspend fun findPrinterByDeviceName(deviceName: String): Printer? {
    val _sql: String = "SELECT * FROM printer WHERE device_name LIKE ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // deviceName fills the only placeholder, at index 1.
        _stmt.bindText(_argIndex, deviceName)
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _cursorIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
        val _cursorIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "product_name")
        val _cursorIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "type_code")
        val _cursorIndexOfBrandName: Int = getColumnIndexOrThrow(_stmt, "brand_name")
        val _cursorIndexOfPaperWidth: Int = getColumnIndexOrThrow(_stmt, "paper_width")
        val _cursorIndexOfStallId: Int = getColumnIndexOrThrow(_stmt, "stall_id")
        val _cursorIndexOfStatusCode: Int = getColumnIndexOrThrow(_stmt, "status_code")
        val _cursorIndexOfInterfaceType: Int = getColumnIndexOrThrow(_stmt, "interface_Type")
        val _cursorIndexOfSelectModelName: Int = getColumnIndexOrThrow(_stmt, "selectModelName")
        val _cursorIndexOfPrintLanguage: Int = getColumnIndexOrThrow(_stmt, "print_language")
        val _cursorIndexOfPrintBeepCount: Int = getColumnIndexOrThrow(_stmt, "print_beep_count")
        val _result: Printer?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_cursorIndexOfId)
          }
          val _tmpDeviceId: String?
          if (_stmt.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null
          } else {
            _tmpDeviceId = _stmt.getText(_cursorIndexOfDeviceId)
          }
          val _tmpDeviceName: String?
          if (_stmt.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null
          } else {
            _tmpDeviceName = _stmt.getText(_cursorIndexOfDeviceName)
          }
          val _tmpProductName: String?
          if (_stmt.isNull(_cursorIndexOfProductName)) {
            _tmpProductName = null
          } else {
            _tmpProductName = _stmt.getText(_cursorIndexOfProductName)
          }
          val _tmpTypeCode: Int?
          if (_stmt.isNull(_cursorIndexOfTypeCode)) {
            _tmpTypeCode = null
          } else {
            _tmpTypeCode = _stmt.getLong(_cursorIndexOfTypeCode).toInt()
          }
          val _tmpBrandName: String?
          if (_stmt.isNull(_cursorIndexOfBrandName)) {
            _tmpBrandName = null
          } else {
            _tmpBrandName = _stmt.getText(_cursorIndexOfBrandName)
          }
          val _tmpPaperWidth: String?
          if (_stmt.isNull(_cursorIndexOfPaperWidth)) {
            _tmpPaperWidth = null
          } else {
            _tmpPaperWidth = _stmt.getText(_cursorIndexOfPaperWidth)
          }
          val _tmpStallId: String?
          if (_stmt.isNull(_cursorIndexOfStallId)) {
            _tmpStallId = null
          } else {
            _tmpStallId = _stmt.getText(_cursorIndexOfStallId)
          }
          val _tmpStatusCode: Int?
          if (_stmt.isNull(_cursorIndexOfStatusCode)) {
            _tmpStatusCode = null
          } else {
            _tmpStatusCode = _stmt.getLong(_cursorIndexOfStatusCode).toInt()
          }
          val _tmpInterface_Type: Int?
          if (_stmt.isNull(_cursorIndexOfInterfaceType)) {
            _tmpInterface_Type = null
          } else {
            _tmpInterface_Type = _stmt.getLong(_cursorIndexOfInterfaceType).toInt()
          }
          val _tmpSelectModelName: String?
          if (_stmt.isNull(_cursorIndexOfSelectModelName)) {
            _tmpSelectModelName = null
          } else {
            _tmpSelectModelName = _stmt.getText(_cursorIndexOfSelectModelName)
          }
          val _tmpPrintLanguage: Int?
          if (_stmt.isNull(_cursorIndexOfPrintLanguage)) {
            _tmpPrintLanguage = null
          } else {
            _tmpPrintLanguage = _stmt.getLong(_cursorIndexOfPrintLanguage).toInt()
          }
          val _tmpPrintBeepCount: Int
          _tmpPrintBeepCount = _stmt.getLong(_cursorIndexOfPrintBeepCount).toInt()
          // Printer is rebuilt from the row's columns in constructor order.
          _result = Printer(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpProductName,_tmpTypeCode,_tmpBrandName,_tmpPaperWidth,_tmpStallId,_tmpStatusCode,_tmpInterface_Type,_tmpSelectModelName,_tmpPrintLanguage,_tmpPrintBeepCount)
        } else {
          _result = null
        }
        _result
      } finally {
        // Releases the statement whatever the outcome of the read.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row in the table, in no fixed order because the query has no ORDER BY; an empty
   * table gives an empty list, not null.
   */
  public override suspend fun getAll(): List<Printer> {
    val _sql: String = "SELECT * FROM printer"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indices are resolved once, before the loop, and reused for every row.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _cursorIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
        val _cursorIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "product_name")
        val _cursorIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "type_code")
        val _cursorIndexOfBrandName: Int = getColumnIndexOrThrow(_stmt, "brand_name")
        val _cursorIndexOfPaperWidth: Int = getColumnIndexOrThrow(_stmt, "paper_width")
        val _cursorIndexOfStallId: Int = getColumnIndexOrThrow(_stmt, "stall_id")
        val _cursorIndexOfStatusCode: Int = getColumnIndexOrThrow(_stmt, "status_code")
        val _cursorIndexOfInterfaceType: Int = getColumnIndexOrThrow(_stmt, "interface_Type")
        val _cursorIndexOfSelectModelName: Int = getColumnIndexOrThrow(_stmt, "selectModelName")
        val _cursorIndexOfPrintLanguage: Int = getColumnIndexOrThrow(_stmt, "print_language")
        val _cursorIndexOfPrintBeepCount: Int = getColumnIndexOrThrow(_stmt, "print_beep_count")
        val _result: MutableList<Printer> = mutableListOf()
        // step returns false after the last row, so the loop reads each row exactly once.
        while (_stmt.step()) {
          val _item: Printer
          val _tmpId: Long?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_cursorIndexOfId)
          }
          val _tmpDeviceId: String?
          if (_stmt.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null
          } else {
            _tmpDeviceId = _stmt.getText(_cursorIndexOfDeviceId)
          }
          val _tmpDeviceName: String?
          if (_stmt.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null
          } else {
            _tmpDeviceName = _stmt.getText(_cursorIndexOfDeviceName)
          }
          val _tmpProductName: String?
          if (_stmt.isNull(_cursorIndexOfProductName)) {
            _tmpProductName = null
          } else {
            _tmpProductName = _stmt.getText(_cursorIndexOfProductName)
          }
          val _tmpTypeCode: Int?
          if (_stmt.isNull(_cursorIndexOfTypeCode)) {
            _tmpTypeCode = null
          } else {
            _tmpTypeCode = _stmt.getLong(_cursorIndexOfTypeCode).toInt()
          }
          val _tmpBrandName: String?
          if (_stmt.isNull(_cursorIndexOfBrandName)) {
            _tmpBrandName = null
          } else {
            _tmpBrandName = _stmt.getText(_cursorIndexOfBrandName)
          }
          val _tmpPaperWidth: String?
          if (_stmt.isNull(_cursorIndexOfPaperWidth)) {
            _tmpPaperWidth = null
          } else {
            _tmpPaperWidth = _stmt.getText(_cursorIndexOfPaperWidth)
          }
          val _tmpStallId: String?
          if (_stmt.isNull(_cursorIndexOfStallId)) {
            _tmpStallId = null
          } else {
            _tmpStallId = _stmt.getText(_cursorIndexOfStallId)
          }
          val _tmpStatusCode: Int?
          if (_stmt.isNull(_cursorIndexOfStatusCode)) {
            _tmpStatusCode = null
          } else {
            _tmpStatusCode = _stmt.getLong(_cursorIndexOfStatusCode).toInt()
          }
          val _tmpInterface_Type: Int?
          if (_stmt.isNull(_cursorIndexOfInterfaceType)) {
            _tmpInterface_Type = null
          } else {
            _tmpInterface_Type = _stmt.getLong(_cursorIndexOfInterfaceType).toInt()
          }
          val _tmpSelectModelName: String?
          if (_stmt.isNull(_cursorIndexOfSelectModelName)) {
            _tmpSelectModelName = null
          } else {
            _tmpSelectModelName = _stmt.getText(_cursorIndexOfSelectModelName)
          }
          val _tmpPrintLanguage: Int?
          if (_stmt.isNull(_cursorIndexOfPrintLanguage)) {
            _tmpPrintLanguage = null
          } else {
            _tmpPrintLanguage = _stmt.getLong(_cursorIndexOfPrintLanguage).toInt()
          }
          val _tmpPrintBeepCount: Int
          // Read with no null check, because the Printer field it fills is a non-null Int.
          _tmpPrintBeepCount = _stmt.getLong(_cursorIndexOfPrintBeepCount).toInt()
          _item = Printer(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpProductName,_tmpTypeCode,_tmpBrandName,_tmpPaperWidth,_tmpStallId,_tmpStatusCode,_tmpInterface_Type,_tmpSelectModelName,_tmpPrintLanguage,_tmpPrintBeepCount)
          // Rows are appended in the order SQLite returns them.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row and returns how many were removed, 0 for an empty table.
   */
  public override suspend fun deleteAll(): Int {
    val _sql: String = "DELETE FROM printer"
    // Runs as a write inside a transaction, the same mode used by insert, update and delete.
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so a single step runs it to completion and its boolean result
        // is ignored.
        _stmt.step()
        // Reads the change count the connection records for the statement just run, which equals
        // the number of rows this DELETE removed.
        getTotalChangedRows(_connection)
      } finally {
        // The statement is closed only after the change count has been read.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no type converter classes need to be supplied for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
