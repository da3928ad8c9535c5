/*
 * Turns each UI agent event into an agent manager call, mostly by building a payload and sending
 * it as a notify of the matching AgentNotify type. Mic permission denial and lost network become
 * state updates instead of notifies. Network recovery resends the current voice state. Agent
 * commands go straight to the agent manager with no payload built here.
 */
package app.audio6

import rentanex.model.IoDirection as LanguageDirection
import app.agent.payloads.AgentSettingFactory as AgentSettingMapper
import norratro.AgentEvent
import norratro.OnActiveAgentUpdate
import norratro.OnAgentCommand
import norratro.OnAgentLanguageUpdate
import norratro.OnAgentsSettingsUpdate
import norratro.OnAvailableAgentsUpdate as OnAvailableAgents
import norratro.AgentLanguagesEvent as OnAvailableLanguages
import norratro.OnChatHistoryUpdate
import norratro.StopFailedEvent as OnMicPermissionDenied
import norratro.NetworkStateEvent as OnNetworkStateChanged
import norratro.OnWakeWordUpdate
import app.agent.messages.toChatMessagePayload
import app.logging.Logger2
import com.rentenia.feature.rentanex.webmodels.AgentNotify
import com.rentenia.feature.rentanex.webmodels.AgentShared

internal class UiEventCoroutine(
    private val manager: AudioModel,
) {
    suspend operator fun invoke(event: AgentEvent) {
        val logger = Logger2.instance
        // Every event is logged here at error level and again at debug level below, before the
        // branch is chosen.
        logger.error("AAK | AudioModel | Received UI Agent Manager event: $event")

        val agentManager = manager.agentManager
        logger.debug("AAK | AgentManager | handleUIAgentManagerEvent | event: $event")
        when (event) {
            is OnAgentLanguageUpdate -> {
                val payload = AgentShared.AppLanguagePayload.newBuilder()
                    .setLanguage(event.language)
                    .build()
                agentManager.sendNotify(AgentNotify.Type.ON_LANGUAGE_UPDATE, payload)
            }

            is OnMicPermissionDenied -> {
                // This is reported as an error state update, not as a notify payload.
                agentManager.sendStateUpdate(AgentNotify.StatePayload.State.ERROR_MIC_PERMISSION_DENIED)
            }

            is OnAvailableLanguages -> {
                // The three lists are converted separately and kept apart in the payload, so a
                // language found in both the input and output lists appears in each.
                val languages = agentManager.toLanguagePayloads(event.languages)
                val inputLanguages = agentManager.toLanguagePayloads(event.inputLanguages)
                val outputLanguages = agentManager.toLanguagePayloads(event.outputLanguages)
                val payload = AgentNotify.AvailableLanguagesPayload.newBuilder()
                    .addAllLanguages(languages)
                    .addAllInputLanguages(inputLanguages)
                    .addAllOutputLanguages(outputLanguages)
                    .build()
                agentManager.sendNotify(AgentNotify.Type.ON_AVAILABLE_LANGUAGES, payload)
            }

            is OnWakeWordUpdate -> {
                val payload = AgentNotify.WakeWordPayload.newBuilder()
                    .setTitle(event.title)
                    .setIsAvailable(event.isAvailable)
                    .build()
                agentManager.sendNotify(AgentNotify.Type.ON_WAKE_WORD_UPDATE, payload)
            }

            is OnNetworkStateChanged -> {
                val isConnected = event.isConnected
                // The current state is read before the branch but used only when connected. While
                // disconnected, the UI gets ERROR_NO_INTERNET instead of a voice state.
                val state = agentManager.lunaStateProvider.currentState()
                logger.debug("AAK | AgentManager | notifyNetworkStateChanged | isConnected: $isConnected")
                if (isConnected) {
                    agentManager.sendVoiceState(state)
                } else {
                    agentManager.sendStateUpdate(AgentNotify.StatePayload.State.ERROR_NO_INTERNET)
                }
            }

            is OnAvailableAgents -> {
                // Agents keep their list order in the payload, and id, label and icon URL are
                // copied as they are.
                val agents = event.agents.map { agent ->
                    AgentNotify.AgentInfo.newBuilder()
                        .setId(agent.id)
                        .setLabel(agent.label)
                        .setIconUrl(agent.iconUrl)
                        .build()
                }
                val payload = AgentNotify.AvailableAgentsPayload.newBuilder()
                    .addAllAgents(agents)
                    .build()
                agentManager.sendNotify(AgentNotify.Type.ON_AVAILABLE_AGENTS, payload)
            }

            is OnAgentsSettingsUpdate -> {
                // Settings are put into a map keyed by agent id, one entry per agent. If two
                // agents share an id, the later put replaces the earlier entry.
                val builder = AgentNotify.AgentsSettingsUpdatePayload.newBuilder()
                for (agent in event.agents) {
                    val agentId = agent.id
                    val settingsBuilder = AgentNotify.AgentSettings.newBuilder()
                    val settings = agent.settings
                    val inputLanguage = settings.inputLanguage
                    // Each of the four settings is added only when marked available, always in
                    // this order: input language, output language, auto-copy, notification. An
                    // agent with none available still gets an entry with an empty settings list.
                    if (inputLanguage.isAvailable) {
                        settingsBuilder.addSettings(
                            AgentSettingMapper.languageSetting(inputLanguage.value, LanguageDirection.INPUT)
                        )
                    }
                    val outputLanguage = settings.outputLanguage
                    if (outputLanguage.isAvailable) {
                        settingsBuilder.addSettings(
                            AgentSettingMapper.languageSetting(outputLanguage.value, LanguageDirection.OUTPUT)
                        )
                    }
                    // The two boolean settings are built inline. The two language settings go
                    // through the setting factory with an INPUT or OUTPUT direction.
                    val autoCopy = settings.autoCopyToClipboard
                    if (autoCopy.isAvailable) {
                        settingsBuilder.addSettings(
                            AgentNotify.AgentSetting.newBuilder()
                                .setBoolValue(autoCopy.value)
                                .setSetting(AgentShared.AgentSettingType.AUTOCOPY_TO_CLIPBOARD)
                                .build()
                        )
                    }
                    val notificationOnResponse = settings.notificationOnResponse
                    if (notificationOnResponse.isAvailable) {
                        settingsBuilder.addSettings(
                            AgentNotify.AgentSetting.newBuilder()
                                .setBoolValue(notificationOnResponse.value)
                                .setSetting(AgentShared.AgentSettingType.NOTIFICATION_ON_RESPONSE)
                                .build()
                        )
                    }
                    builder.putAgentSettings(agentId, settingsBuilder.build())
                }
                agentManager.sendNotify(AgentNotify.Type.ON_AGENTS_SETTINGS_UPDATE, builder.build())
            }

            is OnActiveAgentUpdate -> {
                val payload = AgentNotify.ActiveAgentUpdatePayload.newBuilder()
                    .setId(event.id)
                    .build()
                // Only the active agent's id is sent. The UI gets its other details from the
                // available agents notify.
                agentManager.sendNotify(AgentNotify.Type.ON_ACTIVE_AGENT_UPDATE, payload)
            }

            is OnChatHistoryUpdate -> {
                // Messages with no chat payload form are dropped, so the sent history can be
                // shorter than event.messages.
                val messages = event.messages.mapNotNull { message -> message.toChatMessagePayload() }
                val payload = AgentNotify.ChatHistoryPayload.newBuilder()
                    .addAllMessages(messages)
                    .build()
                agentManager.sendNotify(AgentNotify.Type.ON_CHAT_HISTORY_UPDATE, payload)
            }

            is OnAgentCommand -> {
                // No notify is sent for this event; the command is passed straight to the agent
                // manager.
                agentManager.handleAgentCommand(event.command)
            }
        }
    }
}
