/*
 * Stamps each message with the current turn UUID, then starts a new turn after a completed LUNA
 * message. For example, a completed LUNA message gets u1 and the next message gets a fresh u2.
 * Incomplete LUNA messages and messages from other senders keep the current UUID.
 */
package app.message

import app.assistant3.LunaMessage
import app.assistant3.MessageSource
import app.audio8.SessionId
import java.util.UUID

// Every value of kind behaves the same way.
class MessageUuidRefresher(
  val messageUuidDataSource: SessionId,
  kind: Int
) : app.galvozo.DataHandler2 {
  fun withFreshUuid(message: LunaMessage): LunaMessage {
    // The UUID is read before any rotation, so the message that completes a turn still carries
    // that turn's UUID.
    val uuid = messageUuidDataSource.sessionId
    if (message.sender == MessageSource.LUNA) {
      if (message.isCompleted) {
        messageUuidDataSource.sessionId = UUID.randomUUID().toString()
      }
    }
    return message.copy(turnUuid = uuid)
  }
}
