package lunacontainer

import android.content.Context
import android.media.AudioManager
import app.audio8.NarrationAudioPlayer
import app.audio8.SessionId
import app.holders.CloudFunctionHandler
import app.holders.LunaCloudRepository
import app.holders.PlayerHolder
import app.holders.SessionHolder
import app.luna.receiver.MusicStateReceiver
import app.luna.socket.LunaSocketClient
import app.luna2.AudioStateStore
import app.luna2.LunaStateRepository
import app.luna2.VoiceControlUseCase
import auth.FeatureAuthenticator
import dispatchers.CoroutineDispatchers
import flowconfig.SharedFlowHolder
import voice2.ServiceContainer

/**
 * The Luna assistant's pieces for one feature, under the names the audio app's setup reads them:
 * each one is a part of the feature's [ServiceContainer] (which Luna keeps as its framework module),
 * so the audio model and Luna share the same socket client, state repositories and players.
 */
class LunaContainer(
    context: Context,
    featureId: String,
) {
    /** The feature's service container; Luna.container hands it to Luna as the framework module. */
    val services = ServiceContainer(context, featureId)

    fun dispatcherProvider(): CoroutineDispatchers = services.getAnalytics()

    /** The cloud session repository (the client of the socket and its events). */
    fun audioClient(): LunaCloudRepository = services.getTtsEngine()

    /** The Luna state repository (connected, loading, errors). */
    fun connectionRepository(): LunaStateRepository = services.getPlayerProvider()

    /** The voice control repository. */
    fun sessionRepository(): VoiceControlUseCase = services.getCodec()

    /** The media players repository (narration, sounds). */
    fun ttsClient(): SessionHolder = services.getSpeechState()

    /** The Luna audio state (mute flag, music playing, song information). */
    fun audioStateRepository(): AudioStateStore = services.getAudioSource()

    /** The runner of the functions the cloud assistant asks for (EQ, ANC, media, volume). */
    fun toolRegistry(): CloudFunctionHandler = services.ttsProvider.value as CloudFunctionHandler

    /** The session's settings: where the socket is and how a session starts. */
    fun configRepository(): LunaConfigRepository = config.value

    val authenticator: Lazy<FeatureAuthenticator> get() = services.contextProvider
    val sessionIdProvider: SessionId get() = services.sessionScope
    val pluginClient: Lazy<CloudFunctionHandler> = lazy { toolRegistry() }
    /** The shared state of the session (the latest message and the events). */
    val featuresRepository: Lazy<Any?> get() = services.translatorSettings
    /** The agent's configuration. */
    val agentClient: Lazy<Any?> get() = services.uiState
    /** The on-client speech-to-text repository. */
    val sttClient: Lazy<PlayerHolder> = lazy { services.clientRepository.value as PlayerHolder }
    /** The narration player: it speaks the replies and plays the sounds. */
    val playbackUseCase: Lazy<NarrationAudioPlayer> = lazy { services.mediaPlayersSource.value as NarrationAudioPlayer }
    /** The narration player, as the messages' narration state reads it. */
    val messagingClient: Lazy<NarrationAudioPlayer> get() = playbackUseCase
    /** The session's event stream (restart requests and the like). */
    val httpClient: SharedFlowHolder get() = services.cache
    val audioManager: Lazy<AudioManager> get() = services.audioManager
    /** The receiver of the music players' playback broadcasts; it writes into the audio state. */
    internal val broadcastReceiver: Lazy<MusicStateReceiver> = lazy { services.resultProvider.value as MusicStateReceiver }

    private val config = lazy {
        LunaConfigRepository(
            context.applicationContext,
            featureId,
            audioStateRepository(),
            lazy { services.repository.value as LunaSocketClient },
            authenticator,
        )
    }
}
