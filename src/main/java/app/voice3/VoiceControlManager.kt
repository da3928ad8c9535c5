/*
 * Decides which voice configuration the recognizer uses and applies it, running every step through
 * one queue. enqueue creates a lazily started job on a supervised scope and emits it into channel;
 * the collector that initialize starts joins each job in turn, so queued actions run one at a time
 * in the order they were emitted. initialize also subscribes to download events, external-pack
 * state, LanguageSelected events, additional-pack state and feature changes, and each of these
 * queues its own action. applyVoiceConfiguration gets a configuration from fetchVoiceConfig: the
 * cloud pack if it is downloaded, otherwise a stored version of it, otherwise the external pack.
 * The first time it initializes the recognizer, and after that it updates it only when the
 * configuration differs from latestDevice. The flags configured, ixmeLinLoaded and isInitialized
 * carry state between these queued actions.
 */
package app.voice3

import device.activation.DeviceActivationControl
import android.content.Context
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import app.di12.AppContainer
import app.state.SensorStateHub
import app.state.StateHolder
import app.injection.StoreDependencies
import dispatchers.CoroutineDispatchers
import app.command.model.DownloadStatus
import app.battery2.FlowMapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import app.appkit2.LanguageSelected
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger2
import app.voicecontrol.repository.VoiceControlRepository
import app.command.CloudIxmeLin
import app.command.ExternalIxmeLin
import app.command.VoiceConfiguration
import ixmelin.DeviceDataSourceHolder as RenteniaDeviceHolder
import ixmelin.VoiceControlManager as RenteniaSdkRepository
import ixmelin.VoiceConfigProvider
import ixmelin.VoiceControlRepositoryImpl
import ixmelin.IxmeLinManifestFetcher
import ixmelin.IxmeLinDownloader as IxmeLinRepository
import ixmelin.loadVoiceVersionMap

