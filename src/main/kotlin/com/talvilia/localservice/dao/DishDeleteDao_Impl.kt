/*
 * Empties whole local database tables, one table per method, for dish, period, necessity,
 * service-fee and regional data. Each suspend method passes a fixed DELETE statement with no WHERE
 * clause to Room's performSuspending on the shared RoomDatabase. That block is run on a connection
 * inside a write transaction, where the statement is prepared, stepped once and closed. The
 * methods share only the database reference, and this class imposes no order on them. Each call
 * commits on its own, so a series of calls that fails partway leaves the tables cleared by earlier
 * calls already empty.
 */
package com.talvilia.localservice.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "REMOVAL_OF_VARIANCE_MODIFIER_IN_SUPERTYPE"])
public class DishDeleteDao_Impl(
  __db: RoomDatabase,
) : DishDeleteDao {
  /**
   * Set once in the init block and never reassigned; every method reaches its connection and
   * transaction through this database.
   */
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  /**
   * Clears dish_list_cache. The arguments false and true ask performSuspending for a writable
   * connection inside a transaction, so the delete commits or rolls back as a unit, and the caller
   * suspends rather than blocks.
   */
  public override suspend fun deleteAllDishCacheList(): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "DELETE FROM dish_list_cache"
    // use closes the prepared statement even when step throws. A single step is enough because
    // DELETE returns no rows, and on an already empty table it simply changes nothing.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Removes every row of dish in one statement. dish_list_cache is emptied by a separate method,
   * so clearing dishes leaves that cache intact unless both methods are called.
   */
  public override suspend fun deleteAllDish(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM dish"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllDishUnit(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM dish_unit"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllDishSize(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM dish_size"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllDishAdviceSize(): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM dish_size_advice"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllDishRelFlavor(): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "DELETE FROM dish_rel_flavor"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllDishFlavor(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM dish_flavor"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllDishFlavorDetail(): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM dish_flavor_detail"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Clears only dish_rel_side. dish_side has its own method below, and neither call touches the
   * other table.
   */
  public override suspend fun deleteAllDishRelSide(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM dish_rel_side"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllDishSide(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM dish_side"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllDishRemark(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM dish_remark"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllDishMealSet(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM dish_meal_set"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllDishCategory(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM dish_category"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllPeriodDishSetting(): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM period_dish_setting"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllPeriodRelDish(): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "DELETE FROM period_rel_dish"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllNecessityConfig(): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM necessity_config"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * necessity_config_dish is emptied independently of necessity_config, so calling only one of the
   * two leaves the other's rows in place.
   */
  public override suspend fun deleteAllNecessityConfigDish(): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM necessity_config_dish"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllServiceFeeConfig(): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM service_fee_config"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllServiceFeeIgnoreDish(): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM service_fee_ignore_dish"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllDishSpecialPrice(): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM dish_special_price"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAllRegionalRelCategory(): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM regional_rel_category"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * getRequiredConverters returns an empty list because none of these statements binds or reads a
   * value that needs a type converter.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
