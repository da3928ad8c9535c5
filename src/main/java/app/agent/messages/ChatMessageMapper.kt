/*
 * Converts a LunaMessage into a ChatMessagePayload. It returns null, after logging an error, when
 * the sender is neither LUNA nor USER.
 */
package app.agent.messages

import app.assistant3.LunaMessage
import app.assistant3.MessageSource
import app.logging.Logger2
import com.rentenia.feature.rentanex.webmodels.AgentNotify.ChatMessagePayload
import java.time.format.DateTimeFormatter

fun LunaMessage.toChatMessagePayload(): ChatMessagePayload? {
    // LUNA maps to AGENT and USER maps to USER; any other source yields null, which the elvis
    // below turns into an early return.
    val sender = when (this@toChatMessagePayload.sender) {
        MessageSource.LUNA -> ChatMessagePayload.MessageSender.AGENT
        MessageSource.USER -> ChatMessagePayload.MessageSender.USER
        else -> null
    } ?: run {
        Logger2.instance.error("AAK | handleLunaMessages | sender is null for message: ${this@toChatMessagePayload}")
        return null
    }
    // The timestamp is formatted with ISO_DATE_TIME, and the sender is set both as the enum and as
    // its numeric value.
    return ChatMessagePayload.newBuilder()
        .setText(this@toChatMessagePayload.text)
        .setUuid(this@toChatMessagePayload.turnUuid)
        .setCreatedAt(this@toChatMessagePayload.sentAt.format(DateTimeFormatter.ISO_DATE_TIME))
        .setSender(sender)
        .setSenderValue(sender.number)
        .build()
}
