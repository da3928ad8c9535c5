/*
 * Concrete shortcuts database: each DAO is built on first request through its lazy delegate and
 * returned by the matching accessor. The invalidation tracker and clearAllTables repeat the same
 * three table names, so both must stay in step with the entities' tableName values. The schema
 * uses no auto-migrations and no type converters.
 */
package com.rentenia.feature.shortcuts.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.database.open.DatabaseOpenDelegate
import kotlin.reflect.KClass
import shortcuts.DataHandler2
import shortcuts.db.DisplayViewShortcutDao
import shortcuts.db.HotWordsShortcutDao
import shortcuts.db.TouchControlsShortcutDao

@Suppress("ktlint:standard:class-naming", "ktlint:standard:max-line-length")
internal class ShortcutsDatabase_Impl : ShortcutsDatabase() {
    // One shared provider creates the DAO selected by its index.
    private val _displayViewDao by lazy(DataHandler2(this, 0))

    private val _hotWordsDao by lazy(DataHandler2(this, 1))

    private val _touchControlDao by lazy(DataHandler2(this, 2))

    /**
     * No automatic migrations exist, so the list is empty.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseOpenDelegate(this)

    /**
     * The empty maps declare no shadow tables and no views, so observers are notified only of
     * writes to the three listed tables.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            mutableMapOf(),
            mutableMapOf(),
            "displayViewShortcuts",
            "hotWordsShortcuts",
            "touchControlsShortcuts",
        )

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Each DAO maps to an empty list, meaning none of them requires a type converter.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
            put(DisplayViewShortcutDao::class, emptyList())
            put(HotWordsShortcutDao::class, emptyList())
            put(TouchControlsShortcutDao::class, emptyList())
        }

    /**
     * The cast narrows the lazily created value to the DAO type; if index 0 produced a different
     * DAO, this call would throw ClassCastException.
     */
    override fun displayViewDao(): DisplayViewShortcutDao = _displayViewDao as DisplayViewShortcutDao

    override fun hotWordsDao(): HotWordsShortcutDao = _hotWordsDao as HotWordsShortcutDao

    override fun touchControlDao(): TouchControlsShortcutDao = _touchControlDao as TouchControlsShortcutDao

    /** Deletes every row of the tables above (no foreign keys to defer). */
    override fun clearAllTables() {
        super.performClear(false, "displayViewShortcuts", "hotWordsShortcuts", "touchControlsShortcuts")
    }
}
