/*
 * Maps CateringOrderEntity objects to rows of the catering_order table and back, through Room's
 * suspending connection helper. Writes use two adapters built once in init. The insert adapter
 * binds the 35 entity fields to numbered placeholders. The update adapter binds the same 35 and
 * then the id a second time for its WHERE clause. Each query that returns entities follows one
 * path: prepare the SQL, bind any shop or key arguments, resolve column indexes by name, step
 * through the rows, rebuild each entity through its constructor by position, and close the
 * statement in finally. The filters offline_flag = 1 or 0 and order_state 28 or 5 recur across
 * lists, counts and deletes, so together they decide which call sees which row.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.CateringOrderEntity

import kotlin.reflect.KClass

/**
 * This class implements OrderDao against the catering_order table through Room. Every method opens
 * its own connection scope through performSuspending on __db. Writes run in a transaction; reads
 * run read-only without one.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class OrderDao_Impl(
    __db: RoomDatabase,
) : OrderDao {
    /**
     * This is the database every query and write runs against. The constructor parameter has the
     * same name, so init assigns it through this.
     */
    private val __db: RoomDatabase

    /**
     * The insert adapter is built once per DAO and reused by both insert methods.
     */
    private val __insertAdapterOfCateringOrderEntity: EntityInsertAdapter<CateringOrderEntity>

    /**
     * The update adapter is built once and used only by updateOrder. It matches rows by id.
     */
    private val __updateAdapterOfCateringOrderEntity: EntityDeleteOrUpdateAdapter<CateringOrderEntity>
    /**
     * This block runs once per DAO instance. It assigns all three vals, which are declared without
     * initializers, so Kotlin requires each one to be assigned exactly once here before any method
     * can use it. The two anonymous subclasses supply only the SQL text and the binding logic. The
     * connection is passed in separately on each insert or handle call, so one adapter instance
     * serves every call made through this DAO.
     */
    init {
        this.__db = __db
        // The INSERT statement text and its binding live together here, so the column list and the
        // bind positions can be checked against each other in one place.
        this.__insertAdapterOfCateringOrderEntity = object : EntityInsertAdapter<CateringOrderEntity>() {
            // INSERT OR REPLACE, as OrderDao's @Insert asks: a row whose id is already stored
            // replaces it. The 35 column names here fix the bind positions: the
            // Nth column takes placeholder N in bind() below, so adding, removing or reordering a
            // column means renumbering every later bind call.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `catering_order` (`id`,`offline_flag`,`catering_type`,`pre_order_flag`,`eat_type`,`order_id`,`pay_type`,`channel_order_id`,`merchant_id`,`shop_id`,`order_type`,`order_state`,`amount`,`order_info`,`open_id`,`source_type`,`source_no`,`take_no`,`dish_id`,`dish_info`,`detail_info`,`reference_id`,`pay_time`,`create_time`,`update_time`,`merchantOrderId`,`app_id`,`cashier`,`phone_last4`,`mobile`,`parent_id`,`free_order_flag`,`free_order_sale_price_sum`,`free_order_reason`,`free_order_operator`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Positions 1 to 35 are set on every call, with nulls written explicitly. No row
            // depends on a position left over from an earlier bind when the same statement is
            // reused for a list.
            protected override fun bind(statement: SQLiteStatement, entity: CateringOrderEntity) {
                // The id is bound as given. Under OR REPLACE, an id that is already stored means
                // this entity replaces the stored row.
                statement.bindLong(1, entity.id)
                // Booleans are stored as 1 or 0. The read side treats any nonzero value as true,
                // and the offline_flag filters compare against 1 and 0 directly.
                val _tmp: Int = if (entity.offlineFlag) 1 else 0
                // Position 2 is offline_flag. Because true is written as exactly 1 and false as
                // exactly 0, every row written here falls under one of the two equality filters
                // used elsewhere. A true entity is seen by selectNoUploadOrderList,
                // getNeedUploadOrderList and getOfflineOrderIdList, which test offline_flag = 1. A
                // false one is seen by getOnlineOrderList and removed by deleteAllOnlineOrder,
                // which test offline_flag = 0, unless its order_state is 28.
                statement.bindLong(2, _tmp.toLong())
                // catering_type is an Int widened to Long only for binding. The read side narrows
                // it back with toInt, so any Int written here reads back as the same number. No
                // query in this class filters or sorts on catering_type.
                statement.bindLong(3, entity.cateringType.toLong())
                val _tmp_1: Int = if (entity.preOrderFlag) 1 else 0
                // pre_order_flag uses the same 1 or 0 encoding as offline_flag, but no query in
                // this class filters on it. It matters only when the row is read back, where any
                // nonzero value becomes true.
                statement.bindLong(4, _tmp_1.toLong())
                // eat_type follows the same Int-to-Long widening as catering_type. Nothing here
                // filters on it, so its stored value only affects what callers get back in the
                // entity.
                statement.bindLong(5, entity.eatType.toLong())
                // A null orderId is written as SQL NULL, which the read side turns back into null.
                val _tmpOrderId: String? = entity.orderId
                if (_tmpOrderId == null) {
                    statement.bindNull(6)
                } else {
                    // bindText stores the string exactly as the entity holds it. Exactly one of
                    // bindNull or bindText runs for position 6, so the position is always set
                    // before the statement executes.
                    statement.bindText(6, _tmpOrderId)
                }
                // pay_type, like every plain Int field, is always bound with a value. A Kotlin Int
                // cannot be null, so these positions never receive SQL NULL from this adapter.
                statement.bindLong(7, entity.payType.toLong())
                // channel_order_id follows the same two-way branch as order_id. The nullable local
                // is read once, so the null check and the bind both see the same value.
                val _tmpChannelOrderId: String? = entity.channelOrderId
                if (_tmpChannelOrderId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpChannelOrderId)
                }
                // merchant_id is written as text, while shop_id is an integer. No query in this
                // class filters on merchant_id, so its content only affects what callers read
                // back.
                val _tmpMerchantId: String? = entity.merchantId
                if (_tmpMerchantId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpMerchantId)
                }
                // The Int is widened to Long with no loss. The shop-scoped queries compare shop_id
                // against this stored value.
                statement.bindLong(10, entity.shopId.toLong())
                // order_type is widened like the other Int columns. Unlike order_state, no query
                // here tests it, so any Int value is stored and returned unchanged.
                statement.bindLong(11, entity.orderType.toLong())
                // order_state at position 12 decides which queries see the row. An entity with
                // orderState 28 is left out of getAllOrder, selectCashierOrderList,
                // getOfflineOrderIdList, getOnlineOrderList and deleteAllOnlineOrder. The same
                // entity is counted by countTempOrder and listed by getTempOrderList for its shop.
                // An entity with orderState 5 and offlineFlag true is picked up by
                // getNeedUploadOrderList for its shop.
                statement.bindLong(12, entity.orderState.toLong())
                // amount is an Int widened to Long, so every stored amount fits back into Int on
                // read.
                statement.bindLong(13, entity.amount.toLong())
                // order_info is bound as opaque text. This class neither parses nor checks it, so
                // whatever format the caller writes is stored and returned unchanged.
                val _tmpOrderInfo: String? = entity.orderInfo
                if (_tmpOrderInfo == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpOrderInfo)
                }
                // open_id is nullable text bound by the same null-or-text branch. No query here
                // filters on it.
                val _tmpOpenId: String? = entity.openId
                if (_tmpOpenId == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpOpenId)
                }
                // source_type at position 16 is what selectCashierOrderList tests with IN (1, 13,
                // 15, 17). An entity with sourceType 13 appears in that list for its shop, as long
                // as its order_state is not 28. One with sourceType 14 never appears there,
                // whatever its other fields.
                statement.bindLong(16, entity.sourceType.toLong())
                // source_no is nullable text. Unlike take_no, it takes no part in any lookup in
                // this class.
                val _tmpSourceNo: String? = entity.sourceNo
                if (_tmpSourceNo == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpSourceNo)
                }
                // take_no is stored as the text given. selectByKey compares it against the
                // caller's key with plain equality, so a lookup must supply exactly the characters
                // written here.
                val _tmpTakeNo: String? = entity.takeNo
                if (_tmpTakeNo == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpTakeNo)
                }
                // dish_id is stored as a full Long, with no narrowing on either side.
                statement.bindLong(19, entity.dishId)
                // dish_info and detail_info are stored as opaque text. Neither is parsed, trimmed
                // or checked here, so whatever the caller serialised into them comes back byte for
                // byte from the reads.
                val _tmpDishInfo: String? = entity.dishInfo
                if (_tmpDishInfo == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpDishInfo)
                }
                val _tmpDetailInfo: String? = entity.detailInfo
                if (_tmpDetailInfo == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, _tmpDetailInfo)
                }
                // reference_id is a non-null Long bound directly, like dish_id, with no narrowing
                // in either direction. Any Long value round-trips.
                statement.bindLong(22, entity.referenceId)
                // Times are stored as text as given. The ORDER BY create_time queries compare
                // these strings, not parsed times.
                val _tmpPayTime: String? = entity.payTime
                // pay_time is nullable, so an entity with no payTime stores NULL here. No query
                // filters or sorts on pay_time.
                if (_tmpPayTime == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, _tmpPayTime)
                }
                // create_time at position 24 is the only column any query here sorts by. The text
                // written here decides where the row lands in selectCashierOrderList and
                // selectNoUploadOrderList.
                val _tmpCreateTime: String? = entity.createTime
                if (_tmpCreateTime == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmpCreateTime)
                }
                // update_time is stored exactly as the entity carries it. Nothing in this class
                // fills or refreshes it, on insert or on updateOrder.
                val _tmpUpdateTime: String? = entity.updateTime
                if (_tmpUpdateTime == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, _tmpUpdateTime)
                }
                // merchantOrderId is written in camel case, unlike every other column. The table
                // column, both write statements and every getColumnIndexOrThrow call in the reads
                // must use this exact spelling. A lookup that disagrees throws before any row is
                // read.
                val _tmpMerchantOrderId: String? = entity.merchantOrderId
                if (_tmpMerchantOrderId == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpMerchantOrderId)
                }
                val _tmpAppId: String? = entity.appId
                if (_tmpAppId == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, _tmpAppId)
                }
                // cashier is nullable text that no query filters on. It only travels with the row.
                val _tmpCashier: String? = entity.cashier
                if (_tmpCashier == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, _tmpCashier)
                }
                // phone_last4 is bound as text at position 29. No query uses it; selectByKey
                // matches on the full mobile column at position 30 instead.
                val _tmpPhoneLast4: String? = entity.phoneLast4
                if (_tmpPhoneLast4 == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, _tmpPhoneLast4)
                }
                // mobile at position 30 is the third condition in selectByKey, compared with plain
                // equality against the caller's mobile argument. The stored text must therefore
                // match that argument character for character for a mobile lookup to find the row.
                val _tmpMobile: String? = entity.mobile
                if (_tmpMobile == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(30, _tmpMobile)
                }
                // A null parentId is written as SQL NULL, not 0, and reads back as null.
                val _tmpParentId: Long? = entity.parentId
                if (_tmpParentId == null) {
                    statement.bindNull(31)
                } else {
                    // The non-null parent id is bound with bindLong, so a present parent id,
                    // including 0, is stored as an integer and never as NULL.
                    statement.bindLong(31, _tmpParentId)
                }
                // free_order_flag uses the same 1 or 0 encoding as the other Boolean fields. No
                // query in this class filters on it.
                val _tmp_2: Int = if (entity.freeOrderFlag) 1 else 0
                statement.bindLong(32, _tmp_2.toLong())
                // A null sum is stored as SQL NULL, separate from a sum of 0.
                val _tmpFreeOrderSalePriceSum: Int? = entity.freeOrderSalePriceSum
                if (_tmpFreeOrderSalePriceSum == null) {
                    statement.bindNull(33)
                } else {
                    // The non-null sum is an Int widened to Long, so toInt on the read side
                    // returns the same number.
                    statement.bindLong(33, _tmpFreeOrderSalePriceSum.toLong())
                }
                // Positions 34 and 35 fill the last of the 35 question marks in the VALUES list.
                // The count of binds here must equal that placeholder count: binding a 36th
                // position against this statement would be out of range.
                val _tmpFreeOrderReason: String? = entity.freeOrderReason
                if (_tmpFreeOrderReason == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindText(34, _tmpFreeOrderReason)
                }
                val _tmpFreeOrderOperator: String? = entity.freeOrderOperator
                if (_tmpFreeOrderOperator == null) {
                    statement.bindNull(35)
                } else {
                    // If a column were ever appended after free_order_operator, it would take
                    // position 36 here. The update adapter's WHERE id placeholder would then have
                    // to move from 36 to 37 to keep the two adapters consistent.
                    statement.bindText(35, _tmpFreeOrderOperator)
                }
            }
        }
        // The update adapter binds the same 35 columns as the insert adapter, in the same order,
        // plus the id again for the WHERE clause.
        this.__updateAdapterOfCateringOrderEntity = object : EntityDeleteOrUpdateAdapter<CateringOrderEntity>() {
            // The id column takes two placeholders: position 1 in the SET list and position 36 in
            // the WHERE clause. Both are bound from entity.id, so this statement can never change
            // a row's id; it only rewrites the other 34 columns of the row that already has that
            // id. If no row has that id, nothing changes and no error is raised. OR ABORT means a
            // constraint violation undoes this statement and surfaces as an exception.
            protected override fun createQuery(): String = "UPDATE OR ABORT `catering_order` SET `id` = ?,`offline_flag` = ?,`catering_type` = ?,`pre_order_flag` = ?,`eat_type` = ?,`order_id` = ?,`pay_type` = ?,`channel_order_id` = ?,`merchant_id` = ?,`shop_id` = ?,`order_type` = ?,`order_state` = ?,`amount` = ?,`order_info` = ?,`open_id` = ?,`source_type` = ?,`source_no` = ?,`take_no` = ?,`dish_id` = ?,`dish_info` = ?,`detail_info` = ?,`reference_id` = ?,`pay_time` = ?,`create_time` = ?,`update_time` = ?,`merchantOrderId` = ?,`app_id` = ?,`cashier` = ?,`phone_last4` = ?,`mobile` = ?,`parent_id` = ?,`free_order_flag` = ?,`free_order_sale_price_sum` = ?,`free_order_reason` = ?,`free_order_operator` = ? WHERE `id` = ?"

            // Positions 1 to 35 mirror the insert bind exactly. Changing one without the other
            // would make inserted and updated rows disagree.
            protected override fun bind(statement: SQLiteStatement, entity: CateringOrderEntity) {
                // This is the SET value for id. It always equals position 36 below, so the row
                // keeps its id.
                statement.bindLong(1, entity.id)
                // The update rewrites offline_flag from the entity as well, so updateOrder can
                // move a row between the offline and online sets. For example, changing
                // offlineFlag from true to false makes the row visible to getOnlineOrderList and
                // removable by deleteAllOnlineOrder, unless its order_state is 28.
                val _tmp: Int = if (entity.offlineFlag) 1 else 0
                statement.bindLong(2, _tmp.toLong())
                statement.bindLong(3, entity.cateringType.toLong())
                val _tmp_1: Int = if (entity.preOrderFlag) 1 else 0
                statement.bindLong(4, _tmp_1.toLong())
                statement.bindLong(5, entity.eatType.toLong())
                // Every column is overwritten from the entity, with no merge against the stored
                // row. An entity whose orderId is null sets order_id to NULL even if the stored
                // row had a value. A caller that means to change one field must therefore start
                // from the complete stored entity.
                val _tmpOrderId: String? = entity.orderId
                if (_tmpOrderId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpOrderId)
                }
                statement.bindLong(7, entity.payType.toLong())
                val _tmpChannelOrderId: String? = entity.channelOrderId
                if (_tmpChannelOrderId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpChannelOrderId)
                }
                val _tmpMerchantId: String? = entity.merchantId
                if (_tmpMerchantId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpMerchantId)
                }
                statement.bindLong(10, entity.shopId.toLong())
                statement.bindLong(11, entity.orderType.toLong())
                // order_state is rewritten from the entity. Updating an order from state 28 to any
                // other value moves it out of countTempOrder and getTempOrderList and into
                // getAllOrder and the other != 28 queries at once.
                statement.bindLong(12, entity.orderState.toLong())
                // amount is widened the same way as on insert, so an Int read back from this row
                // equals the Int written here.
                statement.bindLong(13, entity.amount.toLong())
                val _tmpOrderInfo: String? = entity.orderInfo
                if (_tmpOrderInfo == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpOrderInfo)
                }
                val _tmpOpenId: String? = entity.openId
                if (_tmpOpenId == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpOpenId)
                }
                // A changed sourceType can add the row to, or drop it from, selectCashierOrderList
                // on the next read, since that list filters on source_type.
                statement.bindLong(16, entity.sourceType.toLong())
                val _tmpSourceNo: String? = entity.sourceNo
                if (_tmpSourceNo == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpSourceNo)
                }
                val _tmpTakeNo: String? = entity.takeNo
                if (_tmpTakeNo == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpTakeNo)
                }
                // dish_id is rewritten as a full Long, exactly as insert wrote it.
                statement.bindLong(19, entity.dishId)
                val _tmpDishInfo: String? = entity.dishInfo
                if (_tmpDishInfo == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpDishInfo)
                }
                val _tmpDetailInfo: String? = entity.detailInfo
                if (_tmpDetailInfo == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, _tmpDetailInfo)
                }
                statement.bindLong(22, entity.referenceId)
                val _tmpPayTime: String? = entity.payTime
                if (_tmpPayTime == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, _tmpPayTime)
                }
                // create_time is rewritten as well. An entity carrying a different createTime
                // moves the row within the create_time DESC lists.
                val _tmpCreateTime: String? = entity.createTime
                if (_tmpCreateTime == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmpCreateTime)
                }
                val _tmpUpdateTime: String? = entity.updateTime
                if (_tmpUpdateTime == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, _tmpUpdateTime)
                }
                val _tmpMerchantOrderId: String? = entity.merchantOrderId
                if (_tmpMerchantOrderId == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpMerchantOrderId)
                }
                val _tmpAppId: String? = entity.appId
                if (_tmpAppId == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, _tmpAppId)
                }
                val _tmpCashier: String? = entity.cashier
                if (_tmpCashier == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, _tmpCashier)
                }
                val _tmpPhoneLast4: String? = entity.phoneLast4
                if (_tmpPhoneLast4 == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, _tmpPhoneLast4)
                }
                val _tmpMobile: String? = entity.mobile
                if (_tmpMobile == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(30, _tmpMobile)
                }
                // parent_id keeps the same NULL-versus-value handling as on insert. Passing an
                // entity with a null parentId clears a stored parent id.
                val _tmpParentId: Long? = entity.parentId
                if (_tmpParentId == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindLong(31, _tmpParentId)
                }
                val _tmp_2: Int = if (entity.freeOrderFlag) 1 else 0
                statement.bindLong(32, _tmp_2.toLong())
                val _tmpFreeOrderSalePriceSum: Int? = entity.freeOrderSalePriceSum
                if (_tmpFreeOrderSalePriceSum == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindLong(33, _tmpFreeOrderSalePriceSum.toLong())
                }
                val _tmpFreeOrderReason: String? = entity.freeOrderReason
                if (_tmpFreeOrderReason == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindText(34, _tmpFreeOrderReason)
                }
                val _tmpFreeOrderOperator: String? = entity.freeOrderOperator
                if (_tmpFreeOrderOperator == null) {
                    statement.bindNull(35)
                } else {
                    // This is position 35, the last SET value. The next bind uses 36, which exists
                    // only in this statement's WHERE clause.
                    statement.bindText(35, _tmpFreeOrderOperator)
                }
                // Position 36 is the WHERE id placeholder. It selects which row the other 35
                // values overwrite.
                statement.bindLong(36, entity.id)
            }
        }
    }

    /**
     * This runs as a write inside a transaction (read-only false, transaction true). Because of OR
     * REPLACE, inserting an order whose id is already stored overwrites that row.
     */
    public override suspend fun insertCateringOrder(cateringOrder: CateringOrderEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfCateringOrderEntity.insert(_connection, cateringOrder)
    }

    /**
     * All entities are inserted one after another inside a single write transaction. A row that
     * conflicts, including a second entity in the same list with an id already used earlier in it,
     * is skipped and the first one wins. If the statement fails for any other reason, the whole
     * batch is rolled back. An empty list writes nothing.
     */
    public override suspend fun insertOrderList(list: List<CateringOrderEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfCateringOrderEntity.insert(_connection, list)
    }

    /**
     * The count of changed rows is dropped. A caller cannot tell an update that hit a row from one
     * whose id matched nothing, since both return normally.
     */
    public override suspend fun updateOrder(cateringOrder: CateringOrderEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfCateringOrderEntity.handle(_connection, cateringOrder)
    }

    /**
     * This returns null when no row matches both id and shopId. If more than one row matched, only
     * the first one stepped to would be returned.
     */
    public override suspend fun selectById(id: Long, shopId: Int): CateringOrderEntity? {
        // Both the id and the shop must match. An id that exists under another shop is treated the
        // same as a missing id and gives null.
        val _sql: String = "SELECT * FROM catering_order WHERE id = ? AND shop_id = ? "
        // The read runs read-only and outside an explicit transaction, so the row seen is whatever
        // is committed when the query runs.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement even when getColumnIndexOrThrow throws.
            try {
                // _argIndex is set to the placeholder number before each bind. Position 1 pairs
                // with id = ? and position 2 with shop_id = ?, in the order they appear in the
                // SQL. Reordering the WHERE terms therefore means swapping these binds.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                _argIndex = 2
                // shopId is widened from Int to Long the same way insert stores shop_id, so equal
                // shop values compare equal as integers.
                _stmt.bindLong(_argIndex, shopId.toLong())
                // Every column index is looked up once by name before any row is read, so the
                // column order of SELECT * does not matter. If the table lacks one of these
                // columns, the call throws before step() runs and the statement is still closed in
                // finally.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                // Each index is the position of a named column in the SELECT * result, read from
                // the prepared statement. These plain Ints are reused for the single row read
                // below.
                val _cursorIndexOfOfflineFlag: Int = getColumnIndexOrThrow(_stmt, "offline_flag")
                val _cursorIndexOfCateringType: Int = getColumnIndexOrThrow(_stmt, "catering_type")
                val _cursorIndexOfPreOrderFlag: Int = getColumnIndexOrThrow(_stmt, "pre_order_flag")
                val _cursorIndexOfEatType: Int = getColumnIndexOrThrow(_stmt, "eat_type")
                val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
                val _cursorIndexOfPayType: Int = getColumnIndexOrThrow(_stmt, "pay_type")
                val _cursorIndexOfChannelOrderId: Int = getColumnIndexOrThrow(_stmt, "channel_order_id")
                val _cursorIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
                val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
                val _cursorIndexOfOrderType: Int = getColumnIndexOrThrow(_stmt, "order_type")
                val _cursorIndexOfOrderState: Int = getColumnIndexOrThrow(_stmt, "order_state")
                val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
                val _cursorIndexOfOrderInfo: Int = getColumnIndexOrThrow(_stmt, "order_info")
                val _cursorIndexOfOpenId: Int = getColumnIndexOrThrow(_stmt, "open_id")
                val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "source_type")
                val _cursorIndexOfSourceNo: Int = getColumnIndexOrThrow(_stmt, "source_no")
                val _cursorIndexOfTakeNo: Int = getColumnIndexOrThrow(_stmt, "take_no")
                val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
                val _cursorIndexOfDishInfo: Int = getColumnIndexOrThrow(_stmt, "dish_info")
                val _cursorIndexOfDetailInfo: Int = getColumnIndexOrThrow(_stmt, "detail_info")
                val _cursorIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "reference_id")
                val _cursorIndexOfPayTime: Int = getColumnIndexOrThrow(_stmt, "pay_time")
                val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
                val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
                val _cursorIndexOfMerchantOrderId: Int = getColumnIndexOrThrow(_stmt, "merchantOrderId")
                val _cursorIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
                val _cursorIndexOfCashier: Int = getColumnIndexOrThrow(_stmt, "cashier")
                val _cursorIndexOfPhoneLast4: Int = getColumnIndexOrThrow(_stmt, "phone_last4")
                val _cursorIndexOfMobile: Int = getColumnIndexOrThrow(_stmt, "mobile")
                val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
                val _cursorIndexOfFreeOrderFlag: Int = getColumnIndexOrThrow(_stmt, "free_order_flag")
                val _cursorIndexOfFreeOrderSalePriceSum: Int = getColumnIndexOrThrow(_stmt, "free_order_sale_price_sum")
                val _cursorIndexOfFreeOrderReason: Int = getColumnIndexOrThrow(_stmt, "free_order_reason")
                val _cursorIndexOfFreeOrderOperator: Int = getColumnIndexOrThrow(_stmt, "free_order_operator")
                // _result is a val with no initial value. Each branch of the if below assigns it
                // exactly once, which Kotlin checks at compile time.
                val _result: CateringOrderEntity?
                // step() is called only once, so at most the first matching row is read.
                if (_stmt.step()) {
                    val _tmpId: Long
                    // id is read without an isNull check, because the entity field is a non-null
                    // Long. getLong is used directly.
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                    val _tmpOfflineFlag: Boolean
                    val _tmp: Int
                    // The stored integer is read as a Long and narrowed to Int, and any nonzero
                    // value becomes true. A stored 2 therefore reads as true. A NULL in this
                    // column reads as 0 and so as false, since SQLite returns 0 for NULL integers.
                    _tmp = _stmt.getLong(_cursorIndexOfOfflineFlag).toInt()
                    _tmpOfflineFlag = _tmp != 0
                    val _tmpCateringType: Int
                    // Plain Int columns are read as Long and narrowed with toInt. Since bind()
                    // only ever writes values that began as Int, the narrowing returns the same
                    // number.
                    _tmpCateringType = _stmt.getLong(_cursorIndexOfCateringType).toInt()
                    val _tmpPreOrderFlag: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfPreOrderFlag).toInt()
                    _tmpPreOrderFlag = _tmp_1 != 0
                    val _tmpEatType: Int
                    _tmpEatType = _stmt.getLong(_cursorIndexOfEatType).toInt()
                    // A NULL column becomes a Kotlin null; the text getter is used only when the
                    // value is not NULL. This keeps null distinct from any stored text, the same
                    // way bind() writes null as SQL NULL.
                    val _tmpOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfOrderId)) {
                        _tmpOrderId = null
                    } else {
                        _tmpOrderId = _stmt.getText(_cursorIndexOfOrderId)
                    }
                    val _tmpPayType: Int
                    _tmpPayType = _stmt.getLong(_cursorIndexOfPayType).toInt()
                    val _tmpChannelOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfChannelOrderId)) {
                        _tmpChannelOrderId = null
                    } else {
                        _tmpChannelOrderId = _stmt.getText(_cursorIndexOfChannelOrderId)
                    }
                    val _tmpMerchantId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantId)) {
                        _tmpMerchantId = null
                    } else {
                        _tmpMerchantId = _stmt.getText(_cursorIndexOfMerchantId)
                    }
                    val _tmpShopId: Int
                    // shop_id reads back as the Int the caller passed at insert. In this method it
                    // always equals the shopId argument, because the WHERE clause required that.
                    _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
                    val _tmpOrderType: Int
                    _tmpOrderType = _stmt.getLong(_cursorIndexOfOrderType).toInt()
                    val _tmpOrderState: Int
                    // order_state comes back as written. No state filter is applied here, so a 28
                    // row can be returned by selectById.
                    _tmpOrderState = _stmt.getLong(_cursorIndexOfOrderState).toInt()
                    val _tmpAmount: Int
                    // Long.toInt keeps the low 32 bits. A stored 2147483648 reads back as
                    // -2147483648, so amount only round-trips within the Int range the bind side
                    // writes.
                    _tmpAmount = _stmt.getLong(_cursorIndexOfAmount).toInt()
                    val _tmpOrderInfo: String?
                    if (_stmt.isNull(_cursorIndexOfOrderInfo)) {
                        _tmpOrderInfo = null
                    } else {
                        _tmpOrderInfo = _stmt.getText(_cursorIndexOfOrderInfo)
                    }
                    val _tmpOpenId: String?
                    if (_stmt.isNull(_cursorIndexOfOpenId)) {
                        _tmpOpenId = null
                    } else {
                        _tmpOpenId = _stmt.getText(_cursorIndexOfOpenId)
                    }
                    val _tmpSourceType: Int
                    _tmpSourceType = _stmt.getLong(_cursorIndexOfSourceType).toInt()
                    val _tmpSourceNo: String?
                    if (_stmt.isNull(_cursorIndexOfSourceNo)) {
                        _tmpSourceNo = null
                    } else {
                        _tmpSourceNo = _stmt.getText(_cursorIndexOfSourceNo)
                    }
                    val _tmpTakeNo: String?
                    if (_stmt.isNull(_cursorIndexOfTakeNo)) {
                        _tmpTakeNo = null
                    } else {
                        _tmpTakeNo = _stmt.getText(_cursorIndexOfTakeNo)
                    }
                    val _tmpDishId: Long
                    // dish_id and reference_id are kept as full Longs, with no narrowing on either
                    // the write or the read path.
                    _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
                    val _tmpDishInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDishInfo)) {
                        _tmpDishInfo = null
                    } else {
                        _tmpDishInfo = _stmt.getText(_cursorIndexOfDishInfo)
                    }
                    val _tmpDetailInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDetailInfo)) {
                        _tmpDetailInfo = null
                    } else {
                        _tmpDetailInfo = _stmt.getText(_cursorIndexOfDetailInfo)
                    }
                    val _tmpReferenceId: Long
                    _tmpReferenceId = _stmt.getLong(_cursorIndexOfReferenceId)
                    val _tmpPayTime: String?
                    if (_stmt.isNull(_cursorIndexOfPayTime)) {
                        _tmpPayTime = null
                    } else {
                        _tmpPayTime = _stmt.getText(_cursorIndexOfPayTime)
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
                    val _tmpMerchantOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantOrderId)) {
                        _tmpMerchantOrderId = null
                    } else {
                        _tmpMerchantOrderId = _stmt.getText(_cursorIndexOfMerchantOrderId)
                    }
                    val _tmpAppId: String?
                    if (_stmt.isNull(_cursorIndexOfAppId)) {
                        _tmpAppId = null
                    } else {
                        _tmpAppId = _stmt.getText(_cursorIndexOfAppId)
                    }
                    val _tmpCashier: String?
                    if (_stmt.isNull(_cursorIndexOfCashier)) {
                        _tmpCashier = null
                    } else {
                        _tmpCashier = _stmt.getText(_cursorIndexOfCashier)
                    }
                    val _tmpPhoneLast4: String?
                    if (_stmt.isNull(_cursorIndexOfPhoneLast4)) {
                        _tmpPhoneLast4 = null
                    } else {
                        _tmpPhoneLast4 = _stmt.getText(_cursorIndexOfPhoneLast4)
                    }
                    val _tmpMobile: String?
                    if (_stmt.isNull(_cursorIndexOfMobile)) {
                        _tmpMobile = null
                    } else {
                        _tmpMobile = _stmt.getText(_cursorIndexOfMobile)
                    }
                    // parent_id is read as a nullable Long. A NULL comes back as null, not 0, so
                    // an order without a parent stays distinguishable from parent id 0.
                    val _tmpParentId: Long?
                    if (_stmt.isNull(_cursorIndexOfParentId)) {
                        _tmpParentId = null
                    } else {
                        _tmpParentId = _stmt.getLong(_cursorIndexOfParentId)
                    }
                    val _tmpFreeOrderFlag: Boolean
                    val _tmp_2: Int
                    // free_order_flag decodes like offline_flag: a stored 1 becomes true and a
                    // stored 0 becomes false.
                    _tmp_2 = _stmt.getLong(_cursorIndexOfFreeOrderFlag).toInt()
                    _tmpFreeOrderFlag = _tmp_2 != 0
                    // A NULL sum stays null rather than becoming 0. A stored value is narrowed
                    // from Long to Int, and values outside the Int range wrap.
                    val _tmpFreeOrderSalePriceSum: Int?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
                        _tmpFreeOrderSalePriceSum = null
                    } else {
                        // The non-null branch narrows with toInt. Any sum written by this class
                        // started as an Int, so it comes back unchanged.
                        _tmpFreeOrderSalePriceSum = _stmt.getLong(_cursorIndexOfFreeOrderSalePriceSum).toInt()
                    }
                    val _tmpFreeOrderReason: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderReason)) {
                        _tmpFreeOrderReason = null
                    } else {
                        _tmpFreeOrderReason = _stmt.getText(_cursorIndexOfFreeOrderReason)
                    }
                    val _tmpFreeOrderOperator: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderOperator)) {
                        _tmpFreeOrderOperator = null
                    } else {
                        _tmpFreeOrderOperator = _stmt.getText(_cursorIndexOfFreeOrderOperator)
                    }
                    // The arguments are passed by position, so their order must match the
                    // parameter order of the CateringOrderEntity constructor exactly. Many
                    // neighbours share a type (runs of String?, Int and Long), so swapping two of
                    // them still compiles and silently puts values into the wrong fields. The same
                    // holds for the identical constructor calls in every list query below.
                    _result = CateringOrderEntity(_tmpId,_tmpOfflineFlag,_tmpCateringType,_tmpPreOrderFlag,_tmpEatType,_tmpOrderId,_tmpPayType,_tmpChannelOrderId,_tmpMerchantId,_tmpShopId,_tmpOrderType,_tmpOrderState,_tmpAmount,_tmpOrderInfo,_tmpOpenId,_tmpSourceType,_tmpSourceNo,_tmpTakeNo,_tmpDishId,_tmpDishInfo,_tmpDetailInfo,_tmpReferenceId,_tmpPayTime,_tmpCreateTime,_tmpUpdateTime,_tmpMerchantOrderId,_tmpAppId,_tmpCashier,_tmpPhoneLast4,_tmpMobile,_tmpParentId,_tmpFreeOrderFlag,_tmpFreeOrderSalePriceSum,_tmpFreeOrderReason,_tmpFreeOrderOperator)
                } else {
                    // step() returned false, meaning no row had both the id and the shop_id. The
                    // method returns null rather than throwing.
                    _result = null
                }
                // The entity is returned from the performSuspending block, not from the enclosing
                // function, and the finally block runs before control leaves.
                return@performSuspending _result
            } finally {
                // The statement is closed exactly once, on the normal path and on every exception
                // path alike.
                _stmt.close()
            }
        }
    }

    /**
     * Each row matching the key as an id or take_no, or matching mobile, is returned once. Shop is
     * not checked, so rows from any shop can match.
     */
    public override suspend fun selectByKey(key: String, mobile: String): List<CateringOrderEntity> {
        // key is bound twice, to placeholder 1 (id) and placeholder 2 (take_no), and mobile to
        // placeholder 3. A row matches if any one of the three holds. Because id has integer
        // affinity, SQLite converts a numeric-looking text key before comparing, so key "42"
        // matches id 42. A key like "A42" stays text and never equals an integer id, though it can
        // still match take_no. There is no ORDER BY, so the order of the returned rows is not
        // fixed.
        val _sql: String = "SELECT * FROM catering_order WHERE id = ? OR take_no = ? OR mobile = ?"
        // No conversion of key to a number happens in Kotlin. All type handling for the three
        // comparisons is left to SQLite when the statement runs.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Placeholders are numbered in the order they appear in the SQL string: id,
                // take_no, mobile. The same key fills the first two, so one lookup string can hit
                // either column.
                var _argIndex: Int = 1
                // The key is bound as text, even against the integer id column. Matching relies on
                // SQLite applying the column's integer affinity to the bound value.
                _stmt.bindText(_argIndex, key)
                _argIndex = 2
                // take_no is compared as text with SQLite's default exact, case-sensitive
                // comparison, so "012" does not match a stored "12".
                _stmt.bindText(_argIndex, key)
                _argIndex = 3
                // A row whose mobile is NULL never matches this condition, whatever mobile is
                // passed.
                _stmt.bindText(_argIndex, mobile)
                // These column lookups repeat those in selectById because each method prepares its
                // own statement. The indexes are local to this call and are not shared between
                // methods.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfOfflineFlag: Int = getColumnIndexOrThrow(_stmt, "offline_flag")
                val _cursorIndexOfCateringType: Int = getColumnIndexOrThrow(_stmt, "catering_type")
                val _cursorIndexOfPreOrderFlag: Int = getColumnIndexOrThrow(_stmt, "pre_order_flag")
                val _cursorIndexOfEatType: Int = getColumnIndexOrThrow(_stmt, "eat_type")
                val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
                val _cursorIndexOfPayType: Int = getColumnIndexOrThrow(_stmt, "pay_type")
                val _cursorIndexOfChannelOrderId: Int = getColumnIndexOrThrow(_stmt, "channel_order_id")
                val _cursorIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
                val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
                val _cursorIndexOfOrderType: Int = getColumnIndexOrThrow(_stmt, "order_type")
                val _cursorIndexOfOrderState: Int = getColumnIndexOrThrow(_stmt, "order_state")
                val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
                val _cursorIndexOfOrderInfo: Int = getColumnIndexOrThrow(_stmt, "order_info")
                val _cursorIndexOfOpenId: Int = getColumnIndexOrThrow(_stmt, "open_id")
                val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "source_type")
                val _cursorIndexOfSourceNo: Int = getColumnIndexOrThrow(_stmt, "source_no")
                val _cursorIndexOfTakeNo: Int = getColumnIndexOrThrow(_stmt, "take_no")
                val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
                val _cursorIndexOfDishInfo: Int = getColumnIndexOrThrow(_stmt, "dish_info")
                val _cursorIndexOfDetailInfo: Int = getColumnIndexOrThrow(_stmt, "detail_info")
                val _cursorIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "reference_id")
                val _cursorIndexOfPayTime: Int = getColumnIndexOrThrow(_stmt, "pay_time")
                val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
                val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
                val _cursorIndexOfMerchantOrderId: Int = getColumnIndexOrThrow(_stmt, "merchantOrderId")
                val _cursorIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
                val _cursorIndexOfCashier: Int = getColumnIndexOrThrow(_stmt, "cashier")
                val _cursorIndexOfPhoneLast4: Int = getColumnIndexOrThrow(_stmt, "phone_last4")
                val _cursorIndexOfMobile: Int = getColumnIndexOrThrow(_stmt, "mobile")
                val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
                val _cursorIndexOfFreeOrderFlag: Int = getColumnIndexOrThrow(_stmt, "free_order_flag")
                val _cursorIndexOfFreeOrderSalePriceSum: Int = getColumnIndexOrThrow(_stmt, "free_order_sale_price_sum")
                val _cursorIndexOfFreeOrderReason: Int = getColumnIndexOrThrow(_stmt, "free_order_reason")
                val _cursorIndexOfFreeOrderOperator: Int = getColumnIndexOrThrow(_stmt, "free_order_operator")
                // When nothing matches, the method returns an empty list, never null.
                val _result: MutableList<CateringOrderEntity> = mutableListOf()
                // Each step() moves to the next row, and the loop ends when the rows run out. The
                // entity is rebuilt from the columns of the current row on every pass.
                while (_stmt.step()) {
                    // _item and every _tmp value are fresh vals inside the loop body, so nothing
                    // from one row carries into the next entity.
                    val _item: CateringOrderEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                    val _tmpOfflineFlag: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfOfflineFlag).toInt()
                    _tmpOfflineFlag = _tmp != 0
                    val _tmpCateringType: Int
                    _tmpCateringType = _stmt.getLong(_cursorIndexOfCateringType).toInt()
                    val _tmpPreOrderFlag: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfPreOrderFlag).toInt()
                    _tmpPreOrderFlag = _tmp_1 != 0
                    val _tmpEatType: Int
                    _tmpEatType = _stmt.getLong(_cursorIndexOfEatType).toInt()
                    val _tmpOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfOrderId)) {
                        _tmpOrderId = null
                    } else {
                        _tmpOrderId = _stmt.getText(_cursorIndexOfOrderId)
                    }
                    val _tmpPayType: Int
                    _tmpPayType = _stmt.getLong(_cursorIndexOfPayType).toInt()
                    val _tmpChannelOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfChannelOrderId)) {
                        _tmpChannelOrderId = null
                    } else {
                        _tmpChannelOrderId = _stmt.getText(_cursorIndexOfChannelOrderId)
                    }
                    val _tmpMerchantId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantId)) {
                        _tmpMerchantId = null
                    } else {
                        _tmpMerchantId = _stmt.getText(_cursorIndexOfMerchantId)
                    }
                    val _tmpShopId: Int
                    _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
                    val _tmpOrderType: Int
                    _tmpOrderType = _stmt.getLong(_cursorIndexOfOrderType).toInt()
                    val _tmpOrderState: Int
                    _tmpOrderState = _stmt.getLong(_cursorIndexOfOrderState).toInt()
                    val _tmpAmount: Int
                    _tmpAmount = _stmt.getLong(_cursorIndexOfAmount).toInt()
                    val _tmpOrderInfo: String?
                    if (_stmt.isNull(_cursorIndexOfOrderInfo)) {
                        _tmpOrderInfo = null
                    } else {
                        _tmpOrderInfo = _stmt.getText(_cursorIndexOfOrderInfo)
                    }
                    val _tmpOpenId: String?
                    if (_stmt.isNull(_cursorIndexOfOpenId)) {
                        _tmpOpenId = null
                    } else {
                        _tmpOpenId = _stmt.getText(_cursorIndexOfOpenId)
                    }
                    val _tmpSourceType: Int
                    _tmpSourceType = _stmt.getLong(_cursorIndexOfSourceType).toInt()
                    val _tmpSourceNo: String?
                    if (_stmt.isNull(_cursorIndexOfSourceNo)) {
                        _tmpSourceNo = null
                    } else {
                        _tmpSourceNo = _stmt.getText(_cursorIndexOfSourceNo)
                    }
                    val _tmpTakeNo: String?
                    if (_stmt.isNull(_cursorIndexOfTakeNo)) {
                        _tmpTakeNo = null
                    } else {
                        _tmpTakeNo = _stmt.getText(_cursorIndexOfTakeNo)
                    }
                    val _tmpDishId: Long
                    _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
                    val _tmpDishInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDishInfo)) {
                        _tmpDishInfo = null
                    } else {
                        _tmpDishInfo = _stmt.getText(_cursorIndexOfDishInfo)
                    }
                    val _tmpDetailInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDetailInfo)) {
                        _tmpDetailInfo = null
                    } else {
                        _tmpDetailInfo = _stmt.getText(_cursorIndexOfDetailInfo)
                    }
                    val _tmpReferenceId: Long
                    _tmpReferenceId = _stmt.getLong(_cursorIndexOfReferenceId)
                    val _tmpPayTime: String?
                    if (_stmt.isNull(_cursorIndexOfPayTime)) {
                        _tmpPayTime = null
                    } else {
                        _tmpPayTime = _stmt.getText(_cursorIndexOfPayTime)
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
                    val _tmpMerchantOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantOrderId)) {
                        _tmpMerchantOrderId = null
                    } else {
                        _tmpMerchantOrderId = _stmt.getText(_cursorIndexOfMerchantOrderId)
                    }
                    val _tmpAppId: String?
                    if (_stmt.isNull(_cursorIndexOfAppId)) {
                        _tmpAppId = null
                    } else {
                        _tmpAppId = _stmt.getText(_cursorIndexOfAppId)
                    }
                    val _tmpCashier: String?
                    if (_stmt.isNull(_cursorIndexOfCashier)) {
                        _tmpCashier = null
                    } else {
                        _tmpCashier = _stmt.getText(_cursorIndexOfCashier)
                    }
                    val _tmpPhoneLast4: String?
                    if (_stmt.isNull(_cursorIndexOfPhoneLast4)) {
                        _tmpPhoneLast4 = null
                    } else {
                        _tmpPhoneLast4 = _stmt.getText(_cursorIndexOfPhoneLast4)
                    }
                    val _tmpMobile: String?
                    if (_stmt.isNull(_cursorIndexOfMobile)) {
                        _tmpMobile = null
                    } else {
                        _tmpMobile = _stmt.getText(_cursorIndexOfMobile)
                    }
                    val _tmpParentId: Long?
                    if (_stmt.isNull(_cursorIndexOfParentId)) {
                        _tmpParentId = null
                    } else {
                        _tmpParentId = _stmt.getLong(_cursorIndexOfParentId)
                    }
                    val _tmpFreeOrderFlag: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_cursorIndexOfFreeOrderFlag).toInt()
                    _tmpFreeOrderFlag = _tmp_2 != 0
                    val _tmpFreeOrderSalePriceSum: Int?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
                        _tmpFreeOrderSalePriceSum = null
                    } else {
                        _tmpFreeOrderSalePriceSum = _stmt.getLong(_cursorIndexOfFreeOrderSalePriceSum).toInt()
                    }
                    val _tmpFreeOrderReason: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderReason)) {
                        _tmpFreeOrderReason = null
                    } else {
                        _tmpFreeOrderReason = _stmt.getText(_cursorIndexOfFreeOrderReason)
                    }
                    val _tmpFreeOrderOperator: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderOperator)) {
                        _tmpFreeOrderOperator = null
                    } else {
                        _tmpFreeOrderOperator = _stmt.getText(_cursorIndexOfFreeOrderOperator)
                    }
                    _item = CateringOrderEntity(_tmpId,_tmpOfflineFlag,_tmpCateringType,_tmpPreOrderFlag,_tmpEatType,_tmpOrderId,_tmpPayType,_tmpChannelOrderId,_tmpMerchantId,_tmpShopId,_tmpOrderType,_tmpOrderState,_tmpAmount,_tmpOrderInfo,_tmpOpenId,_tmpSourceType,_tmpSourceNo,_tmpTakeNo,_tmpDishId,_tmpDishInfo,_tmpDetailInfo,_tmpReferenceId,_tmpPayTime,_tmpCreateTime,_tmpUpdateTime,_tmpMerchantOrderId,_tmpAppId,_tmpCashier,_tmpPhoneLast4,_tmpMobile,_tmpParentId,_tmpFreeOrderFlag,_tmpFreeOrderSalePriceSum,_tmpFreeOrderReason,_tmpFreeOrderOperator)
                    // The list is filled in memory before returning, so every matching row is held
                    // at once. A broad key or mobile match can return many entities, including
                    // rows from every shop_id.
                    _result.add(_item)
                }
                // The MutableList is returned under the List return type, so callers see it
                // read-only through this signature.
                return@performSuspending _result
            } finally {
                // If the loop throws midway, for example inside the entity constructor, the partly
                // filled list is discarded and this close still runs.
                _stmt.close()
            }
        }
    }

    /**
     * This reads every order except order_state 28, with no ordering and no shop filter.
     */
    public override suspend fun getAllOrder(): List<CateringOrderEntity> {
        // This covers every shop, with no shop_id filter. It leaves out order_state 28, the rows
        // that countTempOrder and getTempOrderList read per shop. A row whose order_state is NULL
        // matches neither "!= 28" nor "= 28", so it would appear in none of these queries.
        val _sql: String = "SELECT * FROM catering_order WHERE order_state !=28"
        // No parameters are bound, so the prepared statement goes straight to the column lookups
        // and stepping.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfOfflineFlag: Int = getColumnIndexOrThrow(_stmt, "offline_flag")
                val _cursorIndexOfCateringType: Int = getColumnIndexOrThrow(_stmt, "catering_type")
                val _cursorIndexOfPreOrderFlag: Int = getColumnIndexOrThrow(_stmt, "pre_order_flag")
                val _cursorIndexOfEatType: Int = getColumnIndexOrThrow(_stmt, "eat_type")
                val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
                val _cursorIndexOfPayType: Int = getColumnIndexOrThrow(_stmt, "pay_type")
                val _cursorIndexOfChannelOrderId: Int = getColumnIndexOrThrow(_stmt, "channel_order_id")
                val _cursorIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
                val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
                val _cursorIndexOfOrderType: Int = getColumnIndexOrThrow(_stmt, "order_type")
                val _cursorIndexOfOrderState: Int = getColumnIndexOrThrow(_stmt, "order_state")
                val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
                val _cursorIndexOfOrderInfo: Int = getColumnIndexOrThrow(_stmt, "order_info")
                val _cursorIndexOfOpenId: Int = getColumnIndexOrThrow(_stmt, "open_id")
                val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "source_type")
                val _cursorIndexOfSourceNo: Int = getColumnIndexOrThrow(_stmt, "source_no")
                val _cursorIndexOfTakeNo: Int = getColumnIndexOrThrow(_stmt, "take_no")
                val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
                val _cursorIndexOfDishInfo: Int = getColumnIndexOrThrow(_stmt, "dish_info")
                val _cursorIndexOfDetailInfo: Int = getColumnIndexOrThrow(_stmt, "detail_info")
                val _cursorIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "reference_id")
                val _cursorIndexOfPayTime: Int = getColumnIndexOrThrow(_stmt, "pay_time")
                val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
                val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
                val _cursorIndexOfMerchantOrderId: Int = getColumnIndexOrThrow(_stmt, "merchantOrderId")
                val _cursorIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
                val _cursorIndexOfCashier: Int = getColumnIndexOrThrow(_stmt, "cashier")
                val _cursorIndexOfPhoneLast4: Int = getColumnIndexOrThrow(_stmt, "phone_last4")
                val _cursorIndexOfMobile: Int = getColumnIndexOrThrow(_stmt, "mobile")
                val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
                val _cursorIndexOfFreeOrderFlag: Int = getColumnIndexOrThrow(_stmt, "free_order_flag")
                val _cursorIndexOfFreeOrderSalePriceSum: Int = getColumnIndexOrThrow(_stmt, "free_order_sale_price_sum")
                val _cursorIndexOfFreeOrderReason: Int = getColumnIndexOrThrow(_stmt, "free_order_reason")
                val _cursorIndexOfFreeOrderOperator: Int = getColumnIndexOrThrow(_stmt, "free_order_operator")
                val _result: MutableList<CateringOrderEntity> = mutableListOf()
                // Every row whose order_state is not 28 is loaded into memory in one pass, across
                // all shop_id values.
                while (_stmt.step()) {
                    val _item: CateringOrderEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                    val _tmpOfflineFlag: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfOfflineFlag).toInt()
                    _tmpOfflineFlag = _tmp != 0
                    val _tmpCateringType: Int
                    _tmpCateringType = _stmt.getLong(_cursorIndexOfCateringType).toInt()
                    val _tmpPreOrderFlag: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfPreOrderFlag).toInt()
                    _tmpPreOrderFlag = _tmp_1 != 0
                    val _tmpEatType: Int
                    _tmpEatType = _stmt.getLong(_cursorIndexOfEatType).toInt()
                    val _tmpOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfOrderId)) {
                        _tmpOrderId = null
                    } else {
                        _tmpOrderId = _stmt.getText(_cursorIndexOfOrderId)
                    }
                    val _tmpPayType: Int
                    _tmpPayType = _stmt.getLong(_cursorIndexOfPayType).toInt()
                    val _tmpChannelOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfChannelOrderId)) {
                        _tmpChannelOrderId = null
                    } else {
                        _tmpChannelOrderId = _stmt.getText(_cursorIndexOfChannelOrderId)
                    }
                    val _tmpMerchantId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantId)) {
                        _tmpMerchantId = null
                    } else {
                        _tmpMerchantId = _stmt.getText(_cursorIndexOfMerchantId)
                    }
                    val _tmpShopId: Int
                    _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
                    val _tmpOrderType: Int
                    _tmpOrderType = _stmt.getLong(_cursorIndexOfOrderType).toInt()
                    val _tmpOrderState: Int
                    // order_state is never 28 for rows from this query, because the WHERE clause
                    // excludes that value.
                    _tmpOrderState = _stmt.getLong(_cursorIndexOfOrderState).toInt()
                    val _tmpAmount: Int
                    _tmpAmount = _stmt.getLong(_cursorIndexOfAmount).toInt()
                    val _tmpOrderInfo: String?
                    if (_stmt.isNull(_cursorIndexOfOrderInfo)) {
                        _tmpOrderInfo = null
                    } else {
                        _tmpOrderInfo = _stmt.getText(_cursorIndexOfOrderInfo)
                    }
                    val _tmpOpenId: String?
                    if (_stmt.isNull(_cursorIndexOfOpenId)) {
                        _tmpOpenId = null
                    } else {
                        _tmpOpenId = _stmt.getText(_cursorIndexOfOpenId)
                    }
                    val _tmpSourceType: Int
                    _tmpSourceType = _stmt.getLong(_cursorIndexOfSourceType).toInt()
                    val _tmpSourceNo: String?
                    if (_stmt.isNull(_cursorIndexOfSourceNo)) {
                        _tmpSourceNo = null
                    } else {
                        _tmpSourceNo = _stmt.getText(_cursorIndexOfSourceNo)
                    }
                    val _tmpTakeNo: String?
                    if (_stmt.isNull(_cursorIndexOfTakeNo)) {
                        _tmpTakeNo = null
                    } else {
                        _tmpTakeNo = _stmt.getText(_cursorIndexOfTakeNo)
                    }
                    val _tmpDishId: Long
                    _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
                    val _tmpDishInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDishInfo)) {
                        _tmpDishInfo = null
                    } else {
                        _tmpDishInfo = _stmt.getText(_cursorIndexOfDishInfo)
                    }
                    val _tmpDetailInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDetailInfo)) {
                        _tmpDetailInfo = null
                    } else {
                        _tmpDetailInfo = _stmt.getText(_cursorIndexOfDetailInfo)
                    }
                    val _tmpReferenceId: Long
                    _tmpReferenceId = _stmt.getLong(_cursorIndexOfReferenceId)
                    val _tmpPayTime: String?
                    if (_stmt.isNull(_cursorIndexOfPayTime)) {
                        _tmpPayTime = null
                    } else {
                        _tmpPayTime = _stmt.getText(_cursorIndexOfPayTime)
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
                    val _tmpMerchantOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantOrderId)) {
                        _tmpMerchantOrderId = null
                    } else {
                        _tmpMerchantOrderId = _stmt.getText(_cursorIndexOfMerchantOrderId)
                    }
                    val _tmpAppId: String?
                    if (_stmt.isNull(_cursorIndexOfAppId)) {
                        _tmpAppId = null
                    } else {
                        _tmpAppId = _stmt.getText(_cursorIndexOfAppId)
                    }
                    val _tmpCashier: String?
                    if (_stmt.isNull(_cursorIndexOfCashier)) {
                        _tmpCashier = null
                    } else {
                        _tmpCashier = _stmt.getText(_cursorIndexOfCashier)
                    }
                    val _tmpPhoneLast4: String?
                    if (_stmt.isNull(_cursorIndexOfPhoneLast4)) {
                        _tmpPhoneLast4 = null
                    } else {
                        _tmpPhoneLast4 = _stmt.getText(_cursorIndexOfPhoneLast4)
                    }
                    val _tmpMobile: String?
                    if (_stmt.isNull(_cursorIndexOfMobile)) {
                        _tmpMobile = null
                    } else {
                        _tmpMobile = _stmt.getText(_cursorIndexOfMobile)
                    }
                    val _tmpParentId: Long?
                    if (_stmt.isNull(_cursorIndexOfParentId)) {
                        _tmpParentId = null
                    } else {
                        _tmpParentId = _stmt.getLong(_cursorIndexOfParentId)
                    }
                    val _tmpFreeOrderFlag: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_cursorIndexOfFreeOrderFlag).toInt()
                    _tmpFreeOrderFlag = _tmp_2 != 0
                    val _tmpFreeOrderSalePriceSum: Int?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
                        _tmpFreeOrderSalePriceSum = null
                    } else {
                        _tmpFreeOrderSalePriceSum = _stmt.getLong(_cursorIndexOfFreeOrderSalePriceSum).toInt()
                    }
                    val _tmpFreeOrderReason: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderReason)) {
                        _tmpFreeOrderReason = null
                    } else {
                        _tmpFreeOrderReason = _stmt.getText(_cursorIndexOfFreeOrderReason)
                    }
                    val _tmpFreeOrderOperator: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderOperator)) {
                        _tmpFreeOrderOperator = null
                    } else {
                        _tmpFreeOrderOperator = _stmt.getText(_cursorIndexOfFreeOrderOperator)
                    }
                    // The constructor call is identical to the other list queries. Any change to
                    // CateringOrderEntity's parameter order has to be made in every one of these
                    // calls.
                    _item = CateringOrderEntity(_tmpId,_tmpOfflineFlag,_tmpCateringType,_tmpPreOrderFlag,_tmpEatType,_tmpOrderId,_tmpPayType,_tmpChannelOrderId,_tmpMerchantId,_tmpShopId,_tmpOrderType,_tmpOrderState,_tmpAmount,_tmpOrderInfo,_tmpOpenId,_tmpSourceType,_tmpSourceNo,_tmpTakeNo,_tmpDishId,_tmpDishInfo,_tmpDetailInfo,_tmpReferenceId,_tmpPayTime,_tmpCreateTime,_tmpUpdateTime,_tmpMerchantOrderId,_tmpAppId,_tmpCashier,_tmpPhoneLast4,_tmpMobile,_tmpParentId,_tmpFreeOrderFlag,_tmpFreeOrderSalePriceSum,_tmpFreeOrderReason,_tmpFreeOrderOperator)
                    _result.add(_item)
                }
                // The list keeps the order in which step() returned the rows. With no ORDER BY
                // here, callers should not rely on it.
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Only the shop's orders from the listed source types are returned, newest first by
     * create_time text.
     */
    public override suspend fun selectCashierOrderList(shopId: Int): List<CateringOrderEntity> {
        // The list is limited to one shop and to source_type 1, 13, 15 or 17, and excludes
        // order_state 28. create_time is stored as text, so DESC sorts by string comparison. That
        // matches time order only if every stored value uses the same fixed-width layout. Rows
        // with a NULL create_time sort last under DESC.
        val _sql: String = "SELECT * FROM catering_order WHERE shop_id = ? AND order_state !=28 AND source_type in (1, 13, 15, 17) ORDER BY create_time DESC"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // shop_id is the only placeholder. The source_type list and the 28 exclusion are
                // literals inside the SQL, so changing the accepted source types means editing the
                // SQL string.
                _stmt.bindLong(_argIndex, shopId.toLong())
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfOfflineFlag: Int = getColumnIndexOrThrow(_stmt, "offline_flag")
                val _cursorIndexOfCateringType: Int = getColumnIndexOrThrow(_stmt, "catering_type")
                val _cursorIndexOfPreOrderFlag: Int = getColumnIndexOrThrow(_stmt, "pre_order_flag")
                val _cursorIndexOfEatType: Int = getColumnIndexOrThrow(_stmt, "eat_type")
                val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
                val _cursorIndexOfPayType: Int = getColumnIndexOrThrow(_stmt, "pay_type")
                val _cursorIndexOfChannelOrderId: Int = getColumnIndexOrThrow(_stmt, "channel_order_id")
                val _cursorIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
                val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
                val _cursorIndexOfOrderType: Int = getColumnIndexOrThrow(_stmt, "order_type")
                val _cursorIndexOfOrderState: Int = getColumnIndexOrThrow(_stmt, "order_state")
                val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
                val _cursorIndexOfOrderInfo: Int = getColumnIndexOrThrow(_stmt, "order_info")
                val _cursorIndexOfOpenId: Int = getColumnIndexOrThrow(_stmt, "open_id")
                val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "source_type")
                val _cursorIndexOfSourceNo: Int = getColumnIndexOrThrow(_stmt, "source_no")
                val _cursorIndexOfTakeNo: Int = getColumnIndexOrThrow(_stmt, "take_no")
                val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
                val _cursorIndexOfDishInfo: Int = getColumnIndexOrThrow(_stmt, "dish_info")
                val _cursorIndexOfDetailInfo: Int = getColumnIndexOrThrow(_stmt, "detail_info")
                val _cursorIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "reference_id")
                val _cursorIndexOfPayTime: Int = getColumnIndexOrThrow(_stmt, "pay_time")
                val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
                val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
                val _cursorIndexOfMerchantOrderId: Int = getColumnIndexOrThrow(_stmt, "merchantOrderId")
                val _cursorIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
                val _cursorIndexOfCashier: Int = getColumnIndexOrThrow(_stmt, "cashier")
                val _cursorIndexOfPhoneLast4: Int = getColumnIndexOrThrow(_stmt, "phone_last4")
                val _cursorIndexOfMobile: Int = getColumnIndexOrThrow(_stmt, "mobile")
                val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
                val _cursorIndexOfFreeOrderFlag: Int = getColumnIndexOrThrow(_stmt, "free_order_flag")
                val _cursorIndexOfFreeOrderSalePriceSum: Int = getColumnIndexOrThrow(_stmt, "free_order_sale_price_sum")
                val _cursorIndexOfFreeOrderReason: Int = getColumnIndexOrThrow(_stmt, "free_order_reason")
                val _cursorIndexOfFreeOrderOperator: Int = getColumnIndexOrThrow(_stmt, "free_order_operator")
                val _result: MutableList<CateringOrderEntity> = mutableListOf()
                // Rows arrive already sorted by create_time DESC. The loop appends them in that
                // order, so index 0 holds the row with the largest create_time text.
                while (_stmt.step()) {
                    val _item: CateringOrderEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                    val _tmpOfflineFlag: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfOfflineFlag).toInt()
                    _tmpOfflineFlag = _tmp != 0
                    val _tmpCateringType: Int
                    _tmpCateringType = _stmt.getLong(_cursorIndexOfCateringType).toInt()
                    val _tmpPreOrderFlag: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfPreOrderFlag).toInt()
                    _tmpPreOrderFlag = _tmp_1 != 0
                    val _tmpEatType: Int
                    _tmpEatType = _stmt.getLong(_cursorIndexOfEatType).toInt()
                    val _tmpOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfOrderId)) {
                        _tmpOrderId = null
                    } else {
                        _tmpOrderId = _stmt.getText(_cursorIndexOfOrderId)
                    }
                    val _tmpPayType: Int
                    _tmpPayType = _stmt.getLong(_cursorIndexOfPayType).toInt()
                    val _tmpChannelOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfChannelOrderId)) {
                        _tmpChannelOrderId = null
                    } else {
                        _tmpChannelOrderId = _stmt.getText(_cursorIndexOfChannelOrderId)
                    }
                    val _tmpMerchantId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantId)) {
                        _tmpMerchantId = null
                    } else {
                        _tmpMerchantId = _stmt.getText(_cursorIndexOfMerchantId)
                    }
                    val _tmpShopId: Int
                    _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
                    val _tmpOrderType: Int
                    _tmpOrderType = _stmt.getLong(_cursorIndexOfOrderType).toInt()
                    val _tmpOrderState: Int
                    // order_state is never 28 here, because the WHERE clause excludes it.
                    _tmpOrderState = _stmt.getLong(_cursorIndexOfOrderState).toInt()
                    val _tmpAmount: Int
                    _tmpAmount = _stmt.getLong(_cursorIndexOfAmount).toInt()
                    val _tmpOrderInfo: String?
                    if (_stmt.isNull(_cursorIndexOfOrderInfo)) {
                        _tmpOrderInfo = null
                    } else {
                        _tmpOrderInfo = _stmt.getText(_cursorIndexOfOrderInfo)
                    }
                    val _tmpOpenId: String?
                    if (_stmt.isNull(_cursorIndexOfOpenId)) {
                        _tmpOpenId = null
                    } else {
                        _tmpOpenId = _stmt.getText(_cursorIndexOfOpenId)
                    }
                    val _tmpSourceType: Int
                    // sourceType in this list is always 1, 13, 15 or 17, since the IN clause
                    // admits no other value.
                    _tmpSourceType = _stmt.getLong(_cursorIndexOfSourceType).toInt()
                    val _tmpSourceNo: String?
                    if (_stmt.isNull(_cursorIndexOfSourceNo)) {
                        _tmpSourceNo = null
                    } else {
                        _tmpSourceNo = _stmt.getText(_cursorIndexOfSourceNo)
                    }
                    val _tmpTakeNo: String?
                    if (_stmt.isNull(_cursorIndexOfTakeNo)) {
                        _tmpTakeNo = null
                    } else {
                        _tmpTakeNo = _stmt.getText(_cursorIndexOfTakeNo)
                    }
                    val _tmpDishId: Long
                    _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
                    val _tmpDishInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDishInfo)) {
                        _tmpDishInfo = null
                    } else {
                        _tmpDishInfo = _stmt.getText(_cursorIndexOfDishInfo)
                    }
                    val _tmpDetailInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDetailInfo)) {
                        _tmpDetailInfo = null
                    } else {
                        _tmpDetailInfo = _stmt.getText(_cursorIndexOfDetailInfo)
                    }
                    val _tmpReferenceId: Long
                    _tmpReferenceId = _stmt.getLong(_cursorIndexOfReferenceId)
                    val _tmpPayTime: String?
                    if (_stmt.isNull(_cursorIndexOfPayTime)) {
                        _tmpPayTime = null
                    } else {
                        _tmpPayTime = _stmt.getText(_cursorIndexOfPayTime)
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
                    val _tmpMerchantOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantOrderId)) {
                        _tmpMerchantOrderId = null
                    } else {
                        _tmpMerchantOrderId = _stmt.getText(_cursorIndexOfMerchantOrderId)
                    }
                    val _tmpAppId: String?
                    if (_stmt.isNull(_cursorIndexOfAppId)) {
                        _tmpAppId = null
                    } else {
                        _tmpAppId = _stmt.getText(_cursorIndexOfAppId)
                    }
                    val _tmpCashier: String?
                    if (_stmt.isNull(_cursorIndexOfCashier)) {
                        _tmpCashier = null
                    } else {
                        _tmpCashier = _stmt.getText(_cursorIndexOfCashier)
                    }
                    val _tmpPhoneLast4: String?
                    if (_stmt.isNull(_cursorIndexOfPhoneLast4)) {
                        _tmpPhoneLast4 = null
                    } else {
                        _tmpPhoneLast4 = _stmt.getText(_cursorIndexOfPhoneLast4)
                    }
                    val _tmpMobile: String?
                    if (_stmt.isNull(_cursorIndexOfMobile)) {
                        _tmpMobile = null
                    } else {
                        _tmpMobile = _stmt.getText(_cursorIndexOfMobile)
                    }
                    val _tmpParentId: Long?
                    if (_stmt.isNull(_cursorIndexOfParentId)) {
                        _tmpParentId = null
                    } else {
                        _tmpParentId = _stmt.getLong(_cursorIndexOfParentId)
                    }
                    val _tmpFreeOrderFlag: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_cursorIndexOfFreeOrderFlag).toInt()
                    _tmpFreeOrderFlag = _tmp_2 != 0
                    val _tmpFreeOrderSalePriceSum: Int?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
                        _tmpFreeOrderSalePriceSum = null
                    } else {
                        _tmpFreeOrderSalePriceSum = _stmt.getLong(_cursorIndexOfFreeOrderSalePriceSum).toInt()
                    }
                    val _tmpFreeOrderReason: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderReason)) {
                        _tmpFreeOrderReason = null
                    } else {
                        _tmpFreeOrderReason = _stmt.getText(_cursorIndexOfFreeOrderReason)
                    }
                    val _tmpFreeOrderOperator: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderOperator)) {
                        _tmpFreeOrderOperator = null
                    } else {
                        _tmpFreeOrderOperator = _stmt.getText(_cursorIndexOfFreeOrderOperator)
                    }
                    // Each entity is built from the current row only. The sorted order survives
                    // because _result.add appends at the end.
                    _item = CateringOrderEntity(_tmpId,_tmpOfflineFlag,_tmpCateringType,_tmpPreOrderFlag,_tmpEatType,_tmpOrderId,_tmpPayType,_tmpChannelOrderId,_tmpMerchantId,_tmpShopId,_tmpOrderType,_tmpOrderState,_tmpAmount,_tmpOrderInfo,_tmpOpenId,_tmpSourceType,_tmpSourceNo,_tmpTakeNo,_tmpDishId,_tmpDishInfo,_tmpDetailInfo,_tmpReferenceId,_tmpPayTime,_tmpCreateTime,_tmpUpdateTime,_tmpMerchantOrderId,_tmpAppId,_tmpCashier,_tmpPhoneLast4,_tmpMobile,_tmpParentId,_tmpFreeOrderFlag,_tmpFreeOrderSalePriceSum,_tmpFreeOrderReason,_tmpFreeOrderOperator)
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * This returns a shop's rows stored with offline_flag 1, newest first by create_time text.
     */
    public override suspend fun selectNoUploadOrderList(shopId: Int): List<CateringOrderEntity> {
        // offline_flag = 1 matches only rows stored with exactly 1. This DAO only ever writes 1 or
        // 0, but any other nonzero value would still read back as true while failing this filter.
        // Unlike getOfflineOrderIdList, there is no order_state filter here, so offline rows with
        // state 28 are included. Newest create_time comes first, compared as text.
        val _sql: String = "SELECT * FROM catering_order WHERE shop_id = ? AND offline_flag = 1 ORDER BY create_time DESC"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The shop filter is the only bound value. The offline condition is the literal 1
                // in the SQL.
                _stmt.bindLong(_argIndex, shopId.toLong())
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfOfflineFlag: Int = getColumnIndexOrThrow(_stmt, "offline_flag")
                val _cursorIndexOfCateringType: Int = getColumnIndexOrThrow(_stmt, "catering_type")
                val _cursorIndexOfPreOrderFlag: Int = getColumnIndexOrThrow(_stmt, "pre_order_flag")
                val _cursorIndexOfEatType: Int = getColumnIndexOrThrow(_stmt, "eat_type")
                val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
                val _cursorIndexOfPayType: Int = getColumnIndexOrThrow(_stmt, "pay_type")
                val _cursorIndexOfChannelOrderId: Int = getColumnIndexOrThrow(_stmt, "channel_order_id")
                val _cursorIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
                val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
                val _cursorIndexOfOrderType: Int = getColumnIndexOrThrow(_stmt, "order_type")
                val _cursorIndexOfOrderState: Int = getColumnIndexOrThrow(_stmt, "order_state")
                val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
                val _cursorIndexOfOrderInfo: Int = getColumnIndexOrThrow(_stmt, "order_info")
                val _cursorIndexOfOpenId: Int = getColumnIndexOrThrow(_stmt, "open_id")
                val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "source_type")
                val _cursorIndexOfSourceNo: Int = getColumnIndexOrThrow(_stmt, "source_no")
                val _cursorIndexOfTakeNo: Int = getColumnIndexOrThrow(_stmt, "take_no")
                val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
                val _cursorIndexOfDishInfo: Int = getColumnIndexOrThrow(_stmt, "dish_info")
                val _cursorIndexOfDetailInfo: Int = getColumnIndexOrThrow(_stmt, "detail_info")
                val _cursorIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "reference_id")
                val _cursorIndexOfPayTime: Int = getColumnIndexOrThrow(_stmt, "pay_time")
                val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
                val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
                val _cursorIndexOfMerchantOrderId: Int = getColumnIndexOrThrow(_stmt, "merchantOrderId")
                val _cursorIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
                val _cursorIndexOfCashier: Int = getColumnIndexOrThrow(_stmt, "cashier")
                val _cursorIndexOfPhoneLast4: Int = getColumnIndexOrThrow(_stmt, "phone_last4")
                val _cursorIndexOfMobile: Int = getColumnIndexOrThrow(_stmt, "mobile")
                val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
                val _cursorIndexOfFreeOrderFlag: Int = getColumnIndexOrThrow(_stmt, "free_order_flag")
                val _cursorIndexOfFreeOrderSalePriceSum: Int = getColumnIndexOrThrow(_stmt, "free_order_sale_price_sum")
                val _cursorIndexOfFreeOrderReason: Int = getColumnIndexOrThrow(_stmt, "free_order_reason")
                val _cursorIndexOfFreeOrderOperator: Int = getColumnIndexOrThrow(_stmt, "free_order_operator")
                val _result: MutableList<CateringOrderEntity> = mutableListOf()
                // Rows come back newest create_time first. Ties in create_time text keep whatever
                // relative order SQLite produces.
                while (_stmt.step()) {
                    val _item: CateringOrderEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                    val _tmpOfflineFlag: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfOfflineFlag).toInt()
                    // Every row here passed offline_flag = 1, so this always decodes to true.
                    _tmpOfflineFlag = _tmp != 0
                    val _tmpCateringType: Int
                    _tmpCateringType = _stmt.getLong(_cursorIndexOfCateringType).toInt()
                    val _tmpPreOrderFlag: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfPreOrderFlag).toInt()
                    _tmpPreOrderFlag = _tmp_1 != 0
                    val _tmpEatType: Int
                    _tmpEatType = _stmt.getLong(_cursorIndexOfEatType).toInt()
                    val _tmpOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfOrderId)) {
                        _tmpOrderId = null
                    } else {
                        _tmpOrderId = _stmt.getText(_cursorIndexOfOrderId)
                    }
                    val _tmpPayType: Int
                    _tmpPayType = _stmt.getLong(_cursorIndexOfPayType).toInt()
                    val _tmpChannelOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfChannelOrderId)) {
                        _tmpChannelOrderId = null
                    } else {
                        _tmpChannelOrderId = _stmt.getText(_cursorIndexOfChannelOrderId)
                    }
                    val _tmpMerchantId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantId)) {
                        _tmpMerchantId = null
                    } else {
                        _tmpMerchantId = _stmt.getText(_cursorIndexOfMerchantId)
                    }
                    val _tmpShopId: Int
                    _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
                    val _tmpOrderType: Int
                    _tmpOrderType = _stmt.getLong(_cursorIndexOfOrderType).toInt()
                    val _tmpOrderState: Int
                    // Unlike most lists here, order_state can be 28 in this result, since the
                    // query does not exclude it.
                    _tmpOrderState = _stmt.getLong(_cursorIndexOfOrderState).toInt()
                    val _tmpAmount: Int
                    _tmpAmount = _stmt.getLong(_cursorIndexOfAmount).toInt()
                    val _tmpOrderInfo: String?
                    if (_stmt.isNull(_cursorIndexOfOrderInfo)) {
                        _tmpOrderInfo = null
                    } else {
                        _tmpOrderInfo = _stmt.getText(_cursorIndexOfOrderInfo)
                    }
                    val _tmpOpenId: String?
                    if (_stmt.isNull(_cursorIndexOfOpenId)) {
                        _tmpOpenId = null
                    } else {
                        _tmpOpenId = _stmt.getText(_cursorIndexOfOpenId)
                    }
                    val _tmpSourceType: Int
                    _tmpSourceType = _stmt.getLong(_cursorIndexOfSourceType).toInt()
                    val _tmpSourceNo: String?
                    if (_stmt.isNull(_cursorIndexOfSourceNo)) {
                        _tmpSourceNo = null
                    } else {
                        _tmpSourceNo = _stmt.getText(_cursorIndexOfSourceNo)
                    }
                    val _tmpTakeNo: String?
                    if (_stmt.isNull(_cursorIndexOfTakeNo)) {
                        _tmpTakeNo = null
                    } else {
                        _tmpTakeNo = _stmt.getText(_cursorIndexOfTakeNo)
                    }
                    val _tmpDishId: Long
                    _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
                    val _tmpDishInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDishInfo)) {
                        _tmpDishInfo = null
                    } else {
                        _tmpDishInfo = _stmt.getText(_cursorIndexOfDishInfo)
                    }
                    val _tmpDetailInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDetailInfo)) {
                        _tmpDetailInfo = null
                    } else {
                        _tmpDetailInfo = _stmt.getText(_cursorIndexOfDetailInfo)
                    }
                    val _tmpReferenceId: Long
                    _tmpReferenceId = _stmt.getLong(_cursorIndexOfReferenceId)
                    val _tmpPayTime: String?
                    if (_stmt.isNull(_cursorIndexOfPayTime)) {
                        _tmpPayTime = null
                    } else {
                        _tmpPayTime = _stmt.getText(_cursorIndexOfPayTime)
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
                    val _tmpMerchantOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantOrderId)) {
                        _tmpMerchantOrderId = null
                    } else {
                        _tmpMerchantOrderId = _stmt.getText(_cursorIndexOfMerchantOrderId)
                    }
                    val _tmpAppId: String?
                    if (_stmt.isNull(_cursorIndexOfAppId)) {
                        _tmpAppId = null
                    } else {
                        _tmpAppId = _stmt.getText(_cursorIndexOfAppId)
                    }
                    val _tmpCashier: String?
                    if (_stmt.isNull(_cursorIndexOfCashier)) {
                        _tmpCashier = null
                    } else {
                        _tmpCashier = _stmt.getText(_cursorIndexOfCashier)
                    }
                    val _tmpPhoneLast4: String?
                    if (_stmt.isNull(_cursorIndexOfPhoneLast4)) {
                        _tmpPhoneLast4 = null
                    } else {
                        _tmpPhoneLast4 = _stmt.getText(_cursorIndexOfPhoneLast4)
                    }
                    val _tmpMobile: String?
                    if (_stmt.isNull(_cursorIndexOfMobile)) {
                        _tmpMobile = null
                    } else {
                        _tmpMobile = _stmt.getText(_cursorIndexOfMobile)
                    }
                    val _tmpParentId: Long?
                    if (_stmt.isNull(_cursorIndexOfParentId)) {
                        _tmpParentId = null
                    } else {
                        _tmpParentId = _stmt.getLong(_cursorIndexOfParentId)
                    }
                    val _tmpFreeOrderFlag: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_cursorIndexOfFreeOrderFlag).toInt()
                    _tmpFreeOrderFlag = _tmp_2 != 0
                    val _tmpFreeOrderSalePriceSum: Int?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
                        _tmpFreeOrderSalePriceSum = null
                    } else {
                        _tmpFreeOrderSalePriceSum = _stmt.getLong(_cursorIndexOfFreeOrderSalePriceSum).toInt()
                    }
                    val _tmpFreeOrderReason: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderReason)) {
                        _tmpFreeOrderReason = null
                    } else {
                        _tmpFreeOrderReason = _stmt.getText(_cursorIndexOfFreeOrderReason)
                    }
                    val _tmpFreeOrderOperator: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderOperator)) {
                        _tmpFreeOrderOperator = null
                    } else {
                        _tmpFreeOrderOperator = _stmt.getText(_cursorIndexOfFreeOrderOperator)
                    }
                    // The entity is built with the same positional constructor call as every other
                    // entity read, so the field mapping is the same for all of them.
                    _item = CateringOrderEntity(_tmpId,_tmpOfflineFlag,_tmpCateringType,_tmpPreOrderFlag,_tmpEatType,_tmpOrderId,_tmpPayType,_tmpChannelOrderId,_tmpMerchantId,_tmpShopId,_tmpOrderType,_tmpOrderState,_tmpAmount,_tmpOrderInfo,_tmpOpenId,_tmpSourceType,_tmpSourceNo,_tmpTakeNo,_tmpDishId,_tmpDishInfo,_tmpDetailInfo,_tmpReferenceId,_tmpPayTime,_tmpCreateTime,_tmpUpdateTime,_tmpMerchantOrderId,_tmpAppId,_tmpCashier,_tmpPhoneLast4,_tmpMobile,_tmpParentId,_tmpFreeOrderFlag,_tmpFreeOrderSalePriceSum,_tmpFreeOrderReason,_tmpFreeOrderOperator)
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Only ids are returned, without building full entities.
     */
    public override suspend fun getOfflineOrderIdList(): List<Long> {
        // Only the id column is selected, across all shops. Offline rows with order_state 28 are
        // excluded, so the ids returned can be fewer than the rows selectNoUploadOrderList gives
        // for the same data.
        val _sql: String = "SELECT id FROM catering_order WHERE offline_flag = 1 AND order_state != 28"
        // Read-only like the other queries. No column lookup by name is needed, because the SELECT
        // list holds only id.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The result is a list of plain Long ids. It is empty when no row qualifies, never
                // null.
                val _result: MutableList<Long> = mutableListOf()
                // Each step() yields one id. Rows from every shop_id are included, since the SQL
                // has no shop filter.
                while (_stmt.step()) {
                    val _item: Long
                    // Index 0 is the only column in the SELECT list. Adding a column before id in
                    // the SQL would shift this index.
                    _item = _stmt.getLong(0)
                    // Values are appended in step() order. With no ORDER BY, the order of ids is
                    // not fixed.
                    _result.add(_item)
                }
                // The id list leaves the block while the finally still closes the statement.
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * A shop's offline rows in order_state 5 are returned as full entities.
     */
    public override suspend fun getNeedUploadOrderList(shopId: Int): List<CateringOrderEntity> {
        // All three conditions must hold: stored offline (flag exactly 1), order_state exactly 5,
        // and the given shop. There is no ORDER BY, so upload order follows whatever order SQLite
        // returns.
        val _sql: String = "SELECT * FROM catering_order WHERE offline_flag = 1 AND order_state = 5 AND shop_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // shopId is the only placeholder. The 1 for offline_flag and the 5 for order_state
                // are literals in the SQL.
                _stmt.bindLong(_argIndex, shopId.toLong())
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfOfflineFlag: Int = getColumnIndexOrThrow(_stmt, "offline_flag")
                val _cursorIndexOfCateringType: Int = getColumnIndexOrThrow(_stmt, "catering_type")
                val _cursorIndexOfPreOrderFlag: Int = getColumnIndexOrThrow(_stmt, "pre_order_flag")
                val _cursorIndexOfEatType: Int = getColumnIndexOrThrow(_stmt, "eat_type")
                val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
                val _cursorIndexOfPayType: Int = getColumnIndexOrThrow(_stmt, "pay_type")
                val _cursorIndexOfChannelOrderId: Int = getColumnIndexOrThrow(_stmt, "channel_order_id")
                val _cursorIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
                val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
                val _cursorIndexOfOrderType: Int = getColumnIndexOrThrow(_stmt, "order_type")
                val _cursorIndexOfOrderState: Int = getColumnIndexOrThrow(_stmt, "order_state")
                val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
                val _cursorIndexOfOrderInfo: Int = getColumnIndexOrThrow(_stmt, "order_info")
                val _cursorIndexOfOpenId: Int = getColumnIndexOrThrow(_stmt, "open_id")
                val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "source_type")
                val _cursorIndexOfSourceNo: Int = getColumnIndexOrThrow(_stmt, "source_no")
                val _cursorIndexOfTakeNo: Int = getColumnIndexOrThrow(_stmt, "take_no")
                val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
                val _cursorIndexOfDishInfo: Int = getColumnIndexOrThrow(_stmt, "dish_info")
                val _cursorIndexOfDetailInfo: Int = getColumnIndexOrThrow(_stmt, "detail_info")
                val _cursorIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "reference_id")
                val _cursorIndexOfPayTime: Int = getColumnIndexOrThrow(_stmt, "pay_time")
                val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
                val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
                val _cursorIndexOfMerchantOrderId: Int = getColumnIndexOrThrow(_stmt, "merchantOrderId")
                val _cursorIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
                val _cursorIndexOfCashier: Int = getColumnIndexOrThrow(_stmt, "cashier")
                val _cursorIndexOfPhoneLast4: Int = getColumnIndexOrThrow(_stmt, "phone_last4")
                val _cursorIndexOfMobile: Int = getColumnIndexOrThrow(_stmt, "mobile")
                val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
                val _cursorIndexOfFreeOrderFlag: Int = getColumnIndexOrThrow(_stmt, "free_order_flag")
                val _cursorIndexOfFreeOrderSalePriceSum: Int = getColumnIndexOrThrow(_stmt, "free_order_sale_price_sum")
                val _cursorIndexOfFreeOrderReason: Int = getColumnIndexOrThrow(_stmt, "free_order_reason")
                val _cursorIndexOfFreeOrderOperator: Int = getColumnIndexOrThrow(_stmt, "free_order_operator")
                val _result: MutableList<CateringOrderEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: CateringOrderEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                    val _tmpOfflineFlag: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfOfflineFlag).toInt()
                    // Every returned row passed offline_flag = 1, so this always decodes to true.
                    _tmpOfflineFlag = _tmp != 0
                    val _tmpCateringType: Int
                    _tmpCateringType = _stmt.getLong(_cursorIndexOfCateringType).toInt()
                    val _tmpPreOrderFlag: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfPreOrderFlag).toInt()
                    _tmpPreOrderFlag = _tmp_1 != 0
                    val _tmpEatType: Int
                    _tmpEatType = _stmt.getLong(_cursorIndexOfEatType).toInt()
                    val _tmpOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfOrderId)) {
                        _tmpOrderId = null
                    } else {
                        _tmpOrderId = _stmt.getText(_cursorIndexOfOrderId)
                    }
                    val _tmpPayType: Int
                    _tmpPayType = _stmt.getLong(_cursorIndexOfPayType).toInt()
                    val _tmpChannelOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfChannelOrderId)) {
                        _tmpChannelOrderId = null
                    } else {
                        _tmpChannelOrderId = _stmt.getText(_cursorIndexOfChannelOrderId)
                    }
                    val _tmpMerchantId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantId)) {
                        _tmpMerchantId = null
                    } else {
                        _tmpMerchantId = _stmt.getText(_cursorIndexOfMerchantId)
                    }
                    val _tmpShopId: Int
                    _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
                    val _tmpOrderType: Int
                    _tmpOrderType = _stmt.getLong(_cursorIndexOfOrderType).toInt()
                    val _tmpOrderState: Int
                    // order_state is always 5 for rows from this query, because the WHERE clause
                    // requires exactly that value.
                    _tmpOrderState = _stmt.getLong(_cursorIndexOfOrderState).toInt()
                    val _tmpAmount: Int
                    _tmpAmount = _stmt.getLong(_cursorIndexOfAmount).toInt()
                    val _tmpOrderInfo: String?
                    if (_stmt.isNull(_cursorIndexOfOrderInfo)) {
                        _tmpOrderInfo = null
                    } else {
                        _tmpOrderInfo = _stmt.getText(_cursorIndexOfOrderInfo)
                    }
                    val _tmpOpenId: String?
                    if (_stmt.isNull(_cursorIndexOfOpenId)) {
                        _tmpOpenId = null
                    } else {
                        _tmpOpenId = _stmt.getText(_cursorIndexOfOpenId)
                    }
                    val _tmpSourceType: Int
                    // source_type is not filtered here, so rows of any source type qualify as long
                    // as the three WHERE conditions hold.
                    _tmpSourceType = _stmt.getLong(_cursorIndexOfSourceType).toInt()
                    val _tmpSourceNo: String?
                    if (_stmt.isNull(_cursorIndexOfSourceNo)) {
                        _tmpSourceNo = null
                    } else {
                        _tmpSourceNo = _stmt.getText(_cursorIndexOfSourceNo)
                    }
                    val _tmpTakeNo: String?
                    if (_stmt.isNull(_cursorIndexOfTakeNo)) {
                        _tmpTakeNo = null
                    } else {
                        _tmpTakeNo = _stmt.getText(_cursorIndexOfTakeNo)
                    }
                    val _tmpDishId: Long
                    _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
                    val _tmpDishInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDishInfo)) {
                        _tmpDishInfo = null
                    } else {
                        _tmpDishInfo = _stmt.getText(_cursorIndexOfDishInfo)
                    }
                    val _tmpDetailInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDetailInfo)) {
                        _tmpDetailInfo = null
                    } else {
                        _tmpDetailInfo = _stmt.getText(_cursorIndexOfDetailInfo)
                    }
                    val _tmpReferenceId: Long
                    _tmpReferenceId = _stmt.getLong(_cursorIndexOfReferenceId)
                    val _tmpPayTime: String?
                    if (_stmt.isNull(_cursorIndexOfPayTime)) {
                        _tmpPayTime = null
                    } else {
                        _tmpPayTime = _stmt.getText(_cursorIndexOfPayTime)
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
                    val _tmpMerchantOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantOrderId)) {
                        _tmpMerchantOrderId = null
                    } else {
                        _tmpMerchantOrderId = _stmt.getText(_cursorIndexOfMerchantOrderId)
                    }
                    val _tmpAppId: String?
                    if (_stmt.isNull(_cursorIndexOfAppId)) {
                        _tmpAppId = null
                    } else {
                        _tmpAppId = _stmt.getText(_cursorIndexOfAppId)
                    }
                    val _tmpCashier: String?
                    if (_stmt.isNull(_cursorIndexOfCashier)) {
                        _tmpCashier = null
                    } else {
                        _tmpCashier = _stmt.getText(_cursorIndexOfCashier)
                    }
                    val _tmpPhoneLast4: String?
                    if (_stmt.isNull(_cursorIndexOfPhoneLast4)) {
                        _tmpPhoneLast4 = null
                    } else {
                        _tmpPhoneLast4 = _stmt.getText(_cursorIndexOfPhoneLast4)
                    }
                    val _tmpMobile: String?
                    if (_stmt.isNull(_cursorIndexOfMobile)) {
                        _tmpMobile = null
                    } else {
                        _tmpMobile = _stmt.getText(_cursorIndexOfMobile)
                    }
                    val _tmpParentId: Long?
                    if (_stmt.isNull(_cursorIndexOfParentId)) {
                        _tmpParentId = null
                    } else {
                        _tmpParentId = _stmt.getLong(_cursorIndexOfParentId)
                    }
                    val _tmpFreeOrderFlag: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_cursorIndexOfFreeOrderFlag).toInt()
                    _tmpFreeOrderFlag = _tmp_2 != 0
                    val _tmpFreeOrderSalePriceSum: Int?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
                        _tmpFreeOrderSalePriceSum = null
                    } else {
                        _tmpFreeOrderSalePriceSum = _stmt.getLong(_cursorIndexOfFreeOrderSalePriceSum).toInt()
                    }
                    val _tmpFreeOrderReason: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderReason)) {
                        _tmpFreeOrderReason = null
                    } else {
                        _tmpFreeOrderReason = _stmt.getText(_cursorIndexOfFreeOrderReason)
                    }
                    val _tmpFreeOrderOperator: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderOperator)) {
                        _tmpFreeOrderOperator = null
                    } else {
                        _tmpFreeOrderOperator = _stmt.getText(_cursorIndexOfFreeOrderOperator)
                    }
                    // Each entity is rebuilt in full, including the large text columns, even
                    // though the filter only looked at three columns.
                    _item = CateringOrderEntity(_tmpId,_tmpOfflineFlag,_tmpCateringType,_tmpPreOrderFlag,_tmpEatType,_tmpOrderId,_tmpPayType,_tmpChannelOrderId,_tmpMerchantId,_tmpShopId,_tmpOrderType,_tmpOrderState,_tmpAmount,_tmpOrderInfo,_tmpOpenId,_tmpSourceType,_tmpSourceNo,_tmpTakeNo,_tmpDishId,_tmpDishInfo,_tmpDetailInfo,_tmpReferenceId,_tmpPayTime,_tmpCreateTime,_tmpUpdateTime,_tmpMerchantOrderId,_tmpAppId,_tmpCashier,_tmpPhoneLast4,_tmpMobile,_tmpParentId,_tmpFreeOrderFlag,_tmpFreeOrderSalePriceSum,_tmpFreeOrderReason,_tmpFreeOrderOperator)
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * This returns rows stored as online across all shops, excluding order_state 28.
     */
    public override suspend fun getOnlineOrderList(): List<CateringOrderEntity> {
        // offline_flag = 0 together with order_state != 28 is the same condition
        // deleteAllOnlineOrder deletes by. Right before that delete, this lists exactly the rows
        // it would remove. Rows from every shop are included.
        val _sql: String = "SELECT * FROM catering_order WHERE offline_flag = 0 AND order_state != 28"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // No bind step is needed, because both conditions in this query are literal values.
            try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfOfflineFlag: Int = getColumnIndexOrThrow(_stmt, "offline_flag")
                val _cursorIndexOfCateringType: Int = getColumnIndexOrThrow(_stmt, "catering_type")
                val _cursorIndexOfPreOrderFlag: Int = getColumnIndexOrThrow(_stmt, "pre_order_flag")
                val _cursorIndexOfEatType: Int = getColumnIndexOrThrow(_stmt, "eat_type")
                val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
                val _cursorIndexOfPayType: Int = getColumnIndexOrThrow(_stmt, "pay_type")
                val _cursorIndexOfChannelOrderId: Int = getColumnIndexOrThrow(_stmt, "channel_order_id")
                val _cursorIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
                val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
                val _cursorIndexOfOrderType: Int = getColumnIndexOrThrow(_stmt, "order_type")
                val _cursorIndexOfOrderState: Int = getColumnIndexOrThrow(_stmt, "order_state")
                val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
                val _cursorIndexOfOrderInfo: Int = getColumnIndexOrThrow(_stmt, "order_info")
                val _cursorIndexOfOpenId: Int = getColumnIndexOrThrow(_stmt, "open_id")
                val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "source_type")
                val _cursorIndexOfSourceNo: Int = getColumnIndexOrThrow(_stmt, "source_no")
                val _cursorIndexOfTakeNo: Int = getColumnIndexOrThrow(_stmt, "take_no")
                val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
                val _cursorIndexOfDishInfo: Int = getColumnIndexOrThrow(_stmt, "dish_info")
                val _cursorIndexOfDetailInfo: Int = getColumnIndexOrThrow(_stmt, "detail_info")
                val _cursorIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "reference_id")
                val _cursorIndexOfPayTime: Int = getColumnIndexOrThrow(_stmt, "pay_time")
                val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
                val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
                val _cursorIndexOfMerchantOrderId: Int = getColumnIndexOrThrow(_stmt, "merchantOrderId")
                val _cursorIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
                val _cursorIndexOfCashier: Int = getColumnIndexOrThrow(_stmt, "cashier")
                val _cursorIndexOfPhoneLast4: Int = getColumnIndexOrThrow(_stmt, "phone_last4")
                val _cursorIndexOfMobile: Int = getColumnIndexOrThrow(_stmt, "mobile")
                val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
                val _cursorIndexOfFreeOrderFlag: Int = getColumnIndexOrThrow(_stmt, "free_order_flag")
                val _cursorIndexOfFreeOrderSalePriceSum: Int = getColumnIndexOrThrow(_stmt, "free_order_sale_price_sum")
                val _cursorIndexOfFreeOrderReason: Int = getColumnIndexOrThrow(_stmt, "free_order_reason")
                val _cursorIndexOfFreeOrderOperator: Int = getColumnIndexOrThrow(_stmt, "free_order_operator")
                val _result: MutableList<CateringOrderEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: CateringOrderEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                    val _tmpOfflineFlag: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfOfflineFlag).toInt()
                    // Every row here passed offline_flag = 0, so this always decodes to false.
                    _tmpOfflineFlag = _tmp != 0
                    val _tmpCateringType: Int
                    _tmpCateringType = _stmt.getLong(_cursorIndexOfCateringType).toInt()
                    val _tmpPreOrderFlag: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfPreOrderFlag).toInt()
                    _tmpPreOrderFlag = _tmp_1 != 0
                    val _tmpEatType: Int
                    _tmpEatType = _stmt.getLong(_cursorIndexOfEatType).toInt()
                    val _tmpOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfOrderId)) {
                        _tmpOrderId = null
                    } else {
                        _tmpOrderId = _stmt.getText(_cursorIndexOfOrderId)
                    }
                    val _tmpPayType: Int
                    _tmpPayType = _stmt.getLong(_cursorIndexOfPayType).toInt()
                    val _tmpChannelOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfChannelOrderId)) {
                        _tmpChannelOrderId = null
                    } else {
                        _tmpChannelOrderId = _stmt.getText(_cursorIndexOfChannelOrderId)
                    }
                    val _tmpMerchantId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantId)) {
                        _tmpMerchantId = null
                    } else {
                        _tmpMerchantId = _stmt.getText(_cursorIndexOfMerchantId)
                    }
                    val _tmpShopId: Int
                    _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
                    val _tmpOrderType: Int
                    _tmpOrderType = _stmt.getLong(_cursorIndexOfOrderType).toInt()
                    val _tmpOrderState: Int
                    // order_state is never 28 in this result, matching the condition under which
                    // deleteAllOnlineOrder removes rows.
                    _tmpOrderState = _stmt.getLong(_cursorIndexOfOrderState).toInt()
                    val _tmpAmount: Int
                    _tmpAmount = _stmt.getLong(_cursorIndexOfAmount).toInt()
                    val _tmpOrderInfo: String?
                    if (_stmt.isNull(_cursorIndexOfOrderInfo)) {
                        _tmpOrderInfo = null
                    } else {
                        _tmpOrderInfo = _stmt.getText(_cursorIndexOfOrderInfo)
                    }
                    val _tmpOpenId: String?
                    if (_stmt.isNull(_cursorIndexOfOpenId)) {
                        _tmpOpenId = null
                    } else {
                        _tmpOpenId = _stmt.getText(_cursorIndexOfOpenId)
                    }
                    val _tmpSourceType: Int
                    _tmpSourceType = _stmt.getLong(_cursorIndexOfSourceType).toInt()
                    val _tmpSourceNo: String?
                    if (_stmt.isNull(_cursorIndexOfSourceNo)) {
                        _tmpSourceNo = null
                    } else {
                        _tmpSourceNo = _stmt.getText(_cursorIndexOfSourceNo)
                    }
                    val _tmpTakeNo: String?
                    if (_stmt.isNull(_cursorIndexOfTakeNo)) {
                        _tmpTakeNo = null
                    } else {
                        _tmpTakeNo = _stmt.getText(_cursorIndexOfTakeNo)
                    }
                    val _tmpDishId: Long
                    _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
                    val _tmpDishInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDishInfo)) {
                        _tmpDishInfo = null
                    } else {
                        _tmpDishInfo = _stmt.getText(_cursorIndexOfDishInfo)
                    }
                    val _tmpDetailInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDetailInfo)) {
                        _tmpDetailInfo = null
                    } else {
                        _tmpDetailInfo = _stmt.getText(_cursorIndexOfDetailInfo)
                    }
                    val _tmpReferenceId: Long
                    _tmpReferenceId = _stmt.getLong(_cursorIndexOfReferenceId)
                    val _tmpPayTime: String?
                    if (_stmt.isNull(_cursorIndexOfPayTime)) {
                        _tmpPayTime = null
                    } else {
                        _tmpPayTime = _stmt.getText(_cursorIndexOfPayTime)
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
                    val _tmpMerchantOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantOrderId)) {
                        _tmpMerchantOrderId = null
                    } else {
                        _tmpMerchantOrderId = _stmt.getText(_cursorIndexOfMerchantOrderId)
                    }
                    val _tmpAppId: String?
                    if (_stmt.isNull(_cursorIndexOfAppId)) {
                        _tmpAppId = null
                    } else {
                        _tmpAppId = _stmt.getText(_cursorIndexOfAppId)
                    }
                    val _tmpCashier: String?
                    if (_stmt.isNull(_cursorIndexOfCashier)) {
                        _tmpCashier = null
                    } else {
                        _tmpCashier = _stmt.getText(_cursorIndexOfCashier)
                    }
                    val _tmpPhoneLast4: String?
                    if (_stmt.isNull(_cursorIndexOfPhoneLast4)) {
                        _tmpPhoneLast4 = null
                    } else {
                        _tmpPhoneLast4 = _stmt.getText(_cursorIndexOfPhoneLast4)
                    }
                    val _tmpMobile: String?
                    if (_stmt.isNull(_cursorIndexOfMobile)) {
                        _tmpMobile = null
                    } else {
                        _tmpMobile = _stmt.getText(_cursorIndexOfMobile)
                    }
                    val _tmpParentId: Long?
                    if (_stmt.isNull(_cursorIndexOfParentId)) {
                        _tmpParentId = null
                    } else {
                        _tmpParentId = _stmt.getLong(_cursorIndexOfParentId)
                    }
                    val _tmpFreeOrderFlag: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_cursorIndexOfFreeOrderFlag).toInt()
                    _tmpFreeOrderFlag = _tmp_2 != 0
                    val _tmpFreeOrderSalePriceSum: Int?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
                        _tmpFreeOrderSalePriceSum = null
                    } else {
                        _tmpFreeOrderSalePriceSum = _stmt.getLong(_cursorIndexOfFreeOrderSalePriceSum).toInt()
                    }
                    val _tmpFreeOrderReason: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderReason)) {
                        _tmpFreeOrderReason = null
                    } else {
                        _tmpFreeOrderReason = _stmt.getText(_cursorIndexOfFreeOrderReason)
                    }
                    val _tmpFreeOrderOperator: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderOperator)) {
                        _tmpFreeOrderOperator = null
                    } else {
                        _tmpFreeOrderOperator = _stmt.getText(_cursorIndexOfFreeOrderOperator)
                    }
                    // The entities returned are full copies. Deleting the rows afterwards does not
                    // affect the list already built here.
                    _item = CateringOrderEntity(_tmpId,_tmpOfflineFlag,_tmpCateringType,_tmpPreOrderFlag,_tmpEatType,_tmpOrderId,_tmpPayType,_tmpChannelOrderId,_tmpMerchantId,_tmpShopId,_tmpOrderType,_tmpOrderState,_tmpAmount,_tmpOrderInfo,_tmpOpenId,_tmpSourceType,_tmpSourceNo,_tmpTakeNo,_tmpDishId,_tmpDishInfo,_tmpDetailInfo,_tmpReferenceId,_tmpPayTime,_tmpCreateTime,_tmpUpdateTime,_tmpMerchantOrderId,_tmpAppId,_tmpCashier,_tmpPhoneLast4,_tmpMobile,_tmpParentId,_tmpFreeOrderFlag,_tmpFreeOrderSalePriceSum,_tmpFreeOrderReason,_tmpFreeOrderOperator)
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * This counts a shop's order_state 28 rows without loading them.
     */
    public override suspend fun countTempOrder(shopId: Int): Int {
        // Only the given shop's order_state 28 rows are counted. This is the same filter
        // getTempOrderList uses, so the count equals that list's size when nothing is written
        // between the two calls.
        val _sql: String = "SELECT count(*) FROM catering_order WHERE shop_id = ? AND order_state = 28"
        // Runs read-only outside a transaction, so a later getTempOrderList call can see a
        // different set if a write lands in between.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // shopId is widened to Long so it compares equal to shop_id values stored by
                // insert and updateOrder.
                _stmt.bindLong(_argIndex, shopId.toLong())
                // _result is assigned exactly once in either branch below, which Kotlin checks at
                // compile time.
                val _result: Int
                // count(*) always yields exactly one row, even for an empty table. The 0 in the
                // else branch only covers a step that returns no row at all.
                if (_stmt.step()) {
                    val _tmp: Int
                    // The count comes back as a Long and is narrowed to Int. Counts above
                    // 2147483647 would wrap, but any realistic row count fits.
                    _tmp = _stmt.getLong(0).toInt()
                    // Example: a shop with three rows in order_state 28 gives count 3, and
                    // getTempOrderList for that shop then holds three entities if nothing changed
                    // in between.
                    _result = _tmp
                } else {
                    // When the else branch runs, the method returns 0, the same value as a shop
                    // with no state 28 rows.
                    _result = 0
                }
                // The Int count leaves the block; the finally still closes the statement first.
                return@performSuspending _result
            } finally {
                // The statement is closed after the single row is read, whether that read
                // succeeded or threw.
                _stmt.close()
            }
        }
    }

    /**
     * This loads a shop's order_state 28 rows as full entities.
     */
    public override suspend fun getTempOrderList(shopId: Int): List<CateringOrderEntity> {
        // This uses the same filter as countTempOrder and returns the rows being counted. There is
        // no ORDER BY, so their order is not fixed.
        val _sql: String = "SELECT * FROM catering_order WHERE shop_id = ? AND order_state = 28"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The shop filter is bound to the only placeholder. The 28 is a literal in the
                // SQL, as in countTempOrder.
                _stmt.bindLong(_argIndex, shopId.toLong())
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfOfflineFlag: Int = getColumnIndexOrThrow(_stmt, "offline_flag")
                val _cursorIndexOfCateringType: Int = getColumnIndexOrThrow(_stmt, "catering_type")
                val _cursorIndexOfPreOrderFlag: Int = getColumnIndexOrThrow(_stmt, "pre_order_flag")
                val _cursorIndexOfEatType: Int = getColumnIndexOrThrow(_stmt, "eat_type")
                val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
                val _cursorIndexOfPayType: Int = getColumnIndexOrThrow(_stmt, "pay_type")
                val _cursorIndexOfChannelOrderId: Int = getColumnIndexOrThrow(_stmt, "channel_order_id")
                val _cursorIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
                val _cursorIndexOfShopId: Int = getColumnIndexOrThrow(_stmt, "shop_id")
                val _cursorIndexOfOrderType: Int = getColumnIndexOrThrow(_stmt, "order_type")
                val _cursorIndexOfOrderState: Int = getColumnIndexOrThrow(_stmt, "order_state")
                val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
                val _cursorIndexOfOrderInfo: Int = getColumnIndexOrThrow(_stmt, "order_info")
                val _cursorIndexOfOpenId: Int = getColumnIndexOrThrow(_stmt, "open_id")
                val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "source_type")
                val _cursorIndexOfSourceNo: Int = getColumnIndexOrThrow(_stmt, "source_no")
                val _cursorIndexOfTakeNo: Int = getColumnIndexOrThrow(_stmt, "take_no")
                val _cursorIndexOfDishId: Int = getColumnIndexOrThrow(_stmt, "dish_id")
                val _cursorIndexOfDishInfo: Int = getColumnIndexOrThrow(_stmt, "dish_info")
                val _cursorIndexOfDetailInfo: Int = getColumnIndexOrThrow(_stmt, "detail_info")
                val _cursorIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "reference_id")
                val _cursorIndexOfPayTime: Int = getColumnIndexOrThrow(_stmt, "pay_time")
                val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
                val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
                val _cursorIndexOfMerchantOrderId: Int = getColumnIndexOrThrow(_stmt, "merchantOrderId")
                val _cursorIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
                val _cursorIndexOfCashier: Int = getColumnIndexOrThrow(_stmt, "cashier")
                val _cursorIndexOfPhoneLast4: Int = getColumnIndexOrThrow(_stmt, "phone_last4")
                val _cursorIndexOfMobile: Int = getColumnIndexOrThrow(_stmt, "mobile")
                val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
                val _cursorIndexOfFreeOrderFlag: Int = getColumnIndexOrThrow(_stmt, "free_order_flag")
                val _cursorIndexOfFreeOrderSalePriceSum: Int = getColumnIndexOrThrow(_stmt, "free_order_sale_price_sum")
                val _cursorIndexOfFreeOrderReason: Int = getColumnIndexOrThrow(_stmt, "free_order_reason")
                val _cursorIndexOfFreeOrderOperator: Int = getColumnIndexOrThrow(_stmt, "free_order_operator")
                val _result: MutableList<CateringOrderEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: CateringOrderEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                    val _tmpOfflineFlag: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfOfflineFlag).toInt()
                    _tmpOfflineFlag = _tmp != 0
                    val _tmpCateringType: Int
                    _tmpCateringType = _stmt.getLong(_cursorIndexOfCateringType).toInt()
                    val _tmpPreOrderFlag: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfPreOrderFlag).toInt()
                    _tmpPreOrderFlag = _tmp_1 != 0
                    val _tmpEatType: Int
                    _tmpEatType = _stmt.getLong(_cursorIndexOfEatType).toInt()
                    val _tmpOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfOrderId)) {
                        _tmpOrderId = null
                    } else {
                        _tmpOrderId = _stmt.getText(_cursorIndexOfOrderId)
                    }
                    val _tmpPayType: Int
                    _tmpPayType = _stmt.getLong(_cursorIndexOfPayType).toInt()
                    val _tmpChannelOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfChannelOrderId)) {
                        _tmpChannelOrderId = null
                    } else {
                        _tmpChannelOrderId = _stmt.getText(_cursorIndexOfChannelOrderId)
                    }
                    val _tmpMerchantId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantId)) {
                        _tmpMerchantId = null
                    } else {
                        _tmpMerchantId = _stmt.getText(_cursorIndexOfMerchantId)
                    }
                    val _tmpShopId: Int
                    _tmpShopId = _stmt.getLong(_cursorIndexOfShopId).toInt()
                    val _tmpOrderType: Int
                    _tmpOrderType = _stmt.getLong(_cursorIndexOfOrderType).toInt()
                    val _tmpOrderState: Int
                    // order_state is always 28 for rows returned here, because the WHERE clause
                    // requires exactly that value.
                    _tmpOrderState = _stmt.getLong(_cursorIndexOfOrderState).toInt()
                    val _tmpAmount: Int
                    _tmpAmount = _stmt.getLong(_cursorIndexOfAmount).toInt()
                    val _tmpOrderInfo: String?
                    if (_stmt.isNull(_cursorIndexOfOrderInfo)) {
                        _tmpOrderInfo = null
                    } else {
                        _tmpOrderInfo = _stmt.getText(_cursorIndexOfOrderInfo)
                    }
                    val _tmpOpenId: String?
                    if (_stmt.isNull(_cursorIndexOfOpenId)) {
                        _tmpOpenId = null
                    } else {
                        _tmpOpenId = _stmt.getText(_cursorIndexOfOpenId)
                    }
                    val _tmpSourceType: Int
                    _tmpSourceType = _stmt.getLong(_cursorIndexOfSourceType).toInt()
                    val _tmpSourceNo: String?
                    if (_stmt.isNull(_cursorIndexOfSourceNo)) {
                        _tmpSourceNo = null
                    } else {
                        _tmpSourceNo = _stmt.getText(_cursorIndexOfSourceNo)
                    }
                    val _tmpTakeNo: String?
                    if (_stmt.isNull(_cursorIndexOfTakeNo)) {
                        _tmpTakeNo = null
                    } else {
                        _tmpTakeNo = _stmt.getText(_cursorIndexOfTakeNo)
                    }
                    val _tmpDishId: Long
                    _tmpDishId = _stmt.getLong(_cursorIndexOfDishId)
                    val _tmpDishInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDishInfo)) {
                        _tmpDishInfo = null
                    } else {
                        _tmpDishInfo = _stmt.getText(_cursorIndexOfDishInfo)
                    }
                    val _tmpDetailInfo: String?
                    if (_stmt.isNull(_cursorIndexOfDetailInfo)) {
                        _tmpDetailInfo = null
                    } else {
                        _tmpDetailInfo = _stmt.getText(_cursorIndexOfDetailInfo)
                    }
                    val _tmpReferenceId: Long
                    _tmpReferenceId = _stmt.getLong(_cursorIndexOfReferenceId)
                    val _tmpPayTime: String?
                    if (_stmt.isNull(_cursorIndexOfPayTime)) {
                        _tmpPayTime = null
                    } else {
                        _tmpPayTime = _stmt.getText(_cursorIndexOfPayTime)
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
                    val _tmpMerchantOrderId: String?
                    if (_stmt.isNull(_cursorIndexOfMerchantOrderId)) {
                        _tmpMerchantOrderId = null
                    } else {
                        _tmpMerchantOrderId = _stmt.getText(_cursorIndexOfMerchantOrderId)
                    }
                    val _tmpAppId: String?
                    if (_stmt.isNull(_cursorIndexOfAppId)) {
                        _tmpAppId = null
                    } else {
                        _tmpAppId = _stmt.getText(_cursorIndexOfAppId)
                    }
                    val _tmpCashier: String?
                    if (_stmt.isNull(_cursorIndexOfCashier)) {
                        _tmpCashier = null
                    } else {
                        _tmpCashier = _stmt.getText(_cursorIndexOfCashier)
                    }
                    val _tmpPhoneLast4: String?
                    if (_stmt.isNull(_cursorIndexOfPhoneLast4)) {
                        _tmpPhoneLast4 = null
                    } else {
                        _tmpPhoneLast4 = _stmt.getText(_cursorIndexOfPhoneLast4)
                    }
                    val _tmpMobile: String?
                    if (_stmt.isNull(_cursorIndexOfMobile)) {
                        _tmpMobile = null
                    } else {
                        _tmpMobile = _stmt.getText(_cursorIndexOfMobile)
                    }
                    val _tmpParentId: Long?
                    if (_stmt.isNull(_cursorIndexOfParentId)) {
                        _tmpParentId = null
                    } else {
                        _tmpParentId = _stmt.getLong(_cursorIndexOfParentId)
                    }
                    val _tmpFreeOrderFlag: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_cursorIndexOfFreeOrderFlag).toInt()
                    _tmpFreeOrderFlag = _tmp_2 != 0
                    val _tmpFreeOrderSalePriceSum: Int?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderSalePriceSum)) {
                        _tmpFreeOrderSalePriceSum = null
                    } else {
                        _tmpFreeOrderSalePriceSum = _stmt.getLong(_cursorIndexOfFreeOrderSalePriceSum).toInt()
                    }
                    val _tmpFreeOrderReason: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderReason)) {
                        _tmpFreeOrderReason = null
                    } else {
                        _tmpFreeOrderReason = _stmt.getText(_cursorIndexOfFreeOrderReason)
                    }
                    val _tmpFreeOrderOperator: String?
                    if (_stmt.isNull(_cursorIndexOfFreeOrderOperator)) {
                        _tmpFreeOrderOperator = null
                    } else {
                        _tmpFreeOrderOperator = _stmt.getText(_cursorIndexOfFreeOrderOperator)
                    }
                    // These entities can be handed to updateOrder with a new orderState to move
                    // them out of this list, since updateOrder rewrites order_state from the
                    // entity.
                    _item = CateringOrderEntity(_tmpId,_tmpOfflineFlag,_tmpCateringType,_tmpPreOrderFlag,_tmpEatType,_tmpOrderId,_tmpPayType,_tmpChannelOrderId,_tmpMerchantId,_tmpShopId,_tmpOrderType,_tmpOrderState,_tmpAmount,_tmpOrderInfo,_tmpOpenId,_tmpSourceType,_tmpSourceNo,_tmpTakeNo,_tmpDishId,_tmpDishInfo,_tmpDetailInfo,_tmpReferenceId,_tmpPayTime,_tmpCreateTime,_tmpUpdateTime,_tmpMerchantOrderId,_tmpAppId,_tmpCashier,_tmpPhoneLast4,_tmpMobile,_tmpParentId,_tmpFreeOrderFlag,_tmpFreeOrderSalePriceSum,_tmpFreeOrderReason,_tmpFreeOrderOperator)
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * This deletes by id alone, whatever the shop. An id that is not stored changes nothing and
     * raises no error.
     */
    public override suspend fun deleteOrderById(id: Long) {
        // Only id is matched, so a matching row is removed whatever its shop_id. Unlike
        // selectById, no shopId is required to find it.
        val _sql: String = "DELETE FROM catering_order WHERE id = ?"
        // This runs in the same write mode as the inserts and updateOrder: read-only false,
        // transaction true.
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // id is bound as a Long, the same type insert uses for the id column, so the
                // comparison is integer to integer.
                _stmt.bindLong(_argIndex, id)
                // A DELETE produces no rows, so a single step() runs it to completion.
                _stmt.step()
            } finally {
                // The statement is closed even if step() throws, for example when the database is
                // locked.
                _stmt.close()
            }
        }
    }

    /**
     * This deletes rows stored as online that are not in order_state 28, across every shop.
     */
    public override suspend fun deleteAllOnlineOrder() {
        // Offline rows (flag nonzero) and rows with order_state 28 survive this delete, across all
        // shops. This WHERE clause must stay identical to getOnlineOrderList if the two are meant
        // to cover the same rows.
        val _sql: String = "DELETE FROM catering_order WHERE offline_flag = 0 AND order_state != 28"
        // This is a write in a transaction, like deleteOrderById. All matching rows go in one
        // DELETE statement rather than one call per row.
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // One step() carries out the whole DELETE; the number of removed rows is not
                // returned.
                _stmt.step()
            } finally {
                // As in every method here, the prepared statement is released in finally whether
                // or not the DELETE succeeded.
                _stmt.close()
            }
        }
    }

    /**
     * The companion holds only getRequiredConverters, which can be called as
     * OrderDao_Impl.getRequiredConverters() without a DAO instance.
     */
    public companion object {
        /**
         * The list is empty because every entity field is written as a Long, text or NULL
         * directly, so no type converter classes are needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
