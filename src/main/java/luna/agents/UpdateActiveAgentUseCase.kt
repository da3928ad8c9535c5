/*
 * Switches the active agent and brings the UI, Luna context and conversation in line with it, in a
 * fixed order. After resetting the agent in the repository, it publishes the new id and then the
 * wake word from the agent's first shortcut. It then reuses NotifyAllAgentsSettingsUpdatedUseCase
 * for settings and languages. Finally it calls refreshAgents, clears the conversation and updates
 * the available languages. Each step runs only after the one before it returns, so an exception
 * skips the rest.
 */
package luna.agents

import norratro.OnActiveAgentUpdate
import norratro.OnWakeWordUpdate
import agents.AgentsRepository
import app.conversation.AudioStateHolder
import app.events8.EventPublisher
import luna.agents.RefreshAgentsUseCase as SwitchableHolder
import app.io2.UpdateAgentsLanguagesUseCase
import app.logging.Logger2

class UpdateActiveAgentUseCase(
    private val agentsRepository: AgentsRepository,
    private val dispatchUIAgentManagerEventUseCase: EventPublisher,
    private val notifyAllAgentsSettingsUpdatedUseCase: NotifyAllAgentsSettingsUpdatedUseCase,
    private val logAdvancedAnalyticsEventUseCase: SwitchableHolder,
    private val clearConversationUseCase: AudioStateHolder,
    private val updateAvailableLanguagesUseCase: UpdateAgentsLanguagesUseCase,
) {

    /** The agents' settings, which the AI app's page sets (WebViewEventHandler's SET_AGENT_SETTINGS). */
    val agents: AgentsRepository get() = agentsRepository

    /** Tells the page the agents' settings (and Luna the active agent's languages) after the page changed one alone. */
    suspend fun notifySettingsUpdated() = notifyAllAgentsSettingsUpdatedUseCase.execute()

    suspend fun updateActiveAgent(newActiveAgentId: String) {
        Logger2.instance.debug("AAK | UpdateActiveAgentUseCase | Updating selected agent to: $newActiveAgentId")

        agentsRepository.resetAgent(newActiveAgentId)

        dispatchUIAgentManagerEventUseCase.publish(
            OnActiveAgentUpdate(
                agentId = newActiveAgentId
            )
        )

        // An id the repository does not know yields an empty list instead of failing.
        val selectedShortcuts = agentsRepository
            .getAgentInfo(newActiveAgentId)?.availableShortcuts ?: emptyList()

        // Example: shortcuts [A, B] give A's title and isAvailable true; no shortcuts give an
        // empty title and false.
        dispatchUIAgentManagerEventUseCase.publish(
            OnWakeWordUpdate(
                wakeWord = selectedShortcuts.firstOrNull()?.title ?: "",
                isAvailable = selectedShortcuts.isNotEmpty()
            )
        )

        // Runs after resetAgent, so its current-agent lookup happens after the reset call has
        // returned.
        notifyAllAgentsSettingsUpdatedUseCase.execute()

        logAdvancedAnalyticsEventUseCase.refreshAgents()

        // Comes after the settings broadcast, so the conversation is cleared only once the new
        // agent's settings have been published.
        clearConversationUseCase.clearConversation(null)

        updateAvailableLanguagesUseCase.updateAgentsLanguages()
    }
}
