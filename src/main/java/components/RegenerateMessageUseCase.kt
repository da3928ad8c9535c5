package components

import agents.AgentsRepository
import app.appkit2.AnalyticsEvent
import app.assistant3.MessageSource
import app.events8.EventPublisher
import app.flow6.DialogueMessageSource
import appkit.AppKit
import kotlinx.coroutines.flow.first
import norratro.OnSendChatMessage

/**
 * Sends the user's message of an agent's turn again (the web app's regenerate action). This is the
 * role of the ComponentHolder grab-bag's regenerateMessage, in a class of its own (its frame is
 * app.continuation2.NamedContinuation): with no agent selected nothing happens, not even tracking;
 * else the regenerate is tracked, the agent's stored messages are awaited once, and the text of the
 * first user message of the turn [regenerateMessage] names goes to the UI as a chat message to send.
 */
class RegenerateMessageUseCase(
    private val featureId: String,
    private val agentsRepository: AgentsRepository,
    private val messageSource: DialogueMessageSource,
    private val dispatchUIAgentManagerEventUseCase: EventPublisher,
) {

    suspend fun regenerateMessage(turnUuid: String) {
        val agentId = agentsRepository.getStoredAgentId() ?: return

        AppKit.instance.track(
            AnalyticsEvent(
                "audio_app_agent_message_regenerate",
                mapOf("feature_id" to featureId, "agent_id" to agentId),
            ),
        )

        val messages = messageSource.observeMessages(agentId).first()
        val userMessage = messages
            .filter { it.turnUuid == turnUuid }
            .firstOrNull { it.sender == MessageSource.USER }
            ?.text

        if (userMessage != null) {
            dispatchUIAgentManagerEventUseCase.publish(OnSendChatMessage(userMessage))
        }
    }
}
