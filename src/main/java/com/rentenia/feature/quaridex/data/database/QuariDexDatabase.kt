/*
 * Room database with one entity table and one DAO; its companion holds a string-keyed map of
 * database instances that code in this module can reach through internal visibility.
 */
package com.rentenia.feature.quaridex.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import java.util.concurrent.ConcurrentHashMap
import quaridex.shortcuts.SavedShortcutDao

@Database(entities = [SavedShortcutEntity::class], version = 1, exportSchema = false)
abstract class QuariDexDatabase : RoomDatabase() {
    abstract fun savedShortcutDao(): SavedShortcutDao

    companion object {
        @Volatile
        internal var instances = ConcurrentHashMap<String, QuariDexDatabase>()
    }
}
