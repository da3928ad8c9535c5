package audio

import app.assistant3.CompletedState
import app.assistant3.ListeningState
import app.assistant3.LunaState
import app.assistant3.ProcessingState
import app.assistant3.SessionController
import app.assistant3.ThinkingState
import app.assistant3.UnknownState
import app.audio.flow.LunaCloudDependencies
import app.audio8.CloudMessageSender
import app.audio8.ConnectionStateHolder
import app.audio8.EventBufferHolder
import app.audio8.NarrationAudioPlayer
import app.holders.LunaCloudRepository
import app.luna.domain.LunaRepository
import app.luna2.AudioStateStore
import app.luna2.CloudSyncContext
import app.luna2.LunaStateRepository
import app.luna2.VoiceControlUseCase
import app.media.audio.LunaAudioStateHolder
import app.media.audio.MediaPlayersRepositoryHolder
import app.voice.di.VoiceControlHolder
import com.rentenia.feature.luna.domain.dto.CloudMessage
import control.ControlAction
import device.activation.DeviceActivationControl
import device.battery.DeviceConnection
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import narrationplayback.NarrationConfig
import sources.NarrationEventsSource
import app.di12.AudioModel as KitAudioModel

// The roles that audio.AudioModel's body reads from its dependencies, each written over the Luna
// framework's own pieces (voice2.ServiceContainer builds them): the cloud session repository
// (app.luna2.CloudSyncContext) with its message sender and socket, the state repository, the
// narration player and the voice-control data source.

/** The cloud session's client: the message sender that holds the socket (as StopLunaSessionUseCase reaches it). */
val LunaRepository.client: CloudMessageSender
    get() = (this as CloudSyncContext).remoteDataSource

/** The dispatchers of the cloud session repository. */
val LunaRepository.dispatchers: CoroutineDispatchers
    get() = (this as CloudSyncContext).dispatchers

/** The socket's connection state (opening, open, closed), as a plain flow. */
val CloudMessageSender.lunaState: Flow<SessionController>
    get() = cloudSocketClient.connectionState

/** The messages the cloud sent in this session, as one event bus. */
val CloudMessageSender.eventBus: CloudEventBus
    get() = CloudEventBus(messageFlow)

/** The incoming cloud messages (every message the socket hands over). */
class CloudEventBus(val events: MutableSharedFlow<Any?>)

/**
 * The Luna state a cloud message announces: a processing-state message gives listening, thinking
 * or completed (as the state repository's mapping does for an open socket); other messages give
 * none.
 */
fun LunaRepository.toLunaState(message: Any?): LunaState? {
    val status = (message as? CloudMessage.State)?.status ?: return null
    return when (ProcessingState.entries.firstOrNull { it.cloudName == status } ?: ProcessingState.UNKNOWN) {
        ProcessingState.LISTENING -> ListeningState
        ProcessingState.THINKING -> ThinkingState
        ProcessingState.COMPLETED -> CompletedState
        ProcessingState.UNKNOWN -> UnknownState
    }
}

/** The cloud session repository of the cloud-function dependencies. */
val LunaCloudDependencies.repository: LunaCloudRepository
    get() = lunaCloudRepository

/** Runs the cloud functions (EQ, ANC, media, volume) that the cloud sends; other messages are not its part. */
suspend fun LunaCloudDependencies.onEvent(event: Any?) {
    if (event is CloudMessage.Function) {
        lunaCloudFunctionsRepository.handleCloudFunction(event)
    }
}

/** The Luna audio state (mute flag, music playback) of the holder. */
val LunaAudioStateHolder.repository: AudioStateStore
    get() = lunaAudioStateRepository

val AudioStateStore.store: ConnectionStateHolder
    get() = lunaAudioStateDataSource

val ConnectionStateHolder.state: MutableStateFlow<app.assistant3.LunaAudioState>
    get() = connectionState

/** The voice-control data source of the holder: its enabled flag. */
val VoiceControlHolder.repository: VoiceControlUseCase
    get() = voiceControlRepository

val VoiceControlUseCase.store: EventBufferHolder
    get() = voiceControlDataSource

@Suppress("UNCHECKED_CAST")
val EventBufferHolder.state: MutableStateFlow<Boolean>
    get() = enabled as MutableStateFlow<Boolean>

/** The media players of the holder: the session's narration player. */
val MediaPlayersRepositoryHolder.delegate: MediaPlayers
    get() = MediaPlayers(mediaPlayersRepository.session)

class MediaPlayers(val mediaPlayersRepository: NarrationAudioPlayer)

/** The headset's microphone PCM audio. */
fun DeviceActivationControl.observePcmStream(): Flow<ByteArray> = connection

/**
 * The headset's assistant trigger: each time its voice stream switches on (the wake word or the
 * assistant button on the bud), one event.
 */
fun DeviceActivationControl.observeVoiceCommands(): Flow<Unit> =
    settings.distinctUntilChanged().filter { it }.map { }

/** The kit's connected headset, as the Luna audio model reads its battery (requireSdk().device). */
class KitSdk(val device: DeviceConnection)

fun KitAudioModel.requireSdk(): KitSdk = KitSdk(getDevice().peripheral)

/**
 * Moves the Luna state as the cloud announces it: each processing-state message of the session
 * repository [delegate] updates [stateRepository].
 */
class LunaStateEventsHandler(
    val delegate: LunaRepository,
    private val stateRepository: LunaStateRepository,
) {
    fun onEvent(event: Any?) {
        delegate.toLunaState(event)?.let(stateRepository::updateState)
    }
}

/**
 * The mute state that the headset changes from outside the app: the fast-mute action toggles the
 * Luna mute flag; each action answers whether Luna is muted now.
 */
class ExternalMuteState(private val audioState: AudioStateStore) {
    fun isMuted(action: ControlAction): Boolean {
        val state = audioState.dataSource.audioState
        if (action == ControlAction.FAST_MUTE) {
            state.update { it.copy(isLunaMuted = !it.isLunaMuted) }
        }
        return state.value.isLunaMuted
    }
}

/**
 * Sends the microphone's PCM frames to the cloud session as binary frames. It is also the audio
 * packet use case (StreamAudioPackets writes its silence through voiceRepository.dataSource.audioBuffer).
 */
class PcmVoiceSender(private val repository: LunaRepository) {
    suspend fun send(bytes: ByteArray) {
        (repository as CloudSyncContext).sendAudioBytes(bytes)
    }

    suspend fun write(packet: ByteArray) = send(packet)
}

/** The audio packet use case over [audioBuffer], under the path its callers read. */
class AudioPacketUseCase(val audioBuffer: PcmVoiceSender) {
    val voiceRepository: AudioPacketUseCase get() = this
    val dataSource: AudioPacketUseCase get() = this
}

/** (Re)creates the narration player; [restart] runs on the scope it is given (the main one). */
class PlayersRestarter(private val player: NarrationAudioPlayer) {
    fun restart(scope: CoroutineScope) {
        scope.launch { player.initializePlayer() }
    }
}

/** The narration state: whether the player speaks the replies. */
class NarrationStateRepository(private val player: NarrationAudioPlayer) {
    val state: NarrationConfig get() = NarrationConfig(player.isNarrationEnabled)
}

class NarrationStateHolder(val repository: NarrationStateRepository)

/**
 * Hands narration playback events on: when the player stops playing a reply, the callback (the
 * model's narration-finished check) runs.
 */
class NarrationEventsDispatcher(val delegate: NarrationEventsSource) {
    fun onPlaybackEvent(playing: Boolean, onFinished: () -> Unit) {
        if (!playing) onFinished()
    }
}
