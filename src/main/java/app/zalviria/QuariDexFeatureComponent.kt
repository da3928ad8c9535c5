package app.zalviria

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.support.v4.media.session.MediaSessionCompat
import androidx.room.Room
import app.appkit2.Environment2
import app.appkit2.LogLevel
import analytics3.AnalyticsRecorder
import app.appkit.GetEqPresetsUseCase
import app.coroutine.resume.DispatchInitEventsUseCase
import app.coroutine.resume.MiniPlayerSetupUseCase
import app.coroutine.resume.SavedShortcutConfigNotifier
import app.coroutine.resume.UiCacheStore
import app.dispatch3.ListenToAndProcessEventsFromWebViewUseCase
import app.miniplayer.MiniPlayerFragmentUpdater
import app.quaridex.cache.RenteniaAppKitRepository
import app.quaridex.dispatch.WebViewEventHandler
import app.streaming3.SessionTokenHolder
import app.streaming3.StreamingPlaybackBox
import app.streaming3.StreamingPlaybackCarrier
import app.streaming3.StreamingPlaybackProvider
import app.streaming3.StreamingPlaybackRef
import app.streaming3.StreamingPlaybackWrapper
import app.streaming3.StreamingSessionTokenHolder
import app.di11.ApiComponent
import app.di11.ApiScope2
import app.di11.DataScope
import app.quaridex.cache.AnalyticsTracker
import app.quaridex.cache.MediaStateHolder
import app.quaridex.cache.PreferencesHolder
import app.quaridex.cache.StreamingRepository
import app.streaming2.PlaybackController
import app.streaming2.SessionTokenManager
import app.quaridex.cache.QuariDexManifestRepository
import app.quaridex.cache.SavedShortcutRepository
import app.quaridex.ui.QuariDexUiDependencies
import com.rentenia.feature.quaridex.data.database.QuariDexDatabase
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import quaridex.data.DropLatestChannels
import quaridex.data.PlaybackRepository
import quaridex.data.SessionTokenStore
import quaridex.data.quaridexDataStore
import quaridex.streaming.QuariDexStreamingApi
import retrofit2.Retrofit
import voicecontrol.factory.ShortcutsRepositoryHolder
import voicecontrol.factory.ShortcutsRepositoryWrapper

/**
 * The parts of one play-kit feature ([QuariDexFeature.component]), one set per featureId, each
 * built on first use: the UI parts its fragments share ([QuariDexUiDependencies.forFeature]), the
 * mini-player presenter, analytics, the feature's Room database and saved shortcuts, the media
 * session's audio focus, the streaming player, and the manifest service (the quaridex Retrofit of
 * [ApiComponent] for the app kit's environment).
 */
