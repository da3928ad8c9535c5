package app.rentenia.session

import galvozo.GalvozoPlugin
import com.rentenia.earbuds.domain.exceptions.DeviceInteractorIsNotAvailableException
import com.rentenia.sdk.android.Rentenia
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.external.plugin.ConfigSupported
import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import com.rentenia.sdk.android.exceptions.api.DeviceConnectionException
import devices.DeviceProfile
import headphone.playback.ConnectedState
import headphone.playback.DisconnectedError
import headphone.playback.SavePresetContinuation
import rentenia.device.DeviceConfigs
import rentenia.device.EventBus
import domain.SessionApi
import jieli.JieLiPlugin
import logging.Logger
import app.experience.storage.DeviceInfoCache
import app.build.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single as C_2
import java.util.UUID

/**
 * Picks a device interactor and registers vendor plugins on it. JieLi or Galvozo plugins are
 * registered only when the profile spec enables that vendor and the device chipset is in that
 * vendor's set.
 */
class DeviceSessionManager(
    val jieLiPlugin: JieLiPlugin,
    val galvozoPlugin: GalvozoPlugin,
    val rentenia: Rentenia,
    val devicePreferences: DeviceInfoCache,
    val appStateRepository: EventBus,
    val schedulerProvider: SchedulerProvider,
    val appProperties: DeviceProfile,
) : SessionApi {

    /**
     * Becomes true after rentenia.init() completes in initSdk, and is overwritten by observeApi.
     */
    var sdkReady = false

    val jieLiChipsets = setOf(
        ChipsetType.JL7006,
        ChipsetType.JL7016,
        ChipsetType.JL7018,
        ChipsetType.JL7096,
        ChipsetType.JL7103,
        ChipsetType.JL7106,
    )

    val galvozoChipsets = setOf(ChipsetType.BT897X)

    /**
     * Reads the current connection state once. Every failure path ends in
     * DeviceInteractorIsNotAvailableException, so callers handle a single exception type.
     */
    override fun fetchApi(): C_2<Api> = try {
        when (val connectionState = appStateRepository.currentState().connectionState) {
            is ConnectedState -> {
                val session = connectionState.source
                // Only a SavePresetContinuation session carries an interactor. A connected state
                // with any other session is reported as not initialized.
                if (session is SavePresetContinuation) {
                    C_2.just(session.interactor.getApi())
                } else {
                    C_2.error(DeviceInteractorIsNotAvailableException(message = "Device is not initialized!"))
                }
            }
            else -> C_2.error(DeviceInteractorIsNotAvailableException(message = "Device is not connected!"))
        }
    } catch (sdk: DeviceConnectionException) {
        Logger.e("Get api!", sdk)
        // The state is reset (to the failed connection) only while it is connected; any other
        // state is left as is.
        val state = appStateRepository.currentState()
        if (state.connectionState is ConnectedState) {
            appStateRepository.dispatch { current -> current.copy(connectionState = DisconnectedError.INSTANCE) }
        }
        // The SDK exception is logged here but not attached as the cause. The branch below does
        // attach it.
        C_2.error(DeviceInteractorIsNotAvailableException(message = "Device api unavailable!"))
    } catch (t: Exception) {
        // This branch is reached only by exceptions other than DeviceConnectionException, because
        // the earlier catch matches first.
        Logger.e("Get api!", t)
        val state = appStateRepository.currentState()
        if (state.connectionState is ConnectedState) {
            appStateRepository.dispatch { current -> current.copy(connectionState = DisconnectedError.INSTANCE) }
        }
        C_2.error(DeviceInteractorIsNotAvailableException(cause = t))
    }

    /**
     * The resulting availability flag is written into sdkReady.
     */
    override fun observeApi() =
        fetchApi().subscribeOn(schedulerProvider.io).map { true }
            .doOnError { sdkReady = false }
            .map { available: Boolean -> sdkReady = available }

    /**
     * An empty config list is still passed to getInteractor.
     */
    fun connectInteractor(address: String): C_2<DeviceInteractor> {
        val configs = ArrayList<DeviceConfig>()
        // UUID.fromString throws IllegalArgumentException for a group id that is not a UUID
        // string. This loop runs before the try, so that error is not caught. With two groups,
        // configs holds both filtered lists in group order, and duplicates are kept.
        for (group in appProperties.getGroups().getSupportedGroups()) {
            configs.addAll(
                DeviceConfigs
                    .filterByModelNames(
                        DeviceConfigs.getConfigsForGroup(UUID.fromString(group.getId())),
                        appProperties.getGroups().getModelNames().toList()
                    )
            )
        }
        return try {
            val interactor = rentenia.getInteractor(address, configs)
            interactor.doOnSuccess { registerPlugins(it) }
        } catch (e: Exception) {
            Logger.e("Trying to init sdk.", e)
            // The sdk may not be initialized yet: initialize it, then ask for the interactor again.
            try {
                // The lookup is retried once, with the same configs, after init. A second failure
                // is returned as an error rather than thrown.
                initSdk()
                    .andThen(C_2.defer { rentenia.getInteractor(address, configs).doOnSuccess { registerPlugins(it) } })
            } catch (e2: Exception) {
                C_2.error(e2)
            }
        }
    }

    fun initSdk(): Completable {
        Logger.info("Trying to init sdk (version:${rentenia.version()})")
        // The logger is set up before init() runs.
        rentenia.setupLogger(2)
        return rentenia
            .init()
            .doOnComplete {
                sdkReady = true
                // The brand's JieLi headsets are found by the plugin's own BLE discovery.
                if (appProperties.getSpec().isJieLiSupported()) rentenia.registerDiscoveryPlugin(jieLiDiscovery)
            }
    }

    /** The JieLi plugin's discovery, registered once with the SDK (a set keeps it once). */
    private val jieLiDiscovery by lazy { jieLiPlugin.getDiscoveryPlugin() }

    /**
     * Uses fetchApi, so a disconnected or uninitialized device yields
     * DeviceInteractorIsNotAvailableException and the command is not sent.
     */
    override fun executeCommand(command: Command) =
        fetchApi().flatMapCompletable { api -> api.ui.invoke(command) }

    /**
     * The two vendor checks are independent. A chipset in neither set gets no plugins.
     */
    fun registerPlugins(interactor: DeviceInteractor) {
        if (appProperties.getSpec().isJieLiSupported()) {
            val chipset = interactor.config.model.chipset
            if (chipset in jieLiChipsets) {
                val create = jieLiPlugin.getPluginFactory().create(interactor.config)
                // Only the map's values are registered; the keys are dropped.
                val list = create.map { it.value }
                // Plugin registration failures are ignored.
                runCatching {
                    // A throwing plugin stops registration of the rest of the list. Plugins
                    // registered before it stay registered.
                    for (plugin in list) {
                        // ConfigSupported plugins receive the device config before they are
                        // registered.
                        if (plugin is ConfigSupported) {
                            plugin.deviceConfig = interactor.config
                        }
                        interactor.registerPlugin(plugin)
                    }
                }
            }
        }
        if (appProperties.getSpec().isGalvozoSupported()) {
            val chipset = interactor.config.model.chipset
            if (chipset in galvozoChipsets) {
                val create2 = galvozoPlugin.getPluginFactory().create(interactor.config)
                val list2 = create2.map { it.value }
                // Same rule as above: the first failure skips the remaining plugins.
                runCatching {
                    for (plugin2 in list2) {
                        if (plugin2 is ConfigSupported) {
                            plugin2.deviceConfig = interactor.config
                        }
                        interactor.registerPlugin(plugin2)
                    }
                }
            }
        }
    }

    /**
     * The headset's name as the device reports it, read through [api] on the I/O scheduler: the
     * name step of app.device.DeviceStateMapper's resolver (kind 9 of the merged ApiRequestMapper,
     * whose map step takes the name out of the DeviceName).
     */
    fun readDeviceName(api: Api): C_2<String> =
        api.device.deviceName.subscribeOn(schedulerProvider.io).map { it.name }
}
