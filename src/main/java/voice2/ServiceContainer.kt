package voice2

import android.content.Context
import android.media.AudioManager
import dispatchers.CoroutineDispatchers as Analytics
import app.audio8.AgentConfigHolder
import app.audio8.SessionId
import auth.FeatureAuthenticator
import flowconfig.SharedFlowHolder
import app.holders.SessionHolder
import app.holders.LunaCloudRepository as TtsEngine
import app.luna2.AudioStateStore
import app.luna2.RenteniaSdkRepository
import app.luna2.LunaStateRepository
import app.luna2.VoiceControlUseCase
import voice2.ServiceDefaults as DefaultFactory

/**
 * Most dependencies are lazy and built on first read of value. Factories reach other properties
 * through this container, so build order follows first access, not declaration order. The default
 * lazy mode is synchronized, so each value is built once even when several threads read it.
 */
class ServiceContainer(
    appContext: Context,
    featureId: String
) {

    val audioManager = lazy {
        appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    @JvmField
    val analytics = lazy(DefaultFactory(7))
    val moshi = lazy(DefaultFactory(10))
    val settingsStore = lazy(DefaultFactory(11))
    /**
     * cache and sessionScope are set at construction, not lazily.
     */
    val cache = SharedFlowHolder(1)
    /**
     * The shared LunaSocketClient; playerHolder and playerProvider both read it.
     */
    val repository = lazy(ModuleFactory(this, 5))
    val playerHolder = lazy(ModuleFactory(this, 6))
    val recognizerSettings = lazy(DefaultFactory(12))
    val configStore = lazy(DefaultFactory(13))
    /**
     * Kind 3 falls to the else branch of ServiceFactory, giving a NarrationAudioPlayer.
     */
    val mediaPlayersSource = lazy(ServiceFactory(this, appContext, 3))

    val playerSettings = lazy(DefaultFactory(14))
    @JvmField
    val playerProvider = lazy(ModuleFactory(this, 3))
    val codecProvider = lazy(DefaultFactory(15))
    val sessionScope = SessionId

    @JvmField
    val uiState = lazy(DefaultFactory(16))
    val translatorSettings = lazy(DefaultFactory(17))
    @JvmField
    val speechState = lazy(ModuleFactory(this, 7))
    @JvmField
    val audioSource = lazy(ModuleFactory(this, 8))
    @JvmField
    val sttClient = lazy(ModuleFactory(this, 9))
    val ttsProvider = lazy(ModuleFactory(this, 10))
    @JvmField
    val codec = lazy(ModuleFactory(this, 11))
    @JvmField
    val ttsEngine = lazy(ServiceFactory(this, appContext, 0))

    val clientRepository = lazy(DefaultFactory(8))
    val narrationRepository = lazy(DefaultFactory(9))
    val sessionProvider = lazy(
        ModuleFactory(this, 0)
    )

    val resultProvider = lazy(
        ModuleFactory(this, 1)
    )

    val contextProvider = lazy {
        FeatureAuthenticator(getSttClient(), featureId)
    }

    val narrationProvider = lazy(
        ModuleFactory(this, 2)
    )

    val playerManager = lazy(ServiceFactory(this, appContext, 1))


    /**
     * The two-argument constructor fixes kind 2, so this yields a NarrationController.
     */
    val serviceFactory = lazy(ServiceFactory(appContext, this))


    val ttsState = lazy(
        ModuleFactory(this, 4)
    )

    /**
     * These getters cast the lazy value; a mismatched type throws ClassCastException on first
     * call.
     */
    internal fun getSttClient() = sttClient.value as RenteniaSdkRepository
    fun getTtsEngine() = ttsEngine.value as TtsEngine

    fun getUiState() = uiState.value as AgentConfigHolder
    fun getAnalytics() = analytics.value as Analytics
    fun getAudioSource() = audioSource.value as AudioStateStore
    fun getPlayerProvider() = playerProvider.value as LunaStateRepository
    fun getSpeechState() = speechState.value as SessionHolder
    fun getCodec() = codec.value as VoiceControlUseCase

    // The names app.coroutines.md.Luna reads them under.
    val lunaStateRepository: LunaStateRepository get() = getPlayerProvider()
    val stateRepository: LunaStateRepository get() = getPlayerProvider()
    val voiceControlRepository: VoiceControlUseCase get() = getCodec()
    /** The media players repository (Luna.setShouldNarrate reads its player as mediaPlayerDataSourceImpl). */
    val exoPlayerManager: SessionHolder get() = getSpeechState()

    /** The folder of this feature's assistant files; Luna.initializeLuna keeps fetched sounds here while it prepares them. */
    val storage: java.io.File = java.io.File(appContext.filesDir, "luna/$featureId")
    /** The folder of the prepared (curated) voice sounds. */
    val voice: java.io.File get() = java.io.File(storage, "voice")
    /** The HTTP client that fetches the curated sounds. */
    val downloader: okhttp3.OkHttpClient by lazy { okhttp3.OkHttpClient() }
    /** Decodes the fetched sounds to PCM. */
    val converter = data.PcmConverter()
    /** The narration player (the media players repository's session player). */
    val player: app.audio8.NarrationAudioPlayer get() = getSpeechState().session

    /** The media players repository: the SessionHolder of the narration player (see MediaPlayersRepositoryHolder). */
    fun mediaPlayersRepository(): SessionHolder = getSpeechState()

    /** The Luna state repository, in the accessor form of [mediaPlayersRepository]. */
    fun lunaStateRepository(): LunaStateRepository = getPlayerProvider()
}

/** The narration player of the media players repository, under the name Luna.setShouldNarrate reads it. */
val SessionHolder.mediaPlayerDataSourceImpl: app.audio8.NarrationAudioPlayer get() = session
