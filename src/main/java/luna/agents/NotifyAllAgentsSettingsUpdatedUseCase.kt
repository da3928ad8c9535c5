/*
 * Publishes every stored agent's info to the UI. It then pushes the selected agent's language
 * codes and the device time zone into Luna's framework, and finally tells the UI the selected
 * input language. The settings list is published even when no agent is selected. In that case the
 * context update and language event are skipped, and an error is logged instead.
 */
package luna.agents

import norratro.OnAgentLanguageUpdate
import norratro.OnAgentsSettingsUpdate
import agents.AgentsRepository
import app.audio.flow.AgentContextUpdater
import app.coroutines.md.Luna
import app.events8.EventPublisher
import app.logging.Logger2
import com.rentenia.feature.luna.domain.dto.AgentContextConfig
import java.time.ZoneId

class NotifyAllAgentsSettingsUpdatedUseCase(
    private val agentsRepository: AgentsRepository,
    private val luna: Luna,
    private val dispatchUIAgentManagerEventUseCase: EventPublisher,
) {

    suspend fun execute() {
        Logger2.instance.debug("AAK | NotifyAllAgentsSettingsUpdatedUseCase | Notifying all agents settings updated")

        // toList copies the map's values, so the published event holds a snapshot rather than a
        // live view.
        val agentsInfo = agentsRepository.agentsInfoDataSource.map.values.toList()

        // Notify UI about updated agents settings
        dispatchUIAgentManagerEventUseCase.publish(
            OnAgentsSettingsUpdate(
                agents = agentsInfo
            )
        )

        // Update Luna agent context config
        val selectedAgentInfo = agentsRepository.getCurrentAgentInfo()
            ?: return Logger2.instance.error(
                "AAK | NotifyAllAgentsSettingsUpdatedUseCase | Selected agent info is null, cannot update Luna agent context config"
            )

        val agentSettings = selectedAgentInfo.settings
        // The arguments are positional: agent id, input code, output code, then the system zone id
        // such as Europe/Berlin. Below, ttsState's current value is cast to AgentContextUpdater,
        // and a value of any other type throws.
        val globalConfig = AgentContextConfig(
            selectedAgentInfo.id,
            agentSettings.inputLanguageSettings.languageCode,
            agentSettings.outputLanguageSettings.languageCode,
            ZoneId.systemDefault().id,
        )
        (luna.frameworkModule.ttsState.value as AgentContextUpdater).updateAgentContext(globalConfig)

        // Notify UI about current agent language
        dispatchUIAgentManagerEventUseCase.publish(
            OnAgentLanguageUpdate(
                language = agentSettings.inputLanguageSettings.languageCode
            )
        )
    }
}
