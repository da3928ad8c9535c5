/*
 * Fills in the database's framework hooks: it opens the schema through DatabaseOpenDelegate,
 * tracks changes to the two item tables, declares no auto-migrations and hands out one shared DAO.
 */
package com.rentenia.earbuds.data.advancedanalytics.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import app.database.open.DatabaseOpenDelegate

@Suppress(names = arrayOf("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"))
internal class AdvancedAnalyticsDatabase_Impl : AdvancedAnalyticsDatabase() {
    /**
     * The DAO is built on first use, and every later call returns that same instance.
     */
    val daoLazy: Lazy<AnalyticsStore> = lazy { AdvancedAnalyticsDaoImpl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseOpenDelegate(this)

    /**
     * Only the two entity tables are watched, and there are no shadow tables or views, so both
     * maps stay empty.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: Map<String, String> = mutableMapOf()
        val _viewTables: Map<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables,
            "create_profile_items",
            "event_items")
    }

    /**
     * At version 1 there is nothing to migrate, so this list is always empty and no migration
     * specs are required.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * The store is listed with no required converter classes, so nothing extra must be supplied
     * when the database is built.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(AnalyticsStore::class, emptyList())
        return _typeConvertersMap
    }

    override fun advancedAnalyticsDao(): AnalyticsStore = daoLazy.value

    /** Deletes every row of the tables above (no foreign keys to defer). */
    override fun clearAllTables() {
        super.performClear(false, "create_profile_items", "event_items")
    }
}
