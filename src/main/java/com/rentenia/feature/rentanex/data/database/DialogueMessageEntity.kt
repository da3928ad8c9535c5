/*
 * Room row for the messages table: an Int primary key, an agent id and a LunaMessage payload.
 */
package com.rentenia.feature.rentanex.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.assistant3.LunaMessage

@Entity("messages")
data class DialogueMessageEntity(
    @PrimaryKey val id: Int,
    val agentId: String,
    val dialogueMessage: LunaMessage,
)
