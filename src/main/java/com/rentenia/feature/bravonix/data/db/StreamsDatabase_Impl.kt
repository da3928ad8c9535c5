/*
 * Concrete Room database behind StreamsDatabase. It builds each DAO set lazily on first use and
 * tracks invalidation for both tables. It hands schema opening to DatabaseOpenDelegate, declares
 * no auto-migrations or required converters, and clears both tables on request.
 */
package com.rentenia.feature.bravonix.data.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.database.open.DatabaseOpenDelegate
import app.db2.PrimaryDaoSet
import app.db2.PrimaryDaoSet as PrimaryDaoSet_Impl
import app.db2.SecondaryDaoSet
import app.db2.SecondaryDaoSet as SecondaryDaoSet_Impl
import kotlin.reflect.KClass

@StabilityInferred(parameters = 0)
public class StreamsDatabase_Impl : StreamsDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so each DAO set is built once, on the first getter
     * call, and every later call returns that same object.
     */
    private val _favoriteStreamDao: Lazy<PrimaryDaoSet> = lazy { PrimaryDaoSet_Impl(this) }

    private val _lastPlayedStreamDao: Lazy<SecondaryDaoSet> = lazy { SecondaryDaoSet_Impl(this) }

    public override fun getFavoriteStreamDao(): PrimaryDaoSet = _favoriteStreamDao.value

    public override fun getLastPlayedStreamDao(): SecondaryDaoSet = _lastPlayedStreamDao.value

    /**
     * Both table names are registered so that writes to either table can notify observers. The
     * maps stay empty because the schema declares no shadow tables and no views.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "favorite_streams",
                "last_played_stream")
    }

    /**
     * Opening, creating and checking the schema is handed to DatabaseOpenDelegate, which is given
     * this database.
     */
    public override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate: RoomOpenDelegate = DatabaseOpenDelegate(this)
        return _openDelegate
    }

    /**
     * Version 1 has nothing to migrate from, so the specs passed in are ignored and an empty list
     * is returned.
     */
    public override fun createAutoMigrations(autoMigrationSpecs:
            Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf<Migration>()
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecs: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecs
    }

    /**
     * Each DAO class maps to the converter classes it needs. Both lists are empty, so no converter
     * instances must be supplied when the database is built.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(PrimaryDaoSet::class, listOf())
        _typeConvertersMap.put(SecondaryDaoSet::class, listOf())
        return _typeConvertersMap
    }

    /**
     * The false flag tells Room there are no foreign keys to disable during the clear; neither
     * entity declares any. All rows in both tables are deleted.
     */
    override fun clearAllTables() {
        super.performClear(false, "favorite_streams", "last_played_stream")
    }
}
