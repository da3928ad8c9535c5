/*
 * Sets up and runs an audio feature session in its own coroutine scope. initialize() first gets
 * the manifest, fetching it only when no earlier call stored one. It then starts the Luna session
 * and launches collectors on Luna, cloud, agent, touch, voice and shortcut flows. Most collectors
 * are kept in a Job field, which is cancelled before it is relaunched, so calling initialize()
 * again replaces them instead of stacking them. Last, it cleans up and enqueues audio downloads on
 * the io dispatcher, then subscribes observers on main. getAudioAppManifest() throws until
 * loadManifest() has run.
 */
package app.audio6

import agent.AudioAppManifest
import agent.state.AgentManager
import android.content.pm.PackageManager
import analytics.AnalyticsTracker
import app.common.MapKey2
import norratro.AgentEvent
import app.audio3.AudioManifestLoader
import rentanex.model.RentaNexInitValues
import app.device.session.DeviceWorker
import app.coroutines.CoroutineDispatchers
import app.features.FeatureRepository
import agents.FileRepository
import androidx.work.WorkManager
import agents.FeatureDataStore as FeatureFlags
import app.logging.Logger2
import app.coroutines.md.Luna
import app.wiring2.AppKitModuleHolder as LunaRepository
import app.dispatch3.MessageClipboardCopier as LunaStateStore
import app.audio6.AudioAppInitValues as ManifestRepository
import app.luna.audio.StartSession as LunaAudioSessionManager
import app.setup.FeatureInitializer
import app.stateservice.StateService
import app.settings4.AgentSettingsStore as PreferenceStore
import app.BrandThemeConfigurator as ThemeInitializer
import theme2.ThemeSetup
import control.CommandController as TouchControlsService
import audioactions.AudioActionHandler as VoiceInputHandler
import app.voice.VoiceControl
import app.wiring2.AppKitModuleHolder as CoreRepositoryHolder
import app.wiring2.StateProviderHolder
import io.AudioSessionManager as RepositoryModule2
import audio.client
import audio.dispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class AudioModel(
    @JvmField
    val coroutineDispatchers: CoroutineDispatchers,
    @JvmField
    val luna: Luna,
    agentManagerProvider: Lazy<AgentManager>,
    val startLunaSessionUseCase: LunaAudioSessionManager,
    val featureRepository: FeatureRepository,
    val touchControlsModule: CoreRepositoryHolder,
    val shortcutsModule: CoreRepositoryHolder,
    val lunaRepository: LunaRepository,
    val featureFlags: FeatureFlags,
    val settingsStore: PreferenceStore,
    val audioStore: PreferenceStore,
    val manifestStore: PreferenceStore,
    val shortcutsProvider: StateProviderHolder,
    val manifestLoader: AudioManifestLoader,
    themeInitializer: ThemeInitializer,
    val appSettings: FeatureFlags,
    @JvmField
    val analyticsTracker: AnalyticsTracker,
    themeSetup: ThemeSetup,
    mapKey: MapKey2,
    featureInitializer: FeatureInitializer,
    featureInitializer2: FeatureInitializer,
    val manifestRepository: ManifestRepository,
    val audioSessionRepository: RepositoryModule2,
    val voiceStatusProvider: StateProviderHolder,
    val voiceInputHandler: VoiceInputHandler,
    val wakeWordHandler: VoiceInputHandler,
    val lunaStateStore: LunaStateStore,
    val sessionRepository: FeatureRepository,
    @JvmField
    val eventDataSource: DeviceWorker,
) : CoroutineScope {

    // Its getter takes another JVM name: getAudioAppManifest() below is the checked accessor.
    @get:JvmName("audioAppManifestValue")
    var audioAppManifest: RentaNexInitValues? = null

    /**
     * Each of these fields holds the collector launched for one flow, so the next initialize() or
     * observe call can cancel it before starting a new one.
     */
    var lunaMessagesJob: Job? = null
    var featureStatusJob: Job? = null
    var lunaCloudStateJob: Job? = null
    @JvmField
    var contextJob: Job? = null
    @JvmField
    var sessionJob: Job? = null
    var touchControlsJob: Job? = null
    var shortcutsJob: Job? = null
    var bannerJob: Job? = null
    var voiceControlJob: Job? = null
    var lunaStateJob: Job? = null
    var lunaCloudEventsJob: Job? = null
    var uiEventsJob: Job? = null

    /**
     * Set by loadManifest(). While it is non-null, initialize() reuses it and fetches nothing,
     * whatever featureId it is given.
     */
    var loadedManifest: AudioAppManifest? = null

    /**
     * The feature's agent manager, built on first use: the audio app builds it only after its setup,
     * when its Luna and its manifest exist.
     */
    val agentManager: AgentManager by agentManagerProvider

    /**
     * As a SupervisorJob, a child that fails does not cancel its siblings or this scope.
     * Cancelling this job stops every collector launched with launchIn(this).
     */
    val job: CompletableJob = SupervisorJob()

    /** Who started the current session (TouchControlsCoroutine sets it before starting one). */
    val invocationStore = AudioFeatureStateStore()

    /** The input type of the last Luna connection (LunaStateCoroutine sets it on CONNECTED). */
    val inputTypeStore = AudioFeatureStateStore()

    /**
     * This context has no dispatcher, so collectors launched with launchIn(this) run on
     * Dispatchers.Default. The flowOn calls move only the upstream operators to io. Any uncaught
     * failure in those coroutines reaches this handler, which does nothing with it.
     */
    override val coroutineContext: CoroutineContext = job + CoroutineExceptionHandler { _, _ -> }

    /**
     * The two withContext blocks run in sequence. ObserverSubscriber starts on main only after
     * CleanUpCoroutine has run and the downloads are enqueued on io. The casts throw
     * ClassCastException if the repository's fileRepository or workManager has another type.
     */
    suspend fun fetchAudioFiles(manifest: AudioAppManifest) {
        Logger2.instance.info("AAK | AudioModel | Fetching Audio Files from Audio App Manifest")
        withContext(coroutineDispatchers.io) {
            CleanUpCoroutine(this@AudioModel, manifest)()
            (featureRepository.fileRepository as FileRepository).enqueueDownloads(featureRepository.workManager as WorkManager, manifest, analyticsTracker)
        }
        withContext(coroutineDispatchers.main, ObserverSubscriber(this@AudioModel, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Returns what manifestRepository.initialize() produced in loadManifest(). Until then, it
     * throws IllegalStateException.
     */
    fun getAudioAppManifest(): RentaNexInitValues {
        return audioAppManifest
            ?: throw IllegalStateException("AudioAppManifest is not initialized. Call initialize() first.")
    }

    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun initialize(featureId: String) {
        Logger2.instance.info("AAK | AudioModel | Initializing AudioModel for featureId: $featureId")
        Logger2.instance.info("AAK | AudioModel | jobIsActive: ${job.isActive}")
        // On a second call, the manifest stored by the first call is used, so no fetch happens.
        val manifest = loadedManifest ?: loadManifest(featureId)

        // The session repository is set up with the manifest before the Luna session starts. The
        // session's language comes from the manifest settings, with a fallback when it is absent.
        audioSessionRepository.setup(manifest)
        luna.startSession(featureId, manifest.settings.language ?: "")
        luna.setEnabled(true)

        // Restart the Luna state observer for this session.
        lunaStateJob?.cancel()
        val lunaStateRepository = luna.component().lunaStateRepository()
        // combine emits only once both flows have emitted, and then again on each change of either
        // one. It emits a pair of the latest status and connection state.
        lunaStateJob = combine(
            lunaStateRepository.lunaStateFlow.asStateFlow(),
            lunaStateRepository.lunaCloudSocket.connectionState,
        ) { status, connection -> status to connection }
            .filterNotNull()
            .onEach { }
            .launchIn(this)

        // This collector's job is not kept in a field. It therefore runs until the model's job
        // ends, and each call to initialize() adds one more collector.
        lunaRepository.module.registry.events()
            .filterNotNull()
            .catch { }
            .onEach { }
            .flowOn(coroutineDispatchers.io)
            .launchIn(this)

        Logger2.instance.info("AAK | AudioModel | Observing Luna Cloud State")
        lunaCloudStateJob?.cancel()
        // distinctUntilChanged passes a cloud state on only when it differs from the one before.
        lunaCloudStateJob = luna.component().lunaStateRepository().cloudStateFlow
            .catch { }
            .distinctUntilChanged()
            .onEach { }
            .flowOn(coroutineDispatchers.io)
            .launchIn(this)

        Logger2.instance.info("AAK | AudioModel | Observing Luna Cloud Messages")
        lunaMessagesJob?.cancel()
        // A new LunaMessageCoroutine is built for each message list. flowOn comes after onEach, so
        // the handler runs on io. Messages are handled one at a time, in order.
        lunaMessagesJob = luna.component().historyRepository.messages
            .catch { }
            .onEach { LunaMessageCoroutine(this@AudioModel)(it) }
            .flowOn(coroutineDispatchers.io)
            .launchIn(this)

        Logger2.instance.info("AAK | AudioModel | Observing UI Agent Manager Events")
        // The agent's events (EventPublisher, on the event data source) go to the page as notifications.
        uiEventsJob?.cancel()
        // The cast throws ClassCastException if tertiary is not a MutableSharedFlow of AgentEvent.
        // A shared flow does not complete, so this collector lives until it is cancelled.
        uiEventsJob = (eventDataSource.tertiary as MutableSharedFlow<AgentEvent>)
            .catch { }
            .onEach { UiEventCoroutine(this@AudioModel)(it) }
            .flowOn(coroutineDispatchers.io)
            .launchIn(this)

        // These calls only build flows and launch collectors; they do not suspend. The catch
        // covers failures thrown while doing that, such as a failed service lookup. Later failures
        // during collection go to the scope's handler instead.
        try {
            observeTouchControls()
            observeVoiceControl()
            observeServiceState()
        } catch (e: Exception) {
            Logger2.instance.error(
                "AAK | AudioModel | Error initializing Voice Control or Touch Controls observers: " + e.message,
                e,
            )
        }

        Logger2.instance.info("AAK | AudioModel | Observing Shortcuts")
        shortcutsJob?.cancel()
        // Each emitted set of shortcut action ids goes to a new ShortcutCoroutine, which runs on
        // io.
        shortcutsJob = shortcutsProvider.store.shortcutActionIds
            .catch { }
            .onEach { ShortcutCoroutine(this@AudioModel)(it) }
            .onStart { }
            .onCompletion { }
            .flowOn(coroutineDispatchers.io)
            .launchIn(this)

        Logger2.instance.info("AAK | AudioModel | Observing Banner Messages")
        val lunaCloudRepository = luna.component().lunaCloudRepository()
        bannerJob?.cancel()
        // The first flowOn moves the collection of the client's shared flow to the cloud
        // repository's io dispatcher. The second flowOn covers the filterNotNull, catch and onEach
        // that sit between the two.
        bannerJob = lunaCloudRepository.client.messageFlow.asSharedFlow()
            .filterNotNull()
            .flowOn(lunaCloudRepository.dispatchers.io)
            .filterNotNull()
            .catch { }
            .onEach { }
            .flowOn(coroutineDispatchers.io)
            .launchIn(this)

        featureStatusJob?.cancel()
        // This collects voice status events from voiceStatusProvider's store. The previous
        // collector is cancelled first.
        featureStatusJob = voiceStatusProvider.store.events
            .catch { }
            .onEach { }
            .flowOn(coroutineDispatchers.io)
            .launchIn(this)

        lunaCloudEventsJob?.cancel()
        // This collects the Luna component's cache flow on io, and replaces any earlier collector.
        lunaCloudEventsJob = luna.component().cache.flow
            .catch { }
            .onEach { }
            .flowOn(coroutineDispatchers.io)
            .launchIn(this)

        // This is the last step of initialize(). The call returns only after cleanup, download
        // enqueueing and observer subscription have finished.
        fetchAudioFiles(manifest)
    }

    /**
     * The manifest is stored in two forms. One is the raw AudioAppManifest, reused by
     * initialize(). The other is the RentaNexInitValues, returned by getAudioAppManifest(). The
     * cast throws ClassCastException if the loader returns another type. The socket URL is applied
     * only when both the manifest value and Luna's container are non-null.
     */
    suspend fun loadManifest(featureId: String): AudioAppManifest {
        Logger2.instance.info("AAK | AudioModel | Loading Manifest for featureId: $featureId")
        val manifest = manifestLoader.fetchManifest() as AudioAppManifest
        audioAppManifest = manifestRepository.initialize(manifest)
        loadedManifest = manifest
        // The assistant's socket address (the manifest UI's webSocketURL) is the Luna session's setting.
        manifest.ui.webSocketURL?.let { luna.container?.configRepository()?.webSocketUrl = it }
        return manifest
    }

    /**
     * StateService is looked up by class in the shortcuts module's registry. If it is absent or
     * has another type, the chain yields null and nothing is launched. The job is not kept, so
     * repeated calls add collectors.
     */
    fun observeServiceState() {
        (shortcutsModule.module.registry.container().services[StateService::class.java] as? StateService)
            ?.state()
            ?.onEach { }
            ?.onStart { }
            ?.onCompletion { }
            ?.catch { }
            ?.flowOn(coroutineDispatchers.io)
            ?.launchIn(this)
    }

    fun observeTouchControls() {
        Logger2.instance.info("AAK | AudioModel | Observing Touch Controls")
        val module = touchControlsModule.module
        touchControlsJob?.cancel()
        // If the service lookup fails, the old job is still cancelled and the field becomes null.
        // The first catch stops upstream failures from the service's flow. The second catch covers
        // the operators after the module's dispatcher switch.
        touchControlsJob =
            (module.registry.container().services[TouchControlsService::class.java] as? TouchControlsService)
                ?.observe()
                ?.catch { }
                ?.distinctUntilChanged()
                ?.flowOn(module.dispatchers.io)
                ?.filterNotNull()
                ?.catch { }
                ?.onEach { }
                ?.onStart { }
                ?.onCompletion { }
                ?.flowOn(coroutineDispatchers.io)
                ?.launchIn(this)
    }

    fun observeVoiceControl() {
        Logger2.instance.info("AAK | AudioModel | Observing Voice Control")
        voiceControlJob?.cancel()
        // A single VoiceControlInitializer instance handles every Boolean state for the whole
        // collection. The message and shortcut handlers, by contrast, build a new instance for
        // each item.
        voiceControlJob = VoiceControl.state
            .onEach(VoiceControlInitializer(this, null) as suspend (Boolean) -> Unit)
            .onStart { }
            .onCompletion { }
            .flowOn(coroutineDispatchers.io)
            .launchIn(this)
    }
}
