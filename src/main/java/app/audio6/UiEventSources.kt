package app.audio6

import agent.AgentInfo
import agent.AgentLanguageSettings
import agent.AgentNotification
import agent.AgentSettings
import agent.state.AgentManager
import app.agent.messages.toChatMessagePayload
import app.agent.payloads.AgentSettingFactory
import app.assistant3.LunaMessage
import app.assistant3.LunaState
import app.logging.Logger2
import app.luna2.LunaStateRepository
import com.rentenia.feature.rentanex.webmodels.AgentNotify
import norratro.AgentLanguagesEvent
import norratro.OnActiveAgentUpdate
import norratro.OnWakeWordUpdate
import rentanex.model.IoDirection
import voice.profile.VoiceLanguage2

/*
 * What UiEventCoroutine reads on the UI agent events and on the agent manager, under the names it
 * uses. The agent lists of the events hold the AgentInfo values of the agents repository (as
 * RefreshAgentsUseCase and NotifyAllAgentsSettingsUpdatedUseCase publish them), the chat history
 * LunaMessage values.
 */

/** The cloud languages of the event, as the agent manager maps them. */
internal val AgentLanguagesEvent.languages: ArrayList<VoiceLanguage2>
    get() = ArrayList(availableCloudLanguages)

internal val AgentLanguagesEvent.inputLanguages: ArrayList<VoiceLanguage2>
    get() = ArrayList(availableInputLanguages)

internal val AgentLanguagesEvent.outputLanguages: ArrayList<VoiceLanguage2>
    get() = ArrayList(availableOutputLanguages)

/** The wake word shown as the title of the wake-word payload. */
internal val OnWakeWordUpdate.title: String
    get() = wakeWord

/** The id of the agent made active. */
internal val OnActiveAgentUpdate.id: String
    get() = agentId

/** An agent entry of an event's agent list (an AgentInfo). */
internal val Any?.id: String
    get() = (this as AgentInfo).id

internal val Any?.label: String
    get() = (this as AgentInfo).label

internal val Any?.iconUrl: String
    get() = (this as AgentInfo).iconURL

internal val Any?.settings: AgentSettings
    get() = (this as AgentInfo).settings

internal val AgentSettings.inputLanguage: AgentLanguageSettings
    get() = inputLanguageSettings

internal val AgentSettings.outputLanguage: AgentLanguageSettings
    get() = outputLanguageSettings

internal val AgentSettings.autoCopyToClipboard: AgentNotification
    get() = autoCopy

internal val AgentSettings.notificationOnResponse: AgentNotification
    get() = responseNotification

/** The language code of the setting. */
internal val AgentLanguageSettings.value: String
    get() = languageCode

/** A chat-history entry (a LunaMessage) as its chat payload; null when the mapper can't convert it. */
internal fun Any?.toChatMessagePayload(): AgentNotify.ChatMessagePayload? = (this as LunaMessage).toChatMessagePayload()

/** A language setting of an agent (input or output). */
internal fun AgentSettingFactory.languageSetting(value: String, direction: IoDirection): AgentNotify.AgentSetting =
    buildAgentSetting(value, direction)

/** The Luna states the agent manager reports. */
internal val AgentManager.lunaStateProvider: LunaStateRepository
    get() = lunaStateRepository

/** The current Luna state. */
internal fun LunaStateRepository.currentState(): LunaState = lunaStateFlow.value

/**
 * Takes a command the agent UI sent. Nothing in the app names what a command does, so it is only
 * logged.
 */
internal fun AgentManager.handleAgentCommand(command: String) {
    Logger2.instance.debug("AAK | AgentManager | handleAgentCommand | command: $command")
}
