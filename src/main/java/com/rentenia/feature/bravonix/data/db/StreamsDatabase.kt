/*
 * Room database at schema version 1 over the favorite and last played stream tables. Callers reach
 * rows only through the two abstract DAO getters, which the generated subclass implements.
 */
package com.rentenia.feature.bravonix.data.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.db2.AdapterHolder
import app.db2.PrimaryDaoSet
import app.db2.SecondaryDaoSet

@StabilityInferred(parameters = 0)
@Database(
    entities = [FavoriteStreamEntity::class, LastPlayedStreamEntity::class],
    version = 1
)
@TypeConverters(AdapterHolder::class)
abstract class StreamsDatabase : RoomDatabase() {
    abstract fun getFavoriteStreamDao(): PrimaryDaoSet

    abstract fun getLastPlayedStreamDao(): SecondaryDaoSet
}
