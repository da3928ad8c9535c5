/*
 * Gives RoomOpenHelper the version-1 schema for base_device: the table and its index, Room's
 * master table with its identity row, and the checks run when the file is opened. onOpen hands the
 * connection to ABDeviceDb_Impl and starts its invalidation tracker before it notifies the open
 * callbacks. onCreate notifies the create callbacks. onValidateSchema compares the expected table
 * layout with what TableInfo.read finds, and reports both layouts if they differ.
 */
package com.galvozo.devicemanager

import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.HashMap
import java.util.HashSet

class DeviceDbOpenDelegate(val database: ABDeviceDb_Impl) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // All three columns are NOT NULL, and address alone is the primary key, so inserting an
        // address that is already present conflicts with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `base_device` (`address` TEXT NOT NULL, `name` TEXT NOT NULL, `random` BLOB NOT NULL, PRIMARY KEY(`address`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_base_device_address` ON `base_device` (`address`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row, overwriting it if the
        // table already existed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aceb51004628f9518e316da307c8bc22')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `base_device`")
        // The whole loop is skipped when no callback list is set.
        if (ABDeviceDb_Impl.getCallbacks(database) != null) {
            for (_i in ABDeviceDb_Impl.getDropCallbacks(database)!!.indices) {
                // Each registered callback is only checked for null here.
                ABDeviceDb_Impl.getDropCallbackList(database)!![_i].javaClass
            }
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        if (ABDeviceDb_Impl.getCreateCallbacks(database) != null) {
            for (_i in ABDeviceDb_Impl.getCreateCallbackList(database)!!.indices) {
                ABDeviceDb_Impl.getCreateCallbackItems(database)!![_i].onCreate(db)
            }
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored before the tracker starts and before any onOpen callback runs,
        // so the database already holds this connection when the callbacks see it.
        ABDeviceDb_Impl.setDatabase(database, db)
        ABDeviceDb_Impl.initInvalidationTracker(database, db)
        if (ABDeviceDb_Impl.getOpenCallbacksCheck(database) != null) {
            for (_i in ABDeviceDb_Impl.getOpenCallbackList(database)!!.indices) {
                ABDeviceDb_Impl.getOpenCallbacks(database)!![_i].onOpen(db)
            }
        }
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes Room's FTS sync triggers before any migration runs; the schema shown here
        // declares no FTS tables.
        dropFtsSyncTriggers(db)
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsBaseDevice = HashMap<String, TableInfo.Column>(3)
        // The arguments after the type are: not-null, primary-key position (1 for address, 0 for
        // the columns outside the key), and a default value of null.
        _columnsBaseDevice.put("address", TableInfo.Column("address", "TEXT", true, 1, null, 1))
        _columnsBaseDevice.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        // The declared type must be BLOB here, matching the CREATE TABLE statement, or the
        // comparison below fails.
        _columnsBaseDevice.put("random", TableInfo.Column("random", "BLOB", true, 0, null, 1))
        // The table has no foreign keys.
        val _foreignKeysBaseDevice = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBaseDevice = HashSet<TableInfo.Index>(1)
        _indicesBaseDevice.add(TableInfo.Index("index_base_device_address", false, listOf("address"),
                listOf("ASC")))
        val _infoBaseDevice = TableInfo("base_device", _columnsBaseDevice, _foreignKeysBaseDevice,
                _indicesBaseDevice)
        // Reads the columns, foreign keys and indices actually present in the file, for comparison
        // with the expected layout.
        val _existingBaseDevice = TableInfo.read(db, "base_device")
        if (!_infoBaseDevice.equals(_existingBaseDevice)) {
            // trimMargin drops the leading empty line and the "|" margins, giving
            // "base_device(com.galvozo.devicemanager.db.BaseDevice).\n Expected:\n". This is the
            // same layout as the block_record message.
            return RoomOpenHelper.ValidationResult(false, """
     |base_device(com.galvozo.devicemanager.db.BaseDevice).
     | Expected:
     |""".trimMargin() + _infoBaseDevice + "\n"
                    + " Found:\n" + _existingBaseDevice)
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