class VoiceControlManager(
    val context: Context,
    val ixmeLinRepository: IxmeLinRepository,
    val voiceConfigurationRepository: VoiceConfigProvider,
    val manifestRepository: IxmeLinManifestFetcher,
    val renteniaSdkRepository: RenteniaSdkRepository,
    val deviceRepository: RenteniaDeviceHolder,
    val voiceControlRepository: VoiceControlRepository,
    val ixmeLinDownloadManager: IxmeLinDownloadManager,
    val coroutineDispatchers: CoroutineDispatchers,
    val voiceControlDataSource: SensorStateHub,
    val additionalConfigsDataSource: StateHolder,
) {

    /**
     * Stays false until the first successful applyVoiceConfiguration has called initVoiceControl,
     * and later calls take the updateVoiceConfiguration branch instead.
     */
    var configured = false

    /**
     * Guards initialize so its subscriptions are made only once. enqueue calls initialize on every
     * call, and after the first one those calls only log.
     */
    var isInitialized = false

    var configInited = false

    /**
     * Set true when the resolved cloud pack is already downloaded and false when a download had to
     * be started. With cloud loading off it shows whether an external configuration was found.
     */
    var ixmeLinLoaded = false

    var pendingJob: Job? = null

    var activeJob: Job? = null

    /**
     * The collector that joins queued jobs one by one.
     */
    var configJob: Job? = null

    var downloadJob: Job? = null

    var deviceJob: Job? = null

    /** Collector of the recognizer's commands, replaced on every enable. */
    var commandSubscriptionJob: Job? = null

    /** Collector of the recognizer's wake-word detections, replaced on every enable. */
    var hotwordSubscriptionJob: Job? = null

    /**
     * Set by enable (before the configuration check) and cleared by disable; the voice-pack
     * handlers queue enable again only while it is set.
     */
    var analyticsEnabled = false

    /** The disable action's name for [analyticsEnabled]. */
    var isListeningForAnalytics: Boolean
        get() = analyticsEnabled
        set(value) {
            analyticsEnabled = value
        }

    /** The recognizer side that enable and disable switch on and off. */
    val voiceSdkRepository: RenteniaSdkRepository
        get() = renteniaSdkRepository

    /** The recognizer side as the disable and recognition actions name it. */
    val voiceRecognitionRepository: RenteniaSdkRepository
        get() = renteniaSdkRepository

    /**
     * Swallows any uncaught exception from the scope's coroutines. A failed action therefore ends
     * quietly, and because join does not rethrow the failure, the queue collector goes on to the
     * next job.
     */
    val mutex = CoroutineExceptionHandler { _, _ -> }

    /**
     * Resolved on first use, and throws ClassCastException if coroutineDispatchers is not a
     * StoreDependencies.
     */
    val mutex2: Lazy<CoroutineContext> = lazy<CoroutineContext> {
        (coroutineDispatchers as StoreDependencies).dispatcher
    }

    /**
     * SupervisorJob keeps one failing child from cancelling the other queued jobs and the
     * subscriptions.
     */
    private val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + mutex) }

    /**
     * The unbounded extra buffer lets tryEmit in enqueue succeed without suspending while the
     * collector is still busy with earlier jobs.
     */
    val channel = MutableSharedFlow<Job>(extraBufferCapacity = Int.MAX_VALUE)

    init {
        // Must stay below the property initializers, because Kotlin runs initializers and init
        // blocks in text order and initialize needs channel, scope and mutex2 to be set.
        initialize()
    }

    companion object {
        @JvmStatic
        fun notifyAnalytics(manager: VoiceControlManager, key: String, enabled: Boolean) {
            // Returns without doing anything when the device has no service registered as
            // DeviceActivationControl.
            val service = AppContainer.rentaNex.device.services[DeviceActivationControl::class.java]
            val activationControl = service as? DeviceActivationControl ?: return
            activationControl.setAutoConnect(key, enabled)
        }
    }

    /**
     * A command or wake word was heard: the headset runs the command named [type] and, when
     * [prompt] is set, plays its prompt (see [notifyAnalytics]).
     */
    fun handleRecognition(type: String, prompt: Boolean) = notifyAnalytics(this, type, prompt)

    // Actions are started lazily and run one after another by the queue collector.
    @Synchronized
    fun enqueue(block: suspend CoroutineScope.() -> Unit) {
        initialize()
        // CoroutineStart.LAZY keeps the block from running until the collector's join starts it,
        // and that is what gives one-at-a-time, emit-order execution.
        val job = getScope().launch(
            mutex2.value,
            CoroutineStart.LAZY,
            block
        )
        channel.tryEmit(job)
    }

    /**
     * Looks up the cloud pack for the connected device's language. It uses the pack if it is
     * already downloaded; if not, it starts a download and meanwhile tries the newest version
     * already stored for that language, returning null if none can be applied.
     */
    suspend fun resolveIxmeLin(refresh: Boolean): VoiceConfiguration? {
        val language = VoiceLanguage(ble.DeviceBleManager.getInstance().appKitDevice.getDeviceInfo().language)
        val downloadedIxmeLin = manifestRepository.resolveIxmeLin(refresh, language)

        if (downloadedIxmeLin == null) {
            Logger2.instance.debug("VoiceControlManager | Missing Cloud Voice Pack for the current device!")
            return null
        }

        val ixmeLinState = applyIxmeLin(downloadedIxmeLin)
        if (ixmeLinState != null) {
            ixmeLinLoaded = true
            Logger2.instance.debug("VoiceControlManager | Proper Voice Pack is already downloaded.")
            return ixmeLinState
        }

        ixmeLinLoaded = false
        Logger2.instance.debug("IxmeLinDownloadManagerImpl | downloadIxmeLin: $downloadedIxmeLin.")
        // The download runs separately and its completion comes back through downloadEvents, which
        // queues IxmeLinDownloadedContinuation.
        ixmeLinDownloadManager.startDownload(downloadedIxmeLin, true)

        val managerDispatchers = ixmeLinRepository.coroutineDispatchers as StoreDependencies
        val result2 = withContext(managerDispatchers.dispatcher) {
            ixmeLinRepository.loadVoiceVersionMap()
        }

        // The version map is keyed by language, and a language with no stored versions yields null
        // here.
        val versions = result2[language]
        // Falls back to the newest version that is already stored for the language.
        val version = versions?.maxByOrNull { it.version }
        if (version == null) {
            Logger2.instance.debug("VoiceControlManager | Missing Voice Pack in the memory.")
            return null
        }

        Logger2.instance.debug("VoiceControlManager | Using temporary Voice Pack version: $version.")
        // Same pack but pinned to the stored version. applyIxmeLin still returns null unless
        // that version and the additional packs report DOWNLOADED.
        val temporaryIxmeLin = CloudIxmeLin(
            downloadedIxmeLin.language,
            version,
            downloadedIxmeLin.wakeWordsModelUrl,
            downloadedIxmeLin.keyWordsModelUrl,
            downloadedIxmeLin.regularIxmeLin,
            downloadedIxmeLin.additionalVoicePacks,
        )
        return applyIxmeLin(temporaryIxmeLin)
    }

    fun enable() {
        Logger2.instance.debug("VoiceControlManager | enable, add to queue.")
        // The continuation runs inside the queue, after any actions queued before it.
        enqueue { EnableVoiceControlContinuation(this@VoiceControlManager)() }
    }

    /**
     * Builds a configuration only when the status check for the pack's language, version and
     * additional packs gives DOWNLOADED, and returns null for any other status. Both the check and
     * the build run on their repositories' own dispatchers.
     */
    suspend fun applyIxmeLin(cloudIxmeLin: CloudIxmeLin): VoiceConfiguration? {
        val ixmeLinStatus = (ixmeLinRepository.coroutineDispatchers as StoreDependencies).dispatcher
        val downloaded = withContext(ixmeLinStatus) {
            ixmeLinRepository.ixmeLinStatus(
                cloudIxmeLin.language,
                cloudIxmeLin.version,
                cloudIxmeLin.additionalVoicePacks
            )
        }

        if (downloaded == DownloadStatus.DOWNLOADED) {
            val vc = voiceConfigurationRepository
            val configDispatchers = vc.coroutineDispatchers as StoreDependencies
            val result = withContext(configDispatchers.dispatcher) {
                vc.createVoiceConfiguration(cloudIxmeLin)
            }
            return result
        } else {
            return null
        }
    }

    suspend fun loadExternalVoiceConfig(): VoiceConfiguration? {
        val voiceControlDataSource =
            (voiceControlRepository as VoiceControlRepositoryImpl).externalIxmeLinDataSource
        // The current external pack, and null means none is set.
        val externalConfig = voiceControlDataSource.player
        Logger2.instance.debug("VoiceControlManager | External Voice Configuration: $externalConfig.")

        if (externalConfig == null) {
            return null
        }

        val dispatchers = voiceConfigurationRepository
        val result =
            withContext((dispatchers.coroutineDispatchers as StoreDependencies).dispatcher) {
                dispatchers.createExternalVoiceConfiguration(externalConfig)
            }

        return result
    }

    fun getScope(): CoroutineScope {
        return scope.value
    }

    /**
     * Example: with cloud loading on, no downloaded pack and no stored version for the language,
     * resolveIxmeLin returns null and the external pack is tried. In that path ixmeLinLoaded keeps
     * the false value that resolveIxmeLin set.
     */
    suspend fun fetchVoiceConfig(refresh: Boolean): VoiceConfiguration? {
        val isCloudEnabled = (voiceControlRepository as VoiceControlRepositoryImpl).getProperties().autoLoadNetworkIxmeLin

        // With cloud disabled, only the external pack is used and ixmeLinLoaded reflects whether
        // it was found.
        if (!isCloudEnabled) {
            val config = loadExternalVoiceConfig()
            ixmeLinLoaded = config != null
            return config
        }

        val resolution = resolveIxmeLin(refresh)
        if (resolution != null) {
            return resolution
        } else {
            return loadExternalVoiceConfig()
        }
    }

    fun initialize() {
        Logger2.instance.debug("VoiceControlManager | initialize.")
        if (isInitialized) {
            Logger2.instance.debug("VoiceControlManager | already initialized, skip.")
            return
        }
        isInitialized = true

        // Calling cancel through ?. does nothing while no collector has been created yet.
        configJob?.cancel(null)
        val dispatchers = coroutineDispatchers as StoreDependencies
        configJob = channel
            .onEach { it.join() }
            .flowOn(dispatchers.dispatcher)
            .launchIn(getScope())

        downloadJob?.cancel(null)
        // Every finished download queues a continuation rather than acting at once, so it cannot
        // overlap a running apply.
        downloadJob = ixmeLinDownloadManager.downloadEvents
            .onEach { pack -> enqueue { IxmeLinDownloadedContinuation(this@VoiceControlManager)(pack) } }
            .launchIn(getScope())

        deviceJob?.cancel(null)
        val externalFlow = (voiceControlRepository as VoiceControlRepositoryImpl)
            .externalIxmeLinDataSource.state
        deviceJob = FlowMapper(externalFlow, 8)
            .flowOn(dispatchers.dispatcher)
            .onEach { pack -> if (pack is ExternalIxmeLin) enqueue { ExternalIxmeLinChangedContinuation(this@VoiceControlManager)(pack) } }
            .launchIn(getScope())

        val appKit = AppContainer.rentaNex
        // The device's voice language changes with LanguageSelected; the pack is resolved again then.
        FlowMapper(appKit.eventFlow.filterIsInstance<LanguageSelected>(), 6)
            .flowOn(dispatchers.dispatcher)
            .onEach { enqueue { if (voiceControlDataSource.isBusy()) applyVoiceConfiguration(true) } }
            .launchIn(getScope())

        FlowMapper(additionalConfigsDataSource.state, 6)
            .flowOn(dispatchers.dispatcher)
            .onEach { packs -> enqueue { VoicePacksUpdatedContinuation(this@VoiceControlManager)(packs as List<Any?>) } }
            .launchIn(getScope())

        appKit.features
            .drop(1)
            .onEach { features -> enqueue { VoiceListRefreshContinuation(this@VoiceControlManager)(features) } }
            .launchIn(getScope())
    }

    /**
     * Returns false only when no configuration could be found, and true once one has been
     * initialized, updated or found unchanged.
     */
    suspend fun applyVoiceConfiguration(refresh: Boolean): Boolean {
        val resolvedPack = fetchVoiceConfig(refresh)
        if (resolvedPack == null) {
            return false
        }

        val repository = renteniaSdkRepository
        val dispatchers = repository.coroutineDispatchers as StoreDependencies
        val dispatcher = dispatchers.dispatcher

        if (configured) {
            // Example: if latestDevice already holds an equal configuration, nothing is emitted or
            // sent and true is returned.
            if (voiceControlDataSource.latestDevice.value != resolvedPack) {
                Logger2.instance.debug("VoiceControlManager | Set Voice Configuration.")
                Logger2.instance.debug("VoiceControlManager | Current config: ${voiceControlDataSource.latestDevice.value}.")
                Logger2.instance.debug("VoiceControlManager | New config: $resolvedPack.")

                // latestDevice is updated before the recognizer, so it already holds the new
                // configuration while updateVoiceConfiguration runs.
                voiceControlDataSource.latestDevice.emit(resolvedPack)
                withContext(dispatcher) {
                    repository.updateVoiceConfiguration(resolvedPack, context)
                }

            } else {
                Logger2.instance.debug("VoiceControlManager | No need to update Voice Configuration")
            }

            Logger2.instance.debug("VoiceControlManager | Voice Configuration is set")
            return true
        } else {
            Logger2.instance.debug("VoiceControlManager | Init Voice Control, isInitialized $configured.")
            withContext(dispatcher) {
                repository.initVoiceControl(resolvedPack, context)
            }
            voiceControlDataSource.latestDevice.emit(resolvedPack)
            // Set only after initVoiceControl returns. If that call throws, configured stays false
            // and the next apply tries to initialize again.
            configured = true
            Logger2.instance.debug("VoiceControlManager | Voice Configuration is set")
            return true
        }
    }
}
