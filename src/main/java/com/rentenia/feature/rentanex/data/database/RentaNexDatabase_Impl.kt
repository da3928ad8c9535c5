/*
 * Concrete RoomDatabase subclass that wires RentaNexDatabase to Room. It supplies the open
 * delegate, an invalidation tracker and the DAO instances. Each DAO is built lazily on first
 * request and then reused, and the DialogueDao receives this database as its constructor argument.
 * The tracker, the converter report and clearAllTables all work over the same two table names,
 * messages and draneRixAssets.
 */
package com.rentenia.feature.rentanex.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.database2.DialogueDao
import app.database2.DialogueDao as DialogueDao_Impl
import app.database2.DraneRixAssetDao
import app.database.open.DatabaseOpenDelegate
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RentaNexDatabase_Impl : RentaNexDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to dialogueMessageDao still
     * build a single instance.
     */
    private val dialogueMessageDaoLazy: Lazy<DialogueDao> = lazy {
        DialogueDao_Impl(this@RentaNexDatabase_Impl)
    }
    private val draneRixAssetDaoLazy: Lazy<DraneRixAssetDao> = lazy {
        DraneRixAssetDao()
    }

    public override fun createOpenDelegate(): RoomOpenDelegate {
        return DatabaseOpenDelegate(this)
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Listing both tables lets observers of messages or draneRixAssets be notified when writes
        // touch them. There are no shadow tables or views, so both maps stay empty.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "messages", "draneRixAssets")
    }

    /**
     * Both DAOs map to empty lists, so Room is told that neither one requires a type converter
     * instance to be supplied.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        map.put(DialogueDao::class, emptyList())
        map.put(DraneRixAssetDao::class, emptyList())
        return map
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val specClasses: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return specClasses
    }

    /**
     * An empty list means no upgrade is automatic, and every schema change must come from the
     * manual migrations in the companion.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val autoMigrations: MutableList<Migration> = ArrayList()
        return autoMigrations
    }

    public override fun dialogueMessageDao(): DialogueDao = dialogueMessageDaoLazy.value

    public override fun draneRixAssetDao(): DraneRixAssetDao = draneRixAssetDaoLazy.value

    override fun clearAllTables() {
        // The false flag marks that no foreign keys are declared. Both tables named here are
        // wiped.
        super.performClear(false, "messages", "draneRixAssets")
    }
}
