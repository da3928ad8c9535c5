package com.galvozo.devicemanager

import androidx.room.RoomOpenHelper
import h4.b_2
import h4.p_2
import h4.r_2
import h4.s_2
import java.util.HashMap
import java.util.HashSet

/**
 * Schema version 1. Holds the create, open and validation hooks for the base_device table.
 */
class DeviceDbOpenDelegate(val database: ABDeviceDb_Impl) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: m4.a_2) {
        // IF NOT EXISTS makes re-running these statements harmless. The columns and index here
        // must match the ones onValidateSchema checks.
        db.r("CREATE TABLE IF NOT EXISTS `base_device` (`address` TEXT NOT NULL, `name` TEXT NOT NULL, `random` BLOB NOT NULL, PRIMARY KEY(`address`))")
        db.r("CREATE INDEX IF NOT EXISTS `index_base_device_address` ON `base_device` (`address`)")
        db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 with INSERT OR REPLACE leaves one row. Its hash must match the first
        // hash passed to RoomOpenHelper in ABDeviceDb_Impl.
        db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aceb51004628f9518e316da307c8bc22')")
    }

    override fun dropAllTables(db: m4.a_2) {
        db.r("DROP TABLE IF EXISTS `base_device`")
        if (ABDeviceDb_Impl.getCallbacks(database) != null) {
            for (_i in ABDeviceDb_Impl.getDropCallbacks(database)!!.indices) {
                // Each registered callback is only checked for null here.
                ABDeviceDb_Impl.getDropCallbackList(database)!![_i].javaClass
            }
        }
    }

    override fun onCreate(db: m4.a_2) {
        if (ABDeviceDb_Impl.getCreateCallbacks(database) != null) {
            // Create callbacks are called in registration order with the new database.
            for (_i in ABDeviceDb_Impl.getCreateCallbackList(database)!!.indices) {
                ABDeviceDb_Impl.getCreateCallbackItems(database)!![_i].a(db)
            }
        }
    }

    override fun onOpen(db: m4.a_2) {
        // Setting the database and the tracker first means open callbacks already see both.
        ABDeviceDb_Impl.setDatabase(database, db)
        ABDeviceDb_Impl.initInvalidationTracker(database, db)
        if (ABDeviceDb_Impl.getOpenCallbacksCheck(database) != null) {
            for (_i in ABDeviceDb_Impl.getOpenCallbackList(database)!!.indices) {
                ABDeviceDb_Impl.getOpenCallbacks(database)!![_i].b(db)
            }
        }
    }

    override fun onPreMigrate(db: m4.a_2) {
        b_2.a(o4.a_2(db))
    }

    override fun onPostMigrate(db: m4.a_2) {
    }

    override fun onValidateSchema(db: m4.a_2): RoomOpenHelper.ValidationResult {
        val _columnsBaseDevice = HashMap<String, p_2>(3)
        _columnsBaseDevice.put("address", p_2(1, 1, "address", "TEXT", null, true))
        _columnsBaseDevice.put("name", p_2(0, 1, "name", "TEXT", null, true))
        _columnsBaseDevice.put("random", p_2(0, 1, "random", "BLOB", null, true))
        // The table has no foreign keys.
        val _foreignKeysBaseDevice = HashSet<Nothing>(0)
        val _indicesBaseDevice = HashSet<r_2>(1)
        _indicesBaseDevice.add(r_2("index_base_device_address", false, listOf("address"),
                listOf("ASC")))
        val _infoBaseDevice = s_2("base_device", _columnsBaseDevice, _foreignKeysBaseDevice,
                _indicesBaseDevice)
        val _existingBaseDevice = s_2.a(db, "base_device")
        // The full description is compared, so one differing column, foreign key or index fails
        // validation.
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
