/*
 * Supplies EqDatabase's Room runtime hooks. The DAO is built lazily on the first eqSettingDao()
 * call and then reused. The invalidation tracker watches only eq_settings, table setup goes
 * through the open delegate, and no auto-migrations or converter instances are required.
 */
package com.rentenia.plugins.galvozo.eq.storage

import app.database.open.DatabaseOpenDelegate as EqDatabaseOpenDelegate
import kotlin.Lazy as Lazy2
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.InvalidationTracker
import ixrovo.EqDatabaseHolder
import kotlin.reflect.KClass

public class EqDatabase_Impl : EqDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls share a single
   * EqDatabaseHolder per database instance.
   */
  public val eqSettingDaoLazy: Lazy2<EqDatabaseHolder> =
      lazy { EqDatabaseHolder(this) }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    // With empty shadow-table and view maps, change notifications cover only the named table.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "eq_settings")
  }

  public override fun createOpenDelegate(): RoomOpenDelegate = EqDatabaseOpenDelegate(this)

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = ArrayList()

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // Registers the DAO class with an empty converter list, so Room expects no user-supplied
    // converter instances for it.
    _typeConvertersMap.put(EqDatabaseHolder::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  public override fun eqSettingDao(): EqDatabaseHolder = eqSettingDaoLazy.value

    /** Deletes every row of the tables above (no foreign keys to defer). */
    override fun clearAllTables() {
        super.performClear(false, "eq_settings")
    }
}
