/*
 * Declares the Room database for equalizer settings: one entity table at schema version 1,
 * EqConverters for column types, and one DAO accessor.
 */
package com.rentenia.plugins.galvozo.eq.storage

import androidx.room.Database
import androidx.room.TypeConverters
import androidx.room.RoomDatabase
import ixrovo.EqConverters
import ixrovo.EqDatabaseHolder

@Database(entities = [EqSetting::class], version = 1, exportSchema = true)
@TypeConverters(EqConverters::class)
abstract class EqDatabase : RoomDatabase() {
    abstract fun eqSettingDao(): EqDatabaseHolder
}
