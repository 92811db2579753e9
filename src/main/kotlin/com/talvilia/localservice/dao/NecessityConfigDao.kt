/*
 * Room DAO for necessity_config and its child table necessity_config_dish. Each table gets batch
 * inserts with replace-on-conflict, single-row deletes, full deletes and full reads. Dish size ids
 * can be looked up for one config, and only configs with state 1 can be listed.
 */
package com.talvilia.localservice.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.talvilia.business.base.db.entity.NecessityConfigDishEntity
import com.talvilia.business.base.db.entity.NecessityConfigEntity

@Dao
interface NecessityConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNecessityConfig(necessityConfigEntitys: List<NecessityConfigEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNecessityConfigDish(necessityConfigDishEntitys: List<NecessityConfigDishEntity>)

    @Delete
    suspend fun deleteNecessityConfig(data: NecessityConfigEntity)

    @Delete
    suspend fun deleteNecessityConfigDish(data: NecessityConfigDishEntity)

    @Query("DELETE FROM necessity_config ")
    suspend fun deleteAllNecessityConfig()

    @Query("DELETE FROM necessity_config_dish ")
    suspend fun deleteAllNecessityConfigDish()

    @Query("SELECT * FROM  necessity_config")
    suspend fun getNecessityConfig(): List<NecessityConfigEntity>

    @Query("SELECT * FROM  necessity_config_dish")
    suspend fun getNecessityConfigDish(): List<NecessityConfigDishEntity>

    /**
     * This returns only the size_id column of dish rows tied to the given config. If none are
     * tied, the list is empty.
     */
    @Query("SELECT size_id FROM necessity_config_dish WHERE necessity_config_id = :necessityConfigId")
    suspend fun queryDishSizeIdListByConfigId(necessityConfigId: Long): List<Long>

    /**
     * This filters on state = 1 only. Configs in any other state are not returned.
     */
    @Query("SELECT * FROM  necessity_config WHERE state = 1")
    suspend fun getNecessityCurConfig(): List<NecessityConfigEntity>

}
