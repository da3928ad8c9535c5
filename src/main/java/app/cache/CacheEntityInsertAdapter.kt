/*
 * Serves four tables through one Room insert adapter: kind picks both the SQL text in createQuery
 * and the branch in bind, so building the adapter with one kind gives a matching pair. Kinds 0, 1
 * and 2 write the notification, favourite-stream and last-played tables, and every other kind
 * writes dialogue messages. Branches that need a converter cast owner to a type of their own.
 * Owner must be a MessageDao for kind 0, a PrimaryDaoSet for 1 and a SecondaryDaoSet for 2, or
 * bind throws ClassCastException.
 */
package app.cache

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import app.assistant.LunaSender
import app.db2.PrimaryDaoSet
import app.db2.SecondaryDaoSet

import com.rentenia.earbuds.data.notifications.database.NotificationMessageEntity
import com.rentenia.feature.rentanex.data.database.DialogueMessageEntity
import com.rentenia.feature.bravonix.data.db.FavoriteStreamEntity
import com.rentenia.feature.bravonix.data.db.LastPlayedStreamEntity

import java.time.ZoneId

class CacheEntityInsertAdapter(val owner: Any, val kind: Int) : EntityInsertAdapter<Any>() {
    /**
     * The placeholder order in each statement is the index order bind fills, so adding or moving a
     * column means changing both together. nullif(?, 0) turns a bound id of 0 into NULL. OR
     * REPLACE lets a row with a clashing key replace the old one, while the messages insert uses
     * OR ABORT and fails on a clash.
     */
    override fun createQuery(): String {
        return when (kind) {
            0 -> "INSERT OR REPLACE INTO `notification_messages_table` (`id`,`title`,`message`,`createdAt`) VALUES (nullif(?, 0),?,?,?)"
            1 -> "INSERT OR REPLACE INTO `favorite_streams` (`streamId`,`broadcastAddress`,`streamName`,`description`,`language`,`metadata`,`broadcastName`,`isEncrypted`,`addedAt`) VALUES (?,?,?,?,?,?,?,?,?)"
            2 -> "INSERT OR REPLACE INTO `last_played_stream` (`id`,`streamId`,`broadcastAddress`,`streamName`,`description`,`language`,`metadata`,`broadcastName`,`isEncrypted`) VALUES (?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR ABORT INTO `messages` (`id`,`agentId`,`text`,`sender`,`sentAt`,`turnUuid`,`isCompleted`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        }
    }

    override fun bind(statement: SQLiteStatement, value: Any) {
        when (kind) {
            0 -> {
                // value is cast to this kind's entity, so passing another entity type throws
                // before anything is bound.
                val entity = value as NotificationMessageEntity
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.title)
                statement.bindText(3, entity.message)
                val converter = (owner as MessageDao).converter
                val createdAt = entity.createdAt
                // Only whole seconds are kept, so an instant 1.9 s after the epoch is written as
                // 1, and a null createdAt becomes a NULL column.
                val epochSeconds: Long? = if (createdAt != null) createdAt.epochSecond else null
                if (epochSeconds == null) statement.bindNull(4) else statement.bindLong(4, epochSeconds)
            }

            1 -> {
                val entity = value as FavoriteStreamEntity
                statement.bindText(1, entity.streamId)
                statement.bindText(2, entity.broadcastAddress)
                val streamName = entity.streamName
                // Nullable fields bind NULL when absent, and the non-null fields are bound
                // directly.
                if (streamName == null) statement.bindNull(3) else statement.bindText(3, streamName)
                val description = entity.description
                if (description == null) statement.bindNull(4) else statement.bindText(4, description)
                val language = entity.language
                if (language == null) statement.bindNull(5) else statement.bindText(5, language)
                val converter = (owner as PrimaryDaoSet).cache
                val metadata = entity.metadata
                // metadata is stored as JSON, "{}" when missing or not serializable
                var metadataJson = "{}"
                if (metadata != null) try {
                    // A null result from toJson trips the !!, and like any serializer exception it
                    // is swallowed by the catch, leaving "{}" in column 6.
                    metadataJson = converter.adapter.toJson(metadata)!!
                } catch (_: Exception) {
                }

                statement.bindText(6, metadataJson)
                statement.bindText(7, entity.broadcastName)
                // Booleans are stored as 1 or 0.
                statement.bindLong(8, if (entity.isEncrypted) 1L else 0L)
                statement.bindLong(9, entity.addedAt)
            }

            2 -> {
                val entity = value as LastPlayedStreamEntity
                // id is widened with toLong. Every index here sits one higher than in kind 1
                // because this table starts with id, and there is no addedAt.
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.streamId)
                statement.bindText(3, entity.broadcastAddress)
                val streamName = entity.streamName
                if (streamName == null) statement.bindNull(4) else statement.bindText(4, streamName)
                val description = entity.description
                if (description == null) statement.bindNull(5) else statement.bindText(5, description)
                val language = entity.language
                if (language == null) statement.bindNull(6) else statement.bindText(6, language)
                val converter = (owner as SecondaryDaoSet).cache
                val metadata = entity.metadata
                // metadata is stored as JSON, "{}" when missing or not serializable
                var metadataJson = "{}"
                if (metadata != null) try {
                    metadataJson = converter.adapter.toJson(metadata)!!
                } catch (_: Exception) {
                }
                statement.bindText(7, metadataJson)
                statement.bindText(8, entity.broadcastName)
                statement.bindLong(9, if (entity.isEncrypted) 1L else 0L)
            }

            else -> {
                val entity = value as DialogueMessageEntity
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.agentId)
                val message = entity.dialogueMessage
                statement.bindText(3, message.text)
                // The sender is stored as a fixed upper-case name, and because this when has no
                // else, any new LunaSender value must be mapped here before the code compiles.
                val sender = when (message.sender) {
                    LunaSender.LUNA -> "LUNA"
                    LunaSender.USER -> "USER"
                }
                statement.bindText(4, sender)
                val sentAt = message.sentAt
                // sentAt goes through atZone with the system default zone before toEpochMilli, so
                // column 5 holds epoch milliseconds, whereas createdAt in kind 0 holds seconds.
                statement.bindLong(
                    5,
                    sentAt.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                )
                statement.bindText(6, message.turnUuid)
                statement.bindLong(7, if (message.isCompleted) 1L else 0L)
            }
        }
    }
}
