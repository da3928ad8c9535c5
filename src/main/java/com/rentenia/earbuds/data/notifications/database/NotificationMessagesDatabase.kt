/*
 * Declares a version-1 Room database whose only entity is NotificationMessageEntity.
 * CacheTypeConverter applies to its columns, and notificationMessageDao returns a MessageDao as
 * its one data access object.
 */
package com.rentenia.earbuds.data.notifications.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import converters.CacheTypeConverter
import app.cache.MessageDao

@Database(
    entities = [
        NotificationMessageEntity::class,
    ],
    version = 1
)
@TypeConverters(CacheTypeConverter::class)
abstract class NotificationMessagesDatabase : RoomDatabase() {
    abstract fun notificationMessageDao(): MessageDao
}
