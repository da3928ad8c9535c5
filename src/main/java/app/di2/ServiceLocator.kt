/*
 * Wires the voice-control object graph around one Context and VoiceController. Nearly every
 * dependency sits in a lazy whose provider is a ServiceInitializer, a ClientFactory or a
 * ComponentProvider with a fixed index. Building the locator only creates those lazies; each
 * provider runs on the first read of its value, and that read may build the lazies it depends on.
 * Private lazies are reached through typed getters. Three Lazy-typed views at the end return
 * existing lazies instead of adding new ones.
 */
package app.di2

import android.content.Context
import coroutines.CoroutineDispatchers
import app.state.SensorStateHub
import app.appkit2.LogLevel
import providers.ServiceInitializer
import app.voice4.VoiceController
import app.voice3.VoiceControlManager
import app.voicecontrol.repository.VoiceControlRepository
import app.voice.events.VoiceControlEventObserver
import app.voicecontrol2.DataSourceCarrier
import app.voicecontrol2.VoiceRepositoryHolder
import usecases.DataSourceObserver

/**
 * Only context, stt and the two flags become fields; logLevel goes straight into the logger's
 * ClientFactory.
 */
class ServiceLocator(
    context: Context,
    stt: VoiceController,
    enableLogging: Boolean,
    enableTelemetry: Boolean,
    logLevel: LogLevel
) {
    val context = context
    @JvmField
    val speechToText = stt
    /**
     * Cases 16, 19 and 21 take both flags, telemetry first.
     */
    val enableLogging = enableLogging
    val enableTelemetry = enableTelemetry
    private val coroutineDispatchers =
        lazy(
            ServiceInitializer(
                15
            )
        )
    /**
     * Case 17 casts this to VoiceSession?, so a null value passes there.
     */
    val sessionManager =
        lazy(
            ServiceInitializer(
                16
            )
        )
    /**
     * The one FlowChannels shared by cases 3, 4 and 17.
     */
    val deviceRepository =
        lazy(
            ServiceInitializer(
                18
            )
        )
    /**
     * Read as DeviceApiDataSource by cases 5, 16, 17, 19 and 20, which all get the same object.
     */
    val deviceApiDataSource =
        lazy(
            ServiceInitializer(
                19
            )
        )
    @JvmField
    val networkSource =
        lazy(
            ServiceInitializer(
                20
            )
        )
    /**
     * Case 18 and playerState both read this, so they see one PlayerState.
     */
    val localSource =
        lazy(
            ServiceInitializer(
                21
            )
        )
    private val dataSource =
        lazy(
            ServiceInitializer(
                22
            )
        )
    /**
     * Cases 1 and 21 share this StateHolder.
     */
    val settingsSource =
        lazy(
            ServiceInitializer(
                23
            )
        )
    /**
     * Case 17 reads this as a VoiceConfigurationMapper.
     */
    val wakeLockManager =
        lazy(
            ServiceInitializer(
                24
            )
        )
    /**
     * Holds the CommandResourcesViewStateMapper from case 15.
     */
    val notificationHelper =
        lazy(
            ComponentProvider(
                this,
                15
            )
        )
    /**
     * Cases 14 and 16 cast this value to CoreModule and read its moshi and retrofit lazies.
     */
    val logger =
        lazy(
            ClientFactory(
                logLevel,
                0
            )
        )
    /**
     * Built by case 14. Cases 16 and 19 read it, and case 19 takes fileStorage and fileRepository
     * from it.
     */
    val filesModule =
        lazy(
            ComponentProvider(
                this,
                14
            )
        )
    @JvmField
    val apiModule =
        lazy(
            ComponentProvider(
                this,
                16
            )
        )
    /**
     * speechPresenter, speechHandler and voiceControlManager all end up holding this one object.
     */
    @JvmField
    val networkHandler =
        lazy(
            ComponentProvider(
                this,
                17
            )
        )
    /**
     * Private; cases 1, 5, 6, 8, 9 and 15 read it through getUseCases.
     */
    private val useCases =
        lazy(
            ComponentProvider(
                this,
                18
            )
        )
    val voiceController =
        lazy(
            ComponentProvider(
                this,
                19
            )
        )
    val eventSource =
        lazy(
            ComponentProvider(
                this,
                20
            )
        )
    val stateRepository =
        lazy(
            ComponentProvider(
                this,
                21
            )
        )
    val speechHandler =
        lazy(
            ComponentProvider(
                this,
                22
            )
        )
    /**
     * Index 0 builds a IxmeLinFilter, and case 19 casts this value to that type.
     */
    val speechPresenter =
        lazy(
            ComponentProvider(
                this,
                0
            )
        )
    /**
     * Private; read by getVoiceControlManager, which cases 2, 5 and 13 and eventObserver all call.
     */
    private val voiceControlManager =
        lazy(
            ComponentProvider(
                this,
                1
            )
        )
    @JvmField
    val resourceProvider =
        lazy(
            ServiceInitializer(
                17
            )
        )
    /**
     * Reading this first builds voiceControlManager and observeState, then returns a
     * VoiceSessionViewModel.
     */
    val viewModelFactory =
        lazy(
            ComponentProvider(
                this,
                2
            )
        )
    val stateFlowHandler =
        lazy(
            ComponentProvider(
                this,
                3
            )
        )
    @JvmField
    val helperRepository =
        lazy(
            ComponentProvider(
                this,
                4
            )
        )
    val speechRecognizerUseCase =
        lazy(
            ComponentProvider(
                this,
                5
            )
        )
    val shortcutHandler =
        lazy(
            ComponentProvider(
                this,
                6
            )
        )
    val observeState =
        lazy(
            ComponentProvider(
                this,
                7
            )
        )

    // The lazy is not kept, so its provider never runs.
    init {
        lazy(
            ComponentProvider(
                this,
                8
            )
        )
    }

    val commandHandler =
        lazy(
            ComponentProvider(
                this,
                9
            )
        )
    val viewStateMapper =
        lazy(
            ComponentProvider(
                this,
                10
            )
        )
    val volumeController =
        lazy(
            ComponentProvider(
                this,
                11
            )
        )

    // These lazies are not kept, so their providers never run.
    init {
        lazy(
            ComponentProvider(
                this,
                12
            )
        )
        lazy(
            ComponentProvider(
                this,
                13
            )
        )
    }

    /**
     * Each getter reads its private lazy and casts the value. The first call builds the object,
     * later calls return the same one, and a wrong type throws ClassCastException.
     */
    fun getCoroutineDispatchers(): CoroutineDispatchers {
        return coroutineDispatchers.value as CoroutineDispatchers
    }

    /**
     * The SensorStateHub comes from dataSource's ServiceInitializer and is shared by cases 1, 7,
     * 10, 11, 12, 13, 18 and 19.
     */
    fun getDataSource(): SensorStateHub {
        return dataSource.value as SensorStateHub
    }

    fun getVoiceControlManager(): VoiceControlManager {
        return voiceControlManager.value as VoiceControlManager
    }

    /**
     * Index 18 builds an ixmelin.VoiceControlRepositoryImpl, which this cast reads as
     * VoiceControlRepository.
     */
    fun getUseCases(): VoiceControlRepository {
        return useCases.value as VoiceControlRepository
    }

    /**
     * Typed views that app.voice.VoiceControlManager reads: the use cases holder (index 9) and
     * two holders of the voice-control data source (indexes 10 and 11). They share the lazies
     * above, so no second instance is built; a provider of another type throws ClassCastException
     * on read.
     */
    @Suppress("UNCHECKED_CAST")
    internal val voiceRepository: Lazy<VoiceRepositoryHolder>
        get() = commandHandler as Lazy<VoiceRepositoryHolder>

    @Suppress("UNCHECKED_CAST")
    val dataSourceHolder: Lazy<DataSourceObserver>
        get() = viewStateMapper as Lazy<DataSourceObserver>

    @Suppress("UNCHECKED_CAST")
    val eventChannel: Lazy<DataSourceCarrier>
        get() = volumeController as Lazy<DataSourceCarrier>

    /** The command-resources mapper (index 15) that the voice-control screen's command list reads. */
    val commandsResourcesViewStateMapper: voicecommands.CommandResourcesViewStateMapper
        get() = notificationHelper.value as voicecommands.CommandResourcesViewStateMapper

    /** Receives the app kit events for the voice-control manager; built on its first read. */
    val eventObserver: Lazy<VoiceControlEventObserver> = lazy {
        // The first read of eventObserver builds the case 1 chain unless getVoiceControlManager
        // has already run.
        VoiceControlEventObserver(getVoiceControlManager())
    }

    /** The player state ([localSource]) the current voice pack is set on. */
    val playerState: app.state.PlayerState
        get() = localSource.value as app.state.PlayerState
}
