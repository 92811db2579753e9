/*
 * Room data-access interface for cashier_sale_activity_dish_relation. It bulk-inserts with
 * replace-on-conflict, deletes one row or all rows, and looks up relation rows by activity and
 * size ids. All methods suspend and are implemented by Room.
 */
package com.talvilia.localservice.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.talvilia.business.base.db.entity.CashierSaleActivityDishRelationEntity

@Dao
interface CashierSaleActivityDishRelationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inertCashierSaleActivityRelation(cashierSaleActivityDishRelation: List<CashierSaleActivityDishRelationEntity>)

    @Delete
    suspend fun deleteCashierSaleActivityRelation(data: CashierSaleActivityDishRelationEntity)

    @Query("DELETE FROM cashier_sale_activity_dish_relation")
    suspend fun deleteAllCashierSaleActivityRelation()

    /**
     * All three filters must hold, and an empty activityIdList or sizeIdList returns an empty
     * list.
     */
    @Query("SELECT * FROM cashier_sale_activity_dish_relation WHERE shop_id = :shopId AND activity_id IN (:activityIdList) AND size_id IN (:sizeIdList)")
    suspend fun listByShopIdAndActivityIdList(
        shopId: Int,
        activityIdList: List<Int?>,
        sizeIdList: List<String?>,
    ): List<CashierSaleActivityDishRelationEntity>

    /**
     * Unlike the method above, this lookup does not filter by shop_id.
     */
    @Query("SELECT * FROM cashier_sale_activity_dish_relation WHERE activity_id = :activityId AND size_id IN (:sizeIdList)")
    suspend fun listBySizeIdsAndActivityId(
        activityId: Int,
        sizeIdList: List<String?>,
    ): List<CashierSaleActivityDishRelationEntity>
}
