package app.scan

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.cache.MessageDao
import com.rentenia.earbuds.data.notifications.database.NotificationMessageEntity
import java.time.Instant

/**
 * The inbox's role of the merged ScanStepFunction2 (its kind 23, built from a MessageDao): the
 * query of all stored notification messages, run by Room's flow on each change of
 * notification_messages_table.
 */
class NotificationMessagesQuery(val dao: MessageDao) : (SQLiteConnection) -> List<NotificationMessageEntity> {

    override fun invoke(connection: SQLiteConnection): List<NotificationMessageEntity> {
        val statement = connection.prepare("SELECT * FROM notification_messages_table")
        try {
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val messageIndex = getColumnIndexOrThrow(statement, "message")
            val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
            val messages = ArrayList<NotificationMessageEntity>()
            while (statement.step()) {
                val id = statement.getLong(idIndex)
                val title = statement.getText(titleIndex)
                val message = statement.getText(messageIndex)
                // createdAt is stored as epoch seconds and may not be NULL.
                if (statement.isNull(createdAtIndex)) {
                    throw IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.")
                }
                val createdAt = Instant.ofEpochSecond(statement.getLong(createdAtIndex))
                messages.add(NotificationMessageEntity(id, title, message, createdAt))
            }
            return messages
        } finally {
            statement.close()
        }
    }
}
