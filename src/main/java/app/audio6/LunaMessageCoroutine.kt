/*
 * Handles one incoming Luna message. The feature repository sees it first. Then a chat payload
 * built from it is sent to the agent manager as an ON_MESSAGE notify. Last, finished LUNA replies
 * are copied and notified through the Luna state store.
 */
package app.audio6

import app.agent.messages.toChatMessagePayload
import app.logging.Logger2
import com.rentenia.feature.rentanex.webmodels.AgentNotify
import app.assistant3.LunaMessage
import app.assistant3.MessageSource

internal class LunaMessageCoroutine(
    private val manager: AudioModel,
) {
    suspend operator fun invoke(message: LunaMessage) {
        manager.featureRepository.handleLunaMessage(message)

        val agentManager = manager.agentManager
        val logger = Logger2.instance
        logger.debug("AAK | AgentManager | handleLunaMessage | message: $message")
        val payload = message.toChatMessagePayload()
        // A message that has no chat payload form is only logged as a warning, and the clipboard
        // and notification step below still runs for it.
        if (payload == null) {
            logger.warn("AAK | AgentManager | handleLunaMessages | Chat message payload null: $message")
        } else {
            agentManager.sendNotify(AgentNotify.Type.ON_MESSAGE, payload)
        }

        when {
            // Only completed messages sent by LUNA are copied and notified; other senders and
            // incomplete messages are skipped.
            message.sender != MessageSource.LUNA || !message.isCompleted -> Unit
            else -> manager.lunaStateStore.run { copyTextToClipboard(message); notifyResponse(message) }
        }
    }
}
