/*
 * Moves payment records between CateringPaymentEntity objects and rows of the catering_payment
 * table. Writes go through two adapters built once in init. One binds the 21 entity fields for an
 * insert-or-replace. The other binds the same 21 fields plus the id, for an update keyed on id.
 * Reads prepare their SQL on each call, bind their arguments, find each column's position by name,
 * then step through the rows, build one entity per row and close the statement in a finally block.
 * Each binder's field order, each reader's column names and the entity constructor's parameter
 * order must all change together.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talvilia.business.base.db.entity.CateringPaymentEntity
import kotlin.reflect.KClass

/**
 * Room DAO for the catering_payment table. Every read filters by both ord_id and shop_id, except
 * selectById, which uses id and shop_id, and the two deletes, which ignore shop_id. Each call runs
 * inside performSuspending, so callers must be in a coroutine.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName"])
public class PaymentDao_Impl(
  __db: RoomDatabase,
) : PaymentDao {
  /**
   * The database handed to every performSuspending call in this class. It is assigned once in
   * init, before the adapters are built, and being a val it is never replaced. All statements
   * prepared by one DAO instance therefore go to the same database.
   */
  private val __db: RoomDatabase

  /**
   * Shared by insert and insertPaymentList. Its placeholder order must match the column list in
   * createQuery one for one.
   */
  private val __insertAdapterOfCateringPaymentEntity: EntityInsertAdapter<CateringPaymentEntity>

  /**
   * Used only by updatePayment. It binds 21 SET values and then the id again for the WHERE clause.
   */
  private val __updateAdapterOfCateringPaymentEntity: EntityDeleteOrUpdateAdapter<CateringPaymentEntity>
  /**
   * Both adapters are built once per DAO, and each call prepares its own statement from them.
   */
  init {
    // The constructor parameter has the same name as this field, so inside init the bare name
    // means the parameter. The this. prefix is what stores it in the field.
    this.__db = __db
    // Bind positions in this adapter count from 1. The column positions used by the readers below
    // count from 0, as getLong(0) in selectLastSeq shows. Mixing the two up shifts every value by
    // one column.
    this.__insertAdapterOfCateringPaymentEntity = object : EntityInsertAdapter<CateringPaymentEntity>() {
      // OR REPLACE means a row that clashes on a unique or primary key is deleted and the new one
      // written in its place. Re-inserting an id that already exists overwrites that row instead
      // of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `catering_payment` (`id`,`ord_Id`,`order_id`,`channel_order_id`,`merchant_order_id`,`shop_id`,`merchant_id`,`order_type`,`payment_type`,`seq`,`payment_state`,`amount`,`device`,`operator`,`operator_name`,`order_info`,`ext_info`,`reference_info`,`create_time`,`finish_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each field goes to the placeholder whose position matches its column in createQuery. For
      // example, shop_id is the sixth column and is bound at index 6, and amount is the twelfth
      // and is bound at index 12. Adding a column means changing the SQL, this bind, the update
      // adapter's SQL and bind, and every reader below.
      protected override fun bind(statement: SQLiteStatement, entity: CateringPaymentEntity) {
        // The id is bound exactly as given, including 0, so the caller supplies the key that later
        // updates and selectById look up.
        statement.bindLong(1, entity.id)
        // ordId is already a Long, so unlike the Int fields it needs no widening. It fills the
        // `ord_Id` column, which every read except selectById filters on, along with both deletes.
        statement.bindLong(2, entity.ordId)
        // Nullable text columns bind SQL NULL rather than an empty string, so a later isNull check
        // reads them back as Kotlin null.
        val _tmpOrderId: String? = entity.orderId
        // The field is copied into a local first, so the null check and the bindText call see the
        // same value and the local can be smart-cast to String in the else branch. The same
        // pattern repeats for every nullable text field below.
        if (_tmpOrderId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpOrderId)
        }
        val _tmpChannelOrderId: String? = entity.channelOrderId
        if (_tmpChannelOrderId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpChannelOrderId)
        }
        val _tmpMerchantOrderId: String? = entity.merchantOrderId
        if (_tmpMerchantOrderId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMerchantOrderId)
        }
        // Int fields are widened to Long for binding and narrowed back with toInt on read. Values
        // outside the Int range read back as only their low 32 bits.
        statement.bindLong(6, entity.shopId.toLong())
        val _tmpMerchantId: String? = entity.merchantId
        if (_tmpMerchantId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMerchantId)
        }
        // The parity of order_type decides how later reads treat a row. An odd value such as 1 or
        // 3 passes the order_type % 2 = 1 filter and adds to the signed total. An even value such
        // as 10 is left out by that filter and is subtracted in the total.
        statement.bindLong(8, entity.orderType.toLong())
        statement.bindLong(9, entity.paymentType.toLong())
        // seq is the value selectLastSeq takes the maximum of for one order and shop. That maximum
        // counts rows of every order_type and payment_state.
        statement.bindLong(10, entity.seq.toLong())
        // The reads single out payment_state 1 and 5. A row in any other state is still counted by
        // selectLastSeq, but only selectOrderPaymentByOrdId and selectById return it as an entity.
        statement.bindLong(11, entity.paymentState.toLong())
        // The amount is stored as an integer. The signed total in selectOrderPaymentsByOrdIdList
        // relies on this column being numeric.
        statement.bindLong(12, entity.amount.toLong())
        val _tmpDevice: String? = entity.device
        if (_tmpDevice == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDevice)
        }
        val _tmpOperator: String? = entity.operator
        if (_tmpOperator == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpOperator)
        }
        val _tmpOperatorName: String? = entity.operatorName
        if (_tmpOperatorName == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpOperatorName)
        }
        val _tmpOrderInfo: String? = entity.orderInfo
        if (_tmpOrderInfo == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpOrderInfo)
        }
        val _tmpExtInfo: String? = entity.extInfo
        if (_tmpExtInfo == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpExtInfo)
        }
        val _tmpReferenceInfo: String? = entity.referenceInfo
        if (_tmpReferenceInfo == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpReferenceInfo)
        }
        // The exact text bound here is what ORDER BY create_time later compares, so values of
        // unequal length can sort in an unexpected order. For example, '9' ranks above '10' in
        // descending order, because '9' is greater than '1' as a character.
        val _tmpCreateTime: String? = entity.createTime
        if (_tmpCreateTime == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpCreateTime)
        }
        val _tmpFinishTime: String? = entity.finishTime
        if (_tmpFinishTime == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpFinishTime)
        }
        val _tmpUpdateTime: String? = entity.updateTime
        if (_tmpUpdateTime == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpUpdateTime)
        }
      }
    }
    // Binds the same 21 values in the same order as the insert adapter, then adds the key for the
    // WHERE clause. Both binders must change together whenever a column is added, moved or
    // renamed.
    this.__updateAdapterOfCateringPaymentEntity = object : EntityDeleteOrUpdateAdapter<CateringPaymentEntity>() {
      // OR ABORT stops on a constraint violation and undoes only this statement. If no row has the
      // given id, nothing changes and no error is raised.
      protected override fun createQuery(): String = "UPDATE OR ABORT `catering_payment` SET `id` = ?,`ord_Id` = ?,`order_id` = ?,`channel_order_id` = ?,`merchant_order_id` = ?,`shop_id` = ?,`merchant_id` = ?,`order_type` = ?,`payment_type` = ?,`seq` = ?,`payment_state` = ?,`amount` = ?,`device` = ?,`operator` = ?,`operator_name` = ?,`order_info` = ?,`ext_info` = ?,`reference_info` = ?,`create_time` = ?,`finish_time` = ?,`update_time` = ? WHERE `id` = ?"

      // handle runs this bind for the entity and executes the statement. updatePayment passes one
      // entity, so a call can only affect rows whose id equals entity.id.
      protected override fun bind(statement: SQLiteStatement, entity: CateringPaymentEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.ordId)
        val _tmpOrderId: String? = entity.orderId
        if (_tmpOrderId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpOrderId)
        }
        val _tmpChannelOrderId: String? = entity.channelOrderId
        if (_tmpChannelOrderId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpChannelOrderId)
        }
        val _tmpMerchantOrderId: String? = entity.merchantOrderId
        if (_tmpMerchantOrderId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMerchantOrderId)
        }
        // shop_id is part of the SET, so an update can move a payment to another shop. After such
        // an update, the reads that filter on shop_id find the row only under the new shop id, and
        // the old shop no longer sees it.
        statement.bindLong(6, entity.shopId.toLong())
        val _tmpMerchantId: String? = entity.merchantId
        if (_tmpMerchantId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMerchantId)
        }
        statement.bindLong(8, entity.orderType.toLong())
        statement.bindLong(9, entity.paymentType.toLong())
        statement.bindLong(10, entity.seq.toLong())
        statement.bindLong(11, entity.paymentState.toLong())
        // Every column is overwritten, not only the changed ones. An entity whose other fields
        // hold defaults therefore writes those defaults over the stored values, including the
        // nullable text fields, which become NULL when the entity holds null.
        statement.bindLong(12, entity.amount.toLong())
        val _tmpDevice: String? = entity.device
        if (_tmpDevice == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDevice)
        }
        val _tmpOperator: String? = entity.operator
        if (_tmpOperator == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpOperator)
        }
        val _tmpOperatorName: String? = entity.operatorName
        if (_tmpOperatorName == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpOperatorName)
        }
        val _tmpOrderInfo: String? = entity.orderInfo
        if (_tmpOrderInfo == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpOrderInfo)
        }
        val _tmpExtInfo: String? = entity.extInfo
        if (_tmpExtInfo == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpExtInfo)
        }
        val _tmpReferenceInfo: String? = entity.referenceInfo
        if (_tmpReferenceInfo == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpReferenceInfo)
        }
        val _tmpCreateTime: String? = entity.createTime
        if (_tmpCreateTime == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpCreateTime)
        }
        val _tmpFinishTime: String? = entity.finishTime
        if (_tmpFinishTime == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpFinishTime)
        }
        val _tmpUpdateTime: String? = entity.updateTime
        if (_tmpUpdateTime == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpUpdateTime)
        }
        // Index 22 is the WHERE id placeholder. Changing id through this adapter is impossible,
        // because the SET and the WHERE use the same value.
        statement.bindLong(22, entity.id)
      }
    }
  }

  /**
   * Runs on a writable connection inside one transaction, so a failure on any entity rolls back
   * the whole list. An empty list writes nothing.
   */
  public override suspend fun insertPaymentList(list: List<CateringPaymentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCateringPaymentEntity.insert(_connection, list)
  }

  /**
   * Same REPLACE semantics as insertPaymentList, for one entity.
   */
  public override suspend fun insert(cateringPaymentEntity: CateringPaymentEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCateringPaymentEntity.insert(_connection, cateringPaymentEntity)
  }

  /**
   * The count of rows changed is discarded. Callers cannot tell an update that matched no row from
   * one that succeeded.
   */
  public override suspend fun updatePayment(cateringPaymentEntity: CateringPaymentEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfCateringPaymentEntity.handle(_connection, cateringPaymentEntity)
  }

  /**
   * Returns every payment of one order in one shop, whatever its order_type or payment_state. The
   * steps below are prepare, bind, resolve column positions, step through rows, build entities and
   * close. They are repeated almost line for line in each query here that returns entities, so a
   * change to the row mapping has to be copied into all five.
   */
  public override suspend fun selectOrderPaymentByOrdId(shopId: Int, ordId: Long):
      List<CateringPaymentEntity> {
    // SQLite column names are case-insensitive, so ord_id here matches the declared `ord_Id`
    // column. DESC on the text create_time column orders by string comparison, and rows with NULL
    // create_time come last.
    val _sql: String = "SELECT * FROM catering_payment WHERE ord_id = ? AND shop_id = ? ORDER by create_time desc "
    // The true/false pair asks for a read-only connection without a transaction. The same pair is
    // used by every SELECT below.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement whether the read finishes normally,
      // getColumnIndexOrThrow throws on a missing column, or a later read fails. An exception from
      // any step still propagates to the caller after the close.
      try {
        var _argIndex: Int = 1
        // ordId takes placeholder 1 and shopId placeholder 2, following their order in the SQL,
        // not the order of the method parameters.
        _stmt.bindLong(_argIndex, ordId)
        // _argIndex is reassigned to a literal rather than incremented, so each placeholder's
        // position appears directly in the code. Adding a condition to the SQL means renumbering
        // these assignments to match.
        _argIndex = 2
        _stmt.bindLong(_argIndex, shopId.toLong())
        // All column positions are resolved once before stepping, so a missing column throws
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // The lookup uses the declared spelling `ord_Id`, which is what SELECT * reports as the
        // column name.
        val _columnIndexOfOrdId: Int = getColumnIndexOrThrow(_stmt, "ord_Id")
        // Because columns are looked up by name, the order of columns in the table does not matter
        // to this reader. Only each name's presence in the SELECT * result matters, and a missing
        // one throws before any row is read.
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
        val _columnIndexOfChannelOrderId: Int = getColumnIndexOrThrow(_stmt, "channel_order_id")
        val _columnIndexOfMerchantOrderId: Int = getColumnIndexOrThrow(_stmt, "merchant_order_id")
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
        val _columnIndexOfOrderType: Int = getColumnIndexOrThrow(_stmt, "order_type")
        val _columnIndexOfPaymentType: Int = getColumnIndexOrThrow(_stmt, "payment_type")
        val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
        val _columnIndexOfPaymentState: Int = getColumnIndexOrThrow(_stmt, "payment_state")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfOperator: Int = getColumnIndexOrThrow(_stmt, "operator")
        val _columnIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
        val _columnIndexOfOrderInfo: Int = getColumnIndexOrThrow(_stmt, "order_info")
        val _columnIndexOfExtInfo: Int = getColumnIndexOrThrow(_stmt, "ext_info")
        val _columnIndexOfReferenceInfo: Int = getColumnIndexOrThrow(_stmt, "reference_info")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _columnIndexOfFinishTime: Int = getColumnIndexOrThrow(_stmt, "finish_time")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
        // Rows are appended in the order step returns them, so the list keeps the ORDER BY on
        // create_time. The list is returned through the List interface, and the caller gets a
        // fresh one on each call.
        val _result: MutableList<CateringPaymentEntity> = mutableListOf()
        // No matching rows yields an empty list, never null.
        while (_stmt.step()) {
          val _item: CateringPaymentEntity
          val _tmpId: Long
          // id is read straight from its column as a Long. It is the same value that the update
          // adapter's WHERE clause matches on and that selectById looks up.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrdId: Long
          _tmpOrdId = _stmt.getLong(_columnIndexOfOrdId)
          // Each nullable column is checked with isNull before getText, so a NULL is not read as
          // text.
          val _tmpOrderId: String?
          if (_stmt.isNull(_columnIndexOfOrderId)) {
            _tmpOrderId = null
          } else {
            _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          }
          val _tmpChannelOrderId: String?
          if (_stmt.isNull(_columnIndexOfChannelOrderId)) {
            _tmpChannelOrderId = null
          } else {
            _tmpChannelOrderId = _stmt.getText(_columnIndexOfChannelOrderId)
          }
          val _tmpMerchantOrderId: String?
          if (_stmt.isNull(_columnIndexOfMerchantOrderId)) {
            _tmpMerchantOrderId = null
          } else {
            _tmpMerchantOrderId = _stmt.getText(_columnIndexOfMerchantOrderId)
          }
          val _tmpShopId: Int
          // Non-null Int and Long columns are read without an isNull check. A stored NULL would
          // come back as 0.
          _tmpShopId = _stmt.getLong(_columnIndexOfShopId).toInt()
          val _tmpMerchantId: String?
          if (_stmt.isNull(_columnIndexOfMerchantId)) {
            _tmpMerchantId = null
          } else {
            _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
          }
          val _tmpOrderType: Int
          _tmpOrderType = _stmt.getLong(_columnIndexOfOrderType).toInt()
          val _tmpPaymentType: Int
          _tmpPaymentType = _stmt.getLong(_columnIndexOfPaymentType).toInt()
          val _tmpSeq: Int
          _tmpSeq = _stmt.getLong(_columnIndexOfSeq).toInt()
          val _tmpPaymentState: Int
          // payment_state is returned as stored. This query does not filter on it, so rows in any
          // state, not only 1 or 5, appear in the list.
          _tmpPaymentState = _stmt.getLong(_columnIndexOfPaymentState).toInt()
          val _tmpAmount: Int
          // amount is returned without a sign. Only selectOrderPaymentsByOrdIdList turns even
          // order_type rows negative, so adding up this list directly gives a different figure
          // when such a row is present. For example, rows (type 1, 500) and (type 10, 200) add to
          // 700 here but give 300 there.
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount).toInt()
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpOperator: String?
          if (_stmt.isNull(_columnIndexOfOperator)) {
            _tmpOperator = null
          } else {
            _tmpOperator = _stmt.getText(_columnIndexOfOperator)
          }
          val _tmpOperatorName: String?
          if (_stmt.isNull(_columnIndexOfOperatorName)) {
            _tmpOperatorName = null
          } else {
            _tmpOperatorName = _stmt.getText(_columnIndexOfOperatorName)
          }
          val _tmpOrderInfo: String?
          if (_stmt.isNull(_columnIndexOfOrderInfo)) {
            _tmpOrderInfo = null
          } else {
            _tmpOrderInfo = _stmt.getText(_columnIndexOfOrderInfo)
          }
          val _tmpExtInfo: String?
          if (_stmt.isNull(_columnIndexOfExtInfo)) {
            _tmpExtInfo = null
          } else {
            _tmpExtInfo = _stmt.getText(_columnIndexOfExtInfo)
          }
          val _tmpReferenceInfo: String?
          if (_stmt.isNull(_columnIndexOfReferenceInfo)) {
            _tmpReferenceInfo = null
          } else {
            _tmpReferenceInfo = _stmt.getText(_columnIndexOfReferenceInfo)
          }
          val _tmpCreateTime: String?
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmpCreateTime = null
          } else {
            _tmpCreateTime = _stmt.getText(_columnIndexOfCreateTime)
          }
          val _tmpFinishTime: String?
          if (_stmt.isNull(_columnIndexOfFinishTime)) {
            _tmpFinishTime = null
          } else {
            _tmpFinishTime = _stmt.getText(_columnIndexOfFinishTime)
          }
          val _tmpUpdateTime: String?
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime)
          }
          // The constructor arguments are positional in table column order. Reordering the
          // entity's parameters would silently swap values wherever two neighbours share a type,
          // such as the many String fields.
          _item = CateringPaymentEntity(_tmpId,_tmpOrdId,_tmpOrderId,_tmpChannelOrderId,_tmpMerchantOrderId,_tmpShopId,_tmpMerchantId,_tmpOrderType,_tmpPaymentType,_tmpSeq,_tmpPaymentState,_tmpAmount,_tmpDevice,_tmpOperator,_tmpOperatorName,_tmpOrderInfo,_tmpExtInfo,_tmpReferenceInfo,_tmpCreateTime,_tmpFinishTime,_tmpUpdateTime)
          _result.add(_item)
        }
        // The list is the lambda's last expression, so it becomes what performSuspending returns,
        // and the method returns it in turn.
        _result
      } finally {
        // The statement belongs to the connection passed into this lambda, so it is closed here,
        // before the lambda returns. The connection's use ends with this call.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the highest seq stored for one order in one shop, counting rows of every payment_state
   * and order_type, or null when the order has no rows. ordId and shopId are bound in the same
   * order as in the other per-order queries.
   */
  public override suspend fun selectLastSeq(shopId: Int, ordId: Long): Int? {
    // max over zero rows still returns one row holding NULL. For example, seq values 1, 2 and 3
    // give 3, and an order with no payments gives null.
    val _sql: String = "SELECT max(seq) FROM catering_payment WHERE ord_id = ? AND shop_id = ? "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, ordId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, shopId.toLong())
        // The result stays nullable, because the query's single column can hold NULL when no row
        // matches.
        val _result: Int?
        if (_stmt.step()) {
          // Checking isNull before getLong keeps two cases apart. No payments gives null, while a
          // stored maximum of 0 gives 0. Reading with getLong alone would turn a NULL into 0 and
          // make the two look the same.
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          // step returns false only when the statement yields no row at all. A max query without
          // GROUP BY yields one row even over an empty match, so this branch only covers a result
          // with no rows.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when nothing matches. A row with this id that belongs to another shop_id also
   * gives null.
   */
  public override suspend fun selectById(shopId: Int, id: Long): CateringPaymentEntity? {
    // The id is bound first and the shop id second. Only the first row from step is read, so if
    // more than one row had this id and shop id, the rest would not be returned.
    val _sql: String = "SELECT * FROM catering_payment WHERE id = ? AND shop_id = ? "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _argIndex = 2
        _stmt.bindLong(_argIndex, shopId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrdId: Int = getColumnIndexOrThrow(_stmt, "ord_Id")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
        val _columnIndexOfChannelOrderId: Int = getColumnIndexOrThrow(_stmt, "channel_order_id")
        val _columnIndexOfMerchantOrderId: Int = getColumnIndexOrThrow(_stmt, "merchant_order_id")
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
        val _columnIndexOfOrderType: Int = getColumnIndexOrThrow(_stmt, "order_type")
        val _columnIndexOfPaymentType: Int = getColumnIndexOrThrow(_stmt, "payment_type")
        val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
        val _columnIndexOfPaymentState: Int = getColumnIndexOrThrow(_stmt, "payment_state")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfOperator: Int = getColumnIndexOrThrow(_stmt, "operator")
        val _columnIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
        val _columnIndexOfOrderInfo: Int = getColumnIndexOrThrow(_stmt, "order_info")
        val _columnIndexOfExtInfo: Int = getColumnIndexOrThrow(_stmt, "ext_info")
        val _columnIndexOfReferenceInfo: Int = getColumnIndexOrThrow(_stmt, "reference_info")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _columnIndexOfFinishTime: Int = getColumnIndexOrThrow(_stmt, "finish_time")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
        val _result: CateringPaymentEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrdId: Long
          _tmpOrdId = _stmt.getLong(_columnIndexOfOrdId)
          val _tmpOrderId: String?
          if (_stmt.isNull(_columnIndexOfOrderId)) {
            _tmpOrderId = null
          } else {
            _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          }
          val _tmpChannelOrderId: String?
          if (_stmt.isNull(_columnIndexOfChannelOrderId)) {
            _tmpChannelOrderId = null
          } else {
            _tmpChannelOrderId = _stmt.getText(_columnIndexOfChannelOrderId)
          }
          val _tmpMerchantOrderId: String?
          if (_stmt.isNull(_columnIndexOfMerchantOrderId)) {
            _tmpMerchantOrderId = null
          } else {
            _tmpMerchantOrderId = _stmt.getText(_columnIndexOfMerchantOrderId)
          }
          val _tmpShopId: Int
          _tmpShopId = _stmt.getLong(_columnIndexOfShopId).toInt()
          val _tmpMerchantId: String?
          if (_stmt.isNull(_columnIndexOfMerchantId)) {
            _tmpMerchantId = null
          } else {
            _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
          }
          val _tmpOrderType: Int
          _tmpOrderType = _stmt.getLong(_columnIndexOfOrderType).toInt()
          val _tmpPaymentType: Int
          _tmpPaymentType = _stmt.getLong(_columnIndexOfPaymentType).toInt()
          val _tmpSeq: Int
          _tmpSeq = _stmt.getLong(_columnIndexOfSeq).toInt()
          val _tmpPaymentState: Int
          _tmpPaymentState = _stmt.getLong(_columnIndexOfPaymentState).toInt()
          val _tmpAmount: Int
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount).toInt()
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpOperator: String?
          if (_stmt.isNull(_columnIndexOfOperator)) {
            _tmpOperator = null
          } else {
            _tmpOperator = _stmt.getText(_columnIndexOfOperator)
          }
          val _tmpOperatorName: String?
          if (_stmt.isNull(_columnIndexOfOperatorName)) {
            _tmpOperatorName = null
          } else {
            _tmpOperatorName = _stmt.getText(_columnIndexOfOperatorName)
          }
          val _tmpOrderInfo: String?
          if (_stmt.isNull(_columnIndexOfOrderInfo)) {
            _tmpOrderInfo = null
          } else {
            _tmpOrderInfo = _stmt.getText(_columnIndexOfOrderInfo)
          }
          val _tmpExtInfo: String?
          if (_stmt.isNull(_columnIndexOfExtInfo)) {
            _tmpExtInfo = null
          } else {
            _tmpExtInfo = _stmt.getText(_columnIndexOfExtInfo)
          }
          val _tmpReferenceInfo: String?
          if (_stmt.isNull(_columnIndexOfReferenceInfo)) {
            _tmpReferenceInfo = null
          } else {
            _tmpReferenceInfo = _stmt.getText(_columnIndexOfReferenceInfo)
          }
          val _tmpCreateTime: String?
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmpCreateTime = null
          } else {
            _tmpCreateTime = _stmt.getText(_columnIndexOfCreateTime)
          }
          val _tmpFinishTime: String?
          if (_stmt.isNull(_columnIndexOfFinishTime)) {
            _tmpFinishTime = null
          } else {
            _tmpFinishTime = _stmt.getText(_columnIndexOfFinishTime)
          }
          val _tmpUpdateTime: String?
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime)
          }
          // The entity is built from the one row read. step is not called again, so the statement
          // is closed with any remaining rows unread.
          _result = CateringPaymentEntity(_tmpId,_tmpOrdId,_tmpOrderId,_tmpChannelOrderId,_tmpMerchantOrderId,_tmpShopId,_tmpMerchantId,_tmpOrderType,_tmpPaymentType,_tmpSeq,_tmpPaymentState,_tmpAmount,_tmpDevice,_tmpOperator,_tmpOperatorName,_tmpOrderInfo,_tmpExtInfo,_tmpReferenceInfo,_tmpCreateTime,_tmpFinishTime,_tmpUpdateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one order's rows in one shop that have an odd order_type and payment_state 1 or 5.
   * Each of these rows counts as positive in the signed total of selectOrderPaymentsByOrdIdList.
   * That total only includes state 5 rows, though, so the state 1 rows here do not reach it.
   */
  public override suspend fun selectOrderSuccessOrProcessPayedPayments(shopId: Int, ordId: Long):
      List<CateringPaymentEntity> {
    // order_type % 2 = 1 keeps only odd types, so 1 and 3 pass while 2 and 10 do not.
    // payment_state must be 1 or 5. No ORDER BY is given, so row order is unspecified.
    val _sql: String = "SELECT * FROM catering_payment WHERE ord_id = ? AND shop_id = ? AND order_type % 2 = 1 AND payment_state in (1,5)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, ordId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, shopId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrdId: Int = getColumnIndexOrThrow(_stmt, "ord_Id")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
        val _columnIndexOfChannelOrderId: Int = getColumnIndexOrThrow(_stmt, "channel_order_id")
        val _columnIndexOfMerchantOrderId: Int = getColumnIndexOrThrow(_stmt, "merchant_order_id")
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
        val _columnIndexOfOrderType: Int = getColumnIndexOrThrow(_stmt, "order_type")
        val _columnIndexOfPaymentType: Int = getColumnIndexOrThrow(_stmt, "payment_type")
        val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
        val _columnIndexOfPaymentState: Int = getColumnIndexOrThrow(_stmt, "payment_state")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfOperator: Int = getColumnIndexOrThrow(_stmt, "operator")
        val _columnIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
        val _columnIndexOfOrderInfo: Int = getColumnIndexOrThrow(_stmt, "order_info")
        val _columnIndexOfExtInfo: Int = getColumnIndexOrThrow(_stmt, "ext_info")
        val _columnIndexOfReferenceInfo: Int = getColumnIndexOrThrow(_stmt, "reference_info")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _columnIndexOfFinishTime: Int = getColumnIndexOrThrow(_stmt, "finish_time")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
        // An order with no odd-typed payment in state 1 or 5 gives an empty list, even if it has
        // payments of other kinds.
        val _result: MutableList<CateringPaymentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CateringPaymentEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrdId: Long
          _tmpOrdId = _stmt.getLong(_columnIndexOfOrdId)
          val _tmpOrderId: String?
          if (_stmt.isNull(_columnIndexOfOrderId)) {
            _tmpOrderId = null
          } else {
            _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          }
          val _tmpChannelOrderId: String?
          if (_stmt.isNull(_columnIndexOfChannelOrderId)) {
            _tmpChannelOrderId = null
          } else {
            _tmpChannelOrderId = _stmt.getText(_columnIndexOfChannelOrderId)
          }
          val _tmpMerchantOrderId: String?
          if (_stmt.isNull(_columnIndexOfMerchantOrderId)) {
            _tmpMerchantOrderId = null
          } else {
            _tmpMerchantOrderId = _stmt.getText(_columnIndexOfMerchantOrderId)
          }
          val _tmpShopId: Int
          _tmpShopId = _stmt.getLong(_columnIndexOfShopId).toInt()
          val _tmpMerchantId: String?
          if (_stmt.isNull(_columnIndexOfMerchantId)) {
            _tmpMerchantId = null
          } else {
            _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
          }
          val _tmpOrderType: Int
          // Every order_type read back here is odd, because the WHERE clause admitted only rows
          // where order_type % 2 equals 1. In SQLite a negative odd value gives -1 for that
          // remainder, so negative types never appear here.
          _tmpOrderType = _stmt.getLong(_columnIndexOfOrderType).toInt()
          val _tmpPaymentType: Int
          _tmpPaymentType = _stmt.getLong(_columnIndexOfPaymentType).toInt()
          val _tmpSeq: Int
          _tmpSeq = _stmt.getLong(_columnIndexOfSeq).toInt()
          val _tmpPaymentState: Int
          // payment_state here is always 1 or 5, because of the IN list in the WHERE clause.
          _tmpPaymentState = _stmt.getLong(_columnIndexOfPaymentState).toInt()
          val _tmpAmount: Int
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount).toInt()
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpOperator: String?
          if (_stmt.isNull(_columnIndexOfOperator)) {
            _tmpOperator = null
          } else {
            _tmpOperator = _stmt.getText(_columnIndexOfOperator)
          }
          val _tmpOperatorName: String?
          if (_stmt.isNull(_columnIndexOfOperatorName)) {
            _tmpOperatorName = null
          } else {
            _tmpOperatorName = _stmt.getText(_columnIndexOfOperatorName)
          }
          val _tmpOrderInfo: String?
          if (_stmt.isNull(_columnIndexOfOrderInfo)) {
            _tmpOrderInfo = null
          } else {
            _tmpOrderInfo = _stmt.getText(_columnIndexOfOrderInfo)
          }
          val _tmpExtInfo: String?
          if (_stmt.isNull(_columnIndexOfExtInfo)) {
            _tmpExtInfo = null
          } else {
            _tmpExtInfo = _stmt.getText(_columnIndexOfExtInfo)
          }
          val _tmpReferenceInfo: String?
          if (_stmt.isNull(_columnIndexOfReferenceInfo)) {
            _tmpReferenceInfo = null
          } else {
            _tmpReferenceInfo = _stmt.getText(_columnIndexOfReferenceInfo)
          }
          val _tmpCreateTime: String?
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmpCreateTime = null
          } else {
            _tmpCreateTime = _stmt.getText(_columnIndexOfCreateTime)
          }
          val _tmpFinishTime: String?
          if (_stmt.isNull(_columnIndexOfFinishTime)) {
            _tmpFinishTime = null
          } else {
            _tmpFinishTime = _stmt.getText(_columnIndexOfFinishTime)
          }
          val _tmpUpdateTime: String?
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime)
          }
          _item = CateringPaymentEntity(_tmpId,_tmpOrdId,_tmpOrderId,_tmpChannelOrderId,_tmpMerchantOrderId,_tmpShopId,_tmpMerchantId,_tmpOrderType,_tmpPaymentType,_tmpSeq,_tmpPaymentState,_tmpAmount,_tmpDevice,_tmpOperator,_tmpOperatorName,_tmpOrderInfo,_tmpExtInfo,_tmpReferenceInfo,_tmpCreateTime,_tmpFinishTime,_tmpUpdateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one order's rows in one shop with order_type exactly 10 and payment_state exactly 5.
   * For the same arguments, these rows are always a subset of what selectProcessAndFinishByOrdId
   * returns, since that query accepts state 5 of any type.
   */
  public override suspend fun listChangePayment(shopId: Int, ordId: Long): List<CateringPaymentEntity>  {
    // Matches order_type exactly 10 and payment_state exactly 5. Because 10 is even, these rows
    // count as negative in the signed sum of selectOrderPaymentsByOrdIdList.
    val _sql: String = "SELECT * FROM catering_payment WHERE ord_id = ? AND shop_id = ? AND order_type = 10 AND payment_state = 5"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, ordId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, shopId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrdId: Int = getColumnIndexOrThrow(_stmt, "ord_Id")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
        val _columnIndexOfChannelOrderId: Int = getColumnIndexOrThrow(_stmt, "channel_order_id")
        val _columnIndexOfMerchantOrderId: Int = getColumnIndexOrThrow(_stmt, "merchant_order_id")
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
        val _columnIndexOfOrderType: Int = getColumnIndexOrThrow(_stmt, "order_type")
        val _columnIndexOfPaymentType: Int = getColumnIndexOrThrow(_stmt, "payment_type")
        val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
        val _columnIndexOfPaymentState: Int = getColumnIndexOrThrow(_stmt, "payment_state")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfOperator: Int = getColumnIndexOrThrow(_stmt, "operator")
        val _columnIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
        val _columnIndexOfOrderInfo: Int = getColumnIndexOrThrow(_stmt, "order_info")
        val _columnIndexOfExtInfo: Int = getColumnIndexOrThrow(_stmt, "ext_info")
        val _columnIndexOfReferenceInfo: Int = getColumnIndexOrThrow(_stmt, "reference_info")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _columnIndexOfFinishTime: Int = getColumnIndexOrThrow(_stmt, "finish_time")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
        // Every row collected here has order_type 10 and payment_state 5, so those two fields hold
        // the same values on each entity in the list. The rows come back in no stated order.
        val _result: MutableList<CateringPaymentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CateringPaymentEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrdId: Long
          _tmpOrdId = _stmt.getLong(_columnIndexOfOrdId)
          val _tmpOrderId: String?
          if (_stmt.isNull(_columnIndexOfOrderId)) {
            _tmpOrderId = null
          } else {
            _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          }
          val _tmpChannelOrderId: String?
          if (_stmt.isNull(_columnIndexOfChannelOrderId)) {
            _tmpChannelOrderId = null
          } else {
            _tmpChannelOrderId = _stmt.getText(_columnIndexOfChannelOrderId)
          }
          val _tmpMerchantOrderId: String?
          if (_stmt.isNull(_columnIndexOfMerchantOrderId)) {
            _tmpMerchantOrderId = null
          } else {
            _tmpMerchantOrderId = _stmt.getText(_columnIndexOfMerchantOrderId)
          }
          val _tmpShopId: Int
          _tmpShopId = _stmt.getLong(_columnIndexOfShopId).toInt()
          val _tmpMerchantId: String?
          if (_stmt.isNull(_columnIndexOfMerchantId)) {
            _tmpMerchantId = null
          } else {
            _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
          }
          val _tmpOrderType: Int
          _tmpOrderType = _stmt.getLong(_columnIndexOfOrderType).toInt()
          val _tmpPaymentType: Int
          _tmpPaymentType = _stmt.getLong(_columnIndexOfPaymentType).toInt()
          val _tmpSeq: Int
          _tmpSeq = _stmt.getLong(_columnIndexOfSeq).toInt()
          val _tmpPaymentState: Int
          _tmpPaymentState = _stmt.getLong(_columnIndexOfPaymentState).toInt()
          val _tmpAmount: Int
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount).toInt()
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpOperator: String?
          if (_stmt.isNull(_columnIndexOfOperator)) {
            _tmpOperator = null
          } else {
            _tmpOperator = _stmt.getText(_columnIndexOfOperator)
          }
          val _tmpOperatorName: String?
          if (_stmt.isNull(_columnIndexOfOperatorName)) {
            _tmpOperatorName = null
          } else {
            _tmpOperatorName = _stmt.getText(_columnIndexOfOperatorName)
          }
          val _tmpOrderInfo: String?
          if (_stmt.isNull(_columnIndexOfOrderInfo)) {
            _tmpOrderInfo = null
          } else {
            _tmpOrderInfo = _stmt.getText(_columnIndexOfOrderInfo)
          }
          val _tmpExtInfo: String?
          if (_stmt.isNull(_columnIndexOfExtInfo)) {
            _tmpExtInfo = null
          } else {
            _tmpExtInfo = _stmt.getText(_columnIndexOfExtInfo)
          }
          val _tmpReferenceInfo: String?
          if (_stmt.isNull(_columnIndexOfReferenceInfo)) {
            _tmpReferenceInfo = null
          } else {
            _tmpReferenceInfo = _stmt.getText(_columnIndexOfReferenceInfo)
          }
          val _tmpCreateTime: String?
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmpCreateTime = null
          } else {
            _tmpCreateTime = _stmt.getText(_columnIndexOfCreateTime)
          }
          val _tmpFinishTime: String?
          if (_stmt.isNull(_columnIndexOfFinishTime)) {
            _tmpFinishTime = null
          } else {
            _tmpFinishTime = _stmt.getText(_columnIndexOfFinishTime)
          }
          val _tmpUpdateTime: String?
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime)
          }
          _item = CateringPaymentEntity(_tmpId,_tmpOrdId,_tmpOrderId,_tmpChannelOrderId,_tmpMerchantOrderId,_tmpShopId,_tmpMerchantId,_tmpOrderType,_tmpPaymentType,_tmpSeq,_tmpPaymentState,_tmpAmount,_tmpDevice,_tmpOperator,_tmpOperatorName,_tmpOrderInfo,_tmpExtInfo,_tmpReferenceInfo,_tmpCreateTime,_tmpFinishTime,_tmpUpdateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the other reads, this one takes a list of order ids and returns a single Int instead of
   * entities. The Int is the signed amount total over all listed orders in one shop, counting
   * state 5 rows only. Rows of the same order are added together with rows of the others, so
   * per-order totals are not kept apart.
   */
  public override suspend fun selectOrderPaymentsByOrdIdList(shopId: Int, ordIds: List<Long>):
      Int {
    // The SQL is assembled on every call, because the number of placeholders depends on the list
    // size, and no single fixed statement text fits lists of every length.
    val _stringBuilder: StringBuilder = StringBuilder()
    // Odd order_type adds amount and even order_type subtracts it. For example, (type 1, 500) and
    // (type 10, 200) give 500 - 200 = 300. IFNULL turns the NULL sum of no rows into 0.
    _stringBuilder.append("SELECT IFNULL(SUM(CASE WHEN order_type % 2 = 1 THEN amount ELSE -amount END),0) as payedAmount FROM catering_payment WHERE ord_id IN (")
    // The size is read once and used both to write the placeholders and to place the shopId bind.
    // The placeholder count and the shopId position therefore come from the same number.
    val _inputSize: Int = ordIds.size
    // One "?" is written per id. For example, ordIds [7, 9] produce "IN (?,?)". The list length
    // plus one must stay within SQLite's host parameter limit.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND shop_id = ")
    _stringBuilder.append("?")
    // Only payment_state 5 rows are summed. The ORDER BY does not affect the single aggregate row.
    _stringBuilder.append(" AND payment_state = 5 ORDER by create_time desc ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids fill placeholders 1 to n in list order. A duplicated id adds a duplicate
        // placeholder, but each matching row is still summed once, because IN only tests whether
        // ord_id is among the values.
        for (_item: Long in ordIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // shopId goes after all list ids, at index size + 1. With two ids, it is bound at index 3.
        _argIndex = 1 + _inputSize
        _stmt.bindLong(_argIndex, shopId.toLong())
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // The sum is read as Long and narrowed to Int, so totals outside the Int range keep only
          // their low 32 bits. A negative total is returned as is.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // An aggregate query always returns one row, so an empty ordIds list or no matches
          // yields 0 through IFNULL above.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun selectProcessAndFinishByOrdId(shopId: Int, ordId: Long):
      List<CateringPaymentEntity> {
    // Unlike selectOrderSuccessOrProcessPayedPayments, this query has no order_type filter, so
    // both odd and even types are returned when payment_state is 1 or 5.
    val _sql: String = "SELECT * FROM catering_payment WHERE ord_id = ? AND shop_id = ? AND payment_state in (1,5)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, ordId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, shopId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrdId: Int = getColumnIndexOrThrow(_stmt, "ord_Id")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
        val _columnIndexOfChannelOrderId: Int = getColumnIndexOrThrow(_stmt, "channel_order_id")
        val _columnIndexOfMerchantOrderId: Int = getColumnIndexOrThrow(_stmt, "merchant_order_id")
        val _columnIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
        val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
        // _columnIndexOfOrderTye holds the position of the order_type column. It is the index read
        // into _tmpOrderType further down, so the two names must stay paired.
        val _columnIndexOfOrderTye: Int = getColumnIndexOrThrow(_stmt, "order_type")
        val _columnIndexOfPaymentType: Int = getColumnIndexOrThrow(_stmt, "payment_type")
        val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
        val _columnIndexOfPaymentState: Int = getColumnIndexOrThrow(_stmt, "payment_state")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
        val _columnIndexOfOperator: Int = getColumnIndexOrThrow(_stmt, "operator")
        val _columnIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
        val _columnIndexOfOrderInfo: Int = getColumnIndexOrThrow(_stmt, "order_info")
        val _columnIndexOfExtInfo: Int = getColumnIndexOrThrow(_stmt, "ext_info")
        val _columnIndexOfReferenceInfo: Int = getColumnIndexOrThrow(_stmt, "reference_info")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _columnIndexOfFinishTime: Int = getColumnIndexOrThrow(_stmt, "finish_time")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
        val _result: MutableList<CateringPaymentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CateringPaymentEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrdId: Long
          _tmpOrdId = _stmt.getLong(_columnIndexOfOrdId)
          val _tmpOrderId: String?
          if (_stmt.isNull(_columnIndexOfOrderId)) {
            _tmpOrderId = null
          } else {
            _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          }
          val _tmpChannelOrderId: String?
          if (_stmt.isNull(_columnIndexOfChannelOrderId)) {
            _tmpChannelOrderId = null
          } else {
            _tmpChannelOrderId = _stmt.getText(_columnIndexOfChannelOrderId)
          }
          val _tmpMerchantOrderId: String?
          if (_stmt.isNull(_columnIndexOfMerchantOrderId)) {
            _tmpMerchantOrderId = null
          } else {
            _tmpMerchantOrderId = _stmt.getText(_columnIndexOfMerchantOrderId)
          }
          val _tmpShopId: Int
          _tmpShopId = _stmt.getLong(_columnIndexOfShopId).toInt()
          val _tmpMerchantId: String?
          if (_stmt.isNull(_columnIndexOfMerchantId)) {
            _tmpMerchantId = null
          } else {
            _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
          }
          val _tmpOrderType: Int
          _tmpOrderType = _stmt.getLong(_columnIndexOfOrderTye).toInt()
          val _tmpPaymentType: Int
          _tmpPaymentType = _stmt.getLong(_columnIndexOfPaymentType).toInt()
          val _tmpSeq: Int
          _tmpSeq = _stmt.getLong(_columnIndexOfSeq).toInt()
          val _tmpPaymentState: Int
          _tmpPaymentState = _stmt.getLong(_columnIndexOfPaymentState).toInt()
          val _tmpAmount: Int
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount).toInt()
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpOperator: String?
          if (_stmt.isNull(_columnIndexOfOperator)) {
            _tmpOperator = null
          } else {
            _tmpOperator = _stmt.getText(_columnIndexOfOperator)
          }
          val _tmpOperatorName: String?
          if (_stmt.isNull(_columnIndexOfOperatorName)) {
            _tmpOperatorName = null
          } else {
            _tmpOperatorName = _stmt.getText(_columnIndexOfOperatorName)
          }
          val _tmpOrderInfo: String?
          if (_stmt.isNull(_columnIndexOfOrderInfo)) {
            _tmpOrderInfo = null
          } else {
            _tmpOrderInfo = _stmt.getText(_columnIndexOfOrderInfo)
          }
          val _tmpExtInfo: String?
          if (_stmt.isNull(_columnIndexOfExtInfo)) {
            _tmpExtInfo = null
          } else {
            _tmpExtInfo = _stmt.getText(_columnIndexOfExtInfo)
          }
          val _tmpReferenceInfo: String?
          if (_stmt.isNull(_columnIndexOfReferenceInfo)) {
            _tmpReferenceInfo = null
          } else {
            _tmpReferenceInfo = _stmt.getText(_columnIndexOfReferenceInfo)
          }
          val _tmpCreateTime: String?
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmpCreateTime = null
          } else {
            _tmpCreateTime = _stmt.getText(_columnIndexOfCreateTime)
          }
          val _tmpFinishTime: String?
          if (_stmt.isNull(_columnIndexOfFinishTime)) {
            _tmpFinishTime = null
          } else {
            _tmpFinishTime = _stmt.getText(_columnIndexOfFinishTime)
          }
          val _tmpUpdateTime: String?
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime)
          }
          _item = CateringPaymentEntity(_tmpId,_tmpOrdId,_tmpOrderId,_tmpChannelOrderId,_tmpMerchantOrderId,_tmpShopId,_tmpMerchantId,_tmpOrderType,_tmpPaymentType,_tmpSeq,_tmpPaymentState,_tmpAmount,_tmpDevice,_tmpOperator,_tmpOperatorName,_tmpOrderInfo,_tmpExtInfo,_tmpReferenceInfo,_tmpCreateTime,_tmpFinishTime,_tmpUpdateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every payment for this ord_id across all shops, because shop_id is not in the WHERE
   * clause. It runs in a write transaction.
   */
  public override suspend fun deleteByOrderId(orderId: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM catering_payment WHERE ord_id = ?"
    // use closes the statement even if step throws. A single step is enough for a DELETE, which
    // returns no rows.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The parameter named orderId is matched against the ord_id column, the Long key the reads
      // filter on, not against the order_id text column.
      _stmt.bindLong(_argIndex, orderId)
      // step runs the DELETE once, and the number of deleted rows is not read. The caller cannot
      // tell whether any row matched.
      _stmt.step()
    }
  }

  /**
   * Removes every row whose ord_id is not in the list, across all shops, in one transaction.
   */
  public override suspend fun deleteOnlineOrderPayment(offlineIdList: List<Long>): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    // With an empty list the SQL becomes NOT IN (), which SQLite treats as true for every row, so
    // the whole table is cleared.
    _stringBuilder.append("DELETE FROM catering_payment WHERE ord_id NOT IN (")
    // The placeholder count written next must equal the number of bindLong calls in the loop
    // below. Both come from this one size value.
    val _inputSize: Int = offlineIdList.size
    // Ids are bound from index 1 in list order, one placeholder each. Duplicates in the list are
    // harmless.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Each id fills the next placeholder. Rows whose ord_id equals any listed id are kept, in
      // every shop, and all other rows are removed.
      for (_item: Long in offlineIdList) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      // One step executes the whole DELETE inside the write transaction opened by
      // performSuspending. If it throws, the transaction is rolled back, and rows are not removed
      // piecemeal.
      _stmt.step()
    }
  }

  /**
   * getRequiredConverters lives on the companion, so it can be called without a DAO instance or a
   * database.
   */
  public companion object {
    /**
     * Every field is a Long, Int or String, so no type converters are registered.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
