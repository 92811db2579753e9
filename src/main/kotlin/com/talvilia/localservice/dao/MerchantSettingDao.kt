/*
 * Room DAO for catering_merchant_setting. It supports a batch insert with replace-on-conflict, a
 * full delete and a full read. The interface is marked deprecated.
 */
package com.talvilia.localservice.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.talvilia.business.base.db.entity.MerchantSettingEntity

@Deprecated("商户配置不再存表，直接存 Repository")
@Dao
interface MerchantSettingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inertMerchantSetting(merchantSettings: List<MerchantSettingEntity>)

    /**
     * There is no WHERE clause, so this removes every row in the table.
     */
    @Query("DELETE FROM catering_merchant_setting")
    suspend fun deleteAllMerchantSetting()

    @Query("SELECT * FROM  catering_merchant_setting")
    suspend fun getMerchantSetting(): List<MerchantSettingEntity>

}
