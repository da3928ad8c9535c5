package model

import agent.AudioAppManifest
import agents.AccountDetailsDependencies
import agents.AgentsRepository
import agents.FeatureDataStore
import analytics.AnalyticsTracker
import app.BrandThemeConfigurator
import app.common.MapKey2
import app.setup.FeatureInitializer
import app.audio3.AudioManifestLoader
import app.coroutines.md.Luna
import app.io2.GetAppLanguageBasedOnSystemLanguageUseCase
import app.logging.Logger
import app.luna.audio.StartSession
import app.packages.AudioAppEventChannels
import app.packages.AudioAppPlaybackManager
import app.settings4.AgentSettingsStore
import audioactions.AudioActionHandler
import audioapp.network.AudioAppApi
import dispatchers.CoroutineDispatchers
import io.AudioSessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import rentanex.model.RentaNexInitValues

/**
 * The model of one AI audio app (AudioAppFeature.audioModel): it loads the app's manifest (its
 * title, picture, wake words, shortcuts and the assistant's socket address), and while the app is
 * on it hands the assistant's states to the app's event stream and starts an assistant session for
 * each shortcut action the headset triggers. The feature's release cancels the jobs one by one.
 * The constructor takes the pieces in the order AudioAppFeature.setupDependencies passes them.
 */
class AudioModel(
    val coroutineDispatchers: CoroutineDispatchers,
    val luna: Luna,
    val featureApi: AudioAppApi,
    val languageUseCase: GetAppLanguageBasedOnSystemLanguageUseCase,
    val userAgentsRepository: AgentsRepository,
    val touchControlsSettings: AgentSettingsStore,
    val shortcutsSettings: AgentSettingsStore,
    val featureDataStore: FeatureDataStore,
    val accountRepository: AccountDetailsDependencies,
    val settingsAccount: AccountDetailsDependencies,
    val audioAccount: AccountDetailsDependencies,
    val manifestAccount: AccountDetailsDependencies,
    val shortcutsChannels: AudioAppEventChannels,
    val manifestLoader: AudioManifestLoader,
    val themeDefaults: BrandThemeConfigurator,
    val sessionStarter: StartSession,
    val analyticsTracker: AnalyticsTracker,
    val themeHandler: BrandThemeConfigurator,
    val modelKitOperation: MapKey2,
    val featureInitializer: FeatureInitializer,
    val featureInitializer2: FeatureInitializer,
    val agentsRepository: AgentsRepository,
    val audioSessionRepository: AudioSessionManager,
    val voiceStatusChannels: AudioAppEventChannels,
    val voiceInputHandler: AudioActionHandler,
    val wakeWordHandler: AudioActionHandler,
    val sessionAgentsRepository: AgentsRepository,
    val playbackManager: AudioAppPlaybackManager,
    val eventChannels: AudioAppEventChannels,
) {
    /** The manifest's values the feature shows (title, picture, wake words); null until loaded. */
    var initValues: RentaNexInitValues? = null

    /** The loaded manifest; null until [loadManifest] ran. */
    var audioAppManifest: AudioAppManifest? = null

    var lunaMessagesJob: Job? = null
    var featureStatusJob: Job? = null
    var lunaStateJob: Job? = null
    var contextJob: Job? = null
    var sessionJob: Job? = null
    var touchControlsJob: Job? = null
    var shortcutsJob: Job? = null
    var voiceControlJob: Job? = null
    var lunaCloudEventsJob: Job? = null
    var manifestJob: Job? = null

    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatchers.io)

    /**
     * Fetches the app's manifest and keeps it: the init values, and the assistant's socket address
     * (the manifest UI's webSocketURL) as the Luna session's setting.
     */
    suspend fun loadManifest(featureId: String): AudioAppManifest {
        Logger.info("AAK | AudioModel | Loading Manifest for featureId: $featureId")
        val manifest = manifestLoader.fetchManifest() as AudioAppManifest
        audioAppManifest = manifest
        initValues = RentaNexInitValues(
            title = manifest.ui.title,
            wakeWordIdentifiers = ArrayList(manifest.wakeWords.map { it.identifier }),
            iconImageUrl = manifest.ui.icon.url,
            backgroundColors = ArrayList(),
            shortcuts = manifest.shortcuts,
        )
        manifest.ui.webSocketURL?.let { url ->
            luna.container?.configRepository()?.webSocketUrl = url
        }
        return manifest
    }

    /**
     * Loads the manifest if it is not loaded yet, then starts the app's observers: the assistant's
     * states go to the app's event stream, and each triggered shortcut action starts an assistant
     * session.
     */
    suspend fun initialize(featureId: String) {
        Logger.info("AAK | AudioModel | Initializing AudioModel for featureId: $featureId")
        if (audioAppManifest == null) loadManifest(featureId)

        lunaStateJob?.cancel()
        lunaStateJob = luna.state
            .onEach { eventChannels.events.tryEmit(it) }
            .catch { Logger.errorWithCause("AAK | AudioModel | Luna state", it) }
            .launchIn(scope)

        shortcutsJob?.cancel()
        shortcutsJob = eventChannels.shortcutActionIds
            .onEach { id ->
                Logger.debug("AAK | AudioModel | shortcut action $id: starting a session")
                sessionStarter()
            }
            .catch { Logger.errorWithCause("AAK | AudioModel | shortcut actions", it) }
            .launchIn(scope)
    }
}
