package audioactions

import agent.AgentShortcutAction
import agent.AgentWakeWord
import agent.AudioAppManifest
import agent.WakeWord
import agents.AccountDetailsDependencies
import app.command.model.LabeledItem
import app.logging.Logger2
import agents.AgentsRepository
import app.audio3.AudioManifestLoader
import app.coroutines.md.Luna
import app.io2.GetAppLanguageBasedOnSystemLanguageUseCase
import app.settings4.AgentSettingsStore
import audioapp.network.AudioAppApi
import kotlinx.coroutines.flow.first

/**
 * The voice-input pieces of an AI audio app taken together (the assistant, the language choice, the
 * account, the settings and the agents), with the manifest loader or the app's API.
 */
class AudioActionHandler(
    val luna: Luna,
    val languageUseCase: GetAppLanguageBasedOnSystemLanguageUseCase,
    val account: AccountDetailsDependencies,
    val manifestLoader: AudioManifestLoader?,
    val settings: AgentSettingsStore,
    val agentsRepository: AgentsRepository,
    val featureApi: AudioAppApi?,
) {
    constructor(
        luna: Luna,
        languageUseCase: GetAppLanguageBasedOnSystemLanguageUseCase,
        account: AccountDetailsDependencies,
        manifestLoader: AudioManifestLoader,
        settings: AgentSettingsStore,
        agentsRepository: AgentsRepository,
    ) : this(luna, languageUseCase, account, manifestLoader, settings, agentsRepository, null)

    constructor(
        luna: Luna,
        languageUseCase: GetAppLanguageBasedOnSystemLanguageUseCase,
        account: AccountDetailsDependencies,
        settings: AgentSettingsStore,
        agentsRepository: AgentsRepository,
        featureApi: AudioAppApi,
    ) : this(luna, languageUseCase, account, null, settings, agentsRepository, featureApi)

    /**
     * A triggered shortcut: looks its id up among the manifest's shortcut actions. An agent's
     * action switches to that agent; any other id is logged and dropped.
     */
    suspend fun handleShortcutActionById(id: String) {
        val manifest = manifestLoader?.fetchManifest() as? AudioAppManifest
        val action = manifest?.shortcuts?.actions?.firstOrNull { it.id == id }
        if (action is AgentShortcutAction) {
            handleShortcutAgentSwitch(action)
        } else {
            Logger2.instance.warn("AAK | AudioActionHandler | No agent shortcut action for id: $id")
        }
    }

    /** Makes the action's agent the stored one when another agent is stored, then opens its session. */
    suspend fun handleShortcutAgentSwitch(action: AgentShortcutAction) {
        if (agentsRepository.getStoredAgentId() != action.agentId) {
            agentsRepository.resetAgent(action.agentId)
        }
        handleShortcutSession(action)
    }

    /** Starts an assistant session for the action's agent once Luna is set up. */
    suspend fun handleShortcutSession(action: AgentShortcutAction) {
        luna.isSetUp.first { it }
        Logger2.instance.info("AAK | AudioActionHandler | Starting session for shortcut ${action.id} of agent ${action.agentId}")
        luna.audioModel.startSession()
    }

    /**
     * A recognised wake word: looks its label up among the manifest's wake words (identifier or
     * phrase) and switches to the agent it belongs to; an unknown label is logged and dropped.
     */
    suspend fun handleGlobalEventSelection(item: LabeledItem) {
        val manifest = manifestLoader?.fetchManifest() as? AudioAppManifest
        val entry = manifest?.wakeWords?.firstOrNull { it.identifier == item.label || it.phrase == item.label }
        if (entry == null) {
            Logger2.instance.warn("AAK | AudioActionHandler | No wake word in the manifest for: ${item.label}")
            return
        }
        val phrases = listOf(entry.phrase)
        handleWakeWordSwitch(
            AgentWakeWord(entry.agentId, entry.identifier, WakeWord("", entry.phrase, phrases, emptyList(), false, entry.phrase, 0.0))
        )
    }

    /** Makes the wake word's agent the stored one when another agent is stored, then opens its session. */
    suspend fun handleWakeWordSwitch(wakeWord: AgentWakeWord) {
        if (agentsRepository.getStoredAgentId() != wakeWord.agentId) {
            agentsRepository.resetAgent(wakeWord.agentId)
        }
        handleWakeWordSession(wakeWord)
    }

    /** Starts an assistant session for the wake word's agent once Luna is set up. */
    suspend fun handleWakeWordSession(wakeWord: AgentWakeWord) {
        luna.isSetUp.first { it }
        Logger2.instance.info("AAK | AudioActionHandler | Starting session for wake word ${wakeWord.wakeWordIdentifier} of agent ${wakeWord.agentId}")
        luna.audioModel.startSession()
    }

    /** Voice control switched on starts an assistant session once Luna is set up; switched off stops it. */
    suspend fun handleVoiceControlAction(enabled: Boolean) {
        luna.isSetUp.first { it }
        if (enabled) luna.audioModel.startSession() else luna.audioModel.stopSession(false)
    }
}