class QuariDexFeatureComponent(
    context: Context,
    val featureId: String,
    environment: Environment2,
    logLevel: LogLevel,
) {
    private val appContext: Context = context.applicationContext ?: context

    internal val coroutineDispatchers: CoroutineDispatchers = object : CoroutineDispatchers {}

    /** The UI cache, the feature's event channels and the JavaScript bridge channels. */
    val ui: QuariDexUiDependencies = QuariDexUiDependencies.forFeature(featureId)

    /** Sizes the cached web view: getFeatureUi opens it full size (`setup(false)`). */
    val presenterHolder: Lazy<MiniPlayerSetupUseCase> = lazy { MiniPlayerSetupUseCase(ui.uiCacheRepository) }

    internal val analyticsTracker: AnalyticsTracker = AnalyticsTracker(featureId)

    internal val analyticsHolder: Lazy<QuariDexAnalyticsHolder> = lazy { QuariDexAnalyticsHolder(analyticsTracker) }

    /** Where triggered shortcut ids go (`eventDataSource.stateFlow`); the model runs them. */
    val metadataCache: Lazy<QuariDexUiDependencies> = lazy { ui }

    /** The feature's events; a ShortcutAction in `playerCommands` closes its sheet. */
    val remoteDataSource: Lazy<DropLatestChannels> = lazy { ui.eventDataSource }

    /** One Room database per feature id, shared by every component of that id. */
    val localDataSource: Lazy<QuariDexDatabase> = lazy {
        QuariDexDatabase.instances[featureId] ?: synchronized(QuariDexDatabase.Companion) {
            QuariDexDatabase.instances.getOrPut(featureId) {
                Room.databaseBuilder(appContext, QuariDexDatabase::class.java, "plk_db_$featureId").build()
            }
        }
    }

    /** The saved shortcuts (`dataRepository`) over [localDataSource]. */
    val dataComponent: DataScope by lazy { DataScope(coroutineDispatchers, localDataSource.value, analyticsTracker) }

    internal val savedShortcutRepository: SavedShortcutRepository
        get() = dataComponent.analyticsHolder.value as SavedShortcutRepository

    val notificationController: Lazy<QuariDexSessionController> = lazy { QuariDexSessionController(appContext) }

    private val networkComponent = QuariDexNetworkComponent(MediaStateHolder(appContext, coroutineDispatchers))

    fun getNetworkComponent(): QuariDexNetworkComponent = networkComponent

    private val apiComponent = ApiComponent(environment, logLevel, appContext)

    /**
     * Streaming mode's playback (play, skip, seek through the streaming service on the same
     * player as [getNetworkComponent]), with the session token the web app hands over.
     */
    internal val streamingPlaybackManager: Lazy<PlaybackController> = lazy {
        val api = (apiComponent.quariDexRetrofit.value as Retrofit).create(QuariDexStreamingApi::class.java)
        val streamingRepository = StreamingRepository(PlaybackRepository(coroutineDispatchers, api))
        val tokenStore = PreferencesHolder(SessionTokenStore(appContext.quaridexDataStore, featureId))
        PlaybackController(
            streamingRepository,
            networkComponent.getPlayerRepository().streamingPlayer,
            analyticsTracker,
            SessionTokenManager(streamingRepository, tokenStore),
        )
    }

    /** The media session mirroring of the feature's playback, started by the model's initialize. */
    internal val playbackSync: Lazy<QuariDexPlaybackSync> = lazy {
        QuariDexPlaybackSync.create(appContext, this, app.evrenor.QuaridexNotifier(ui.webViewBridgeDataSource))
    }

    /**
     * The web page's events (what its buttons send through the JavaScript bridge) with the
     * handler that runs them: playback through [streamingPlaybackManager], shortcuts, the session
     * token; the model's initialize collects them (the first commit's MultiTypeHolder of setUpFeature).
     */
    internal fun webViewEvents(appKitRepository: RenteniaAppKitRepository): ListenToAndProcessEventsFromWebViewUseCase {
        val playback = streamingPlaybackManager.value
        return ListenToAndProcessEventsFromWebViewUseCase(
            ui.webViewBridgeDataSource,
            WebViewEventHandler(
                ui.eventDataSource,
                MiniPlayerFragmentUpdater(ui.uiCacheRepository),
                DispatchInitEventsUseCase(GetEqPresetsUseCase(appContext, appKitRepository), appKitRepository, ui.webViewBridgeDataSource),
                ShortcutsRepositoryWrapper(savedShortcutRepository),
                ShortcutsRepositoryHolder(savedShortcutRepository),
                UiCacheStore(playback.sessionTokenManager.dataStoreRepository.sessionTokenStore, ui.uiCacheRepository),
                presenterHolder.value,
                SessionTokenHolder(playback.sessionTokenManager),
                StreamingPlaybackBox(playback),
                StreamingPlaybackCarrier(playback),
                StreamingPlaybackWrapper(playback),
                StreamingPlaybackRef(playback),
                StreamingPlaybackProvider(playback),
                SavedShortcutConfigNotifier(savedShortcutRepository, appKitRepository),
                StreamingSessionTokenHolder(playback.sessionTokenManager),
                AnalyticsRecorder(analyticsTracker),
            ),
        )
    }

    /** The manifest service of this feature (api/audioapp/manifest/<featureId>/v2.json). */
    internal val manifestRepository: Lazy<QuariDexManifestRepository> = lazy {
        ApiScope2(featureId, apiComponent.quariDexRetrofit.value as Retrofit, coroutineDispatchers)
            .manifestRepository.value as QuariDexManifestRepository
    }
}

/** The feature's analytics as getFeatureUi reads it: `reporter.value.reporter.logEvent(...)`. */
internal class QuariDexAnalyticsHolder(tracker: AnalyticsTracker) {
    val reporter: Lazy<QuariDexAnalyticsReporter> = lazy { QuariDexAnalyticsReporter(tracker) }
}

internal class QuariDexAnalyticsReporter(val reporter: AnalyticsTracker)

/** An analytics event of the feature, with the feature's own properties added by the tracker. */
internal fun AnalyticsTracker.logEvent(eventName: String, properties: Map<String, Any?>) =
    trackEvent(eventName, properties)

/**
 * The media session side of the feature: the audio focus it asks for while playing (transient
 * exclusive, music) and the media session, which the teardown gives up and releases.
 */
class QuariDexSessionController(context: Context) {
    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val audioFocusRequest: AudioFocusRequest =
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .build()
    var mediaSession: MediaSessionCompat? = null
    val job: Job = SupervisorJob()
}

/** The streaming side of the feature: [getPlayerRepository] holds the ExoPlayer of streaming mode. */
class QuariDexNetworkComponent(streamingPlayer: MediaStateHolder) {
    private val playerRepository = QuariDexPlayerRepository(streamingPlayer)

    fun getPlayerRepository(): QuariDexPlayerRepository = playerRepository
}

class QuariDexPlayerRepository(val streamingPlayer: MediaStateHolder)

/** The feature's player commands (the fragment dismisses on a ShortcutAction here). */
internal val DropLatestChannels.playerCommands: MutableSharedFlow<Any?>
    @Suppress("UNCHECKED_CAST") get() = eventsFlow as MutableSharedFlow<Any?>

/** Hands [value] to the flow without suspending (the channels buffer without limit). */
internal fun MutableSharedFlow<Any?>.send(value: Any?) {
    tryEmit(value)
}

/** The saved shortcuts' repository of the feature (its scope is cancelled at teardown). */
internal val DataScope.dataRepository get() = databaseHolder
