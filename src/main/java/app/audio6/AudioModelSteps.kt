package app.audio6

import agent.state.AnalyticsSource
import app.assistant3.InputType
import app.assistant3.LunaMessage
import app.audio8.AgentConfigHolder
import app.coroutines.md.Luna
import app.features.FeatureRepository
import app.logging.Logger2
import app.luna.audio.StartSession
import app.luna.domain.LunaRepository
import audioactions.AudioActionHandler
import kotlinx.coroutines.flow.StateFlow
import luna.config.LunaConnectionConfig
import java.time.LocalDateTime
import voice2.ServiceContainer

/*
 * Members the audio model's steps (TouchControlsCoroutine, LunaStateCoroutine, LunaMessageCoroutine,
 * StartCoroutine) read on the model and on its stores, under the names the steps use.
 */

/** The Luna client of the model (read as `lunaClient` by the steps, as PhoneCallCollector reads `luna`). */
internal val AudioModel.lunaClient: Luna
    get() = luna

/** The dispatchers of the model, as the steps read them. */
internal val AudioModel.dispatchers: app.coroutines.CoroutineDispatchers
    get() = coroutineDispatchers

/** The voice-control action handler of the model (StartCoroutine restarts the session through it). */
internal val AudioModel.audioStateHolder: AudioActionHandler
    get() = voiceInputHandler

/**
 * Starts the assistant session again (StartCoroutine: Luna reported a disconnect): the same as the
 * voice-control action switched on.
 */
internal suspend fun AudioActionHandler.handleVoiceControlAction() = handleVoiceControlAction(true)

/** Starts a Luna session for the model (the use case's own invoke). */
internal suspend fun StartSession.execute() = invoke()

/**
 * Takes a Luna message the feature received. The repository keeps nothing of it: the history is the
 * cloud repository's own; this only logs it.
 */
internal fun FeatureRepository.handleLunaMessage(message: LunaMessage) {
    Logger2.instance.debug("AAK | FeatureRepository | handleLunaMessage | message: $message")
}

/**
 * The state the audio app keeps for one of its stores while it runs: who started the current
 * session ([source]), when Luna last connected ([lastConnected]) and the input type of that
 * connection ([status]).
 */
class AudioFeatureState {
    @Volatile
    var source: AnalyticsSource? = null

    @Volatile
    var lastConnected: LocalDateTime? = null

    @Volatile
    var status: InputType? = null
}

/** A store of the audio model that holds an [AudioFeatureState] (invocationStore, inputTypeStore). */
class AudioFeatureStateStore {
    val featureState = AudioFeatureState()
}

private val settingsStates = java.util.WeakHashMap<app.settings4.AgentSettingsStore, AudioFeatureState>()

/** The running state kept beside an agent settings store (the model's audioStore). */
internal val app.settings4.AgentSettingsStore.featureState: AudioFeatureState
    get() = synchronized(settingsStates) { settingsStates.getOrPut(this) { AudioFeatureState() } }

/** The Luna module of this client: its framework module (connection config, cloud repository). */
internal fun Luna.getAudioAppManifest(): ServiceContainer = component()

/** The connection config holder of the Luna module (input type and agent context). */
internal fun ServiceContainer.agentConfig(): AgentConfigHolder = getUiState()

/** The input type of the current connection config. */
internal val StateFlow<LunaConnectionConfig>.inputType: InputType
    get() = value.inputType

/** The cloud repository of the Luna module (the session's socket side). */
internal fun ServiceContainer.getVoiceControl(): LunaRepository = lunaCloudRepository()
