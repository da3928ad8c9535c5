package app.audio6

import agent.AgentInfo
import agent.AudioAppManifest
import app.assistant3.LunaMessage
import app.coroutines.md.Luna
import app.logging.Logger2
import app.luna.domain.LunaRepository
import app.luna2.MappedFlow
import app.voice.VoiceControl
import app.voice.VoiceControlManager
import audio.client
import io.AudioSessionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import voice2.ServiceContainer

// The pieces the audio app's model (AudioModel) reads from the Luna framework, the manifest and the
// voice-control module, each over the framework's own parts.

/** The session settings the manifest gives: the input language of its default agent (null when it names none). */
internal class AudioAppSessionSettings(val language: String?)

/** The manifest's session settings (see [AudioAppSessionSettings]). */
internal val AudioAppManifest.settings: AudioAppSessionSettings
    get() {
        val config = config
        val agent = config?.agents?.firstOrNull { it.id == config.defaultAgentId }
        return AudioAppSessionSettings(agent?.settings?.inputLanguageSettings?.defaultLanguage)
    }

/**
 * Starts the assistant session of this Luna (the Luna module's startSession). The session reads its
 * agent's languages from the agent settings, so [language] is only logged here.
 */
internal fun Luna.startSession(featureId: String, language: String) {
    Logger2.instance.info("LNA | Luna | startSession | featureId: $featureId, language: $language")
    val model = module
        ?: throw IllegalStateException("LNA | Luna | AudioModel is not initialized! Call Luna.initialize first.")
    model.startSession()
}

/** Marks this Luna as set up (its [Luna.isSetUp] flag, which the audio app's setup checks). */
internal fun Luna.setEnabled(enabled: Boolean) {
    initialized.value = enabled
}

/** The cloud session repository of this Luna (app.luna2.CloudSyncContext). */
internal fun ServiceContainer.lunaCloudRepository(): LunaRepository = getTtsEngine()

/** The conversation as the cloud sends it: each request and answer of the session as a LunaMessage. */
internal class LunaHistory(private val cloudRepository: LunaRepository) {
    @Suppress("UNCHECKED_CAST")
    val messages: Flow<LunaMessage>
        get() = MappedFlow(cloudRepository.client.messageFlow, 2) as Flow<LunaMessage>
}

/** The conversation history of this Luna's cloud session (see [LunaHistory]). */
internal val ServiceContainer.historyRepository: LunaHistory
    get() = LunaHistory(getTtsEngine())

/** Whether voice control is on (initialized), as a flow. */
internal val VoiceControl.state: StateFlow<Boolean>
    get() = VoiceControlManager.initialized

/**
 * Sets the audio session up for [manifest]: each agent the manifest offers is stored in the agents
 * repository (with its audio profile, found by id among the manifest's profiles, and the app's
 * shortcut actions), so the agent screens and settings find it. An agent already stored keeps its
 * stored entry (its settings may have been changed by the user).
 */
internal fun AudioSessionManager.setup(manifest: AudioAppManifest) {
    val profiles = manifest.audio?.profiles.orEmpty()
    val shortcuts = manifest.shortcuts?.actions.orEmpty()
    manifest.config?.agents.orEmpty().forEach { agent ->
        if (agentsRepository.getAgentInfo(agent.id) == null) {
            agentsRepository.saveAgentInfo(
                AgentInfo(
                    agent.id,
                    agent.label,
                    agent.iconURL,
                    agent.inputOutputLanguageCannotBeSame,
                    agent.settings,
                    agent.availableCloudLanguages,
                    profiles.firstOrNull { it.id == agent.audioProfileId },
                    shortcuts,
                ),
            )
        }
    }
}
