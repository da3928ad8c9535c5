/*
 * Streams the stored dialogue messages of one agent as a Flow of entities, rebuilt from a fresh
 * query whenever the messages table changes. It also holds the insert adapter that TaskDispatcher
 * kind 0 uses to write rows.
 */
package app.database2

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import app.assistant3.LunaMessage
import app.assistant3.MessageSource
import app.cache.CacheEntityInsertAdapter
import com.rentenia.feature.rentanex.data.database.DialogueMessageEntity
import com.rentenia.feature.rentanex.data.database.LocalDateTimeConverter
import kotlinx.coroutines.flow.Flow

class DialogueDao(val database: RoomDatabase) {
    /**
     * Other code reaches this adapter through the dao; TaskDispatcher kind 0 receives the dao as
     * its state and calls insert on it.
     */
    val insertionAdapter = CacheEntityInsertAdapter(this, 3)

    /**
     * The messages of one agent, read again whenever the messages table changes; the columns are
     * those the insertion adapter writes.
     */
    fun observeMessages(agentId: String): Flow<List<DialogueMessageEntity>> =
        createFlow(database, false, arrayOf("messages")) { connection ->
            val statement = connection.prepare(
                "SELECT `id`,`agentId`,`text`,`sender`,`sentAt`,`turnUuid`,`isCompleted` FROM `messages` WHERE `agentId` = ?"
            )
            try {
                statement.bindText(1, agentId)
                val converter = LocalDateTimeConverter()
                val result = ArrayList<DialogueMessageEntity>()
                while (statement.step()) {
                    // Getters follow the SELECT's column order: 2 text, 3 sender, 4 sentAt, 5
                    // turnUuid, 6 isCompleted. A sender name that is not a MessageSource constant
                    // makes valueOf throw, and any nonzero isCompleted counts as true.
                    val message = LunaMessage(
                        statement.getText(2),
                        MessageSource.valueOf(statement.getText(3)),
                        converter.toLocalDateTime(statement.getLong(4)),
                        statement.getText(5),
                        statement.getLong(6) != 0L,
                    )
                    // Column 0 is the id, read as a Long and narrowed to Int.
                    result.add(DialogueMessageEntity(statement.getLong(0).toInt(), statement.getText(1), message))
                }
                result
            } finally {
                statement.close()
            }
        }
}
