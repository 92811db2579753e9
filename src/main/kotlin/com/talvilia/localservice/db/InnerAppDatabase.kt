/*
 * Declares the Room schema for the local database: the table entities for printers, dishes and
 * their options, service fees, sale activities, orders and payments, and the DAOs that read and
 * write them. Room generates the concrete class, and getRoomDatabase in Database_desktop.kt builds
 * it from the file path, driver and migrations set there. The version declared here has to line up
 * with those migrations. Callers get one instance and reach each table group through the matching
 * DAO accessor.
 */
package com.talvilia.localservice.db

import androidx.room.ConstructedBy
import androidx.room.Database
import androidx.room.RoomDatabase
import com.talvilia.business.base.db.entity.CashierSaleActivityDishRelationEntity
import com.talvilia.business.base.db.entity.CashierSaleActivityEntity
import com.talvilia.business.base.db.entity.CateringOrderEntity
import com.talvilia.business.base.db.entity.CateringPaymentEntity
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
import com.talvilia.business.base.db.entity.MerchantSettingEntity
import com.talvilia.business.base.db.entity.NecessityConfigDishEntity
import com.talvilia.business.base.db.entity.NecessityConfigEntity
import com.talvilia.business.base.db.entity.PeriodDishSetting
import com.talvilia.business.base.db.entity.PeriodRelDishEntity
import com.talvilia.business.base.db.entity.RegionalRelCategoryEntity
import com.talvilia.business.base.db.entity.ServiceFeeIgnoreDishEntity
import com.talvilia.business.base.db.entity.ServiceFeeInfoEntity
import com.talvilia.localservice.dao.CashierSaleActivityDao
import com.talvilia.localservice.dao.CashierSaleActivityDishRelationDao
import com.talvilia.localservice.dao.DishDao
import com.talvilia.localservice.dao.DishDeleteDao
import com.talvilia.localservice.dao.DishInsertDao
import com.talvilia.localservice.dao.NecessityConfigDao
import com.talvilia.localservice.dao.OrderDao
import com.talvilia.localservice.dao.PaymentDao
import com.talvilia.localservice.dao.PrinterDao
import com.talvilia.localservice.dao.ServiceFeeDao
import com.talvilia.printer.migration.entity.Printer

/**
 * Every class in this list becomes a table. Adding, removing or changing any of them changes the
 * schema, so the version must also go up. getRoomDatabase then needs a Migration that ends at the
 * new version, or Room fails when it opens an existing file at the old version. Version 2 pairs
 * with MIGRATION_1_2, which adds print_beep_count to the printer table.
 */
@Database(
    entities = [
        Printer::class,
        DishEntity::class,
        DishCategoryEntity::class,
        DishFlavorEntity::class,
        DishFlavorDetailEntity::class,
        DishListCacheEntity::class,
        DishMealSetEntity::class,
        DishRelFlavorEntity::class,
        DishRelSideEntity::class,
        DishRemarkEntity::class,
        DishSideEntity::class,
        DishSizeEntity::class,
        DishUnitEntity::class,
        PeriodRelDishEntity::class,
        PeriodDishSetting::class,
        DishAdviceSizeEntity::class,
        DishSpecialPriceEntity::class,
        ServiceFeeInfoEntity::class,
        ServiceFeeIgnoreDishEntity::class,
        NecessityConfigEntity::class,
        NecessityConfigDishEntity::class,
        CashierSaleActivityEntity::class,
        CashierSaleActivityDishRelationEntity::class,
        MerchantSettingEntity::class,
        RegionalRelCategoryEntity::class,
        CateringOrderEntity::class,
        CateringPaymentEntity::class,
    ],
    version = 2, // 数据库版本号，从1开始
)
/**
 * Room creates the generated implementation of this abstract class through the object named here,
 * not by reflection.
 */
@ConstructedBy(AppDatabaseConstructor::class)
abstract class InnerAppDatabase: RoomDatabase() {

    /**
     * Room implements each abstract accessor and returns a DAO bound to this database, so all DAOs
     * share its connection and transactions.
     */
    abstract fun printerDao(): PrinterDao

    /**
     * Dish reads, deletes and inserts are split across three DAOs, and all of them run on the same
     * database instance.
     */
    abstract fun dishDao(): DishDao
    abstract fun dishDeleteDao(): DishDeleteDao
    abstract fun dishInsertDao(): DishInsertDao

    abstract fun necessityConfigDao(): NecessityConfigDao

    abstract fun serviceFeeDao(): ServiceFeeDao

    abstract fun cashierSaleActivityDao(): CashierSaleActivityDao

    abstract fun cashierSaleActivityDishRelationDao(): CashierSaleActivityDishRelationDao
    /**
     * Orders and payments have separate DAOs that map to the catering order and payment entities.
     */
    abstract fun orderDao(): OrderDao
    abstract fun paymentDao(): PaymentDao


}
