/*
 * Gives RoomOpenHelper the version-1 schema for block_record: the table and its index, Room's
 * master table with its identity row, and the checks run when the file is opened. onOpen hands the
 * connection to ABBlockDb_Impl and starts its invalidation tracker before it notifies the open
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

class BlockDbOpenDelegate(val database: ABBlockDb_Impl) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `block_record` (`address` TEXT NOT NULL, `block_time` INTEGER NOT NULL, PRIMARY KEY(`address`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_block_record_address` ON `block_record` (`address`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row, overwriting it if the
        // table already existed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '957358835a3d7330cca6470b33503d14')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `block_record`")
        // The whole loop is skipped when no callback list is set.
        if (ABBlockDb_Impl.getCallbacks(database) != null) {
            for (_i in ABBlockDb_Impl.getDropCallbacks(database)!!.indices) {
                // Each registered callback is only checked for null here.
                ABBlockDb_Impl.getDropCallbackList(database)!![_i].javaClass
            }
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        if (ABBlockDb_Impl.getCreateCallbacks(database) != null) {
            for (_i in ABBlockDb_Impl.getCreateCallbackList(database)!!.indices) {
                ABBlockDb_Impl.getCreateCallbackItems(database)!![_i].onCreate(db)
            }
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored before the tracker starts and before any onOpen callback runs,
        // so the database already holds this connection when the callbacks see it.
        ABBlockDb_Impl.setDatabase(database, db)
        ABBlockDb_Impl.initInvalidationTracker(database, db)
        if (ABBlockDb_Impl.getOpenCallbacksCheck(database) != null) {
            for (_i in ABBlockDb_Impl.getOpenCallbackList(database)!!.indices) {
                ABBlockDb_Impl.getOpenCallbacks(database)!![_i].onOpen(db)
            }
        }
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsBlockRecord = HashMap<String, TableInfo.Column>(2)
        // The arguments after the type are: not-null, primary-key position (1 for address, 0 for
        // block_time, which is not part of the key), and a default value of null.
        _columnsBlockRecord.put("address", TableInfo.Column("address", "TEXT", true, 1, null, 1))
        _columnsBlockRecord.put("block_time", TableInfo.Column("block_time", "INTEGER", true, 0, null, 1))
        // The table has no foreign keys.
        val _foreignKeysBlockRecord = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBlockRecord = HashSet<TableInfo.Index>(1)
        _indicesBlockRecord.add(TableInfo.Index("index_block_record_address", false, listOf("address"),
                listOf("ASC")))
        val _infoBlockRecord = TableInfo("block_record", _columnsBlockRecord, _foreignKeysBlockRecord,
                _indicesBlockRecord)
        // Reads the columns, foreign keys and indices actually present in the file, for comparison
        // with the expected layout.
        val _existingBlockRecord = TableInfo.read(db,
                "block_record")
        if (!_infoBlockRecord.equals(_existingBlockRecord)) {
            // RoomOpenHelper rejects the open with this message, which prints the expected table
            // description followed by the one found.
            return RoomOpenHelper.ValidationResult(false, "block_record(com.galvozo.devicemanager.db.BlockRecord).\n"
                    + " Expected:\n" + _infoBlockRecord + "\n" + " Found:\n" + _existingBlockRecord)
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
