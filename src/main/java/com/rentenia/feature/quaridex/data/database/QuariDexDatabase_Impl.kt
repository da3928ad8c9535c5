/*
 * Room implementation of QuariDexDatabase. The open delegate creates, drops and validates the
 * savedShortcuts table and writes the schema identity hash into room_master_table, while the
 * invalidation tracker watches that table for change notifications. The DAO is built lazily once
 * and then shared, and clearAllTables empties the table through performClear. No migrations,
 * auto-migration specs or type converters are registered.
 */
package com.rentenia.feature.quaridex.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import quaridex.shortcuts.SavedShortcutDao
import shortcuts.SavedShortcutDao_Impl

@Suppress("ktlint:standard:class-naming")
class QuariDexDatabase_Impl : QuariDexDatabase() {
  /**
   * Builds the DAO with this database on first access, and every later savedShortcutDao call
   * reuses that instance.
   */
  private val daoLazy = lazy { SavedShortcutDao_Impl(this) }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1; the same hash string serves as both identity and legacy hash, and Room
    // compares it with the value stored in room_master_table when opening.
    val _openDelegate = object : RoomOpenDelegate(1, "cc829457d9149bc56ea8aa66f9c1a5af", "cc829457d9149bc56ea8aa66f9c1a5af") {
      override fun createAllTables(connection: SQLiteConnection) {
        // Booleans are stored as INTEGER and selectedHearingMode as TEXT; playlistId is the
        // primary key, so a second row with the same playlist id conflicts with the first.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `savedShortcuts` (`playlistId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `playlistTitle` TEXT NOT NULL, `playlistIconUrl` TEXT NOT NULL, `selectedEq` TEXT NOT NULL, `selectedHearingMode` TEXT NOT NULL, `shuffleEnabled` INTEGER NOT NULL, `repeatEnabled` INTEGER NOT NULL, PRIMARY KEY(`playlistId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed id keeps a single row, so running creation again
        // overwrites the stored hash instead of adding a new row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc829457d9149bc56ea8aa66f9c1a5af')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped, and room_master_table stays in place.
        connection.execSQL("DROP TABLE IF EXISTS `savedShortcuts`")
      }

      override fun onCreate(connection: SQLiteConnection) {}

      override fun onOpen(connection: SQLiteConnection) {
        // Attaches the invalidation tracker to this connection so that writes to savedShortcuts
        // can notify observers.
        internalInitInvalidationTracker(connection)
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text-search sync triggers before a migration runs, although this schema
        // declares no FTS tables.
        dropFtsSyncTriggers(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {}

      // Builds the expected table description from the entity, reads the actual one from the
      // connection and compares the two; the LinkedHashMap keeps the columns in insertion order.
      // In each Column, true marks NOT NULL and the number after it is the primary key position: 1
      // for playlistId and 0 for every other column.
      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSavedShortcuts: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSavedShortcuts.put("playlistId", TableInfo.Column("playlistId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedShortcuts.put("categoryId", TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedShortcuts.put("playlistTitle", TableInfo.Column("playlistTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedShortcuts.put("playlistIconUrl", TableInfo.Column("playlistIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedShortcuts.put("selectedEq", TableInfo.Column("selectedEq", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedShortcuts.put("selectedHearingMode", TableInfo.Column("selectedHearingMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedShortcuts.put("shuffleEnabled", TableInfo.Column("shuffleEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedShortcuts.put("repeatEnabled", TableInfo.Column("repeatEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSavedShortcuts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSavedShortcuts: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSavedShortcuts: TableInfo = TableInfo("savedShortcuts", _columnsSavedShortcuts, _foreignKeysSavedShortcuts, _indicesSavedShortcuts)
        val _existingSavedShortcuts: TableInfo = TableInfo.Companion.read(connection, "savedShortcuts")
        // Any difference in columns, types, nullability, keys or indices fails validation with a
        // message that shows the expected and the found descriptions.
        if (!_infoSavedShortcuts.equals(_existingSavedShortcuts)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |savedShortcuts(com.rentenia.feature.quaridex.data.database.SavedShortcutEntity).
              | Expected:
              |""".trimMargin() + _infoSavedShortcuts + """
              |
              | Found:
              |""".trimMargin() + _existingSavedShortcuts)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    // There are no shadow or view tables, so savedShortcuts is the only table tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "savedShortcuts")
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO is registered with an empty converter list, so it needs no type converter classes.
    _typeConvertersMap.put(SavedShortcutDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because the database uses no auto-migration specs.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so there are no automatic migration steps between versions.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily built DAO.
   */
  override fun savedShortcutDao(): SavedShortcutDao = daoLazy.value

    /** Deletes every row of the tables above (no foreign keys to defer). */
    override fun clearAllTables() {
        super.performClear(false, "savedShortcuts")
    }
}
