/*
 * Stores and reads two SQLite tables, necessity_config and necessity_config_dish, through Room's
 * connection API, behind the NecessityConfigDao interface. Every method hands its work to
 * performSuspending on the one RoomDatabase passed in. Writes run on a writer connection inside a
 * transaction, and reads run on a read-only connection without one. Inserts and single-row deletes
 * go through adapter objects built once in init, while bulk deletes and queries prepare their SQL
 * directly, step through it, and close the statement in a finally block. Queries map each row
 * column by column into entities, turning SQL NULL into a Kotlin null, and ask for no ordering, so
 * rows come back in whatever order SQLite yields.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.NecessityConfigDishEntity
import com.talvilia.business.base.db.entity.NecessityConfigEntity

import kotlin.reflect.KClass

/**
 * The suppressions cover the double-underscore field and local names and the unchecked casts used
 * throughout this class.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class NecessityConfigDao_Impl(
  __db: RoomDatabase,
) : NecessityConfigDao {
  /**
   * The database every method runs against; performSuspending obtains a connection from it for
   * each call, so no connection is kept between calls.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfNecessityConfigEntity: EntityInsertAdapter<NecessityConfigEntity>

  private val __insertAdapterOfNecessityConfigDishEntity: EntityInsertAdapter<NecessityConfigDishEntity>

  /**
   * Both delete adapters match rows by id alone, so every other field of the entity passed to a
   * delete is ignored.
   */
  private val __deleteAdapterOfNecessityConfigEntity: EntityDeleteOrUpdateAdapter<NecessityConfigEntity>

  private val __deleteAdapterOfNecessityConfigDishEntity:
      EntityDeleteOrUpdateAdapter<NecessityConfigDishEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfNecessityConfigEntity = NecessityConfigInsertAdapter()
    this.__insertAdapterOfNecessityConfigDishEntity = NecessityConfigDishInsertAdapter()
    this.__deleteAdapterOfNecessityConfigEntity = NecessityConfigDeleteAdapter()
    this.__deleteAdapterOfNecessityConfigDishEntity = NecessityConfigDishDeleteAdapter()
  }

  /**
   * Inserts the whole list inside one write transaction, so if any row's insert throws, the
   * exception reaches the caller and none of the list is kept; an empty list writes nothing.
   */
  public override suspend fun insertNecessityConfig(necessityConfigEntitys: List<NecessityConfigEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNecessityConfigEntity.insert(_connection, necessityConfigEntitys)
  }

  /**
   * Follows the same single-transaction rule as insertNecessityConfig, applied to
   * necessity_config_dish rows.
   */
  public override suspend fun insertNecessityConfigDish(necessityConfigDishEntitys: List<NecessityConfigDishEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNecessityConfigDishEntity.insert(_connection, necessityConfigDishEntitys)
  }

  /**
   * Deletes the row whose id equals data.id and discards the affected-row count that handle
   * returns; a null id is bound as NULL, and since id = NULL is never true in SQL, nothing is
   * deleted.
   */
  public override suspend fun deleteNecessityConfig(data: NecessityConfigEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfNecessityConfigEntity.handle(_connection, data)
  }

  /**
   * Same as deleteNecessityConfig but for necessity_config_dish, keyed on the dish entity's id.
   */
  public override suspend fun deleteNecessityConfigDish(data: NecessityConfigDishEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfNecessityConfigDishEntity.handle(_connection, data)
  }

  /**
   * Returns every necessity_config row, or an empty list when the table is empty, read on a
   * read-only connection without a transaction.
   */
  public override suspend fun getNecessityConfig(): List<NecessityConfigEntity> {
    val _sql: String = "SELECT * FROM  necessity_config"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved by name once before stepping, so the order of SELECT *
        // columns does not matter; a missing column throws before any row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _cursorIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _cursorIndexOfConfigName: Int = getColumnIndexOrThrow(_stmt, "config_name")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _cursorIndexOfRule: Int = getColumnIndexOrThrow(_stmt, "rule")
        val _cursorIndexOfAvailableTimeType: Int = getColumnIndexOrThrow(_stmt,
            "available_time_type")
        val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
        val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "end_date")
        val _cursorIndexOfAvailableWeekList: Int = getColumnIndexOrThrow(_stmt,
            "available_week_list")
        val _cursorIndexOfOpenTimeConf: Int = getColumnIndexOrThrow(_stmt, "open_time_conf")
        val _result: MutableList<NecessityConfigEntity> = mutableListOf()
        // step() returns true while a row is available and false after the last one; each pass
        // builds one entity from the current row.
        while (_stmt.step()) {
          val _item: NecessityConfigEntity
          val _tmpId: Int?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            // Integer columns are read as Long and narrowed with toInt(), which keeps only the low
            // 32 bits: a stored 4294967297 becomes 1.
            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          }
          val _tmpShopId: Int?
          if (_stmt.isNull(_cursorIndexOfShopId)) {
            _tmpShopId = null
          } else {
            _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
          }
          val _tmpState: Int?
          if (_stmt.isNull(_cursorIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getLong(_cursorIndexOfState).toInt()
          }
          val _tmpConfigName: String?
          if (_stmt.isNull(_cursorIndexOfConfigName)) {
            _tmpConfigName = null
          } else {
            _tmpConfigName = _stmt.getText(_cursorIndexOfConfigName)
          }
          val _tmpType: Int?
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getLong(_cursorIndexOfType).toInt()
          }
          val _tmpRule: Int?
          if (_stmt.isNull(_cursorIndexOfRule)) {
            _tmpRule = null
          } else {
            _tmpRule = _stmt.getLong(_cursorIndexOfRule).toInt()
          }
          val _tmpAvailableTimeType: Int?
          if (_stmt.isNull(_cursorIndexOfAvailableTimeType)) {
            _tmpAvailableTimeType = null
          } else {
            _tmpAvailableTimeType = _stmt.getLong(_cursorIndexOfAvailableTimeType).toInt()
          }
          val _tmpStartDate: String?
          if (_stmt.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getText(_cursorIndexOfStartDate)
          }
          val _tmpEndDate: String?
          if (_stmt.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate = null
          } else {
            _tmpEndDate = _stmt.getText(_cursorIndexOfEndDate)
          }
          val _tmpAvailableWeekList: String?
          if (_stmt.isNull(_cursorIndexOfAvailableWeekList)) {
            _tmpAvailableWeekList = null
          } else {
            _tmpAvailableWeekList = _stmt.getText(_cursorIndexOfAvailableWeekList)
          }
          val _tmpOpenTimeConf: String?
          if (_stmt.isNull(_cursorIndexOfOpenTimeConf)) {
            _tmpOpenTimeConf = null
          } else {
            _tmpOpenTimeConf = _stmt.getText(_cursorIndexOfOpenTimeConf)
          }
          // Values are passed positionally in the same order the columns were resolved above, from
          // id through open_time_conf.
          _item = NecessityConfigEntity(_tmpId,_tmpShopId,_tmpState,_tmpConfigName,_tmpType,_tmpRule,_tmpAvailableTimeType,_tmpStartDate,_tmpEndDate,_tmpAvailableWeekList,_tmpOpenTimeConf)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a row
        // mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same read pattern as getNecessityConfig for necessity_config_dish; an empty table
   * gives an empty list.
   */
  public override suspend fun getNecessityConfigDish(): List<NecessityConfigDishEntity> {
    val _sql: String = "SELECT * FROM  necessity_config_dish"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _cursorIndexOfNecessityConfigId: Int = getColumnIndexOrThrow(_stmt,
            "necessity_config_id")
        val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
        val _cursorIndexOfSizeId: Int = getColumnIndexOrThrow(_stmt, "size_id")
        val _result: MutableList<NecessityConfigDishEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: NecessityConfigDishEntity
          val _tmpId: Int?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          }
          val _tmpShopId: Int?
          if (_stmt.isNull(_cursorIndexOfShopId)) {
            _tmpShopId = null
          } else {
            _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
          }
          val _tmpNecessityConfigId: Int?
          if (_stmt.isNull(_cursorIndexOfNecessityConfigId)) {
            _tmpNecessityConfigId = null
          } else {
            _tmpNecessityConfigId = _stmt.getLong(_cursorIndexOfNecessityConfigId).toInt()
          }
          val _tmpDishId: Long?
          if (_stmt.isNull(_cursorIndexOfDishId)) {
            _tmpDishId = null
          } else {
            // dish_id, like size_id below, stays a full Long, so no narrowing happens here, unlike
            // the three Int id columns above.
            _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
          }
          val _tmpSizeId: Long?
          if (_stmt.isNull(_cursorIndexOfSizeId)) {
            _tmpSizeId = null
          } else {
            _tmpSizeId = _stmt.getLong(_cursorIndexOfSizeId)
          }
          _item =
              NecessityConfigDishEntity(_tmpId,_tmpShopId,_tmpNecessityConfigId,_tmpDishId,_tmpSizeId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same mapping as getNecessityConfig but keeps only rows with state = 1, so rows whose
   * state is NULL or any other value are left out and every returned entity has state 1.
   */
  public override suspend fun getNecessityCurConfig(): List<NecessityConfigEntity> {
    val _sql: String = "SELECT * FROM  necessity_config WHERE state = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _cursorIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _cursorIndexOfConfigName: Int = getColumnIndexOrThrow(_stmt, "config_name")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _cursorIndexOfRule: Int = getColumnIndexOrThrow(_stmt, "rule")
        val _cursorIndexOfAvailableTimeType: Int = getColumnIndexOrThrow(_stmt,
            "available_time_type")
        val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
        val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "end_date")
        val _cursorIndexOfAvailableWeekList: Int = getColumnIndexOrThrow(_stmt,
            "available_week_list")
        val _cursorIndexOfOpenTimeConf: Int = getColumnIndexOrThrow(_stmt, "open_time_conf")
        val _result: MutableList<NecessityConfigEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: NecessityConfigEntity
          val _tmpId: Int?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          }
          val _tmpShopId: Int?
          if (_stmt.isNull(_cursorIndexOfShopId)) {
            _tmpShopId = null
          } else {
            _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
          }
          val _tmpState: Int?
          if (_stmt.isNull(_cursorIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getLong(_cursorIndexOfState).toInt()
          }
          val _tmpConfigName: String?
          if (_stmt.isNull(_cursorIndexOfConfigName)) {
            _tmpConfigName = null
          } else {
            _tmpConfigName = _stmt.getText(_cursorIndexOfConfigName)
          }
          val _tmpType: Int?
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getLong(_cursorIndexOfType).toInt()
          }
          val _tmpRule: Int?
          if (_stmt.isNull(_cursorIndexOfRule)) {
            _tmpRule = null
          } else {
            _tmpRule = _stmt.getLong(_cursorIndexOfRule).toInt()
          }
          val _tmpAvailableTimeType: Int?
          if (_stmt.isNull(_cursorIndexOfAvailableTimeType)) {
            _tmpAvailableTimeType = null
          } else {
            _tmpAvailableTimeType = _stmt.getLong(_cursorIndexOfAvailableTimeType).toInt()
          }
          val _tmpStartDate: String?
          if (_stmt.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getText(_cursorIndexOfStartDate)
          }
          val _tmpEndDate: String?
          if (_stmt.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate = null
          } else {
            _tmpEndDate = _stmt.getText(_cursorIndexOfEndDate)
          }
          val _tmpAvailableWeekList: String?
          if (_stmt.isNull(_cursorIndexOfAvailableWeekList)) {
            _tmpAvailableWeekList = null
          } else {
            _tmpAvailableWeekList = _stmt.getText(_cursorIndexOfAvailableWeekList)
          }
          val _tmpOpenTimeConf: String?
          if (_stmt.isNull(_cursorIndexOfOpenTimeConf)) {
            _tmpOpenTimeConf = null
          } else {
            _tmpOpenTimeConf = _stmt.getText(_cursorIndexOfOpenTimeConf)
          }
          _item = NecessityConfigEntity(_tmpId,_tmpShopId,_tmpState,_tmpConfigName,_tmpType,_tmpRule,_tmpAvailableTimeType,_tmpStartDate,_tmpEndDate,_tmpAvailableWeekList,_tmpOpenTimeConf)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the size_id of each dish row linked to the given config, one entry per row, so
   * duplicates are kept; an id with no linked rows gives an empty list.
   */
  public override suspend fun queryDishSizeIdListByConfigId(necessityConfigId: Long): List<Long> {
    val _sql: String = "SELECT size_id FROM necessity_config_dish WHERE necessity_config_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite parameters are 1-based, so the single ? takes index 1; binding the id keeps the
        // SQL text fixed whatever value is passed.
        _stmt.bindLong(_argIndex, necessityConfigId)
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          // Column 0 is size_id, the only selected column. There is no isNull check, and SQLite's
          // integer getter returns 0 for NULL, so such a row appears as 0 in the list.
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every necessity_config row in one write transaction; this statement names only
   * necessity_config.
   */
  public override suspend fun deleteAllNecessityConfig(): Unit {
    val _sql: String = "DELETE FROM necessity_config "
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step() runs the DELETE; it produces no rows, so its return value is not needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every necessity_config_dish row in one write transaction, independently of
   * deleteAllNecessityConfig.
   */
  public override suspend fun deleteAllNecessityConfigDish(): Unit {
    val _sql: String = "DELETE FROM necessity_config_dish "
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no type converters, since every column maps directly to Int, Long or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
