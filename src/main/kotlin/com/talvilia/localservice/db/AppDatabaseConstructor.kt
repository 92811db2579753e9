/*
 * Returns the Room-generated InnerAppDatabase_Impl so Room can build the database without
 * reflection.
 */
package com.talvilia.localservice.db

import androidx.room.RoomDatabaseConstructor

@Suppress("KotlinNoActualForExpect")
object AppDatabaseConstructor : RoomDatabaseConstructor<InnerAppDatabase> {
    override fun initialize(): InnerAppDatabase {
        return InnerAppDatabase_Impl()
    }
}
