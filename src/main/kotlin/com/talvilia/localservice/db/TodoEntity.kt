package com.talvilia.localservice.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keeping id at 0 lets Room assign the next key on insert.
 */
@Entity
data class TodoEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val content: String,
)
