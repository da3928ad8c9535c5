package assistant

import app.assistant3.LunaInternalEvent

/**
 * A message from Luna arrived: its text ([content]) and the id of its turn ([messageUuid]);
 * app.luna.audio.ObserveReceivedMessages sends it on the session's event channel.
 */
data class MessageReceivedEvent(val content: String, val messageUuid: String) : LunaInternalEvent
