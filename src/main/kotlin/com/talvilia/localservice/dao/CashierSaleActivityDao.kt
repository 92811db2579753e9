/*
 * Room data-access interface for cashier_sale_activity, with a few reads and a bulk delete on
 * cashier_sale_activity_dish_relation. Room generates the implementation, and every method
 * suspends, so callers need a coroutine. Activities are bulk-written with replace-on-conflict.
 * They are then read back by shop, id or state, and one row's state can be rewritten.
 */
package com.talvilia.localservice.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.talvilia.business.base.db.entity.CashierSaleActivityDishRelationEntity
import com.talvilia.business.base.db.entity.CashierSaleActivityEntity

@Dao
interface CashierSaleActivityDao {
    /**
     * An incoming entity whose primary key already exists replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inertCashierSaleActivity(cashierSaleActivityList: List<CashierSaleActivityEntity>)

    @Delete
    suspend fun deleteCashierSaleActivity(data: CashierSaleActivityEntity)

    @Query("DELETE FROM cashier_sale_activity")
    suspend fun deleteAllCashierSaleActivity()

    /**
     * Clears the relation table, which CashierSaleActivityDishRelationDao also clears; activity
     * rows are left in place.
     */
    @Query("DELETE FROM cashier_sale_activity_dish_relation")
    suspend fun deleteAllCashierSaleActivityRelation()

    @Query("SELECT * FROM  cashier_sale_activity")
    suspend fun getCashierSaleActivity(): List<CashierSaleActivityEntity>

    // 查询当前可用的促销活动
    @Query(
        "SELECT  id, shop_id, activity_name, activity_type, activity_time_type, " +
            "activity_start_date,activity_end_date, activity_valid_week_list, " +
            "activity_time_config,activity_invalid_date_config,  vip_authority_open, " +
            "activity_channel_list,activity_rule_config, activity_state, create_time, update_time," +
            "cashier_auto_select,brand_id, show_name, available_cycles_flag, activity_valid_day_list, " +
            "holidays_no_usable_flag,related_group_shop_id, related_group_activity_id, activity_source " +
            "FROM  cashier_sale_activity " +
            "WHERE shop_id = :shopId and activity_state = 2",
    )
    /**
     * Reads the same 25 columns that CashierSaleActivityInsertAdapter writes, limited to the
     * shop's rows with activity_state 2.
     */
    suspend fun listAvailableActivity(shopId: Int): List<CashierSaleActivityEntity>

    /**
     * A null shopId or null ids match no row, because SQL comparisons with NULL are never true. An
     * empty idList matches nothing.
     */
    @Query("SELECT * FROM  cashier_sale_activity WHERE shop_id = :shopId AND id IN (:idList) ")
    suspend fun queryNeedUpdateActivity(
        shopId: Int?,
        idList: List<Int?>?,
    ): List<CashierSaleActivityEntity>

    /**
     * Returns the count of changed rows: 1 if the id exists, otherwise 0, which includes a null
     * id.
     */
    @Query("UPDATE cashier_sale_activity SET activity_state = :newActivityState WHERE id = :id ")
    suspend fun updateActivityState(
        id: Int?,
        newActivityState: Int,
    ): Int

    /**
     * Throws when no row has this id.
     */
    @Query("SELECT * FROM cashier_sale_activity WHERE id = :id")
    suspend fun getSaleActivityById(id: Int): CashierSaleActivityEntity

    @Query("SELECT * FROM cashier_sale_activity_dish_relation WHERE activity_id = :activityId AND size_id IN (:sizeIdList)")
    suspend fun listBySizeIdsAndActivityId(
        activityId: Int,
        sizeIdList: List<String?>,
    ): List<CashierSaleActivityDishRelationEntity>

    /**
     * Only rows with activity_time_type 2 and state 1 or 2 qualify, so a row in state 3 is
     * skipped.
     */
    @Query("SELECT * FROM cashier_sale_activity WHERE shop_id = :shopId AND activity_time_type = 2 AND activity_state IN (1,2)")
    suspend fun listNeedTransferStateActivity(shopId: Int?): List<CashierSaleActivityEntity>

    @Query("SELECT * FROM cashier_sale_activity_dish_relation WHERE shop_id = :shopId AND activity_id IN (:activityIdList) AND size_id IN (:sizeIdList)")
    suspend fun listByShopIdAndActivityIdList(
        shopId: Int,
        activityIdList: List<Int?>,
        sizeIdList: List<String?>,
    ): List<CashierSaleActivityDishRelationEntity>
}
