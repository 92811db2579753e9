/*
 * Stores service fee settings in service_fee_config and their excluded dishes in
 * service_fee_ignore_dish, with bulk inserts, deletes and reads for each table.
 */
package com.talvilia.localservice.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.talvilia.business.base.db.entity.ServiceFeeIgnoreDishEntity
import com.talvilia.business.base.db.entity.ServiceFeeInfoEntity

@Dao
interface ServiceFeeDao {
    /**
     * REPLACE overwrites any row whose key matches an incoming one, so loading the same list again
     * does not fail on duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inertServiceFeeInfo(serverFeeInfos: List<ServiceFeeInfoEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inertServiceFeeIgnoreDish(serviceFeeIgnoreDishEntitys: List<ServiceFeeIgnoreDishEntity>)

    @Delete
    suspend fun deleteServiceFeeInfo(data: ServiceFeeInfoEntity)

    @Delete
    suspend fun deleteServiceFeeIgnoreDish(data: ServiceFeeIgnoreDishEntity)

    @Query(value="DELETE FROM service_fee_config")
    suspend fun deleteAllServiceFeeInfo()

    @Query(value="DELETE FROM service_fee_ignore_dish")
    suspend fun deleteAllServiceFeeIgnoreDish()

    @Query(value="SELECT * FROM  service_fee_config")
    suspend fun getServiceFeeInfo():List<ServiceFeeInfoEntity>

    @Query(value="SELECT * FROM  service_fee_ignore_dish")
    suspend fun getServiceFeeIgnoreDish():List<ServiceFeeIgnoreDishEntity>

    /**
     * Only rows with open_status equal to 1 come back, while getServiceFeeInfo returns every row.
     */
    @Query(value="SELECT * FROM  service_fee_config WHERE open_status = 1")
    suspend fun getValidServiceFee():List<ServiceFeeInfoEntity>

    /**
     * Excluded dishes are linked to a fee through service_fee_id, and an id with no rows gives an
     * empty list.
     */
    @Query(value="SELECT * FROM service_fee_ignore_dish WHERE service_fee_id = :serviceFeeId")
    suspend fun getByServeFeeId(serviceFeeId:Int):List<ServiceFeeIgnoreDishEntity>
}
