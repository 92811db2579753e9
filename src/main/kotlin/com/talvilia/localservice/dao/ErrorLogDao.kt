/*
 * Room DAO for the error_log table. Methods on it insert entries and report the row count. It can
 * also trim the table to its newest entries by pairing getEndIndexId with deleteErrorByMaxId.
 */
package com.talvilia.localservice.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.talvilia.business.base.db.entity.ErrorLogEntity

@Dao
interface ErrorLogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertErrorEntity(dishSizeEntity: ErrorLogEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertErrorEntityList(dishSizeEntityList: List<ErrorLogEntity>)

    /**
     * The comparison is strict, so the row whose id equals maxId is kept.
     */
    @Query("DELETE FROM error_log WHERE id < :maxId")
    suspend fun deleteErrorByMaxId(maxId: Long)

    @Query("SELECT count(id) FROM error_log")
    suspend fun getSizeOfLog(): Long


    /**
     * Takes the 10000 highest ids and returns the lowest of them. With ids 1 to 12000 this returns
     * 2001, and deleteErrorByMaxId(2001) then leaves exactly the newest 10000 rows.
     */
    @Query("SELECT id from (SELECT id   FROM error_log ORDER by id DESC LIMIT 10000)  ORDER BY id LIMIT 1")
    suspend fun getEndIndexId(): Long
}
