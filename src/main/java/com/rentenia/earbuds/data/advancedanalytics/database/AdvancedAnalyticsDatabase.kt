/*
 * Declares the Room schema at version 1 with the event and create-profile tables, registers
 * DatabaseConverters for column conversion, and exposes the AnalyticsStore accessor.
 */
package com.rentenia.earbuds.data.advancedanalytics.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import converters.DatabaseConverters

@Database(
    entities = [AdvancedAnalyticsItemEntity.CreateProfileEntity::class, AdvancedAnalyticsItemEntity.EventEntity::class],
    version = 1
)
@TypeConverters(DatabaseConverters::class)
internal abstract class AdvancedAnalyticsDatabase : RoomDatabase() {
    abstract fun advancedAnalyticsDao(): AnalyticsStore
}
