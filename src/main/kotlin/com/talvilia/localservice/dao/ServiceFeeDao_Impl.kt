/*
 * Stores and reads service-fee configurations and their per-dish exclusion rows in two SQLite
 * tables, using Room's connection-based API. The constructor builds four statement adapters once:
 * an insert-or-replace and a delete-by-id for each table. The suspend write methods reuse these
 * adapters, while each read method prepares its own SELECT per call, maps columns by name and
 * builds a list of entities. Every method runs through performSuspending on the shared
 * RoomDatabase. Writes run in a transaction on a writable connection, and reads run read-only with
 * no transaction. Exclusion rows point to a configuration through service_fee_id, but deleting a
 * configuration here issues no statement against service_fee_ignore_dish.
 */
package com.talvilia.localservice.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.db.entity.ServiceFeeIgnoreDishEntity
import com.talvilia.business.base.db.entity.ServiceFeeInfoEntity
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
@StabilityInferred(parameters = 0)
public class ServiceFeeDao_Impl(
  __db: RoomDatabase,
) : ServiceFeeDao {
  /**
   * The shared database handle. Every method passes it to performSuspending, which supplies the
   * connection and applies the read-only and transaction flags given with it.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by inertServiceFeeInfo. It binds all twelve service_fee_config
   * columns in the order its INSERT lists them.
   */
  private val __insertAdapterOfServiceFeeInfoEntity:
      EntityInsertAdapter<ServiceFeeInfoEntity>

  /**
   * Reused by inertServiceFeeIgnoreDish. It binds the five service_fee_ignore_dish columns in the
   * order its INSERT lists them.
   */
  private val __insertAdapterOfServiceFeeIgnoreDishEntity:
      EntityInsertAdapter<ServiceFeeIgnoreDishEntity>

  /**
   * Deletes one service_fee_config row matched on id alone; every other field of the passed entity
   * is ignored.
   */
  private val __deleteAdapterOfServiceFeeInfoEntity:
      EntityDeleteOrUpdateAdapter<ServiceFeeInfoEntity>

  /**
   * Deletes one service_fee_ignore_dish row matched on id alone, so dish, size and fee references
   * play no part in the match.
   */
  private val __deleteAdapterOfServiceFeeIgnoreDishEntity:
      EntityDeleteOrUpdateAdapter<ServiceFeeIgnoreDishEntity>
  /**
   * The adapters are anonymous objects with no fields of their own, so one instance of each serves
   * every call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfServiceFeeInfoEntity = object :
        EntityInsertAdapter<ServiceFeeInfoEntity>() {
      // OR REPLACE makes a row whose key collides with a stored row replace it instead of failing.
      // For example, inserting a configuration with id 5 again overwrites the stored id 5 row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `service_fee_config` (`id`,`shop_id`,`open_status`,`name`,`type`,`service_fee_per_table`,`service_fee_rate`,`valid_type`,`valid_start_time`,`valid_end_time`,`available_week_list`,`open_time_conf`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and must follow the column list in createQuery. A null field
      // binds SQL NULL, an Int widens to Long and a String binds as text. Most columns are
      // integers, so swapping two indexes would store values in the wrong columns without any
      // error.
      protected override fun bind(statement: SQLiteStatement, entity: ServiceFeeInfoEntity) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpShopId: Int? = entity.shopId
        if (_tmpShopId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpShopId.toLong())
        }
        val _tmpOpenStatus: Int? = entity.openStatus
        if (_tmpOpenStatus == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpOpenStatus.toLong())
        }
        // Text fields, including the validity times, week list and open-time config, are stored
        // exactly as given, with no parsing or format check here.
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpName)
        }
        val _tmpType: Int? = entity.type
        if (_tmpType == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpType.toLong())
        }
        val _tmpServiceFeePerTable: Int? = entity.serviceFeePerTable
        if (_tmpServiceFeePerTable == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpServiceFeePerTable.toLong())
        }
        // The rate is stored as the integer the entity holds, with no scaling or conversion.
        val _tmpServiceFeeRate: Int? = entity.serviceFeeRate
        if (_tmpServiceFeeRate == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpServiceFeeRate.toLong())
        }
        val _tmpValidType: Int? = entity.validType
        if (_tmpValidType == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpValidType.toLong())
        }
        val _tmpValidStartTime: String? = entity.validStartTime
        if (_tmpValidStartTime == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpValidStartTime)
        }
        val _tmpValidEndTime: String? = entity.validEndTime
        if (_tmpValidEndTime == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpValidEndTime)
        }
        val _tmpAvailableWeekList: String? = entity.availableWeekList
        if (_tmpAvailableWeekList == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpAvailableWeekList)
        }
        val _tmpOpenTimeConf: String? = entity.openTimeConf
        if (_tmpOpenTimeConf == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpOpenTimeConf)
        }
      }
    }
    this.__insertAdapterOfServiceFeeIgnoreDishEntity = object :
        EntityInsertAdapter<ServiceFeeIgnoreDishEntity>() {
      // OR REPLACE applies here too, so an exclusion row with an existing id overwrites the stored
      // one.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `service_fee_ignore_dish` (`id`,`shop_id`,`dish_id`,`size_id`,`service_fee_id`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: ServiceFeeIgnoreDishEntity) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpShopId: Int? = entity.shopId
        if (_tmpShopId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpShopId.toLong())
        }
        // dish_id and size_id are Long in the entity, so they bind without widening and keep their
        // full 64-bit range.
        val _tmpDishId: Long? = entity.dishId
        if (_tmpDishId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpDishId)
        }
        val _tmpSizeId: Long? = entity.sizeId
        if (_tmpSizeId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpSizeId)
        }
        val _tmpServiceFeeId: Int? = entity.serviceFeeId
        if (_tmpServiceFeeId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpServiceFeeId.toLong())
        }
      }
    }
    this.__deleteAdapterOfServiceFeeInfoEntity = object :
        EntityDeleteOrUpdateAdapter<ServiceFeeInfoEntity>() {
      // The delete matches on id only, so two entities with the same id delete the same row.
      protected override fun createQuery(): String =
          "DELETE FROM `service_fee_config` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ServiceFeeInfoEntity) {
        // A null id binds NULL, and `id = NULL` is never true in SQL. Deleting an entity without
        // an id therefore removes nothing and raises no error.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
      }
    }
    this.__deleteAdapterOfServiceFeeIgnoreDishEntity = object :
        EntityDeleteOrUpdateAdapter<ServiceFeeIgnoreDishEntity>() {
      protected override fun createQuery(): String =
          "DELETE FROM `service_fee_ignore_dish` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: ServiceFeeIgnoreDishEntity) {
        // The same null rule applies: an exclusion entity with a null id deletes no row.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
      }
    }
  }

  /**
   * Writes the whole list in one transaction (third argument true) on a writable connection
   * (second argument false). The adapter steps its INSERT once per entity, so an empty list writes
   * nothing. An exception on any entity propagates and the transaction does not commit, so no row
   * from that call is kept.
   */
  public override suspend fun inertServiceFeeInfo(serverFeeInfos: List<ServiceFeeInfoEntity>):
      Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfServiceFeeInfoEntity.insert(_connection, serverFeeInfos)
  }

  /**
   * Follows the same write path for service_fee_ignore_dish. If one list holds two entities with
   * id 3, the second replaces the first, leaving only the later one stored.
   */
  public override suspend
      fun inertServiceFeeIgnoreDish(serviceFeeIgnoreDishEntitys: List<ServiceFeeIgnoreDishEntity>): Unit
      = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfServiceFeeIgnoreDishEntity.insert(_connection,
        serviceFeeIgnoreDishEntitys)
  }

  /**
   * Runs the delete-by-id adapter in a write transaction. handle's affected-row count is dropped,
   * so callers cannot tell whether any row matched.
   */
  public override suspend fun deleteServiceFeeInfo(`data`: ServiceFeeInfoEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfServiceFeeInfoEntity.handle(_connection, data)
  }

  /**
   * Same path as deleteServiceFeeInfo for an exclusion row. A missing id leaves the table
   * unchanged.
   */
  public override suspend fun deleteServiceFeeIgnoreDish(`data`: ServiceFeeIgnoreDishEntity):
      Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfServiceFeeIgnoreDishEntity.handle(_connection, data)
  }

  /**
   * Returns every configuration row in whatever order SQLite yields, since the query has no ORDER
   * BY. An empty table gives an empty list.
   */
  public override suspend fun getServiceFeeInfo(): List<ServiceFeeInfoEntity> {
    val _sql: String = "SELECT * FROM  service_fee_config"
    // The flags true, false request a read-only connection with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by column name, so the column order of SELECT * does not matter. A
        // missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _columnIndexOfOpenStatus: Int = getColumnIndexOrThrow(_stmt, "open_status")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfServiceFeePerTable: Int = getColumnIndexOrThrow(_stmt,
            "service_fee_per_table")
        val _columnIndexOfServiceFeeRate: Int = getColumnIndexOrThrow(_stmt, "service_fee_rate")
        val _columnIndexOfValidType: Int = getColumnIndexOrThrow(_stmt, "valid_type")
        val _columnIndexOfValidStartTime: Int = getColumnIndexOrThrow(_stmt, "valid_start_time")
        val _columnIndexOfValidEndTime: Int = getColumnIndexOrThrow(_stmt, "valid_end_time")
        val _columnIndexOfAvailableWeekList: Int = getColumnIndexOrThrow(_stmt,
            "available_week_list")
        val _columnIndexOfOpenTimeConf: Int = getColumnIndexOrThrow(_stmt, "open_time_conf")
        val _result: MutableList<ServiceFeeInfoEntity> = mutableListOf()
        // step advances one row and returns false once the rows are exhausted, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: ServiceFeeInfoEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            // SQLite integers come back as Long, and toInt keeps only the low 32 bits. A stored
            // 4294967301 would therefore read back as 5.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpShopId: Int?
          if (_stmt.isNull(_columnIndexOfShopId)) {
            _tmpShopId = null
          } else {
            _tmpShopId = _stmt.getLong(_columnIndexOfShopId).toInt()
          }
          val _tmpOpenStatus: Int?
          if (_stmt.isNull(_columnIndexOfOpenStatus)) {
            _tmpOpenStatus = null
          } else {
            _tmpOpenStatus = _stmt.getLong(_columnIndexOfOpenStatus).toInt()
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpType: Int?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          }
          val _tmpServiceFeePerTable: Int?
          if (_stmt.isNull(_columnIndexOfServiceFeePerTable)) {
            _tmpServiceFeePerTable = null
          } else {
            _tmpServiceFeePerTable = _stmt.getLong(_columnIndexOfServiceFeePerTable).toInt()
          }
          val _tmpServiceFeeRate: Int?
          if (_stmt.isNull(_columnIndexOfServiceFeeRate)) {
            _tmpServiceFeeRate = null
          } else {
            _tmpServiceFeeRate = _stmt.getLong(_columnIndexOfServiceFeeRate).toInt()
          }
          val _tmpValidType: Int?
          if (_stmt.isNull(_columnIndexOfValidType)) {
            _tmpValidType = null
          } else {
            _tmpValidType = _stmt.getLong(_columnIndexOfValidType).toInt()
          }
          val _tmpValidStartTime: String?
          if (_stmt.isNull(_columnIndexOfValidStartTime)) {
            _tmpValidStartTime = null
          } else {
            _tmpValidStartTime = _stmt.getText(_columnIndexOfValidStartTime)
          }
          val _tmpValidEndTime: String?
          if (_stmt.isNull(_columnIndexOfValidEndTime)) {
            _tmpValidEndTime = null
          } else {
            _tmpValidEndTime = _stmt.getText(_columnIndexOfValidEndTime)
          }
          val _tmpAvailableWeekList: String?
          if (_stmt.isNull(_columnIndexOfAvailableWeekList)) {
            _tmpAvailableWeekList = null
          } else {
            _tmpAvailableWeekList = _stmt.getText(_columnIndexOfAvailableWeekList)
          }
          val _tmpOpenTimeConf: String?
          if (_stmt.isNull(_columnIndexOfOpenTimeConf)) {
            _tmpOpenTimeConf = null
          } else {
            _tmpOpenTimeConf = _stmt.getText(_columnIndexOfOpenTimeConf)
          }
          // The constructor arguments are positional and must stay in the entity's parameter
          // order.
          _item =
              ServiceFeeInfoEntity(_tmpId,_tmpShopId,_tmpOpenStatus,_tmpName,_tmpType,_tmpServiceFeePerTable,_tmpServiceFeeRate,_tmpValidType,_tmpValidStartTime,_tmpValidEndTime,_tmpAvailableWeekList,_tmpOpenTimeConf)
          _result.add(_item)
        }
        _result
      } finally {
        // Closes the statement on success and on exception alike, so a mapping failure does not
        // leave it open on the connection.
        _stmt.close()
      }
    }
  }

  /**
   * Lists exclusion rows for every configuration at once; getByServeFeeId narrows the result to
   * one configuration.
   */
  public override suspend fun getServiceFeeIgnoreDish(): List<ServiceFeeIgnoreDishEntity> {
    val _sql: String = "SELECT * FROM  service_fee_ignore_dish"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _columnIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
        val _columnIndexOfSizeId: Int = getColumnIndexOrThrow(_stmt, "size_id")
        val _columnIndexOfServiceFeeId: Int = getColumnIndexOrThrow(_stmt, "service_fee_id")
        val _result: MutableList<ServiceFeeIgnoreDishEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ServiceFeeIgnoreDishEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpShopId: Int?
          if (_stmt.isNull(_columnIndexOfShopId)) {
            _tmpShopId = null
          } else {
            _tmpShopId = _stmt.getLong(_columnIndexOfShopId).toInt()
          }
          val _tmpDishId: Long?
          if (_stmt.isNull(_columnIndexOfDishId)) {
            _tmpDishId = null
          } else {
            // dish_id is read as a full Long, with no narrowing to 32 bits.
            _tmpDishId = _stmt.getLong(_columnIndexOfDishId)
          }
          val _tmpSizeId: Long?
          if (_stmt.isNull(_columnIndexOfSizeId)) {
            _tmpSizeId = null
          } else {
            _tmpSizeId = _stmt.getLong(_columnIndexOfSizeId)
          }
          val _tmpServiceFeeId: Int?
          if (_stmt.isNull(_columnIndexOfServiceFeeId)) {
            _tmpServiceFeeId = null
          } else {
            _tmpServiceFeeId = _stmt.getLong(_columnIndexOfServiceFeeId).toInt()
          }
          // A NULL column becomes a null field, so entities built here can carry nulls in any
          // position.
          _item =
              ServiceFeeIgnoreDishEntity(_tmpId,_tmpShopId,_tmpDishId,_tmpSizeId,_tmpServiceFeeId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same mapping as getServiceFeeInfo but keeps only rows whose open_status equals 1.
   * Rows holding any other value, including NULL, are excluded, because NULL = 1 is not true.
   */
  public override suspend fun getValidServiceFee(): List<ServiceFeeInfoEntity> {
    val _sql: String = "SELECT * FROM  service_fee_config WHERE open_status = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _columnIndexOfOpenStatus: Int = getColumnIndexOrThrow(_stmt, "open_status")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfServiceFeePerTable: Int = getColumnIndexOrThrow(_stmt,
            "service_fee_per_table")
        val _columnIndexOfServiceFeeRate: Int = getColumnIndexOrThrow(_stmt, "service_fee_rate")
        val _columnIndexOfValidType: Int = getColumnIndexOrThrow(_stmt, "valid_type")
        val _columnIndexOfValidStartTime: Int = getColumnIndexOrThrow(_stmt, "valid_start_time")
        val _columnIndexOfValidEndTime: Int = getColumnIndexOrThrow(_stmt, "valid_end_time")
        val _columnIndexOfAvailableWeekList: Int = getColumnIndexOrThrow(_stmt,
            "available_week_list")
        val _columnIndexOfOpenTimeConf: Int = getColumnIndexOrThrow(_stmt, "open_time_conf")
        val _result: MutableList<ServiceFeeInfoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ServiceFeeInfoEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpShopId: Int?
          if (_stmt.isNull(_columnIndexOfShopId)) {
            _tmpShopId = null
          } else {
            _tmpShopId = _stmt.getLong(_columnIndexOfShopId).toInt()
          }
          val _tmpOpenStatus: Int?
          if (_stmt.isNull(_columnIndexOfOpenStatus)) {
            _tmpOpenStatus = null
          } else {
            // This value is always 1 here, given the WHERE clause.
            _tmpOpenStatus = _stmt.getLong(_columnIndexOfOpenStatus).toInt()
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpType: Int?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          }
          val _tmpServiceFeePerTable: Int?
          if (_stmt.isNull(_columnIndexOfServiceFeePerTable)) {
            _tmpServiceFeePerTable = null
          } else {
            _tmpServiceFeePerTable = _stmt.getLong(_columnIndexOfServiceFeePerTable).toInt()
          }
          val _tmpServiceFeeRate: Int?
          if (_stmt.isNull(_columnIndexOfServiceFeeRate)) {
            _tmpServiceFeeRate = null
          } else {
            _tmpServiceFeeRate = _stmt.getLong(_columnIndexOfServiceFeeRate).toInt()
          }
          val _tmpValidType: Int?
          if (_stmt.isNull(_columnIndexOfValidType)) {
            _tmpValidType = null
          } else {
            _tmpValidType = _stmt.getLong(_columnIndexOfValidType).toInt()
          }
          val _tmpValidStartTime: String?
          if (_stmt.isNull(_columnIndexOfValidStartTime)) {
            _tmpValidStartTime = null
          } else {
            _tmpValidStartTime = _stmt.getText(_columnIndexOfValidStartTime)
          }
          val _tmpValidEndTime: String?
          if (_stmt.isNull(_columnIndexOfValidEndTime)) {
            _tmpValidEndTime = null
          } else {
            _tmpValidEndTime = _stmt.getText(_columnIndexOfValidEndTime)
          }
          val _tmpAvailableWeekList: String?
          if (_stmt.isNull(_columnIndexOfAvailableWeekList)) {
            _tmpAvailableWeekList = null
          } else {
            _tmpAvailableWeekList = _stmt.getText(_columnIndexOfAvailableWeekList)
          }
          val _tmpOpenTimeConf: String?
          if (_stmt.isNull(_columnIndexOfOpenTimeConf)) {
            _tmpOpenTimeConf = null
          } else {
            _tmpOpenTimeConf = _stmt.getText(_columnIndexOfOpenTimeConf)
          }
          _item =
              ServiceFeeInfoEntity(_tmpId,_tmpShopId,_tmpOpenStatus,_tmpName,_tmpType,_tmpServiceFeePerTable,_tmpServiceFeeRate,_tmpValidType,_tmpValidStartTime,_tmpValidEndTime,_tmpAvailableWeekList,_tmpOpenTimeConf)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the exclusion rows tied to one configuration id. An id with no rows gives an empty
   * list.
   */
  public override suspend fun getByServeFeeId(serviceFeeId: Int): List<ServiceFeeIgnoreDishEntity>
      {
    // The single placeholder receives the id as a bound value rather than text pasted into the
    // SQL.
    val _sql: String = "SELECT * FROM service_fee_ignore_dish WHERE service_fee_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id binds at placeholder index 1, widened from Int to Long. Binding happens before
        // the column lookups and before the first step.
        _stmt.bindLong(_argIndex, serviceFeeId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _columnIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
        val _columnIndexOfSizeId: Int = getColumnIndexOrThrow(_stmt, "size_id")
        val _columnIndexOfServiceFeeId: Int = getColumnIndexOrThrow(_stmt, "service_fee_id")
        val _result: MutableList<ServiceFeeIgnoreDishEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ServiceFeeIgnoreDishEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpShopId: Int?
          if (_stmt.isNull(_columnIndexOfShopId)) {
            _tmpShopId = null
          } else {
            _tmpShopId = _stmt.getLong(_columnIndexOfShopId).toInt()
          }
          val _tmpDishId: Long?
          if (_stmt.isNull(_columnIndexOfDishId)) {
            _tmpDishId = null
          } else {
            _tmpDishId = _stmt.getLong(_columnIndexOfDishId)
          }
          val _tmpSizeId: Long?
          if (_stmt.isNull(_columnIndexOfSizeId)) {
            _tmpSizeId = null
          } else {
            _tmpSizeId = _stmt.getLong(_columnIndexOfSizeId)
          }
          val _tmpServiceFeeId: Int?
          if (_stmt.isNull(_columnIndexOfServiceFeeId)) {
            _tmpServiceFeeId = null
          } else {
            _tmpServiceFeeId = _stmt.getLong(_columnIndexOfServiceFeeId).toInt()
          }
          _item =
              ServiceFeeIgnoreDishEntity(_tmpId,_tmpShopId,_tmpDishId,_tmpSizeId,_tmpServiceFeeId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears service_fee_config completely, since there is no WHERE clause, inside a write
   * transaction. Exclusion rows are left in place, so a full reset also needs
   * deleteAllServiceFeeIgnoreDish.
   */
  public override suspend fun deleteAllServiceFeeInfo(): Unit {
    val _sql: String = "DELETE FROM service_fee_config"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE produces no result rows, so one step runs it to completion; the boolean that
        // step returns is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every exclusion row for every configuration, and leaves service_fee_config untouched.
   */
  public override suspend fun deleteAllServiceFeeIgnoreDish(): Unit {
    val _sql: String = "DELETE FROM service_fee_ignore_dish"
    return performSuspending(__db, false, true) { _connection ->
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
     * Returns an empty list because every column maps directly to Int, Long or String, so no type
     * converter is involved.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
