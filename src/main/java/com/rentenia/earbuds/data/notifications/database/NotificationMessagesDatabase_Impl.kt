/*
 * Implements the abstract database. The DAO is built lazily on first request and reused
 * afterwards, and no auto-migrations or required specs are declared. The invalidation tracker
 * watches only notification_messages_table, and opening the database is handed to
 * DatabaseOpenDelegate.
 */
package com.rentenia.earbuds.data.notifications.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.cache.MessageDao
import app.cache.MessageDao as MessageDao_Impl
import app.database.open.DatabaseOpenDelegate
import kotlin.reflect.KClass

internal class NotificationMessagesDatabase_Impl : NotificationMessagesDatabase() {

    /**
     * Built once, on the first call, with this database passed in; every later call returns that
     * same instance.
     */
    private val lazyMessageDao: Lazy<MessageDao> = lazy {
        MessageDao_Impl(this@NotificationMessagesDatabase_Impl)
    }

    override fun notificationMessageDao(): MessageDao =
        lazyMessageDao.value

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // The empty shadow-table and view maps mean invalidation is tracked for the single named
        // table only.
        return InvalidationTracker(this, shadowTablesMap, viewTables,
            "notification_messages_table"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return DatabaseOpenDelegate(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Registers MessageDao with an empty list, so it declares no required type converter
        // classes.
        typeConvertersMap.put(MessageDao::class, emptyList())
        return typeConvertersMap
    }

    /** Deletes every row of the tables above (no foreign keys to defer). */
    override fun clearAllTables() {
        super.performClear(false, "notification_messages_table")
    }
}
