/*
 * Writes dish-related data into a Room database, with one bulk-insert method per table: dishes,
 * units, sizes, flavors, sides, remarks, meal sets, categories, periods, necessity configs,
 * service fees, special prices and regional category links. Room generates the implementation at
 * build time. Each method is a suspend function, so callers must invoke it from a coroutine. Each
 * call stands alone, and nothing here ties two calls into one transaction or fixes their order.
 */
package com.talvilia.localservice.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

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

/**
 * Room's generated list insert runs inside one transaction per call, so a failure partway through
 * writes none of that call's rows, while rows written by earlier calls to other tables remain.
 */
@Dao
interface DishInsertDao {

    /**
     * With REPLACE, a row whose primary key or unique index matches an existing row deletes that
     * row and inserts the new one in its place; an empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDishCacheList(dishListCacheEntityList: List<DishListCacheEntity>)

    /**
     * Rows are written in list order, so a list holding key 7 with name A followed by key 7 with
     * name B leaves B in the table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDish(dishEntityList: List<DishEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDishUnit(dishUnitEntityList: List<DishUnitEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDishSize(dishSizeEntityList: List<DishSizeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDishAdviceSize(dishAdviceSizeEntityList: List<DishAdviceSizeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDishRelFlavor(dishRelFlavorEntityList: List<DishRelFlavorEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDishFlavor(dishFlavorEntityList: List<DishFlavorEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDishFlavorDetail(dishFlavorDetailEntityList: List<DishFlavorDetailEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDishRelSide(dishRelSideEntityList: List<DishRelSideEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDishSide(dishSideEntityList: List<DishSideEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDishRemark(dishRemarkEntityList: List<DishRemarkEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDishMealSet(dishMealSetEntityList: List<DishMealSetEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDishCategory(dishCategoryEntityList: List<DishCategoryEntity>)

    /**
     * Period settings and their dish links live in separate tables, so a caller refreshing both
     * makes two calls here.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPeriodDishSetting(periodDishSettingList: List<PeriodDishSetting>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPeriodRelDish(periodRelDishEntityList: List<PeriodRelDishEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNecessityConfig(necessityConfigEntityList: List<NecessityConfigEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNecessityConfigDish(necessityConfigDishEntityList: List<NecessityConfigDishEntity>)

    /**
     * Service-fee configs and the dishes exempt from them are likewise written by two separate
     * calls with no shared transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertServiceFeeConfig(serviceFeeInfoEntityList: List<ServiceFeeInfoEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertServiceFeeIgnoreDish(serviceFeeIgnoreDishEntityList: List<ServiceFeeIgnoreDishEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDishSpecialPrice(dishSpecialPriceEntityList: List<DishSpecialPriceEntity>)

    /**
     * These methods only add or overwrite rows, so a row that is absent from a new list stays as
     * it was.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRegionalRelCategory(regionalRelCategoryEntityList: List<RegionalRelCategoryEntity>)


}
