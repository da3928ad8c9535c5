package com.rentenia.earbuds.data.notifications.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * Pass id 0 when inserting so Room assigns a new key.
 */
@Entity(tableName = "notification_messages_table")
data class NotificationMessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val title: String,
    val message: String,
    val createdAt: Instant,
)
