/*
 * One chat message with its text, sender, send time, turn ID and completion flag. toString prints
 * all five fields under the name Message.
 */
package app.assistant3

import java.time.LocalDateTime

data class LunaMessage(
    val text: String,
    val sender: MessageSource,
    val sentAt: LocalDateTime,
    val turnUuid: String,
    val isCompleted: Boolean,
) {
    override fun toString(): String =
        "Message(text=$text, sender=$sender, sentAt=$sentAt, turnUuid=$turnUuid, isCompleted=$isCompleted)"
}
