/*
 * Stores and loads cashier sale activity records, and reads or clears the rows that link those
 * activities to dish sizes. Writes go through two adapters that init builds once. Each read builds
 * or fixes its SQL and binds the caller's arguments in placeholder order. It then resolves column
 * positions and steps through the rows, building one entity per row by passing arguments in the
 * constructor's fixed order. Reads ask performSuspending for a read-only connection with no
 * transaction, and writes ask for the opposite. The field-to-column mapping is written out in full
 * for each query, so a change to an entity's fields must be repeated in the adapter binds, in
 * every read loop, and in the fixed index list of listAvailableActivity.
 */
package com.talvilia.localservice.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.CashierSaleActivityDishRelationEntity
import com.talvilia.business.base.db.entity.CashierSaleActivityEntity

import kotlin.reflect.KClass

/**
 * Room DAO for the cashier_sale_activity table. It also reads cashier_sale_activity_dish_relation,
 * but never writes to it except to clear it. Every method suspends and runs its SQL through
 * performSuspending on __db. Each prepared statement is closed in a finally block, so a failed
 * mapping or an empty-result error does not leak it.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
@StabilityInferred(parameters = 0)
public class CashierSaleActivityDao_Impl(
  __db: RoomDatabase,
) : CashierSaleActivityDao {
  /**
   * Shared database handle. Every query and write in this class goes through it, so all of them
   * use the same connection pool and transaction rules.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insert call. It re-binds each entity into the same
   * prepared INSERT OR REPLACE statement.
   */
  private val __insertAdapterOfCashierSaleActivityEntity: EntityInsertAdapter<CashierSaleActivityEntity>

  /**
   * Deletes by primary key only. No other field of the entity is bound or compared.
   */
  private val __deleteAdapterOfCashierSaleActivityEntity: EntityDeleteOrUpdateAdapter<CashierSaleActivityEntity>
  /**
   * The adapters capture nothing but their SQL and binding logic, so they are safe to build once
   * per DAO instance.
   */
  init {
    // The constructor parameter and the property share the name __db, so the explicit this is what
    // assigns the property instead of assigning the parameter to itself.
    this.__db = __db
    // The anonymous subclass supplies only the SQL text and how to bind one entity. The base
    // adapter decides how the statement is prepared and run for each element of the list it is
    // given, so neither override here touches the connection.
    this.__insertAdapterOfCashierSaleActivityEntity = object : EntityInsertAdapter<CashierSaleActivityEntity>() {
      // The column order here fixes the placeholder numbering in bind below. Adding, removing or
      // reordering a column means renumbering every bindX call after it, or values land in the
      // wrong columns. OR REPLACE means a row that conflicts on a unique key is deleted and
      // re-inserted rather than causing the insert to fail.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `cashier_sale_activity` (`id`,`shop_id`,`activity_name`,`activity_type`,`activity_time_type`,`activity_start_date`,`activity_end_date`,`activity_valid_week_list`,`activity_time_config`,`activity_invalid_date_config`,`vip_authority_open`,`activity_channel_list`,`activity_rule_config`,`activity_state`,`create_time`,`update_time`,`cashier_auto_select`,`brand_id`,`show_name`,`available_cycles_flag`,`activity_valid_day_list`,`holidays_no_usable_flag`,`related_group_shop_id`,`related_group_activity_id`,`activity_source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the 25 entity fields to placeholders 1..25, in the same order as the INSERT column
      // list. A null Kotlin value is stored as SQL NULL rather than a default.
      protected override fun bind(statement: SQLiteStatement, entity: CashierSaleActivityEntity) {
        // Placeholder 1 is the id. The delete adapter, getSaleActivityById and updateActivityState
        // all find a row by this column, so the value written here is what later locates the row
        // again.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        // Every shop-scoped read below filters on shop_id with equality. A row written with a null
        // shop id is therefore never returned by listAvailableActivity, queryNeedUpdateActivity or
        // listNeedTransferStateActivity, although getCashierSaleActivity still returns it.
        val _tmpShopId: Int? = entity.shopId
        if (_tmpShopId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpShopId.toLong())
        }
        val _tmpActivityName: String? = entity.activityName
        if (_tmpActivityName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpActivityName)
        }
        val _tmpActivityType: Int? = entity.activityType
        if (_tmpActivityType == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpActivityType.toLong())
        }
        // listNeedTransferStateActivity tests this column against the literal 2. A row stored with
        // a null or different time type can never come back from that method, whatever its state.
        val _tmpActivityTimeType: Int? = entity.activityTimeType
        if (_tmpActivityTimeType == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpActivityTimeType.toLong())
        }
        // Date fields are bound as the entity's own text, unchanged. This class never parses,
        // validates or formats them, so any comparison on them in SQL would act on the raw
        // strings.
        val _tmpActivityStartDate: String? = entity.activityStartDate
        if (_tmpActivityStartDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpActivityStartDate)
        }
        val _tmpActivityEndDate: String? = entity.activityEndDate
        if (_tmpActivityEndDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpActivityEndDate)
        }
        // The week list, time config and invalid-date config each go in as one opaque text value.
        // Nothing in this class reads inside these strings or checks their shape.
        val _tmpActivityValidWeekList: String? = entity.activityValidWeekList
        if (_tmpActivityValidWeekList == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpActivityValidWeekList)
        }
        val _tmpActivityTimeConfig: String? = entity.activityTimeConfig
        if (_tmpActivityTimeConfig == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpActivityTimeConfig)
        }
        val _tmpActivityInvalidDateConfig: String? = entity.activityInvalidDateConfig
        if (_tmpActivityInvalidDateConfig == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpActivityInvalidDateConfig)
        }
        // The nullable Boolean keeps three states in the database: true is stored as 1, false as
        // 0, and null as NULL.
        val _tmp: Int? = entity.vipAuthorityOpen?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp.toLong())
        }
        val _tmpActivityChannelList: String? = entity.activityChannelList
        if (_tmpActivityChannelList == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpActivityChannelList)
        }
        val _tmpActivityRuleConfig: String? = entity.activityRuleConfig
        if (_tmpActivityRuleConfig == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpActivityRuleConfig)
        }
        // activity_state drives listAvailableActivity, which wants exactly 2, and
        // listNeedTransferStateActivity, which wants 1 or 2. updateActivityState is the one method
        // here that changes it in place. A null state written here keeps the row out of both
        // filters.
        val _tmpActivityState: Int? = entity.activityState
        if (_tmpActivityState == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpActivityState.toLong())
        }
        // create_time and update_time are stored exactly as supplied. No method in this class
        // stamps them, and updateActivityState does not touch update_time either.
        val _tmpCreateTime: String? = entity.createTime
        if (_tmpCreateTime == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpCreateTime)
        }
        val _tmpUpdateTime: String? = entity.updateTime
        if (_tmpUpdateTime == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpUpdateTime)
        }
        // Non-null Boolean, so it is always written as 0 or 1 and never as NULL.
        val _tmp_1: Int = if (entity.cashierAutoSelect) 1 else 0
        statement.bindLong(17, _tmp_1.toLong())
        val _tmpBrandId: Int? = entity.brandId
        if (_tmpBrandId == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpBrandId.toLong())
        }
        val _tmpShowName: String? = entity.showName
        if (_tmpShowName == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpShowName)
        }
        // Non-null Int, so it is bound directly and has no NULL branch.
        statement.bindLong(20, entity.availableCyclesFlag.toLong())
        val _tmpActivityValidDayList: String? = entity.activityValidDayList
        if (_tmpActivityValidDayList == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpActivityValidDayList)
        }
        // Unlike available_cycles_flag, this flag is nullable. A missing value stays NULL in the
        // table instead of becoming 0.
        val _tmpHolidaysNoUsableFlag: Int? = entity.holidaysNoUsableFlag
        if (_tmpHolidaysNoUsableFlag == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpHolidaysNoUsableFlag.toLong())
        }
        val _tmpRelatedGroupShopId: Int? = entity.relatedGroupShopId
        if (_tmpRelatedGroupShopId == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpRelatedGroupShopId.toLong())
        }
        val _tmpRelatedGroupActivityId: Int? = entity.relatedGroupActivityId
        if (_tmpRelatedGroupActivityId == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpRelatedGroupActivityId.toLong())
        }
        // Placeholder 25 is the last of the 25 question marks in the INSERT. A column added to the
        // SQL needs a matching bind here, because SQLite writes an unbound placeholder as NULL.
        val _tmpActivitySource: Int? = entity.activitySource
        if (_tmpActivitySource == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpActivitySource.toLong())
        }
      }
    }
    // Deletes the row whose id equals entity.id. If id is null, it binds NULL, and `id = NULL` is
    // never true in SQL, so nothing is deleted.
    this.__deleteAdapterOfCashierSaleActivityEntity = object : EntityDeleteOrUpdateAdapter<CashierSaleActivityEntity>() {
      // Only id is compared. An entity holding stale values in its other fields still deletes the
      // current row that shares its id.
      protected override fun createQuery(): String = "DELETE FROM `cashier_sale_activity` WHERE `id` = ?"

      // Only placeholder 1 exists in the DELETE statement. The rest of the entity is ignored.
      protected override fun bind(statement: SQLiteStatement, entity: CashierSaleActivityEntity) {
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
   * Writes the whole list inside one transaction, so a failure on any row rolls back the entire
   * batch. An empty list runs no statement. Rows whose keys already exist are replaced, as
   * described for the INSERT statement above.
   */
  public override suspend fun inertCashierSaleActivity(cashierSaleActivityList: List<CashierSaleActivityEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCashierSaleActivityEntity.insert(_connection, cashierSaleActivityList)
  }

  /**
   * Runs in its own write transaction. The entity's id is the only value that decides which row is
   * deleted.
   */
  public override suspend fun deleteCashierSaleActivity(`data`: CashierSaleActivityEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfCashierSaleActivityEntity.handle(_connection, data)
  }

  /**
   * Returns every row of the table, regardless of shop or state. An empty table gives an empty
   * list, not an error.
   */
  public override suspend fun getCashierSaleActivity(): List<CashierSaleActivityEntity> {
    // With no WHERE and no LIMIT, the whole table, across every shop, is read into one list in
    // memory. The list grows with the number of stored activities.
    val _sql: String = "SELECT * FROM  cashier_sale_activity"
    // The second argument marks the query as read-only, and the third asks for no transaction. It
    // is a single SELECT, so there is no multi-statement consistency to protect.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try starts right after prepare. A failure inside prepare leaves no statement to close,
      // while any failure after this point still reaches the close in finally.
      try {
        // Columns are found by name because `SELECT *` does not fix their order. Each lookup
        // throws if the column is absent from the table, so a schema missing any mapped column
        // fails here before any row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // These lookups follow the constructor's order, not the table's, which is why id is
        // followed by activity_channel_list. Their order here does not affect correctness, because
        // each index comes from the name alone.
        val _cursorIndexOfActivityChannelList: Int = getColumnIndexOrThrow(_stmt, "activity_channel_list")
        val _cursorIndexOfActivityEndDate: Int = getColumnIndexOrThrow(_stmt, "activity_end_date")
        val _cursorIndexOfActivityInvalidDateConfig: Int = getColumnIndexOrThrow(_stmt, "activity_invalid_date_config")
        val _cursorIndexOfActivityName: Int = getColumnIndexOrThrow(_stmt, "activity_name")
        val _cursorIndexOfActivityRuleConfig: Int = getColumnIndexOrThrow(_stmt, "activity_rule_config")
        val _cursorIndexOfActivityStartDate: Int = getColumnIndexOrThrow(_stmt, "activity_start_date")
        val _cursorIndexOfActivityState: Int = getColumnIndexOrThrow(_stmt, "activity_state")
        val _cursorIndexOfActivityTimeConfig: Int = getColumnIndexOrThrow(_stmt, "activity_time_config")
        val _cursorIndexOfActivityTimeType: Int = getColumnIndexOrThrow(_stmt, "activity_time_type")
        val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _cursorIndexOfActivityValidWeekList: Int = getColumnIndexOrThrow(_stmt, "activity_valid_week_list")
        val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
        val _cursorIndexOfVipAuthorityOpen: Int = getColumnIndexOrThrow(_stmt, "vip_authority_open")
        val _cursorIndexOfCashierAutoSelect: Int = getColumnIndexOrThrow(_stmt, "cashier_auto_select")
        val _cursorIndexOfBrandId: Int = getColumnIndexOrThrow(_stmt, "brand_id")
        val _cursorIndexOfShowName: Int = getColumnIndexOrThrow(_stmt, "show_name")
        val _cursorIndexOfAvailableCyclesFlag: Int = getColumnIndexOrThrow(_stmt, "available_cycles_flag")
        val _cursorIndexOfActivityValidDayList: Int = getColumnIndexOrThrow(_stmt, "activity_valid_day_list")
        val _cursorIndexOfHolidaysNoUsableFlag: Int = getColumnIndexOrThrow(_stmt, "holidays_no_usable_flag")
        val _cursorIndexOfRelatedGroupShopId: Int = getColumnIndexOrThrow(_stmt, "related_group_shop_id")
        val _cursorIndexOfRelatedGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "related_group_activity_id")
        val _cursorIndexOfActivitySource: Int = getColumnIndexOrThrow(_stmt, "activity_source")
        // A fresh list is made on every call and returned as List. The DAO keeps no reference to
        // it afterwards, so the caller owns it outright.
        val _result: MutableList<CashierSaleActivityEntity> = mutableListOf()
        // Each step() moves to the next row. The loop ends when step() returns false, after the
        // last row or at once on an empty result.
        while (_stmt.step()) {
          // _item is declared without a value and assigned once, after all 25 temporaries are
          // read. An entity is therefore built only from a fully read row.
          val _item: CashierSaleActivityEntity
          val _tmpId: Int?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            // Integer columns are read as Long and narrowed with toInt(), which keeps only the low
            // 32 bits. For example, a stored 4294967297 (2^32 + 1) comes back as 1.
            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          }
          val _tmpActivityChannelList: String?
          if (_stmt.isNull(_cursorIndexOfActivityChannelList)) {
            _tmpActivityChannelList = null
          } else {
            _tmpActivityChannelList = _stmt.getText(_cursorIndexOfActivityChannelList)
          }
          val _tmpActivityEndDate: String?
          if (_stmt.isNull(_cursorIndexOfActivityEndDate)) {
            _tmpActivityEndDate = null
          } else {
            _tmpActivityEndDate = _stmt.getText(_cursorIndexOfActivityEndDate)
          }
          val _tmpActivityInvalidDateConfig: String?
          if (_stmt.isNull(_cursorIndexOfActivityInvalidDateConfig)) {
            _tmpActivityInvalidDateConfig = null
          } else {
            _tmpActivityInvalidDateConfig = _stmt.getText(_cursorIndexOfActivityInvalidDateConfig)
          }
          val _tmpActivityName: String?
          if (_stmt.isNull(_cursorIndexOfActivityName)) {
            _tmpActivityName = null
          } else {
            _tmpActivityName = _stmt.getText(_cursorIndexOfActivityName)
          }
          val _tmpActivityRuleConfig: String?
          if (_stmt.isNull(_cursorIndexOfActivityRuleConfig)) {
            _tmpActivityRuleConfig = null
          } else {
            _tmpActivityRuleConfig = _stmt.getText(_cursorIndexOfActivityRuleConfig)
          }
          val _tmpActivityStartDate: String?
          if (_stmt.isNull(_cursorIndexOfActivityStartDate)) {
            _tmpActivityStartDate = null
          } else {
            _tmpActivityStartDate = _stmt.getText(_cursorIndexOfActivityStartDate)
          }
          // The state is read with the null guard, so a NULL activity_state gives activityState
          // null, not 0. Code that then calls updateActivityState with a new state turns such a
          // row back into one the state filters can match.
          val _tmpActivityState: Int?
          if (_stmt.isNull(_cursorIndexOfActivityState)) {
            _tmpActivityState = null
          } else {
            _tmpActivityState = _stmt.getLong(_cursorIndexOfActivityState).toInt()
          }
          val _tmpActivityTimeConfig: String?
          if (_stmt.isNull(_cursorIndexOfActivityTimeConfig)) {
            _tmpActivityTimeConfig = null
          } else {
            _tmpActivityTimeConfig = _stmt.getText(_cursorIndexOfActivityTimeConfig)
          }
          val _tmpActivityTimeType: Int?
          if (_stmt.isNull(_cursorIndexOfActivityTimeType)) {
            _tmpActivityTimeType = null
          } else {
            _tmpActivityTimeType = _stmt.getLong(_cursorIndexOfActivityTimeType).toInt()
          }
          val _tmpActivityType: Int?
          if (_stmt.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null
          } else {
            _tmpActivityType = _stmt.getLong(_cursorIndexOfActivityType).toInt()
          }
          val _tmpActivityValidWeekList: String?
          if (_stmt.isNull(_cursorIndexOfActivityValidWeekList)) {
            _tmpActivityValidWeekList = null
          } else {
            _tmpActivityValidWeekList = _stmt.getText(_cursorIndexOfActivityValidWeekList)
          }
          val _tmpCreateTime: String?
          if (_stmt.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null
          } else {
            _tmpCreateTime = _stmt.getText(_cursorIndexOfCreateTime)
          }
          val _tmpShopId: Int?
          if (_stmt.isNull(_cursorIndexOfShopId)) {
            _tmpShopId = null
          } else {
            _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
          }
          val _tmpUpdateTime: String?
          if (_stmt.isNull(_cursorIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getText(_cursorIndexOfUpdateTime)
          }
          // NULL stays null, and any non-zero integer becomes true, not only 1. For example, a
          // stored 2 reads as true.
          val _tmpVipAuthorityOpen: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfVipAuthorityOpen)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfVipAuthorityOpen).toInt()
          }
          _tmpVipAuthorityOpen = _tmp?.let { it != 0 }
          // Read without a NULL check. SQLite returns 0 for a NULL integer column, so a NULL here
          // becomes false.
          val _tmpCashierAutoSelect: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfCashierAutoSelect).toInt()
          _tmpCashierAutoSelect = _tmp_1 != 0
          val _tmpBrandId: Int?
          if (_stmt.isNull(_cursorIndexOfBrandId)) {
            _tmpBrandId = null
          } else {
            _tmpBrandId = _stmt.getLong(_cursorIndexOfBrandId).toInt()
          }
          val _tmpShowName: String?
          if (_stmt.isNull(_cursorIndexOfShowName)) {
            _tmpShowName = null
          } else {
            _tmpShowName = _stmt.getText(_cursorIndexOfShowName)
          }
          // Non-null Int read without a NULL check, so a NULL column yields 0.
          val _tmpAvailableCyclesFlag: Int
          _tmpAvailableCyclesFlag = _stmt.getLong(_cursorIndexOfAvailableCyclesFlag).toInt()
          val _tmpActivityValidDayList: String?
          if (_stmt.isNull(_cursorIndexOfActivityValidDayList)) {
            _tmpActivityValidDayList = null
          } else {
            _tmpActivityValidDayList = _stmt.getText(_cursorIndexOfActivityValidDayList)
          }
          val _tmpHolidaysNoUsableFlag: Int?
          if (_stmt.isNull(_cursorIndexOfHolidaysNoUsableFlag)) {
            _tmpHolidaysNoUsableFlag = null
          } else {
            _tmpHolidaysNoUsableFlag = _stmt.getLong(_cursorIndexOfHolidaysNoUsableFlag).toInt()
          }
          val _tmpRelatedGroupShopId: Int?
          if (_stmt.isNull(_cursorIndexOfRelatedGroupShopId)) {
            _tmpRelatedGroupShopId = null
          } else {
            _tmpRelatedGroupShopId = _stmt.getLong(_cursorIndexOfRelatedGroupShopId).toInt()
          }
          val _tmpRelatedGroupActivityId: Int?
          if (_stmt.isNull(_cursorIndexOfRelatedGroupActivityId)) {
            _tmpRelatedGroupActivityId = null
          } else {
            _tmpRelatedGroupActivityId = _stmt.getLong(_cursorIndexOfRelatedGroupActivityId).toInt()
          }
          val _tmpActivitySource: Int?
          if (_stmt.isNull(_cursorIndexOfActivitySource)) {
            _tmpActivitySource = null
          } else {
            _tmpActivitySource = _stmt.getLong(_cursorIndexOfActivitySource).toInt()
          }
          // The arguments are positional and must follow CashierSaleActivityEntity's constructor
          // order. That order differs from both the table's column order and the INSERT order.
          // Swapping two same-typed arguments, such as two String? fields, would still compile but
          // silently mix up fields.
          _item = CashierSaleActivityEntity(_tmpId,_tmpActivityChannelList,_tmpActivityEndDate,_tmpActivityInvalidDateConfig,_tmpActivityName,_tmpActivityRuleConfig,_tmpActivityStartDate,_tmpActivityState,_tmpActivityTimeConfig,_tmpActivityTimeType,_tmpActivityType,_tmpActivityValidWeekList,_tmpCreateTime,_tmpShopId,_tmpUpdateTime,_tmpVipAuthorityOpen,_tmpCashierAutoSelect,_tmpBrandId,_tmpShowName,_tmpAvailableCyclesFlag,_tmpActivityValidDayList,_tmpHolidaysNoUsableFlag,_tmpRelatedGroupShopId,_tmpRelatedGroupActivityId,_tmpActivitySource)
          // Each row adds exactly one entity, so the list size equals the number of rows the
          // SELECT produced. For an empty table the loop never runs and the list stays empty.
          _result.add(_item)
        }
        // The list keeps the order SQLite returned the rows in. The query has no ORDER BY, so that
        // order is not guaranteed.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Rows for one shop whose activity_state is exactly 2. Rows with a NULL state never match.
   */
  public override suspend fun listAvailableActivity(shopId: Int): List<CashierSaleActivityEntity> {
    // The columns are listed explicitly, so their positions are fixed. The indices below rely on
    // this exact order: id is 0 and activity_source is 24. Reordering or inserting a column in
    // this list without renumbering the indices maps values to the wrong fields.
    val _sql: String = "SELECT  id, shop_id, activity_name, activity_type, activity_time_type, activity_start_date,activity_end_date, activity_valid_week_list, activity_time_config,activity_invalid_date_config,  vip_authority_open, activity_channel_list,activity_rule_config, activity_state, create_time, update_time,cashier_auto_select,brand_id, show_name, available_cycles_flag, activity_valid_day_list, holidays_no_usable_flag,related_group_shop_id, related_group_activity_id, activity_source FROM  cashier_sale_activity WHERE shop_id = ? and activity_state = 2"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1, while the column indices below count from 0. The two
        // numbering schemes are independent, so index 0 and placeholder 1 refer to different
        // things.
        var _argIndex: Int = 1
        // shopId is a non-null Int here, so there is no NULL branch. Unlike
        // queryNeedUpdateActivity and listNeedTransferStateActivity, this query always filters on
        // a real shop id.
        _stmt.bindLong(_argIndex, shopId.toLong())
        // Fixed positions replace name lookups because the SELECT list above already fixes them.
        // Nothing here checks that a column name matches its position.
        val _cursorIndexOfId: Int = 0
        val _cursorIndexOfShopId: Int = 1
        val _cursorIndexOfActivityName: Int = 2
        val _cursorIndexOfActivityType: Int = 3
        val _cursorIndexOfActivityTimeType: Int = 4
        val _cursorIndexOfActivityStartDate: Int = 5
        val _cursorIndexOfActivityEndDate: Int = 6
        val _cursorIndexOfActivityValidWeekList: Int = 7
        val _cursorIndexOfActivityTimeConfig: Int = 8
        val _cursorIndexOfActivityInvalidDateConfig: Int = 9
        // vip_authority_open is the eleventh name in the SELECT list, hence index 10. It is the
        // only nullable Boolean, so if this index were shifted, an integer column would be read as
        // a three-state flag, and for many such columns no error would be raised.
        val _cursorIndexOfVipAuthorityOpen: Int = 10
        val _cursorIndexOfActivityChannelList: Int = 11
        val _cursorIndexOfActivityRuleConfig: Int = 12
        val _cursorIndexOfActivityState: Int = 13
        val _cursorIndexOfCreateTime: Int = 14
        val _cursorIndexOfUpdateTime: Int = 15
        val _cursorIndexOfCashierAutoSelect: Int = 16
        val _cursorIndexOfBrandId: Int = 17
        val _cursorIndexOfShowName: Int = 18
        val _cursorIndexOfAvailableCyclesFlag: Int = 19
        val _cursorIndexOfActivityValidDayList: Int = 20
        val _cursorIndexOfHolidaysNoUsableFlag: Int = 21
        val _cursorIndexOfRelatedGroupShopId: Int = 22
        val _cursorIndexOfRelatedGroupActivityId: Int = 23
        val _cursorIndexOfActivitySource: Int = 24
        val _result: MutableList<CashierSaleActivityEntity> = mutableListOf()
        // A shop with no activities in state 2 skips this loop entirely, and the method returns an
        // empty list.
        while (_stmt.step()) {
          val _item: CashierSaleActivityEntity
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
          val _tmpActivityName: String?
          if (_stmt.isNull(_cursorIndexOfActivityName)) {
            _tmpActivityName = null
          } else {
            _tmpActivityName = _stmt.getText(_cursorIndexOfActivityName)
          }
          val _tmpActivityType: Int?
          if (_stmt.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null
          } else {
            _tmpActivityType = _stmt.getLong(_cursorIndexOfActivityType).toInt()
          }
          val _tmpActivityTimeType: Int?
          if (_stmt.isNull(_cursorIndexOfActivityTimeType)) {
            _tmpActivityTimeType = null
          } else {
            _tmpActivityTimeType = _stmt.getLong(_cursorIndexOfActivityTimeType).toInt()
          }
          val _tmpActivityStartDate: String?
          if (_stmt.isNull(_cursorIndexOfActivityStartDate)) {
            _tmpActivityStartDate = null
          } else {
            _tmpActivityStartDate = _stmt.getText(_cursorIndexOfActivityStartDate)
          }
          val _tmpActivityEndDate: String?
          if (_stmt.isNull(_cursorIndexOfActivityEndDate)) {
            _tmpActivityEndDate = null
          } else {
            _tmpActivityEndDate = _stmt.getText(_cursorIndexOfActivityEndDate)
          }
          val _tmpActivityValidWeekList: String?
          if (_stmt.isNull(_cursorIndexOfActivityValidWeekList)) {
            _tmpActivityValidWeekList = null
          } else {
            _tmpActivityValidWeekList = _stmt.getText(_cursorIndexOfActivityValidWeekList)
          }
          val _tmpActivityTimeConfig: String?
          if (_stmt.isNull(_cursorIndexOfActivityTimeConfig)) {
            _tmpActivityTimeConfig = null
          } else {
            _tmpActivityTimeConfig = _stmt.getText(_cursorIndexOfActivityTimeConfig)
          }
          val _tmpActivityInvalidDateConfig: String?
          if (_stmt.isNull(_cursorIndexOfActivityInvalidDateConfig)) {
            _tmpActivityInvalidDateConfig = null
          } else {
            _tmpActivityInvalidDateConfig = _stmt.getText(_cursorIndexOfActivityInvalidDateConfig)
          }
          val _tmpVipAuthorityOpen: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfVipAuthorityOpen)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfVipAuthorityOpen).toInt()
          }
          _tmpVipAuthorityOpen = _tmp?.let { it != 0 }
          val _tmpActivityChannelList: String?
          if (_stmt.isNull(_cursorIndexOfActivityChannelList)) {
            _tmpActivityChannelList = null
          } else {
            _tmpActivityChannelList = _stmt.getText(_cursorIndexOfActivityChannelList)
          }
          val _tmpActivityRuleConfig: String?
          if (_stmt.isNull(_cursorIndexOfActivityRuleConfig)) {
            _tmpActivityRuleConfig = null
          } else {
            _tmpActivityRuleConfig = _stmt.getText(_cursorIndexOfActivityRuleConfig)
          }
          // The WHERE clause keeps only rows with activity_state = 2, so this field is 2 for every
          // entity this method returns.
          val _tmpActivityState: Int?
          if (_stmt.isNull(_cursorIndexOfActivityState)) {
            _tmpActivityState = null
          } else {
            _tmpActivityState = _stmt.getLong(_cursorIndexOfActivityState).toInt()
          }
          val _tmpCreateTime: String?
          if (_stmt.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null
          } else {
            _tmpCreateTime = _stmt.getText(_cursorIndexOfCreateTime)
          }
          val _tmpUpdateTime: String?
          if (_stmt.isNull(_cursorIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getText(_cursorIndexOfUpdateTime)
          }
          val _tmpCashierAutoSelect: Boolean
          val _tmp_1: Int
          // As in getCashierSaleActivity, this column is read without isNull. A stored NULL
          // becomes false, and any non-zero value becomes true.
          _tmp_1 = _stmt.getLong(_cursorIndexOfCashierAutoSelect).toInt()
          _tmpCashierAutoSelect = _tmp_1 != 0
          val _tmpBrandId: Int?
          if (_stmt.isNull(_cursorIndexOfBrandId)) {
            _tmpBrandId = null
          } else {
            _tmpBrandId = _stmt.getLong(_cursorIndexOfBrandId).toInt()
          }
          val _tmpShowName: String?
          if (_stmt.isNull(_cursorIndexOfShowName)) {
            _tmpShowName = null
          } else {
            _tmpShowName = _stmt.getText(_cursorIndexOfShowName)
          }
          val _tmpAvailableCyclesFlag: Int
          _tmpAvailableCyclesFlag = _stmt.getLong(_cursorIndexOfAvailableCyclesFlag).toInt()
          val _tmpActivityValidDayList: String?
          if (_stmt.isNull(_cursorIndexOfActivityValidDayList)) {
            _tmpActivityValidDayList = null
          } else {
            _tmpActivityValidDayList = _stmt.getText(_cursorIndexOfActivityValidDayList)
          }
          val _tmpHolidaysNoUsableFlag: Int?
          if (_stmt.isNull(_cursorIndexOfHolidaysNoUsableFlag)) {
            _tmpHolidaysNoUsableFlag = null
          } else {
            _tmpHolidaysNoUsableFlag = _stmt.getLong(_cursorIndexOfHolidaysNoUsableFlag).toInt()
          }
          val _tmpRelatedGroupShopId: Int?
          if (_stmt.isNull(_cursorIndexOfRelatedGroupShopId)) {
            _tmpRelatedGroupShopId = null
          } else {
            _tmpRelatedGroupShopId = _stmt.getLong(_cursorIndexOfRelatedGroupShopId).toInt()
          }
          val _tmpRelatedGroupActivityId: Int?
          if (_stmt.isNull(_cursorIndexOfRelatedGroupActivityId)) {
            _tmpRelatedGroupActivityId = null
          } else {
            _tmpRelatedGroupActivityId = _stmt.getLong(_cursorIndexOfRelatedGroupActivityId).toInt()
          }
          val _tmpActivitySource: Int?
          if (_stmt.isNull(_cursorIndexOfActivitySource)) {
            _tmpActivitySource = null
          } else {
            _tmpActivitySource = _stmt.getLong(_cursorIndexOfActivitySource).toInt()
          }
          // The same constructor order as elsewhere in this class. This query selects columns in a
          // different order from the other queries, but the temporaries are matched to fields by
          // name, so the argument order still follows the constructor.
          _item = CashierSaleActivityEntity(_tmpId,_tmpActivityChannelList,_tmpActivityEndDate,_tmpActivityInvalidDateConfig,_tmpActivityName,_tmpActivityRuleConfig,_tmpActivityStartDate,_tmpActivityState,_tmpActivityTimeConfig,_tmpActivityTimeType,_tmpActivityType,_tmpActivityValidWeekList,_tmpCreateTime,_tmpShopId,_tmpUpdateTime,_tmpVipAuthorityOpen,_tmpCashierAutoSelect,_tmpBrandId,_tmpShowName,_tmpAvailableCyclesFlag,_tmpActivityValidDayList,_tmpHolidaysNoUsableFlag,_tmpRelatedGroupShopId,_tmpRelatedGroupActivityId,_tmpActivitySource)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Rows of one shop whose id is in idList. A null shopId binds NULL, and `shop_id = NULL` is
   * never true, so the result is empty. A null idList also gives an empty result, for the same
   * reason.
   */
  public override suspend fun queryNeedUpdateActivity(shopId: Int?, idList: List<Int?>?): List<CashierSaleActivityEntity> {
    // The SQL text depends on the size of idList, so it is built on every call instead of being a
    // constant string like the fixed queries.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM  cashier_sale_activity WHERE shop_id = ")
    // The shop placeholder is appended on its own, before the IN list. It is always the first
    // question mark in the finished string, which is why it is bound to index 1.
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id IN (")
    // A null idList still needs one placeholder so that the SQL stays valid. That placeholder is
    // bound to NULL below, giving `id IN (NULL)`, which matches no row.
    val _inputSize: Int = if (idList == null) 1 else idList.size
    // Writes one "?" per id, separated by commas. For example, idList [7, 9] builds "... shop_id =
    // ? AND id IN (?,?) ". Here shopId binds to 1, 7 to 2, and 9 to 3. An empty list gives "IN
    // ()", which SQLite treats as matching nothing.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ")
    // For a null idList the finished SQL ends in "id IN (?) ", with exactly one placeholder after
    // the shop id. The binding code below relies on that count.
    val _sql: String = _stringBuilder.toString()
    // Like the other reads, this runs read-only with no transaction. It prepares the
    // size-dependent SQL on the connection it receives.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 is always the shop id. The id placeholders start at 2 and run in list
        // order.
        if (shopId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, shopId.toLong())
        }
        // _argIndex is set to 2 directly instead of being incremented. The result is the same,
        // because exactly one placeholder, the shop id, comes before the ids.
        _argIndex = 2
        // Binds the single NULL placeholder reserved when idList is null. Otherwise it binds one
        // value per element.
        if (idList == null) {
          _stmt.bindNull(_argIndex)
        } else {
          for (_item in idList) {
            // A null element binds NULL, which matches no id. It drops out of the result without
            // affecting the other ids, so [7, null] can return at most the row with id 7.
            if (_item == null) {
              _stmt.bindNull(_argIndex)
            } else {
              _stmt.bindLong(_argIndex, _item.toLong())
            }
            _argIndex++
          }
        }
        // The number of placeholders depends on the list size, so SQLite's host-parameter limit
        // caps how many ids one call can pass. A list above that limit fails when the statement is
        // prepared.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfActivityChannelList: Int = getColumnIndexOrThrow(_stmt, "activity_channel_list")
        val _cursorIndexOfActivityEndDate: Int = getColumnIndexOrThrow(_stmt, "activity_end_date")
        val _cursorIndexOfActivityInvalidDateConfig: Int = getColumnIndexOrThrow(_stmt, "activity_invalid_date_config")
        val _cursorIndexOfActivityName: Int = getColumnIndexOrThrow(_stmt, "activity_name")
        val _cursorIndexOfActivityRuleConfig: Int = getColumnIndexOrThrow(_stmt, "activity_rule_config")
        val _cursorIndexOfActivityStartDate: Int = getColumnIndexOrThrow(_stmt, "activity_start_date")
        val _cursorIndexOfActivityState: Int = getColumnIndexOrThrow(_stmt, "activity_state")
        val _cursorIndexOfActivityTimeConfig: Int = getColumnIndexOrThrow(_stmt, "activity_time_config")
        val _cursorIndexOfActivityTimeType: Int = getColumnIndexOrThrow(_stmt, "activity_time_type")
        val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _cursorIndexOfActivityValidWeekList: Int = getColumnIndexOrThrow(_stmt, "activity_valid_week_list")
        val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
        val _cursorIndexOfVipAuthorityOpen: Int = getColumnIndexOrThrow(_stmt, "vip_authority_open")
        val _cursorIndexOfCashierAutoSelect: Int = getColumnIndexOrThrow(_stmt, "cashier_auto_select")
        val _cursorIndexOfBrandId: Int = getColumnIndexOrThrow(_stmt, "brand_id")
        val _cursorIndexOfShowName: Int = getColumnIndexOrThrow(_stmt, "show_name")
        val _cursorIndexOfAvailableCyclesFlag: Int = getColumnIndexOrThrow(_stmt, "available_cycles_flag")
        val _cursorIndexOfActivityValidDayList: Int = getColumnIndexOrThrow(_stmt, "activity_valid_day_list")
        val _cursorIndexOfHolidaysNoUsableFlag: Int = getColumnIndexOrThrow(_stmt, "holidays_no_usable_flag")
        val _cursorIndexOfRelatedGroupShopId: Int = getColumnIndexOrThrow(_stmt, "related_group_shop_id")
        val _cursorIndexOfRelatedGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "related_group_activity_id")
        val _cursorIndexOfActivitySource: Int = getColumnIndexOrThrow(_stmt, "activity_source")
        // Duplicate ids do not duplicate rows, because IN tests membership only. For example, [7,
        // 7] still returns the row with id 7 once.
        val _result: MutableList<CashierSaleActivityEntity> = mutableListOf()
        while (_stmt.step()) {
          // The name differs from the binding loop's _item so that the two variables in this
          // lambda do not clash.
          val _item_1: CashierSaleActivityEntity
          val _tmpId: Int?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          }
          val _tmpActivityChannelList: String?
          if (_stmt.isNull(_cursorIndexOfActivityChannelList)) {
            _tmpActivityChannelList = null
          } else {
            _tmpActivityChannelList = _stmt.getText(_cursorIndexOfActivityChannelList)
          }
          val _tmpActivityEndDate: String?
          if (_stmt.isNull(_cursorIndexOfActivityEndDate)) {
            _tmpActivityEndDate = null
          } else {
            _tmpActivityEndDate = _stmt.getText(_cursorIndexOfActivityEndDate)
          }
          val _tmpActivityInvalidDateConfig: String?
          if (_stmt.isNull(_cursorIndexOfActivityInvalidDateConfig)) {
            _tmpActivityInvalidDateConfig = null
          } else {
            _tmpActivityInvalidDateConfig = _stmt.getText(_cursorIndexOfActivityInvalidDateConfig)
          }
          val _tmpActivityName: String?
          if (_stmt.isNull(_cursorIndexOfActivityName)) {
            _tmpActivityName = null
          } else {
            _tmpActivityName = _stmt.getText(_cursorIndexOfActivityName)
          }
          val _tmpActivityRuleConfig: String?
          if (_stmt.isNull(_cursorIndexOfActivityRuleConfig)) {
            _tmpActivityRuleConfig = null
          } else {
            _tmpActivityRuleConfig = _stmt.getText(_cursorIndexOfActivityRuleConfig)
          }
          val _tmpActivityStartDate: String?
          if (_stmt.isNull(_cursorIndexOfActivityStartDate)) {
            _tmpActivityStartDate = null
          } else {
            _tmpActivityStartDate = _stmt.getText(_cursorIndexOfActivityStartDate)
          }
          val _tmpActivityState: Int?
          if (_stmt.isNull(_cursorIndexOfActivityState)) {
            _tmpActivityState = null
          } else {
            _tmpActivityState = _stmt.getLong(_cursorIndexOfActivityState).toInt()
          }
          val _tmpActivityTimeConfig: String?
          if (_stmt.isNull(_cursorIndexOfActivityTimeConfig)) {
            _tmpActivityTimeConfig = null
          } else {
            _tmpActivityTimeConfig = _stmt.getText(_cursorIndexOfActivityTimeConfig)
          }
          val _tmpActivityTimeType: Int?
          if (_stmt.isNull(_cursorIndexOfActivityTimeType)) {
            _tmpActivityTimeType = null
          } else {
            _tmpActivityTimeType = _stmt.getLong(_cursorIndexOfActivityTimeType).toInt()
          }
          val _tmpActivityType: Int?
          if (_stmt.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null
          } else {
            _tmpActivityType = _stmt.getLong(_cursorIndexOfActivityType).toInt()
          }
          val _tmpActivityValidWeekList: String?
          if (_stmt.isNull(_cursorIndexOfActivityValidWeekList)) {
            _tmpActivityValidWeekList = null
          } else {
            _tmpActivityValidWeekList = _stmt.getText(_cursorIndexOfActivityValidWeekList)
          }
          val _tmpCreateTime: String?
          if (_stmt.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null
          } else {
            _tmpCreateTime = _stmt.getText(_cursorIndexOfCreateTime)
          }
          val _tmpShopId: Int?
          if (_stmt.isNull(_cursorIndexOfShopId)) {
            _tmpShopId = null
          } else {
            _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
          }
          val _tmpUpdateTime: String?
          if (_stmt.isNull(_cursorIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getText(_cursorIndexOfUpdateTime)
          }
          val _tmpVipAuthorityOpen: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfVipAuthorityOpen)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfVipAuthorityOpen).toInt()
          }
          _tmpVipAuthorityOpen = _tmp?.let { it != 0 }
          val _tmpCashierAutoSelect: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfCashierAutoSelect).toInt()
          _tmpCashierAutoSelect = _tmp_1 != 0
          val _tmpBrandId: Int?
          if (_stmt.isNull(_cursorIndexOfBrandId)) {
            _tmpBrandId = null
          } else {
            _tmpBrandId = _stmt.getLong(_cursorIndexOfBrandId).toInt()
          }
          val _tmpShowName: String?
          if (_stmt.isNull(_cursorIndexOfShowName)) {
            _tmpShowName = null
          } else {
            _tmpShowName = _stmt.getText(_cursorIndexOfShowName)
          }
          val _tmpAvailableCyclesFlag: Int
          _tmpAvailableCyclesFlag = _stmt.getLong(_cursorIndexOfAvailableCyclesFlag).toInt()
          val _tmpActivityValidDayList: String?
          if (_stmt.isNull(_cursorIndexOfActivityValidDayList)) {
            _tmpActivityValidDayList = null
          } else {
            _tmpActivityValidDayList = _stmt.getText(_cursorIndexOfActivityValidDayList)
          }
          val _tmpHolidaysNoUsableFlag: Int?
          if (_stmt.isNull(_cursorIndexOfHolidaysNoUsableFlag)) {
            _tmpHolidaysNoUsableFlag = null
          } else {
            _tmpHolidaysNoUsableFlag = _stmt.getLong(_cursorIndexOfHolidaysNoUsableFlag).toInt()
          }
          val _tmpRelatedGroupShopId: Int?
          if (_stmt.isNull(_cursorIndexOfRelatedGroupShopId)) {
            _tmpRelatedGroupShopId = null
          } else {
            _tmpRelatedGroupShopId = _stmt.getLong(_cursorIndexOfRelatedGroupShopId).toInt()
          }
          val _tmpRelatedGroupActivityId: Int?
          if (_stmt.isNull(_cursorIndexOfRelatedGroupActivityId)) {
            _tmpRelatedGroupActivityId = null
          } else {
            _tmpRelatedGroupActivityId = _stmt.getLong(_cursorIndexOfRelatedGroupActivityId).toInt()
          }
          val _tmpActivitySource: Int?
          if (_stmt.isNull(_cursorIndexOfActivitySource)) {
            _tmpActivitySource = null
          } else {
            _tmpActivitySource = _stmt.getLong(_cursorIndexOfActivitySource).toInt()
          }
          _item_1 = CashierSaleActivityEntity(_tmpId,_tmpActivityChannelList,_tmpActivityEndDate,_tmpActivityInvalidDateConfig,_tmpActivityName,_tmpActivityRuleConfig,_tmpActivityStartDate,_tmpActivityState,_tmpActivityTimeConfig,_tmpActivityTimeType,_tmpActivityType,_tmpActivityValidWeekList,_tmpCreateTime,_tmpShopId,_tmpUpdateTime,_tmpVipAuthorityOpen,_tmpCashierAutoSelect,_tmpBrandId,_tmpShowName,_tmpAvailableCyclesFlag,_tmpActivityValidDayList,_tmpHolidaysNoUsableFlag,_tmpRelatedGroupShopId,_tmpRelatedGroupActivityId,_tmpActivitySource)
          _result.add(_item_1)
        }
        // The rows come back in no guaranteed order, so they need not follow the order of idList.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one activity by id. It throws instead of returning null when no row exists, so
   * callers that can miss must catch the exception or check first.
   */
  public override suspend fun getSaleActivityById(id: Int): CashierSaleActivityEntity {
    // id is a non-null Int, so unlike the shop-id queries there is no NULL case. A value with no
    // matching row goes to the error branch below instead of producing an empty result.
    val _sql: String = "SELECT * FROM cashier_sale_activity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Column indices are resolved from the prepared statement before the first step(). A
        // column missing from the table makes this lookup throw even when the id has no row.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfActivityChannelList: Int = getColumnIndexOrThrow(_stmt, "activity_channel_list")
        val _cursorIndexOfActivityEndDate: Int = getColumnIndexOrThrow(_stmt, "activity_end_date")
        val _cursorIndexOfActivityInvalidDateConfig: Int = getColumnIndexOrThrow(_stmt, "activity_invalid_date_config")
        val _cursorIndexOfActivityName: Int = getColumnIndexOrThrow(_stmt, "activity_name")
        val _cursorIndexOfActivityRuleConfig: Int = getColumnIndexOrThrow(_stmt, "activity_rule_config")
        val _cursorIndexOfActivityStartDate: Int = getColumnIndexOrThrow(_stmt, "activity_start_date")
        val _cursorIndexOfActivityState: Int = getColumnIndexOrThrow(_stmt, "activity_state")
        val _cursorIndexOfActivityTimeConfig: Int = getColumnIndexOrThrow(_stmt, "activity_time_config")
        val _cursorIndexOfActivityTimeType: Int = getColumnIndexOrThrow(_stmt, "activity_time_type")
        val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _cursorIndexOfActivityValidWeekList: Int = getColumnIndexOrThrow(_stmt, "activity_valid_week_list")
        val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
        val _cursorIndexOfVipAuthorityOpen: Int = getColumnIndexOrThrow(_stmt, "vip_authority_open")
        val _cursorIndexOfCashierAutoSelect: Int = getColumnIndexOrThrow(_stmt, "cashier_auto_select")
        val _cursorIndexOfBrandId: Int = getColumnIndexOrThrow(_stmt, "brand_id")
        val _cursorIndexOfShowName: Int = getColumnIndexOrThrow(_stmt, "show_name")
        val _cursorIndexOfAvailableCyclesFlag: Int = getColumnIndexOrThrow(_stmt, "available_cycles_flag")
        val _cursorIndexOfActivityValidDayList: Int = getColumnIndexOrThrow(_stmt, "activity_valid_day_list")
        val _cursorIndexOfHolidaysNoUsableFlag: Int = getColumnIndexOrThrow(_stmt, "holidays_no_usable_flag")
        val _cursorIndexOfRelatedGroupShopId: Int = getColumnIndexOrThrow(_stmt, "related_group_shop_id")
        val _cursorIndexOfRelatedGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "related_group_activity_id")
        val _cursorIndexOfActivitySource: Int = getColumnIndexOrThrow(_stmt, "activity_source")
        // _result is a val assigned in exactly one branch. The else branch throws, so Kotlin
        // accepts that _result is definitely assigned when it is returned after the if.
        val _result: CashierSaleActivityEntity
        // Only the first row is read. Any further rows with the same id would be ignored.
        if (_stmt.step()) {
          val _tmpId: Int?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          }
          val _tmpActivityChannelList: String?
          if (_stmt.isNull(_cursorIndexOfActivityChannelList)) {
            _tmpActivityChannelList = null
          } else {
            _tmpActivityChannelList = _stmt.getText(_cursorIndexOfActivityChannelList)
          }
          val _tmpActivityEndDate: String?
          if (_stmt.isNull(_cursorIndexOfActivityEndDate)) {
            _tmpActivityEndDate = null
          } else {
            _tmpActivityEndDate = _stmt.getText(_cursorIndexOfActivityEndDate)
          }
          val _tmpActivityInvalidDateConfig: String?
          if (_stmt.isNull(_cursorIndexOfActivityInvalidDateConfig)) {
            _tmpActivityInvalidDateConfig = null
          } else {
            _tmpActivityInvalidDateConfig = _stmt.getText(_cursorIndexOfActivityInvalidDateConfig)
          }
          val _tmpActivityName: String?
          if (_stmt.isNull(_cursorIndexOfActivityName)) {
            _tmpActivityName = null
          } else {
            _tmpActivityName = _stmt.getText(_cursorIndexOfActivityName)
          }
          val _tmpActivityRuleConfig: String?
          if (_stmt.isNull(_cursorIndexOfActivityRuleConfig)) {
            _tmpActivityRuleConfig = null
          } else {
            _tmpActivityRuleConfig = _stmt.getText(_cursorIndexOfActivityRuleConfig)
          }
          val _tmpActivityStartDate: String?
          if (_stmt.isNull(_cursorIndexOfActivityStartDate)) {
            _tmpActivityStartDate = null
          } else {
            _tmpActivityStartDate = _stmt.getText(_cursorIndexOfActivityStartDate)
          }
          val _tmpActivityState: Int?
          if (_stmt.isNull(_cursorIndexOfActivityState)) {
            _tmpActivityState = null
          } else {
            _tmpActivityState = _stmt.getLong(_cursorIndexOfActivityState).toInt()
          }
          val _tmpActivityTimeConfig: String?
          if (_stmt.isNull(_cursorIndexOfActivityTimeConfig)) {
            _tmpActivityTimeConfig = null
          } else {
            _tmpActivityTimeConfig = _stmt.getText(_cursorIndexOfActivityTimeConfig)
          }
          val _tmpActivityTimeType: Int?
          if (_stmt.isNull(_cursorIndexOfActivityTimeType)) {
            _tmpActivityTimeType = null
          } else {
            _tmpActivityTimeType = _stmt.getLong(_cursorIndexOfActivityTimeType).toInt()
          }
          val _tmpActivityType: Int?
          if (_stmt.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null
          } else {
            _tmpActivityType = _stmt.getLong(_cursorIndexOfActivityType).toInt()
          }
          val _tmpActivityValidWeekList: String?
          if (_stmt.isNull(_cursorIndexOfActivityValidWeekList)) {
            _tmpActivityValidWeekList = null
          } else {
            _tmpActivityValidWeekList = _stmt.getText(_cursorIndexOfActivityValidWeekList)
          }
          val _tmpCreateTime: String?
          if (_stmt.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null
          } else {
            _tmpCreateTime = _stmt.getText(_cursorIndexOfCreateTime)
          }
          val _tmpShopId: Int?
          if (_stmt.isNull(_cursorIndexOfShopId)) {
            _tmpShopId = null
          } else {
            _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
          }
          val _tmpUpdateTime: String?
          if (_stmt.isNull(_cursorIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getText(_cursorIndexOfUpdateTime)
          }
          val _tmpVipAuthorityOpen: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfVipAuthorityOpen)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfVipAuthorityOpen).toInt()
          }
          _tmpVipAuthorityOpen = _tmp?.let { it != 0 }
          val _tmpCashierAutoSelect: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfCashierAutoSelect).toInt()
          _tmpCashierAutoSelect = _tmp_1 != 0
          val _tmpBrandId: Int?
          if (_stmt.isNull(_cursorIndexOfBrandId)) {
            _tmpBrandId = null
          } else {
            _tmpBrandId = _stmt.getLong(_cursorIndexOfBrandId).toInt()
          }
          val _tmpShowName: String?
          if (_stmt.isNull(_cursorIndexOfShowName)) {
            _tmpShowName = null
          } else {
            _tmpShowName = _stmt.getText(_cursorIndexOfShowName)
          }
          val _tmpAvailableCyclesFlag: Int
          _tmpAvailableCyclesFlag = _stmt.getLong(_cursorIndexOfAvailableCyclesFlag).toInt()
          val _tmpActivityValidDayList: String?
          if (_stmt.isNull(_cursorIndexOfActivityValidDayList)) {
            _tmpActivityValidDayList = null
          } else {
            _tmpActivityValidDayList = _stmt.getText(_cursorIndexOfActivityValidDayList)
          }
          val _tmpHolidaysNoUsableFlag: Int?
          if (_stmt.isNull(_cursorIndexOfHolidaysNoUsableFlag)) {
            _tmpHolidaysNoUsableFlag = null
          } else {
            _tmpHolidaysNoUsableFlag = _stmt.getLong(_cursorIndexOfHolidaysNoUsableFlag).toInt()
          }
          val _tmpRelatedGroupShopId: Int?
          if (_stmt.isNull(_cursorIndexOfRelatedGroupShopId)) {
            _tmpRelatedGroupShopId = null
          } else {
            _tmpRelatedGroupShopId = _stmt.getLong(_cursorIndexOfRelatedGroupShopId).toInt()
          }
          val _tmpRelatedGroupActivityId: Int?
          if (_stmt.isNull(_cursorIndexOfRelatedGroupActivityId)) {
            _tmpRelatedGroupActivityId = null
          } else {
            _tmpRelatedGroupActivityId = _stmt.getLong(_cursorIndexOfRelatedGroupActivityId).toInt()
          }
          val _tmpActivitySource: Int?
          if (_stmt.isNull(_cursorIndexOfActivitySource)) {
            _tmpActivitySource = null
          } else {
            _tmpActivitySource = _stmt.getLong(_cursorIndexOfActivitySource).toInt()
          }
          // The entity is built from the first row only. The statement is closed without stepping
          // any further.
          _result = CashierSaleActivityEntity(_tmpId,_tmpActivityChannelList,_tmpActivityEndDate,_tmpActivityInvalidDateConfig,_tmpActivityName,_tmpActivityRuleConfig,_tmpActivityStartDate,_tmpActivityState,_tmpActivityTimeConfig,_tmpActivityTimeType,_tmpActivityType,_tmpActivityValidWeekList,_tmpCreateTime,_tmpShopId,_tmpUpdateTime,_tmpVipAuthorityOpen,_tmpCashierAutoSelect,_tmpBrandId,_tmpShowName,_tmpAvailableCyclesFlag,_tmpActivityValidDayList,_tmpHolidaysNoUsableFlag,_tmpRelatedGroupShopId,_tmpRelatedGroupActivityId,_tmpActivitySource)
        } else {
          // This path throws IllegalStateException. The finally block still closes the statement.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talvilia.business.base.db.entity.CashierSaleActivityEntity>.")
        }
        // Reached only when a row was found, since the else branch never completes normally.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Relation rows for one activity whose size_id is in sizeIdList. An empty list builds "IN ()",
   * which matches nothing, so the result is empty.
   */
  public override suspend fun listBySizeIdsAndActivityId(
    activityId: Int,
    sizeIdList: List<String?>,
  ): List<CashierSaleActivityDishRelationEntity> {
    // This query reads the relation table, not the activity table, and returns
    // CashierSaleActivityDishRelationEntity rows. Its SQL is built per call because the number of
    // size ids sets the number of placeholders.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM cashier_sale_activity_dish_relation WHERE activity_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND size_id IN (")
    // One placeholder per size id. For example, ["a", "b"] gives "size_id IN (?,?)", with
    // activityId bound to 1, "a" to 2 and "b" to 3.
    val _inputSize: Int = sizeIdList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // The closing parenthesis has no trailing space here, unlike in queryNeedUpdateActivity. The
    // difference does not change the query.
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // activityId is a non-null Int, so placeholder 1 always holds a real activity id.
        _stmt.bindLong(_argIndex, activityId.toLong())
        // The size ids start at 2, because the activity id takes the only placeholder before the
        // IN list.
        _argIndex = 2
        // Size ids are bound as text. A numeric size_id column would compare under SQLite's
        // type-affinity rules rather than as exact strings.
        for (_item in sizeIdList) {
          // A null entry binds NULL and matches no size_id, so only the non-null entries can
          // select rows. For ["a", null] only rows with size_id "a" can come back.
          if (_item == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _item)
          }
          _argIndex++
        }
        // The relation table's columns are resolved by name, in constructor order. id,
        // activity_type, create_time, shop_id and update_time share names with activity-table
        // columns, but these indices refer only to this query's result.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _cursorIndexOfDiscount: Int = getColumnIndexOrThrow(_stmt, "discount")
        val _cursorIndexOfDiscountType: Int = getColumnIndexOrThrow(_stmt, "discount_type")
        val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
        val _cursorIndexOfRuleId: Int = getColumnIndexOrThrow(_stmt, "rule_id")
        val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _cursorIndexOfSizeId: Int = getColumnIndexOrThrow(_stmt, "size_id")
        val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
        val _result: MutableList<CashierSaleActivityDishRelationEntity> = mutableListOf()
        // Every relation field is non-null. Integer columns that hold NULL read as 0, and the
        // mapping has no isNull checks.
        while (_stmt.step()) {
          val _item_1: CashierSaleActivityDishRelationEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          val _tmpActivityId: Int
          _tmpActivityId = _stmt.getLong(_cursorIndexOfActivityId).toInt()
          val _tmpActivityType: Int
          _tmpActivityType = _stmt.getLong(_cursorIndexOfActivityType).toInt()
          val _tmpCreateTime: String
          // The text fields have no isNull check either. The values go straight from getText into
          // non-null String fields, so the entity takes whatever getText returns for the column.
          _tmpCreateTime = _stmt.getText(_cursorIndexOfCreateTime)
          val _tmpDiscount: Int
          // discount is read as an integer and narrowed to Int. If the column holds a real number,
          // SQLite's integer read drops the fractional part, so 8.5 reads as 8.
          _tmpDiscount = _stmt.getLong(_cursorIndexOfDiscount).toInt()
          val _tmpDiscountType: Int
          _tmpDiscountType = _stmt.getLong(_cursorIndexOfDiscountType).toInt()
          val _tmpDishId: String
          _tmpDishId = _stmt.getText(_cursorIndexOfDishId)
          val _tmpRuleId: String
          _tmpRuleId = _stmt.getText(_cursorIndexOfRuleId)
          val _tmpShopId: Int
          _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
          val _tmpSizeId: String
          _tmpSizeId = _stmt.getText(_cursorIndexOfSizeId)
          val _tmpUpdateTime: String
          _tmpUpdateTime = _stmt.getText(_cursorIndexOfUpdateTime)
          // Positional arguments must follow CashierSaleActivityDishRelationEntity's constructor
          // order: id, activityId, activityType, createTime, discount, discountType, dishId,
          // ruleId, shopId, sizeId, updateTime.
          _item_1 = CashierSaleActivityDishRelationEntity(_tmpId,_tmpActivityId,_tmpActivityType,_tmpCreateTime,_tmpDiscount,_tmpDiscountType,_tmpDishId,_tmpRuleId,_tmpShopId,_tmpSizeId,_tmpUpdateTime)
          _result.add(_item_1)
        }
        // Rows for this activity come back in no guaranteed order. Each one holds a single size id
        // from the list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Rows of one shop with activity_time_type 2 and activity_state 1 or 2. A null shopId binds NULL
   * and so returns no rows.
   */
  public override suspend fun listNeedTransferStateActivity(shopId: Int?): List<CashierSaleActivityEntity> {
    // IN (1,2) accepts either state. For example, three rows of one shop, all with time type 2 and
    // states 1, 2 and 3, yield only the first two.
    val _sql: String = "SELECT * FROM cashier_sale_activity WHERE shop_id = ? AND activity_time_type = 2 AND activity_state IN (1,2)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // shopId is nullable here, so the binding below has a NULL branch. The query still has no
        // other placeholder.
        var _argIndex: Int = 1
        // This is the only placeholder. Both numeric filters are literal values in the SQL string,
        // not bound values.
        if (shopId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, shopId.toLong())
        }
        // These are name lookups, as in the other SELECT * queries, so the table's physical column
        // order does not matter here.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfActivityChannelList: Int = getColumnIndexOrThrow(_stmt, "activity_channel_list")
        val _cursorIndexOfActivityEndDate: Int = getColumnIndexOrThrow(_stmt, "activity_end_date")
        val _cursorIndexOfActivityInvalidDateConfig: Int = getColumnIndexOrThrow(_stmt, "activity_invalid_date_config")
        val _cursorIndexOfActivityName: Int = getColumnIndexOrThrow(_stmt, "activity_name")
        val _cursorIndexOfActivityRuleConfig: Int = getColumnIndexOrThrow(_stmt, "activity_rule_config")
        val _cursorIndexOfActivityStartDate: Int = getColumnIndexOrThrow(_stmt, "activity_start_date")
        val _cursorIndexOfActivityState: Int = getColumnIndexOrThrow(_stmt, "activity_state")
        val _cursorIndexOfActivityTimeConfig: Int = getColumnIndexOrThrow(_stmt, "activity_time_config")
        val _cursorIndexOfActivityTimeType: Int = getColumnIndexOrThrow(_stmt, "activity_time_type")
        val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _cursorIndexOfActivityValidWeekList: Int = getColumnIndexOrThrow(_stmt, "activity_valid_week_list")
        val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
        val _cursorIndexOfVipAuthorityOpen: Int = getColumnIndexOrThrow(_stmt, "vip_authority_open")
        val _cursorIndexOfCashierAutoSelect: Int = getColumnIndexOrThrow(_stmt, "cashier_auto_select")
        val _cursorIndexOfBrandId: Int = getColumnIndexOrThrow(_stmt, "brand_id")
        val _cursorIndexOfShowName: Int = getColumnIndexOrThrow(_stmt, "show_name")
        val _cursorIndexOfAvailableCyclesFlag: Int = getColumnIndexOrThrow(_stmt, "available_cycles_flag")
        val _cursorIndexOfActivityValidDayList: Int = getColumnIndexOrThrow(_stmt, "activity_valid_day_list")
        val _cursorIndexOfHolidaysNoUsableFlag: Int = getColumnIndexOrThrow(_stmt, "holidays_no_usable_flag")
        val _cursorIndexOfRelatedGroupShopId: Int = getColumnIndexOrThrow(_stmt, "related_group_shop_id")
        val _cursorIndexOfRelatedGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "related_group_activity_id")
        val _cursorIndexOfActivitySource: Int = getColumnIndexOrThrow(_stmt, "activity_source")
        val _result: MutableList<CashierSaleActivityEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CashierSaleActivityEntity
          val _tmpId: Int?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          }
          val _tmpActivityChannelList: String?
          if (_stmt.isNull(_cursorIndexOfActivityChannelList)) {
            _tmpActivityChannelList = null
          } else {
            _tmpActivityChannelList = _stmt.getText(_cursorIndexOfActivityChannelList)
          }
          val _tmpActivityEndDate: String?
          if (_stmt.isNull(_cursorIndexOfActivityEndDate)) {
            _tmpActivityEndDate = null
          } else {
            _tmpActivityEndDate = _stmt.getText(_cursorIndexOfActivityEndDate)
          }
          val _tmpActivityInvalidDateConfig: String?
          if (_stmt.isNull(_cursorIndexOfActivityInvalidDateConfig)) {
            _tmpActivityInvalidDateConfig = null
          } else {
            _tmpActivityInvalidDateConfig = _stmt.getText(_cursorIndexOfActivityInvalidDateConfig)
          }
          val _tmpActivityName: String?
          if (_stmt.isNull(_cursorIndexOfActivityName)) {
            _tmpActivityName = null
          } else {
            _tmpActivityName = _stmt.getText(_cursorIndexOfActivityName)
          }
          val _tmpActivityRuleConfig: String?
          if (_stmt.isNull(_cursorIndexOfActivityRuleConfig)) {
            _tmpActivityRuleConfig = null
          } else {
            _tmpActivityRuleConfig = _stmt.getText(_cursorIndexOfActivityRuleConfig)
          }
          val _tmpActivityStartDate: String?
          if (_stmt.isNull(_cursorIndexOfActivityStartDate)) {
            _tmpActivityStartDate = null
          } else {
            _tmpActivityStartDate = _stmt.getText(_cursorIndexOfActivityStartDate)
          }
          // Each returned entity has activityState 1 or 2 and activityTimeType 2, because the
          // WHERE clause admits nothing else.
          val _tmpActivityState: Int?
          if (_stmt.isNull(_cursorIndexOfActivityState)) {
            _tmpActivityState = null
          } else {
            _tmpActivityState = _stmt.getLong(_cursorIndexOfActivityState).toInt()
          }
          val _tmpActivityTimeConfig: String?
          if (_stmt.isNull(_cursorIndexOfActivityTimeConfig)) {
            _tmpActivityTimeConfig = null
          } else {
            _tmpActivityTimeConfig = _stmt.getText(_cursorIndexOfActivityTimeConfig)
          }
          val _tmpActivityTimeType: Int?
          if (_stmt.isNull(_cursorIndexOfActivityTimeType)) {
            _tmpActivityTimeType = null
          } else {
            _tmpActivityTimeType = _stmt.getLong(_cursorIndexOfActivityTimeType).toInt()
          }
          val _tmpActivityType: Int?
          if (_stmt.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null
          } else {
            _tmpActivityType = _stmt.getLong(_cursorIndexOfActivityType).toInt()
          }
          val _tmpActivityValidWeekList: String?
          if (_stmt.isNull(_cursorIndexOfActivityValidWeekList)) {
            _tmpActivityValidWeekList = null
          } else {
            _tmpActivityValidWeekList = _stmt.getText(_cursorIndexOfActivityValidWeekList)
          }
          val _tmpCreateTime: String?
          if (_stmt.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null
          } else {
            _tmpCreateTime = _stmt.getText(_cursorIndexOfCreateTime)
          }
          val _tmpShopId: Int?
          if (_stmt.isNull(_cursorIndexOfShopId)) {
            _tmpShopId = null
          } else {
            _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
          }
          val _tmpUpdateTime: String?
          if (_stmt.isNull(_cursorIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getText(_cursorIndexOfUpdateTime)
          }
          val _tmpVipAuthorityOpen: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfVipAuthorityOpen)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfVipAuthorityOpen).toInt()
          }
          _tmpVipAuthorityOpen = _tmp?.let { it != 0 }
          val _tmpCashierAutoSelect: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfCashierAutoSelect).toInt()
          _tmpCashierAutoSelect = _tmp_1 != 0
          val _tmpBrandId: Int?
          if (_stmt.isNull(_cursorIndexOfBrandId)) {
            _tmpBrandId = null
          } else {
            _tmpBrandId = _stmt.getLong(_cursorIndexOfBrandId).toInt()
          }
          val _tmpShowName: String?
          if (_stmt.isNull(_cursorIndexOfShowName)) {
            _tmpShowName = null
          } else {
            _tmpShowName = _stmt.getText(_cursorIndexOfShowName)
          }
          val _tmpAvailableCyclesFlag: Int
          _tmpAvailableCyclesFlag = _stmt.getLong(_cursorIndexOfAvailableCyclesFlag).toInt()
          val _tmpActivityValidDayList: String?
          if (_stmt.isNull(_cursorIndexOfActivityValidDayList)) {
            _tmpActivityValidDayList = null
          } else {
            _tmpActivityValidDayList = _stmt.getText(_cursorIndexOfActivityValidDayList)
          }
          val _tmpHolidaysNoUsableFlag: Int?
          if (_stmt.isNull(_cursorIndexOfHolidaysNoUsableFlag)) {
            _tmpHolidaysNoUsableFlag = null
          } else {
            _tmpHolidaysNoUsableFlag = _stmt.getLong(_cursorIndexOfHolidaysNoUsableFlag).toInt()
          }
          val _tmpRelatedGroupShopId: Int?
          if (_stmt.isNull(_cursorIndexOfRelatedGroupShopId)) {
            _tmpRelatedGroupShopId = null
          } else {
            _tmpRelatedGroupShopId = _stmt.getLong(_cursorIndexOfRelatedGroupShopId).toInt()
          }
          val _tmpRelatedGroupActivityId: Int?
          if (_stmt.isNull(_cursorIndexOfRelatedGroupActivityId)) {
            _tmpRelatedGroupActivityId = null
          } else {
            _tmpRelatedGroupActivityId = _stmt.getLong(_cursorIndexOfRelatedGroupActivityId).toInt()
          }
          val _tmpActivitySource: Int?
          if (_stmt.isNull(_cursorIndexOfActivitySource)) {
            _tmpActivitySource = null
          } else {
            _tmpActivitySource = _stmt.getLong(_cursorIndexOfActivitySource).toInt()
          }
          _item = CashierSaleActivityEntity(_tmpId,_tmpActivityChannelList,_tmpActivityEndDate,_tmpActivityInvalidDateConfig,_tmpActivityName,_tmpActivityRuleConfig,_tmpActivityStartDate,_tmpActivityState,_tmpActivityTimeConfig,_tmpActivityTimeType,_tmpActivityType,_tmpActivityValidWeekList,_tmpCreateTime,_tmpShopId,_tmpUpdateTime,_tmpVipAuthorityOpen,_tmpCashierAutoSelect,_tmpBrandId,_tmpShowName,_tmpAvailableCyclesFlag,_tmpActivityValidDayList,_tmpHolidaysNoUsableFlag,_tmpRelatedGroupShopId,_tmpRelatedGroupActivityId,_tmpActivitySource)
          _result.add(_item)
        }
        // The list may mix state-1 and state-2 rows in any order. Callers that need them apart
        // must check activityState on each entity.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Relation rows of one shop that match both lists. If either list is empty, its "IN ()" matches
   * nothing and the result is empty.
   */
  public override suspend fun listByShopIdAndActivityIdList(
    shopId: Int,
    activityIdList: List<Int?>,
    sizeIdList: List<String?>,
  ): List<CashierSaleActivityDishRelationEntity> {
    // The string is built per call, because the sizes of both lists set how many placeholders it
    // needs.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM cashier_sale_activity_dish_relation WHERE shop_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND activity_id IN (")
    // The activity id placeholders come directly after the shop id. Their count sets where the
    // size id placeholders begin.
    val _inputSize: Int = activityIdList.size
    // For example, activityIdList [4, 5] and sizeIdList ["s"] build "... shop_id = ? AND
    // activity_id IN (?,?) AND size_id IN (?)", which uses four placeholders in all.
    appendPlaceholders(_stringBuilder, _inputSize)
    // The two IN lists are joined with AND, so a row must appear in both lists to be returned.
    _stringBuilder.append(") AND size_id IN (")
    val _inputSize_1: Int = sizeIdList.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // shopId is a non-null Int here, so placeholder 1 always holds a real shop id.
        _stmt.bindLong(_argIndex, shopId.toLong())
        _argIndex = 2
        // A null activity id binds NULL and matches nothing, as in the other IN lists. It still
        // takes up a placeholder, so the size ids shift by one for each element, null or not.
        for (_item in activityIdList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _item.toLong())
          }
          _argIndex++
        }
        // The first size id goes just after the last activity id. For example, with 3 activity
        // ids, the shop id is placeholder 1, the activity ids are 2 to 4, and the size ids start
        // at 2 + 3 = 5. The explicit reset keeps this right even if the loop above changes how it
        // advances the index.
        _argIndex = 2 + _inputSize
        for (_item_1 in sizeIdList) {
          // A null size id binds NULL and selects no row. The text binding matches the String?
          // type of the list.
          if (_item_1 == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _item_1)
          }
          _argIndex++
        }
        // Together, the two lists use one placeholder per element plus one for the shop id. Their
        // combined size must stay within SQLite's host-parameter limit.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _cursorIndexOfDiscount: Int = getColumnIndexOrThrow(_stmt, "discount")
        val _cursorIndexOfDiscountType: Int = getColumnIndexOrThrow(_stmt, "discount_type")
        val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
        val _cursorIndexOfRuleId: Int = getColumnIndexOrThrow(_stmt, "rule_id")
        val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _cursorIndexOfSizeId: Int = getColumnIndexOrThrow(_stmt, "size_id")
        val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
        val _result: MutableList<CashierSaleActivityDishRelationEntity> = mutableListOf()
        // Each returned row satisfies all three filters at once: the shop, one of the activity
        // ids, and one of the size ids.
        while (_stmt.step()) {
          val _item_2: CashierSaleActivityDishRelationEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          val _tmpActivityId: Int
          _tmpActivityId = _stmt.getLong(_cursorIndexOfActivityId).toInt()
          val _tmpActivityType: Int
          _tmpActivityType = _stmt.getLong(_cursorIndexOfActivityType).toInt()
          val _tmpCreateTime: String
          _tmpCreateTime = _stmt.getText(_cursorIndexOfCreateTime)
          val _tmpDiscount: Int
          _tmpDiscount = _stmt.getLong(_cursorIndexOfDiscount).toInt()
          val _tmpDiscountType: Int
          _tmpDiscountType = _stmt.getLong(_cursorIndexOfDiscountType).toInt()
          val _tmpDishId: String
          _tmpDishId = _stmt.getText(_cursorIndexOfDishId)
          val _tmpRuleId: String
          _tmpRuleId = _stmt.getText(_cursorIndexOfRuleId)
          val _tmpShopId: Int
          _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
          val _tmpSizeId: String
          _tmpSizeId = _stmt.getText(_cursorIndexOfSizeId)
          val _tmpUpdateTime: String
          _tmpUpdateTime = _stmt.getText(_cursorIndexOfUpdateTime)
          _item_2 = CashierSaleActivityDishRelationEntity(_tmpId,_tmpActivityId,_tmpActivityType,_tmpCreateTime,_tmpDiscount,_tmpDiscountType,_tmpDishId,_tmpRuleId,_tmpShopId,_tmpSizeId,_tmpUpdateTime)
          _result.add(_item_2)
        }
        // Rows for different activities may be interleaved in any order. Each entity carries its
        // own activityId for telling them apart.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every activity row for all shops. Relation rows stay until
   * deleteAllCashierSaleActivityRelation is called. Each of the two runs in its own transaction,
   * so calling both is not one atomic step.
   */
  public override suspend fun deleteAllCashierSaleActivity(): Unit {
    // With no WHERE clause the statement removes every row. The method returns Unit and, unlike
    // updateActivityState, does not report how many rows were deleted.
    val _sql: String = "DELETE FROM cashier_sale_activity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The transaction flag given to performSuspending wraps this single DELETE, so a failure
      // leaves the table as it was, not half cleared.
      try {
        // A DELETE returns no rows, so a single step() runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the relation table in its own write transaction, separately from the activity table.
   */
  public override suspend fun deleteAllCashierSaleActivityRelation(): Unit {
    // This clears the table that listBySizeIdsAndActivityId and listByShopIdAndActivityIdList
    // read, so both return empty lists afterwards. This class has no method that inserts relation
    // rows.
    val _sql: String = "DELETE FROM cashier_sale_activity_dish_relation"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The result of step() is not used. A DELETE yields no row, so step() returns false once
        // the delete has finished.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets activity_state on one row and returns the number of rows changed. The result is 0 when no
   * row has that id, and always 0 when id is null, because `id = NULL` never matches.
   */
  public override suspend fun updateActivityState(id: Int?, newActivityState: Int): Int {
    // Only activity_state changes. update_time and every other column keep their stored values.
    val _sql: String = "UPDATE cashier_sale_activity SET activity_state = ? WHERE id = ? "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // For example, updateActivityState(12, 3) binds 3 to placeholder 1 and 12 to placeholder
        // 2. This gives SET activity_state = 3 WHERE id = 12, and the method returns 1 if that row
        // exists.
        _stmt.bindLong(_argIndex, newActivityState.toLong())
        _argIndex = 2
        // Placeholder 1 holds the new state and placeholder 2 the id, matching their order in the
        // UPDATE statement.
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, id.toLong())
        }
        // The single step() runs the UPDATE. Its return value is not used, because an UPDATE
        // yields no result row.
        _stmt.step()
        // Reads SQLite's changed-row count for the last statement on this connection. It must run
        // right after step(), before another write on the same connection replaces the count.
        getTotalChangedRows(_connection)
      } finally {
        // The change count is read inside the try, so it is taken before the statement is closed
        // here.
        _stmt.close()
      }
    }
  }

  /**
   * Every column maps directly to Int, String or Boolean, so this DAO needs no type converters.
   */
  public companion object {
    /**
     * Always returns an empty list, so there are no converter classes to supply for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
