/*
 * Stores and reads rows of the activity-dish relation table through Room. The init block builds
 * two statement adapters once: an insert-or-replace adapter that binds all eleven columns, and a
 * delete adapter that binds only the id. The write methods reuse those adapters. Both list queries
 * build their SQL at call time, with one placeholder per list element, and bind arguments in the
 * same order the placeholders were written. Writes run on a writable connection inside a
 * transaction. Reads run read-only with no transaction. Each read resolves column positions by
 * name once, then maps every row into the entity constructor by position.
 */
package com.talvilia.localservice.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.CashierSaleActivityDishRelationEntity

import kotlin.reflect.KClass

/**
 * Room DAO for the cashier_sale_activity_dish_relation table; every column is NOT NULL.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
@StabilityInferred(parameters = 0)
public class CashierSaleActivityDishRelationDao_Impl(
  __db: RoomDatabase,
) : CashierSaleActivityDishRelationDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every batch insert, so its query text and bind order stay
   * fixed for the life of this DAO.
   */
  private val __insertAdapterOfCashierSaleActivityDishRelationEntity: EntityInsertAdapter<CashierSaleActivityDishRelationEntity>

  private val __deleteAdapterOfCashierSaleActivityDishRelationEntity: EntityDeleteOrUpdateAdapter<CashierSaleActivityDishRelationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCashierSaleActivityDishRelationEntity = object : EntityInsertAdapter<CashierSaleActivityDishRelationEntity>() {
      // OR REPLACE means a row whose id already exists is overwritten instead of raising a
      // conflict. The eleven placeholders follow the column list, and bind positions 1 to 11 below
      // must keep that same order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `cashier_sale_activity_dish_relation` (`id`,`activity_id`,`activity_type`,`create_time`,`discount`,`discount_type`,`dish_id`,`rule_id`,`shop_id`,`size_id`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CashierSaleActivityDishRelationEntity) {
        // Int fields are widened to Long, and String fields are bound as text. There is no
        // bindNull branch, so each field is bound exactly as the entity holds it.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.activityId.toLong())
        statement.bindLong(3, entity.activityType.toLong())
        statement.bindText(4, entity.createTime)
        statement.bindLong(5, entity.discount.toLong())
        statement.bindLong(6, entity.discountType.toLong())
        statement.bindText(7, entity.dishId)
        statement.bindText(8, entity.ruleId)
        statement.bindLong(9, entity.shopId.toLong())
        statement.bindText(10, entity.sizeId)
        statement.bindText(11, entity.updateTime)
      }
    }
    this.__deleteAdapterOfCashierSaleActivityDishRelationEntity = object : EntityDeleteOrUpdateAdapter<CashierSaleActivityDishRelationEntity>() {
      // Matching is on id alone. The other fields of the passed entity play no part in which row
      // is removed.
      protected override fun createQuery(): String = "DELETE FROM `cashier_sale_activity_dish_relation` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CashierSaleActivityDishRelationEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * The false and true flags give a writable connection inside a transaction, so every entity in
   * the list is written under the same transaction.
   */
  public override suspend fun inertCashierSaleActivityRelation(cashierSaleActivityDishRelation: List<CashierSaleActivityDishRelationEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCashierSaleActivityDishRelationEntity.insert(_connection, cashierSaleActivityDishRelation)
  }

  /**
   * An entity whose id has no stored row deletes nothing, and no error is raised for that case.
   */
  public override suspend fun deleteCashierSaleActivityRelation(`data`: CashierSaleActivityDishRelationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfCashierSaleActivityDishRelationEntity.handle(_connection, data)
  }

  /**
   * With no WHERE clause, this removes every row in the table regardless of shop or activity.
   */
  public override suspend fun deleteAllCashierSaleActivityRelation(): Unit {
    val _sql: String = "DELETE FROM cashier_sale_activity_dish_relation"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step executes the DELETE. It produces no result rows, so the return value is
        // not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * For shopId 5, activityIdList [1, 2] and sizeIdList ["a"], the SQL becomes "shop_id = ? AND
   * activity_id IN (?,?) AND size_id IN (?)". The binds are 1=5, 2=1, 3=2 and 4="a". An empty list
   * yields "IN ()", which matches no row.
   */
  public override suspend fun listByShopIdAndActivityIdList(
    shopId: Int,
    activityIdList: List<Int?>,
    sizeIdList: List<String?>,
  ): List<CashierSaleActivityDishRelationEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM cashier_sale_activity_dish_relation WHERE shop_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND activity_id IN (")
    val _inputSize: Int = activityIdList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND size_id IN (")
    val _inputSize_1: Int = sizeIdList.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The true and false flags give a read-only connection with no surrounding transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, shopId.toLong())
        _argIndex = 2
        for (_item: Int? in activityIdList) {
          if (_item == null) {
            // A null element is bound as SQL NULL. Because "x IN (NULL)" is never true, a null
            // entry matches no row, though it still takes its own placeholder.
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _item.toLong())
          }
          _argIndex++
        }
        // Size ids follow the shop id and the activity ids.
        _argIndex = 2 + _inputSize
        for (_item_1: String? in sizeIdList) {
          if (_item_1 == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _item_1)
          }
          _argIndex++
        }
        // Positions come from the SELECT * result by name. A renamed or dropped column throws
        // here, before any row is read.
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
        while (_stmt.step()) {
          val _item_2: CashierSaleActivityDishRelationEntity
          val _tmpId: Int
          // toInt keeps only the low 32 bits. A stored 4294967297 becomes 1.
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          val _tmpActivityId: Int
          _tmpActivityId = _stmt.getLong(_cursorIndexOfActivityId).toInt()
          val _tmpActivityType: Int
          _tmpActivityType = _stmt.getLong(_cursorIndexOfActivityType).toInt()
          val _tmpCreateTime: String
          // Text columns are read with no isNull check, in line with the non-null String fields of
          // the entity.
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
          // The arguments are positional and must follow the entity's constructor order. Swapping
          // two Int or two String values would still compile but would fill the wrong fields.
          _item_2 = CashierSaleActivityDishRelationEntity(_tmpId,_tmpActivityId,_tmpActivityType,_tmpCreateTime,_tmpDiscount,_tmpDiscountType,_tmpDishId,_tmpRuleId,_tmpShopId,_tmpSizeId,_tmpUpdateTime)
          _result.add(_item_2)
        }
        // If no row matches, the loop never runs and an empty list is returned.
        _result
      } finally {
        // The statement is closed on a normal return and also when a bind, lookup or row mapping
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * This is the same mapping as listByShopIdAndActivityIdList, with no shop filter and a single
   * activity id. For activityId 7 and sizeIdList ["s1", "s2"], the binds are 1=7, 2="s1" and
   * 3="s2".
   */
  public override suspend fun listBySizeIdsAndActivityId(activityId: Int, sizeIdList: List<String?>): List<CashierSaleActivityDishRelationEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM cashier_sale_activity_dish_relation WHERE activity_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND size_id IN (")
    val _inputSize: Int = sizeIdList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId.toLong())
        // The size ids start right after the one activity-id placeholder, so the first size id
        // always takes index 2.
        _argIndex = 2
        for (_item: String? in sizeIdList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _item)
          }
          _argIndex++
        }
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
        while (_stmt.step()) {
          val _item_1: CashierSaleActivityDishRelationEntity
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
          _item_1 = CashierSaleActivityDishRelationEntity(_tmpId,_tmpActivityId,_tmpActivityType,_tmpCreateTime,_tmpDiscount,_tmpDiscountType,_tmpDishId,_tmpRuleId,_tmpShopId,_tmpSizeId,_tmpUpdateTime)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * None of the queries in this DAO need a type converter, so this list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
