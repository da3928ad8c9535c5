/*
 * Process-wide entry point for voice control: it checks hardware support, wires a ServiceLocator
 * into a lazily created VoiceControlRegistry during initialize(), and then serves flows, command
 * mapping and recognition control out of that locator. initialize() must run before any member
 * that reads config, because config throws until the dispatcher is set. Voice-pack emission and
 * app kit event collection run in the registry's coroutine scope, and the initialized flow turns
 * true only after every setup step has finished.
 */
package app.voice

import android.content.Context
import app.appkit2.FeatureId
import app.command.VoiceControlCommandResources
import app.command.model.LabeledItem
import app.command.model.RemoteCommand
import app.di2.ServiceLocator
import app.language.ComposeDialogFragment as ReadableCallbacks
import app.logging.Logger
import app.logging.LoggerImpl
import app.di12.AudioModel
import app.voice.events.VoiceControlEventObserver
import app.voice4.VoiceController
import app.state.PlayerState
import app.state.RepositoryHolder
import app.state.StateHolder
import app.voicecontrol2.VoiceControlInitializer
import registry.ScanConfigAccess
import voicecommands.CommandResourcesViewStateMapper
import ixmelin.VoiceControlRepositoryImpl as IxmeLinRepository
import device.activation.DeviceActivationControl
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object VoiceControlManager {

    /**
     * True only when the device exposes a DeviceActivationControl and the scan config holds a
     * VoiceController; initialize() rechecks both and throws if either is missing.
     */
    @JvmStatic
    val isSupported: Boolean
        get() = (AudioModel.instance
            .device[DeviceActivationControl::class.java] as? DeviceActivationControl) != null &&
                (ScanConfigAccess.scanConfig.findInstanceOf(VoiceController::class.java) != null)

    /** Whether voice control has been initialized (set last by [initialize], cleared on release). */
    val initialized: kotlinx.coroutines.flow.StateFlow<Boolean>
        get() = VoiceControlRegistry.initializedFlow

    /**
     * Re-emits a snapshot of the registry's additional voice packs into the settings StateHolder,
     * the same step initialize() runs; config is read inside the launched coroutine, so calling
     * this before initialize() fails in that coroutine rather than at the call site.
     */
    fun launchAdditionalConfig() {
        instance.scope.launch {
            val voicePacksHolder = config.settingsSource.value as StateHolder
            val voicePacks = VoiceControlRegistry.additionalVoicePacks.toList()
            Logger.instance.debug("AdditionalConfig | IxmeLin | setAdditionalVoicePacks: " + voicePacks.size)
            voicePacksHolder.state.emit(voicePacks)
        }
    }

    /**
     * Backed by the registry's dispatcher, which initialize() assigns before any of its own reads.
     */
    val config: ServiceLocator
        get() = instance.dispatcher
            ?: throw IllegalStateException("Not initialized! Call initialize() first")

    // Lazily created registry, guarded by double-checked locking
    val instance: VoiceControlRegistry
        @Synchronized get() = VoiceControlRegistry.instance ?: synchronized(this) {
            VoiceControlRegistry.instance ?: VoiceControlRegistry().also { VoiceControlRegistry.instance = it }
        }

    /**
     * The purchase check's return value is discarded here, and each call returns a new
     * ReadableCallbacks.
     */
    @Throws(ExperienceNotPurchasedException::class)
    suspend fun initVoiceControl(): ReadableCallbacks {
        AudioModel.instance.ensureExperiencePurchased(FeatureId.VOICE_CONTROL.id)
        return ReadableCallbacks()
    }

    /**
     * Delegates to the mapper held in notificationHelper with null as the third argument; the cast
     * throws if that holder carries another type.
     */
    fun dispatchCommand(item: LabeledItem?, command: RemoteCommand): VoiceControlCommandResources {
        val vc = (config.notificationHelper.value as CommandResourcesViewStateMapper).mapCommand(item, command, null)
        return (vc)
    }

    /**
     * Sets VoiceControlRegistry.initialized only when the purchase check returns true; any
     * Exception is logged and swallowed, so a VoiceId failure does not abort initialize().
     */
    suspend fun initVoiceId() {
        try {
            val isSpeakerEnrolledExperience =
                AudioModel.instance.ensureExperiencePurchased(FeatureId.VOICE_ID.id)

            if (isSpeakerEnrolledExperience) {
                VoiceControlRegistry.initialized = true
            }
        } catch (e: Exception) {
            Logger.instance.errorWithCause("VoiceId initialization failed", e)
        }
    }

    @Throws(ExperienceNotHardwareSupportedException::class)
    suspend fun initialize(context: Context) {
        // Reading instance creates the registry if none exists yet, so its scope is available for
        // the launches below.
        val registry = instance
        val sdkExperienceController = AudioModel.instance

        val voiceController = ScanConfigAccess.scanConfig.findInstanceOf(VoiceController::class.java)

        // Throws before any setting is updated or the locator is built, so config stays unset on
        // this path.
        if (!this.isSupported || voiceController == null) {
            throw ExperienceNotHardwareSupportedException(
                "Voice Control is not supported!",
                FeatureId.VOICE_CONTROL.id
            )
        }

        val appContext = context.applicationContext

        val feat1 = sdkExperienceController.updateSetting(
            FeatureId.VOICE_CONTROL,
            FeatureId.REGULAR_RECOGNITION
        )

        val feat2 = AudioModel.instance.updateSetting(
            FeatureId.VOICE_CONTROL,
            FeatureId.HOT_WORDS_RECOGNITION
        )

        val coreLogLevel = LoggerImpl.logLevel

        // Every later step reads config, so the dispatcher has to be assigned here first; the
        // hot-word setting result is passed ahead of the regular-recognition one.
        registry.dispatcher = ServiceLocator(
            appContext,
            voiceController,
            feat2,
            feat1,
            coreLogLevel
        )

        instance.scope.launch {
            val voicePacksHolder = config.settingsSource.value as StateHolder
            val voicePacks = VoiceControlRegistry.additionalVoicePacks.toList()
            Logger.instance.debug("AdditionalConfig | IxmeLin | setAdditionalVoicePacks: " + voicePacks.size)
            voicePacksHolder.state.emit(voicePacks)
        }

        val options = VoiceControlRegistry.queue
        // A null queue leaves the player state untouched; otherwise the player and its state flow
        // both receive the same options.
        if (options != null) {
            val optionsHolder = config.localSource.value as PlayerState
            optionsHolder.player = options
            optionsHolder.state.value = options
        }

        (config.networkSource.value as RepositoryHolder).repository = VoiceControlRegistry.actionConfig

        (config.speechRecognizerUseCase.value as VoiceControlInitializer).initialize()

        // The observer is created before the app kit events are collected
        config.eventObserver.value
        // Collection runs in the registry scope, forwarding each event to
        // VoiceControlEventObserver until the scope is cancelled or the flow completes.
        AudioModel.instance.eventFlow
            .onEach { event -> VoiceControlEventObserver.onEvent(event) }
            .launchIn(registry.scope)

        initVoiceId()

        // Set last, so observers of initialized see true only after every step above has
        // completed; an exception earlier leaves the flow unchanged.
        VoiceControlRegistry.initializedFlow.value = true
    }

    /**
     * The cast throws ClassCastException unless the repository is a IxmeLinRepository; null
     * states are dropped.
     */
    fun observeState() =
        (config.voiceRepository.value.repository as IxmeLinRepository).let { repository ->
            repository
                .voiceControlDataSource
                .latestDevice
                .asStateFlow()
                .filterNotNull()
                .map { repository.toVoiceControlViewState(it) }
        }

    /**
     * Read-only view of the data source's busy flag; it reads config, so it throws if called
     * before initialize().
     */
    fun getRecognitionFlow() =
        config.dataSourceHolder.value.dataSource.busy.asStateFlow()

    fun getPlaybackFlow() = config.eventChannel.value.dataSource.errorState.filterNotNull()

    /**
     * The shared connection flow of the voice control feature (ConnectionFlowProvider, for
     * VoiceControlFeature and VoiceControlStateProvider): whether voice control is set up, i.e.
     * [initialized]; readable before initialize(), unlike the flows read through [config].
     */
    fun getConnectionFlow(): kotlinx.coroutines.flow.StateFlow<Boolean> = initialized

    /** Recognition control (AgentManager): recognition is on while the data source's busy flag is. */
    val controller: RecognitionControl
        get() = RecognitionControl(config.dataSourceHolder.value.dataSource)

    /**
     * Each access to controller builds a new instance around whichever data source the locator
     * holds at that moment.
     */
    class RecognitionControl(private val dataSource: app.state.SensorStateHub) {
        // The returned state holds the hub's busy flow itself, so isEnabled follows it live
        // instead of capturing one value.
        fun getRecognitionState() = RecognitionState(dataSource.busy)
    }

    class RecognitionState(val isEnabled: kotlinx.coroutines.flow.StateFlow<Boolean>)
}
