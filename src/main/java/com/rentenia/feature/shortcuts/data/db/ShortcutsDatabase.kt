/*
 * Declares the Room database over the three shortcut entity tables at schema version 7, with one
 * module-internal DAO accessor per table. ShortcutsDatabase_Impl supplies the DAO instances and
 * Room's setup hooks.
 */
package com.rentenia.feature.shortcuts.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import shortcuts.db.DisplayViewShortcutDao
import shortcuts.db.HotWordsShortcutDao
import shortcuts.db.TouchControlsShortcutDao

@Database(
    entities = [
        AssignedShortcutEntity.DisplayViewEntity::class,
        AssignedShortcutEntity.HotWordsEntity::class,
        AssignedShortcutEntity.TouchControlEntity::class
    ],
    version = 7
)
public abstract class ShortcutsDatabase: RoomDatabase() {
    internal abstract fun displayViewDao(): DisplayViewShortcutDao

    internal abstract fun hotWordsDao(): HotWordsShortcutDao

    internal abstract fun touchControlDao(): TouchControlsShortcutDao
}
