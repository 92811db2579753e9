/*
 * Writes lists of dish-related records into a Room database, with one method for each entity type.
 * Each public method hands its whole list to a matching insert adapter inside performSuspending,
 * which takes a writable connection and wraps the batch in a single transaction. The adapters are
 * built once, when the object is created, and every later call reuses them; the database reference
 * from the constructor is the only other state. No method calls another, so callers decide the
 * order in which tables are filled, and rows from separate calls land in separate transactions.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import com.talvilia.business.base.db.entity.DishCategoryEntity
import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.business.base.db.entity.DishFlavorDetailEntity
import com.talvilia.business.base.db.entity.DishFlavorEntity
import com.talvilia.business.base.db.entity.DishListCacheEntity
import com.talvilia.business.base.db.entity.DishMealSetEntity
import com.talvilia.business.base.db.entity.DishRelFlavorEntity
import com.talvilia.business.base.db.entity.DishRelSideEntity
import com.talvilia.business.base.db.entity.DishRemarkEntity
import com.talvilia.business.base.db.entity.DishSideEntity
import com.talvilia.business.base.db.entity.DishSizeEntity
import com.talvilia.business.base.db.entity.DishSpecialPriceEntity
import com.talvilia.business.base.db.entity.DishUnitEntity
import com.talvilia.business.base.db.entity.NecessityConfigDishEntity
import com.talvilia.business.base.db.entity.NecessityConfigEntity
import com.talvilia.business.base.db.entity.PeriodDishSetting
import com.talvilia.business.base.db.entity.PeriodRelDishEntity
import com.talvilia.business.base.db.entity.RegionalRelCategoryEntity
import com.talvilia.business.base.db.entity.ServiceFeeIgnoreDishEntity
import com.talvilia.business.base.db.entity.ServiceFeeInfoEntity

import kotlin.reflect.KClass

/**
 * Implements DishInsertDao by pairing each interface method with one EntityInsertAdapter field. A
 * new insert method therefore needs both a new adapter field and an override that follows the same
 * performSuspending pattern.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class DishInsertDao_Impl(
  __db: RoomDatabase,
) : DishInsertDao {
  /**
   * Supplies the connection for every method. It is assigned once, in the init block, from the
   * constructor argument of the same name, and is never reassigned.
   */
  private val __db: RoomDatabase

  /**
   * Adapter objects hold no connection of their own. Each call passes in the connection it was
   * given, so one instance serves every insert of its entity type for the life of this object.
   */
  private val __insertAdapterOfDishListCacheEntity: EntityInsertAdapter<DishListCacheEntity> =
      DishListCacheInsertAdapter()

  private val __insertAdapterOfDishEntity: EntityInsertAdapter<DishEntity> =
      DishEntityInsertAdapter()

  private val __insertAdapterOfDishUnitEntity: EntityInsertAdapter<DishUnitEntity> =
      DishUnitEntityInsertAdapter()

  private val __insertAdapterOfDishSizeEntity: EntityInsertAdapter<DishSizeEntity> =
      DishSizeEntityInsertAdapter()

  private val __insertAdapterOfDishAdviceSizeEntity: EntityInsertAdapter<DishAdviceSizeEntity> =
      DishAdviceSizeEntityInsertAdapter()

  private val __insertAdapterOfDishRelFlavorEntity: EntityInsertAdapter<DishRelFlavorEntity> =
      DishRelFlavorInsertAdapter()

  private val __insertAdapterOfDishFlavorEntity: EntityInsertAdapter<DishFlavorEntity> =
      DishFlavorInsertAdapter()

  private val __insertAdapterOfDishFlavorDetailEntity: EntityInsertAdapter<DishFlavorDetailEntity> =
      DishFlavorDetailInsertAdapter()

  private val __insertAdapterOfDishRelSideEntity: EntityInsertAdapter<DishRelSideEntity> =
      DishRelSideInsertAdapter()

  private val __insertAdapterOfDishSideEntity: EntityInsertAdapter<DishSideEntity> =
      DishSideInsertAdapter()

  private val __insertAdapterOfDishRemarkEntity: EntityInsertAdapter<DishRemarkEntity> =
      DishRemarkInsertAdapter()

  private val __insertAdapterOfDishMealSetEntity: EntityInsertAdapter<DishMealSetEntity> =
      DishMealSetInsertAdapter()

  private val __insertAdapterOfDishCategoryEntity: EntityInsertAdapter<DishCategoryEntity> =
      DishCategoryInsertAdapter()

  private val __insertAdapterOfPeriodDishSetting: EntityInsertAdapter<PeriodDishSetting> =
      PeriodDishSettingInsertAdapter()

  private val __insertAdapterOfPeriodRelDishEntity: EntityInsertAdapter<PeriodRelDishEntity> =
      PeriodRelDishInsertAdapter()

  private val __insertAdapterOfNecessityConfigEntity: EntityInsertAdapter<NecessityConfigEntity> =
      NecessityConfigInsertAdapter()

  private val __insertAdapterOfNecessityConfigDishEntity: EntityInsertAdapter<NecessityConfigDishEntity>
      = NecessityConfigDishInsertAdapter()

  private val __insertAdapterOfServiceFeeInfoEntity: EntityInsertAdapter<ServiceFeeInfoEntity> =
      ServiceFeeInfoInsertAdapter()

  private val __insertAdapterOfServiceFeeIgnoreDishEntity:
      EntityInsertAdapter<ServiceFeeIgnoreDishEntity> = ServiceFeeIgnoreDishInsertAdapter()

  private val __insertAdapterOfDishSpecialPriceEntity: EntityInsertAdapter<DishSpecialPriceEntity> =
      DishSpecialPriceEntityInsertAdapter()

  private val __insertAdapterOfRegionalRelCategoryEntity:
      EntityInsertAdapter<RegionalRelCategoryEntity> = RegionalRelCategoryEntityInsertAdapter()

  /**
   * The this qualifier is needed because the constructor parameter shadows the property. The
   * adapter initializers above never read __db, so setting it after them means nothing uses it
   * before it is assigned.
   */
  init {
    this.__db = __db
  }

  /**
   * The flags passed are isReadOnly = false and inTransaction = true, so the write runs on a
   * writable connection inside one transaction. If any row fails, the exception propagates out of
   * the suspend call and the rows already written by this call are rolled back.
   */
  public override suspend fun insertDishCacheList(dishListCacheEntityList:
      List<DishListCacheEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDishListCacheEntity.insert(_connection, dishListCacheEntityList)
  }

  /**
   * Example: a list of three DishEntity objects is written in one transaction, with the adapter
   * binding and executing its statement once per element. A failure on the third element leaves
   * none of the three stored. An empty list opens the transaction but writes no rows.
   */
  public override suspend fun insertDish(dishEntityList: List<DishEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDishEntity.insert(_connection, dishEntityList)
  }

  public override suspend fun insertDishUnit(dishUnitEntityList: List<DishUnitEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDishUnitEntity.insert(_connection, dishUnitEntityList)
  }

  public override suspend fun insertDishSize(dishSizeEntityList: List<DishSizeEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDishSizeEntity.insert(_connection, dishSizeEntityList)
  }

  public override suspend fun insertDishAdviceSize(dishAdviceSizeEntityList:
      List<DishAdviceSizeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDishAdviceSizeEntity.insert(_connection, dishAdviceSizeEntityList)
  }

  /**
   * Flavor links, sizes, sides and the other dish-linked records each go through their own call
   * and their own transaction. Storing a dish and then its links is therefore not atomic as a
   * whole: a failure here does not undo an earlier insertDish.
   */
  public override suspend fun insertDishRelFlavor(dishRelFlavorEntityList:
      List<DishRelFlavorEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDishRelFlavorEntity.insert(_connection, dishRelFlavorEntityList)
  }

  public override suspend fun insertDishFlavor(dishFlavorEntityList: List<DishFlavorEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDishFlavorEntity.insert(_connection, dishFlavorEntityList)
  }

  public override suspend fun insertDishFlavorDetail(dishFlavorDetailEntityList:
      List<DishFlavorDetailEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDishFlavorDetailEntity.insert(_connection, dishFlavorDetailEntityList)
  }

  public override suspend fun insertDishRelSide(dishRelSideEntityList: List<DishRelSideEntity>):
      Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDishRelSideEntity.insert(_connection, dishRelSideEntityList)
  }

  public override suspend fun insertDishSide(dishSideEntityList: List<DishSideEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDishSideEntity.insert(_connection, dishSideEntityList)
  }

  public override suspend fun insertDishRemark(dishRemarkEntityList: List<DishRemarkEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDishRemarkEntity.insert(_connection, dishRemarkEntityList)
  }

  public override suspend fun insertDishMealSet(dishMealSetEntityList: List<DishMealSetEntity>): Unit
      = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDishMealSetEntity.insert(_connection, dishMealSetEntityList)
  }

  public override suspend fun insertDishCategory(dishCategoryEntityList:
      List<DishCategoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDishCategoryEntity.insert(_connection, dishCategoryEntityList)
  }

  /**
   * The entity type here is PeriodDishSetting, without the Entity suffix the other types carry. It
   * is still written through its own adapter field like the rest.
   */
  public override suspend fun insertPeriodDishSetting(periodDishSettingList:
      List<PeriodDishSetting>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPeriodDishSetting.insert(_connection, periodDishSettingList)
  }

  public override suspend fun insertPeriodRelDish(periodRelDishEntityList:
      List<PeriodRelDishEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPeriodRelDishEntity.insert(_connection, periodRelDishEntityList)
  }

  public override suspend fun insertNecessityConfig(necessityConfigEntityList:
      List<NecessityConfigEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfNecessityConfigEntity.insert(_connection, necessityConfigEntityList)
  }

  public override suspend fun insertNecessityConfigDish(necessityConfigDishEntityList:
      List<NecessityConfigDishEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfNecessityConfigDishEntity.insert(_connection, necessityConfigDishEntityList)
  }

  /**
   * The method name says service fee config, but the rows it writes are ServiceFeeInfoEntity
   * objects, sent through the ServiceFeeInfo adapter field.
   */
  public override suspend fun insertServiceFeeConfig(serviceFeeInfoEntityList:
      List<ServiceFeeInfoEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfServiceFeeInfoEntity.insert(_connection, serviceFeeInfoEntityList)
  }

  public override suspend fun insertServiceFeeIgnoreDish(serviceFeeIgnoreDishEntityList:
      List<ServiceFeeIgnoreDishEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfServiceFeeIgnoreDishEntity.insert(_connection, serviceFeeIgnoreDishEntityList)
  }

  public override suspend fun insertDishSpecialPrice(dishSpecialPriceEntityList:
      List<DishSpecialPriceEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDishSpecialPriceEntity.insert(_connection, dishSpecialPriceEntityList)
  }

  /**
   * Like every method here, this one returns Unit only after performSuspending has finished the
   * block and committed the transaction. A caller that resumes after the call can therefore read
   * the new rows back.
   */
  public override suspend fun insertRegionalRelCategory(regionalRelCategoryEntityList:
      List<RegionalRelCategoryEntity>): Unit = performSuspending(__db, false, true)
      { _connection ->
      __insertAdapterOfRegionalRelCategoryEntity.insert(_connection, regionalRelCategoryEntityList)
  }

  /**
   * The companion object carries no instance state and is reached without creating a DAO.
   */
  public companion object {
    /**
     * An empty list states that none of the entity types written here need a type converter class
     * supplied to the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
