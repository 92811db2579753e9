package com.talvilia.business.base.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An error log row (table error_log, not part of InnerAppDatabase). */
@Entity(tableName = "error_log")
data class ErrorLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
)
