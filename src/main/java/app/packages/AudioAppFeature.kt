/*
 * Adapts one audio app, keyed by a feature id, to the host's Feature, FeatureComponent and
 * ShortcutFeature contracts. setupDependencies must run first. It creates or reuses the shared
 * Luna instance for the id, wiring its container and module once and registering a broadcast
 * receiver, then builds a RentaNexComponent and an AudioModel and loads the manifest. initialize
 * starts the model and raises the active flag that isEnabled reads, and release lowers it and
 * cancels the model's jobs. Title, image and feature list come from the loaded manifest, while the
 * fragment, refresh and shortcut triggers reach the UI through fragment arguments or the
 * component's event channels.
 */
package app.packages

import accounts.AccountStateProvider
import adapters.RepositoryAdapter
import agents.AgentsSource
import analytics.AnalyticsTracker
import android.content.Context
import app.appkit2.Environment2
import app.appkit2.LogLevel
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import audioactions.AudioActionHandler
import audioapps.AudioAppStateProvider
import audioapps.EventChannelProvider
import audioservice.AudioServiceLauncher
import app.dispatch3.Dispatcher as d1_2
import common.InstanceHolder
import composites.CompositeService
import core.AppCore
import audio.debug.AudioAppsDebugOptions
import defaults.DefaultFactory
import app.jalvivel.RentaNexComponent
import app.packages.FeatureShortcuts as AudioAppShortcutProvider
import events.RefreshRequested
import features.Feature
import features.FeatureComponent
import hooks.AudioAppHooks
import io.AudioSessionManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import app.logging.Logger
import app.coroutines.md.Luna
import lunacontainer.LunaContainer
import lunaevents.SessionEventSource
import lunamessaging.MessagingStateProvider
import audio.AudioModel as LunaModule
import lunaplayback.PlaybackCoordinator
import lunasessions.ConfigStateProvider
import lunasessions.SessionStateProvider
import lunastate.AudioStateProvider
import lunastate.TtsStateProvider
import lunastt.SttStateProvider
import lunausecases.AudioUseCase
import lunausecases.ConnectionUseCase
import lunausecases.PluginUseCase
import lunausecases.ToolUseCase
import manifests.ManifestSource
import mapping.SourceMapper
import app.audio6.AudioModel
import app.audio6.AudioAppInitValues
import app.clipboard.ClipboardContext
import app.dispatch3.MessageClipboardCopier
import app.features.FeatureRepository
import agents.FileRepository
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.work.WorkManager
import app.flow6.DownloadSource
import app.network2.FileDownloadApi
import app.settings5.DownloadRepository
import injection.WorkerDependencies
import retrofit2.Retrofit
import app.wiring2.AppKitModuleHolder
import app.wiring2.StateProviderHolder
import android.content.ClipboardManager
import android.app.NotificationManager
import dranerix.DraneRixHandler
import modelkitactions.DraneRixAction
import modelkitops.DraneRixOperation
import playerhooks.PlayerHook
import plugins.AudioPlugin
import app.appkit2.FeatureId as ShortcutActionType
import shortcuts.ShortcutActionCallback
import shortcuts.ShortcutConfig
import shortcuts.ShortcutExtendedActions
import shortcuts.ShortcutFeature
import sttplayback.SttPlaybackDelegate
import app.welnoza.RentaNexDialogFragment as RentaNexFragment
import wiring.DataBridge
import wiring.SourceBridge
import wiring.StateBridge
import app.packages.AudioAppSetup as RentaNex

/**
 * featureId keys everything per instance: the Luna instance, the shortcut provider, the download
 * preferences file and the fragment arguments. uiProvider and hostProvider are only handed on
 * unchanged to RentaNexComponent in setupDependencies.
 */
