/*
 * Builds and runs the Room database whose only table is base_device. createOpenHelper connects a
 * RoomOpenHelper to a DeviceDbOpenDelegate, which creates, checks and opens the schema. On open,
 * the delegate calls back through the companion accessors to store the connection and start the
 * invalidation tracker. createInvalidationTracker lets observers watch base_device, clearAllTables
 * empties it, and the DAO is built once, on first request. Every list accessor in the companion
 * returns the same mCallbacks list, so the delegate reads the registered callbacks through
 * whichever one it calls.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.galvozo.devicemanager

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import com.galvozo.devicemanager.db.BaseDeviceDao
import com.galvozo.devicemanager.db.BaseDeviceDao_Impl
import java.util.HashMap
import java.util.HashSet

/**
 * Room implementation of [ABDeviceDb], backed by the `base_device` table.
 */
class ABDeviceDb_Impl : ABDeviceDb() {
    /**
     * Built on the first baseDeviceDao() call and reused after that; Kotlin's default lazy is
     * synchronized, so two first calls racing each other still get one instance.
     */
    private val _baseDeviceDao: Lazy<BaseDeviceDao> = lazy {
        BaseDeviceDao_Impl(this)
    }

    override fun baseDeviceDao(): BaseDeviceDao = _baseDeviceDao.value

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The first hash is the value createAllTables writes into room_master_table; on open, Room
        // compares the stored value against it to detect that the schema does not match.
        val _openCallback =
            RoomOpenHelper(config, DeviceDbOpenDelegate(this), "aceb51004628f9518e316da307c8bc22", "74b7307df40bbc080504be55ac21eeb5")
        val _helperConfiguration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
        // Throws NullPointerException if the configuration carries no open-helper factory.
        val _helper = config.sqliteOpenHelperFactory!!.create(_helperConfiguration)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // The empty maps mean there are no shadow tables and no views, so base_device is the only
        // table tracked.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "base_device")
    }

    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `base_device`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // These steps run in finally, so even after a failed DELETE rolls back, the WAL is
            // still checkpointed. VACUUM is skipped while an outer transaction is still open,
            // because SQLite refuses to run it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[BaseDeviceDao::class.java] = BaseDeviceDao_Impl.getRequiredConverters()
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = emptyList()

    /** Accessors through which the open delegate reaches protected [RoomDatabase] state. */
    companion object {
        @JvmStatic
        fun getCallbacks(impl: ABDeviceDb_Impl): List<RoomDatabase.Callback>? = impl.mCallbacks

        @JvmStatic
        fun getDropCallbacks(impl: ABDeviceDb_Impl): List<RoomDatabase.Callback>? = impl.mCallbacks

        @JvmStatic
        fun getDropCallbackList(impl: ABDeviceDb_Impl): List<RoomDatabase.Callback>? = impl.mCallbacks

        @JvmStatic
        fun getCreateCallbacks(impl: ABDeviceDb_Impl): List<RoomDatabase.Callback>? = impl.mCallbacks

        @JvmStatic
        fun getCreateCallbackList(impl: ABDeviceDb_Impl): List<RoomDatabase.Callback>? = impl.mCallbacks

        @JvmStatic
        fun getCreateCallbackItems(impl: ABDeviceDb_Impl): List<RoomDatabase.Callback>? = impl.mCallbacks

        @JvmStatic
        fun getOpenCallbacksCheck(impl: ABDeviceDb_Impl): List<RoomDatabase.Callback>? = impl.mCallbacks

        @JvmStatic
        fun getOpenCallbackList(impl: ABDeviceDb_Impl): List<RoomDatabase.Callback>? = impl.mCallbacks

        @JvmStatic
        fun getOpenCallbacks(impl: ABDeviceDb_Impl): List<RoomDatabase.Callback>? = impl.mCallbacks

        @JvmStatic
        fun setDatabase(impl: ABDeviceDb_Impl, db: SupportSQLiteDatabase) {
            // DeviceDbOpenDelegate.onOpen calls this first and then initInvalidationTracker,
            // passing the same connection to both.
            impl.mDatabase = db
        }

        @JvmStatic
        fun initInvalidationTracker(impl: ABDeviceDb_Impl, db: SupportSQLiteDatabase) {
            impl.internalInitInvalidationTracker(db)
        }
    }
}