class AudioAppFeature(
    private val featureId: String,
    private val uiProvider: Environment2,
    private val hostProvider: LogLevel,
) : Feature(), FeatureComponent, ShortcutFeature {

    /**
     * Built from the feature id at construction; each shortcut getter below reads from it instead
     * of computing its own values.
     */
    private val featureConfig = AudioAppShortcutProvider(featureId)

    /**
     * Stays null until the second phase of setupDependencies completes. While it is null, refresh
     * and triggerShortcutAction do nothing, and release skips the player reset.
     */
    private var diComponent: RentaNexComponent? = null
    /**
     * Published by setupDependencies only after the whole model graph is built. While it is null,
     * getImage and getTitle throw, getFeatureList returns an empty list, and initialize logs an
     * error and returns.
     */
    var audioModel: AudioModel? = null
    /**
     * All three flags are false. The object is passed unchanged to every fragment under the
     * "debugOptions" argument key.
     */
    private val debugOptions = AudioAppsDebugOptions(false, false, false)

    /**
     * Shortcut configuration, id and actions all come from featureConfig. No extended actions are
     * offered, and changes to the assigned shortcuts are ignored.
     */
    override fun getConfig(): ShortcutConfig = featureConfig.config
    override fun getFeatureShortcutId(): String = featureConfig.featureShortcutId
    override fun getShortcutActions() = featureConfig.shortcutActions
    override fun getShortcutExtendedActions(): ShortcutExtendedActions? = null
    override fun onShortcutsAssignmentChanged(shortcutIds: List<String>) {}

    /**
     * Touch and voice control are the shortcuts assigned when none are chosen. The first commit
     * names them through sdk.ShortcutActionType, which the tree does not hold; their ids are taken
     * here as the firmware feature ids of the same names, an assumption that no code confirms.
     */
    override fun getDefaultShortcutIds(): List<String> =
        listOf(ShortcutActionType.TOUCH_CONTROL.id, ShortcutActionType.VOICE_CONTROL.id)

    override fun getFeatureId(): String = featureId
    /**
     * error() throws IllegalStateException when the model, its manifest or the image is null, so
     * callers must wait until loadManifest has filled the manifest.
     */
    override fun getImage(): String =
        audioModel?.audioAppManifest?.image ?: error(
            "AAK | RentaNex | Image not set in RentaNexInitValues. Did you try to initialize RentaNex first?",
        )

    /**
     * Fails the same way as getImage when the model, manifest or title is missing.
     */
    override fun getTitle(): String =
        audioModel?.audioAppManifest?.title ?: error(
            "AAK | RentaNex | Title not set in RentaNexInitValues. Did you try to initialize RentaNex first?",
        )

    /**
     * Unlike the title and image getters, a missing model or manifest yields an empty list instead
     * of an exception.
     */
    override fun getFeatureList(): List<String> =
        audioModel?.audioAppManifest?.featureIds ?: emptyList()

    /**
     * Requires setupDependencies to have set audioModel. The active flag is raised only after
     * model.initialize returns, so an exception there leaves isEnabled false. The annotation
     * declares the checked exception to Java callers.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override suspend fun initialize(context: Context) {
        Logger.info("AAK | RentaNex | Initializing RentaNex for featureId: $featureId")

        val model = audioModel
        if (model == null) {
            Logger.error("AAK | RentaNex | AudioModel is not initialized! Call RentaNex.initialize() first.")
            return
        }

        model.initialize(featureId)
        activeState.value = true
    }

    /**
     * True only between a completed initialize and the next release.
     */
    override fun isEnabled(): Boolean = activeState.value

    /**
     * The flag is lowered first, so isEnabled reports false even while cleanup runs. audioModel
     * and diComponent are not cleared, so a later setupDependencies stops at its guard, and
     * initialize can start the same model again.
     */
    override fun release() {
        Logger.info("AAK | RentaNex | Releasing RentaNex for featureId: $featureId")

        activeState.value = false
        audioModel?.let { model ->
            diComponent?.playerModule?.value?.playerRepository?.value?.resetStatesAndAbandon(true)
            // Each job is cancelled and its reference set to null, so calling release twice is
            // harmless: the second pass finds only nulls and safe calls skip them.
            model.lunaMessagesJob?.cancel()
            model.lunaMessagesJob = null
            model.featureStatusJob?.cancel()
            model.featureStatusJob = null
            model.lunaStateJob?.cancel()
            model.lunaStateJob = null
            model.contextJob?.cancel()
            model.contextJob = null
            model.sessionJob?.cancel()
            model.sessionJob = null
            model.touchControlsJob?.cancel()
            model.touchControlsJob = null
            model.shortcutsJob?.cancel()
            model.shortcutsJob = null
            model.voiceControlJob?.cancel()
            model.voiceControlJob = null
            model.lunaCloudEventsJob?.cancel()
            model.lunaCloudEventsJob = null
            model.bannerJob?.cancel()
            model.bannerJob = null
            // Detaches analytics by clearing the tracker callback and removing its listener from
            // the client.
            val tracker = model.analyticsTracker
            tracker.callback = null
            tracker.client.get().removeListener(tracker.listener)
        }
    }

    /**
     * Runs in two phases. The first builds the shared Luna wiring for the feature id once per
     * process. The second builds this feature's RentaNexComponent and AudioModel and stops early
     * if both already exist. The Luna phase runs before that guard, so every call checks it again.
     */
    suspend fun setupDependencies(context: Context) {
        Logger.info("AAK | RentaNex | Setting up DI for featureId: $featureId")

        // --- Luna lifecycle ---
        var isLunaAlreadySetUp = false
        // An IllegalStateException from the lookup is treated as "not set up", leaving the flag
        // false so the wiring below runs.
        try {
            isLunaAlreadySetUp = Luna.requireInstance(featureId).isSetUp.value
        } catch (_: IllegalStateException) {
        }

        if (!isLunaAlreadySetUp) {
            val key = featureId
            Logger.info("LNA | Luna | Initialize | Luna version: 2.2.2, \ncommit hash: 8dd8af9,\nfeatureId: $key")

            val instances = Luna.instances
            // Double-checked creation. The outer check avoids taking the lock when an instance
            // exists, and the inner check, made while holding the lock on Luna's companion, makes
            // sure two concurrent callers create only one Luna per key.
            if (instances[key] == null) {
                synchronized(Luna) {
                    if (instances[key] == null) {
                        instances[key] = Luna(key)
                    }
                }

                // The instance can be one created by another caller, so the container and module
                // check below decides whether wiring still has to be done.
                instances[key]?.let { quariDex ->
                    val dispatcher = quariDex.featureId
                    Logger.info("LNA | Luna | setupDI | Setting up DI for featureId: $dispatcher")

                    // Wiring is skipped only when both the container and the module are set. If
                    // just one is set, everything below is rebuilt and both are overwritten.
                    if (quariDex.container != null && quariDex.module != null) {
                        Logger.debug("LNA | Luna | setupDI | Already initialized, skipping setupDI")
                    } else {
                        // Every dependency for the Luna module is taken from this container, which
                        // is built from the context and the feature id.
                        val appContainer = LunaContainer(context, dispatcher)

                        val dispatcherProvider = appContainer.dispatcherProvider()
                        val audioClient = appContainer.audioClient()
                        val authenticator = appContainer.authenticator.value
                        // Many values below differ only in the integer passed with the same
                        // source, so they share a type. LunaModule takes them by position, and
                        // swapping two of one type still compiles.
                        val errorNotifier = ConnectionUseCase(appContainer.connectionRepository(), 1)
                        val sttAudioStateHolder = CompositeService(audioClient, authenticator, errorNotifier)
                        val stopAudioUseCase = AudioUseCase(appContainer.audioClient(), 4)
                        val sessionRepository = appContainer.sessionRepository()
                        val sessionIdProvider = appContainer.sessionIdProvider
                        val wakeUpNotifier = StateBridge(sessionRepository, SessionEventSource(sessionIdProvider, 1))
                        val ttsClientStateProvider = TtsStateProvider(appContainer.ttsClient(), 6)
                        val playbackStateHolder = AudioStateProvider(appContainer.audioStateRepository(), 1)
                        val startAudioUseCase = AudioUseCase(appContainer.audioClient(), 1)
                        val playerAudioClient = appContainer.audioClient()
                        val musicPlayerHolder = SourceBridge(appContainer.connectionRepository(), playerAudioClient)
                        val errorLogger = PluginUseCase(appContainer.audioClient(), appContainer.pluginClient.value)
                        val featuresHolder = InstanceHolder(appContainer.featuresRepository.value)
                        val sessionWatcher = SessionStateProvider(appContainer.sessionRepository(), 0)
                        val configStateProvider0 = ConfigStateProvider(appContainer.configRepository(), 0)
                        val configStateProvider1 = ConfigStateProvider(appContainer.configRepository(), 1)
                        val audioUseCase2 = AudioUseCase(appContainer.audioClient(), 2)
                        val sttPlaybackDelegate = SttPlaybackDelegate(
                            appContainer.sessionRepository(),
                            appContainer.audioClient(),
                            SttStateProvider(appContainer.sttClient.value, 0),
                        )
                        val configBridge = SourceBridge(appContainer.configRepository())
                        val audioStateProvider0 = AudioStateProvider(appContainer.audioStateRepository(), 0)
                        val connectionAudioLink = d1_2(appContainer.connectionRepository(), appContainer.audioClient())
                        val sessionStateProvider2 = SessionStateProvider(appContainer.sessionRepository(), 2)
                        val sessionStateProvider1 = SessionStateProvider(appContainer.sessionRepository(), 1)
                        val ttsStateProvider1 = TtsStateProvider(appContainer.ttsClient(), 1)
                        val agentHolder = InstanceHolder(appContainer.agentClient.value)
                        val audioUseCase3 = AudioUseCase(appContainer.audioClient(), 3)
                        val connectionUseCase1 = ConnectionUseCase(appContainer.connectionRepository(), 1)
                        val ttsStateProvider3 = TtsStateProvider(appContainer.ttsClient(), 3)
                        val connectionUseCase0 = ConnectionUseCase(appContainer.connectionRepository(), 0)
                        val audioUseCase0 = AudioUseCase(appContainer.audioClient(), 0)
                        val sttStateProvider2 = SttStateProvider(appContainer.sttClient.value, 2)
                        // This coordinator gets its own InstanceHolder over the features
                        // repository, separate from featuresHolder above.
                        val playbackCoordinator = PlaybackCoordinator(
                            appContainer.sttClient.value,
                            InstanceHolder(appContainer.featuresRepository.value),
                            SessionEventSource(sessionIdProvider, 0),
                            appContainer.playbackUseCase.value,
                        )
                        val sttStateProvider1 = SttStateProvider(appContainer.sttClient.value, 1)
                        val messagingState0 = MessagingStateProvider(appContainer.messagingClient.value, 0)
                        val messagingState1 = MessagingStateProvider(appContainer.messagingClient.value, 1)
                        val messagingTtsBridge = DataBridge(appContainer.messagingClient.value, appContainer.ttsClient())
                        val messagingState2 = MessagingStateProvider(appContainer.messagingClient.value, 2)
                        val connectionUseCase5 = ConnectionUseCase(appContainer.connectionRepository(), 5)
                        val connectionUseCase3 = ConnectionUseCase(appContainer.connectionRepository(), 3)
                        val connectionUseCase2 = ConnectionUseCase(appContainer.connectionRepository(), 2)
                        val connectionUseCase4 = ConnectionUseCase(appContainer.connectionRepository(), 4)
                        val ttsStateProvider5 = TtsStateProvider(appContainer.ttsClient(), 5)
                        val configToolLink = d1_2(appContainer.configRepository(), ToolUseCase(appContainer.toolRegistry()))
                        val mcpToolsAdapter = RepositoryAdapter(appContainer.toolRegistry(), appContainer.audioClient())

                        // The argument order differs from the declaration order above
                        // (audioUseCase0 comes second, for example), and it can only be checked
                        // against the LunaModule constructor. The container's HTTP client goes
                        // last.
                        val lunaModule = LunaModule(
                            dispatcherProvider,
                            audioUseCase0,
                            sttAudioStateHolder,
                            stopAudioUseCase,
                            wakeUpNotifier,
                            ttsClientStateProvider,
                            playbackStateHolder,
                            connectionUseCase3,
                            connectionUseCase2,
                            startAudioUseCase,
                            musicPlayerHolder,
                            errorLogger,
                            configStateProvider1,
                            featuresHolder,
                            sessionWatcher,
                            configStateProvider0,
                            audioUseCase2,
                            sttPlaybackDelegate,
                            configBridge,
                            audioStateProvider0,
                            connectionAudioLink,
                            sessionStateProvider1,
                            sessionStateProvider2,
                            ttsStateProvider1,
                            agentHolder,
                            audioUseCase3,
                            connectionUseCase1,
                            sttStateProvider2,
                            playbackCoordinator,
                            sttStateProvider1,
                            messagingState0,
                            messagingState1,
                            messagingTtsBridge,
                            messagingState2,
                            ttsStateProvider3,
                            connectionUseCase0,
                            connectionUseCase5,
                            connectionUseCase4,
                            ttsStateProvider5,
                            configToolLink,
                            mcpToolsAdapter,
                            appContainer.httpClient,
                        )

                        // Setting both fields is what makes the check at the start of this block
                        // skip wiring on later calls. It happens before the receiver is
                        // registered.
                        quariDex.container = appContainer
                        quariDex.module = lunaModule

                        // Reads back the container just stored, so the receiver and audio services
                        // come from the same wiring.
                        val frameworkModule = quariDex.requireContainer()
                        val authBroadcastReceiver = frameworkModule.broadcastReceiver.value
                        // One action per "<package>.<action>" combination
                        val filter = IntentFilter().apply {
                            // Every package is combined with every action. For packages a and b
                            // and action X, the filter gets "a.X" and "b.X". If either list is
                            // empty, the filter has no actions.
                            for (receiverPackage in authBroadcastReceiver.packageNames) {
                                for (receiverAction in authBroadcastReceiver.actions) {
                                    addAction("$receiverPackage.$receiverAction")
                                }
                            }
                        }

                        // This is the same receiver value whose package and action lists built the
                        // filter.
                        val receiver = frameworkModule.broadcastReceiver.value
                        val service = frameworkModule.audioManager.value
                        val buttonTracker = frameworkModule.audioStateRepository()
                        // Seeds the music-active state once from the audio manager at setup. Later
                        // changes are not read here.
                        buttonTracker.setMusicActive(service.isMusicActive())
                        Logger.info("LNA | External Audio Player is${if (service.isMusicActive()) "" else " NOT"} playing!")

                        // On API level 33 and above a flags value of 2 is passed, and below that
                        // 0. With no permission and a null handler, broadcasts are delivered on
                        // the main thread.
                        if (Build.VERSION.SDK_INT >= 33) {
                            context.registerReceiver(receiver, filter, null, null, 2)
                        } else {
                            context.registerReceiver(receiver, filter, null, null, 0)
                        }
                    }
                }
            }
        }

        // The guard for phase two. Both fields are set together at the end, so seeing both means
        // an earlier call finished, and the manifest is not loaded again.
        if (diComponent != null && audioModel != null) {
            Logger.warning("AAK | RentaNex | DI already set up for featureId: $featureId")
            return
        }

        // The feature's own component, from which every value below is taken. Nothing is stored
        // until the end, so an exception partway through leaves the feature unset and a later call
        // can retry.
        val i = RentaNexComponent(
            context,
            uiProvider,
            hostProvider,
            featureId,
        )

        // The dispatcher provider comes from the app-wide AppCore singleton, not the Luna
        // container. It is shared by the model, the file repository and the download source.
        val dispatcherProvider = AppCore.instance.dispatcherProvider
        val lunaAudio = i.getLuna()
        val qaApi = i.featureApi
        val sttClientHolder = i.localeProvider.value
        val audioPlaybackController = AudioAppStateProvider(i.playbackController.value.repository.value, 1)
        val sttRequestDecorator = AudioAppStateProvider(i.playbackController.value.repository.value, 0)
        val config = DataBridge(i.playbackController.value.repository.value, featureId)

        val voice2TextValidator = CompositeService(
            i.getAccountRepository(),
            i.getUserRepository(),
            i.getAgentsProvider().get(),
        )
        val shortcutsApi = AccountStateProvider(i.getAccountRepository(), 2)
        val removeFilesKnowledgeUseCase = AccountStateProvider(i.getAccountRepository(), 1)
        val removeUserSettingUseCase = AccountStateProvider(i.getAccountRepository(), 0)

        val fileManagerApi2 = EventChannelProvider(i.eventChannels, 1)

        val stateMapper = RepositoryAdapter(i.getUserRepository(), i.getAgentsProvider().get())

        val audioFileStore = AnalyticsTracker(i.httpClient.value)

        // Built on the speech recognizer's manifest repository and passed to AudioModel.
        val audioServiceLauncher = AudioServiceLauncher(i.speechRecognizer.value.manifestRepository.value)

        // Session callbacks from the component, handed to AudioModel right after its agent
        // manager.
        val createSessionCallbacks = i.createSessionManager()

        val rentaNexValues = AgentsSource(i.getAgentsProvider().get())

        val agentsProvider3 = i.getAgentsProvider().get()
        val soundUtilityManager = i.featureFlags.value
        val stateMapper2 = DataBridge(i.getUserRepository(), i.getAgentsProvider().get())
        val manifestMapper = SourceMapper(ManifestSource(i.speechRecognizer.value.manifestRepository.value), 5)
        val defaultFactory = DefaultFactory(26)
        val dispatcherConfig = i.dispatcher.value

        // The session manager combines the agents provider, feature flags, a user/agents
        // DataBridge, a manifest mapper and a DefaultFactory(26). AudioModel receives it as
        // repositoryModule.
        val repositoryModule = AudioSessionManager(
            agentsProvider3,
            soundUtilityManager,
            stateMapper2,
            manifestMapper,
            defaultFactory,
            dispatcherConfig,
        )
        val voiceListener = EventChannelProvider(i.eventChannels, 2)

        // Touch the lazy repositories so they are initialized here
        i.speechRecognizer.value.manifestRepository.value
        val fallbackFactory = DefaultFactory(28)
        i.draneRixRepository.value
        val themesRepository = DraneRixHandler(28)
        i.draneRixRepository.value
        val queueApi = DraneRixAction(29)
        i.draneRixRepository.value
        val queueApi2 = DraneRixAction(28)
        i.draneRixRepository.value
        val draneRixOperation = DraneRixOperation(28)

        // The first action handler takes the component's audio service launcher. The second,
        // below, takes the feature API last instead. AudioModel receives them as resultAccessor
        // and audioButtonApi, in that order.
        val resultAccessor = AudioActionHandler(
            i.getLuna(),
            i.localeProvider.value,
            AccountStateProvider(i.getAccountRepository(), 1),
            i.audioServiceLauncher.value,
            i.dataStore.value,
            i.getAgentsProvider().get(),
        )

        val actionsLuna = i.getLuna()
        val actionsFeatureApi = i.featureApi
        val audioButtonApi = AudioActionHandler(
            actionsLuna,
            i.localeProvider.value,
            AccountStateProvider(i.getAccountRepository(), 1),
            i.dataStore.value,
            i.getAgentsProvider().get(),
            actionsFeatureApi,
        )

        // These values are built from the agents provider, the session store, the player
        // repository and the HTTP client.
        val sessionBridge = StateBridge(i.getAgentsProvider().get(), i.sessionStore.value)
        val playerAdapter = RepositoryAdapter(i.playerModule.value.playerRepository.value, i.httpClient.value)
        val eventChannels = i.eventChannels

        // The audio-file downloads' records and network source; the background download worker
        // reads this repository through WorkerDependencies.
        val fileRepository = FileRepository(
            context,
            dispatcherProvider,
            featureId,
            DownloadRepository(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("aak_files_$featureId") }),
            DownloadSource(Retrofit.Builder().baseUrl("https://undefined/").client(i.httpClient.value).build().create(FileDownloadApi::class.java), dispatcherProvider),
        )
        // The repository keeps its records in a preferences file named "aak_files_" plus the
        // feature id, so each id gets its own file. It is installed for the background download
        // worker here, before FeatureRepository can schedule any work.
        WorkerDependencies.install(fileRepository)
        // Pairs WorkManager with the file repository. The same instance is passed to AudioModel
        // twice.
        val downloads = FeatureRepository(WorkManager.getInstance(context), fileRepository)

        // Positional like LunaModule above. The three AccountStateProvider, two
        // AudioAppStateProvider, two EventChannelProvider and two DraneRixAction values share
        // types, so their order can only be checked against the AudioModel constructor.
        val model = AudioModel(
            dispatcherProvider,
            lunaAudio,
            lazy { i.agents.agentManager },
            createSessionCallbacks,
            downloads,
            AppKitModuleHolder(),
            AppKitModuleHolder(),
            AppKitModuleHolder(),
            i.featureFlags.value,
            i.dataStore.value,
            i.dataStore.value,
            i.dataStore.value,
            StateProviderHolder(eventChannels),
            audioServiceLauncher,
            fallbackFactory,
            i.featureFlags.value,
            audioFileStore,
            themesRepository,
            draneRixOperation,
            queueApi,
            queueApi2,
            AudioAppInitValues(),
            repositoryModule,
            StateProviderHolder(eventChannels),
            resultAccessor,
            audioButtonApi,
            MessageClipboardCopier(i.getAgentsProvider().get(), ClipboardContext(context, context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager), i.notificationManager.value as NotificationManager),
            downloads,
            i.agents.uiEvents,
        )

        // The hooks are assigned on AudioAppHooks rather than on this instance, so the last
        // feature to finish setup owns both player hooks.
        AudioAppHooks.playerHook = PlayerHook(i.playerModule.value.playerRepository.value, 0)
        AudioAppHooks.playerStateHook = PlayerHook(i.playerModule.value.playerRepository.value, 1)

        // Both fields are published only after the whole graph is built, so the guard above never
        // sees a half-built pair.
        diComponent = i
        audioModel = model
        Logger.info("AAK | RentaNex | DI set up successfully for featureId: $featureId")

        // The manifest is loaded after the model is published, and the title and image getters
        // depend on it.
        audioModel?.loadManifest(featureId)
    }

    /**
     * Each call returns a new fragment that carries only the feature id and debug options as
     * arguments. The fragment looks everything else up by that id.
     */
    override suspend fun createFragment(): Fragment {
        Logger.debug("AAK | RentaNex | getUI for featureId: $featureId")
        val fragment: Fragment = RentaNexFragment()
        fragment.arguments = bundleOf(
            "featureId" to featureId,
            "debugOptions" to debugOptions,
        )
        return fragment
    }

    /**
     * Emits without suspending, and the result of tryEmit is ignored. Before setup there are no
     * channels and nothing is emitted.
     */
    override fun refresh() {
        diComponent?.eventChannels?.let { channels ->
            channels.events.tryEmit(RefreshRequested)
        }
    }

    /**
     * The registry is keyed by plugin class. The safe cast yields null when the entry is missing
     * or of another type, and then the answer is false.
     */
    override suspend fun isPluginInstalled(): Boolean {
        return (AppCore.instance.pluginRegistry.plugins[AudioPlugin::class.java] as? AudioPlugin) != null
    }

    /**
     * The action id is forwarded to the shortcut dispatcher's event channel without suspending. If
     * setup has not run or the dispatcher is null, nothing is emitted.
     */
    override fun triggerShortcutAction(shortcutActionId: String, callback: ShortcutActionCallback) {
        Logger.debug("RentaNexFragment Triggering shortcut action: $shortcutActionId")

        diComponent?.shortcutActionDispatcher?.value?.let { shortcutDispatcher ->
            shortcutDispatcher.eventChannels.shortcutActionIds.tryEmit(shortcutActionId)
        }
    }

    /**
     * Starts false. Only initialize sets it true, and release sets it false.
     */
    private val activeState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    companion object {
        // A concurrent map keyed by feature id. @JvmField exposes it to Java as a static field.
        @JvmField
        val featureCache = ConcurrentHashMap<String, AudioAppFeature>()

        /** Sets [featureId] up through RentaNex.initialize (one feature per id, its dependencies built once). */
        suspend fun register(context: Context, featureId: String) =
            RentaNex(0).initialize(context, featureId)

        // Delegates to the setup class's requireFeatureKit, and @JvmStatic exposes it to Java as a
        // static method.
        @JvmStatic
        fun getFeature(featureId: String): AudioAppFeature = RentaNex.requireFeatureKit(featureId)
    }
}
