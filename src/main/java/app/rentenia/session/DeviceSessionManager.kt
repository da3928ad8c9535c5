package app.rentenia.session

import galvozo.GalvozoPlugin
import com.rentenia.earbuds.domain.exceptions.DeviceInteractorIsNotAvailableException
import com.rentenia.sdk.android.Rentenia
import com.rentenia.sdk.android.api.external.plugin.ConfigSupported
import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import com.rentenia.sdk.android.exceptions.api.DeviceConnectionException
import devices.DeviceProfile
import headphone.playback.ConnectedState
import connection.DataHandler2
import connection.SavePresetContinuation
import rentenia.device.DeviceConfigs
import rentenia.device.EventBus
import domain.SessionApi
import jieli.JieLiPlugin
import logging.Logger
import app.experience.storage.DeviceInfoCache
import app.build.SchedulerProvider
import vu.C_2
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
    override fun fetchApi() = try {
        when (val connectionState = appStateRepository.currentState().connectionState) {
            is ConnectedState -> {
                val session = connectionState.session
                // Only a SavePresetContinuation session carries an interactor. A connected state
                // with any other session is reported as not initialized.
                if (session is SavePresetContinuation) {
                    C_2.d(session.interactor.getApi())
                } else {
                    C_2.c(DeviceInteractorIsNotAvailableException(message = "Device is not initialized!"))
                }
            }
            else -> C_2.c(DeviceInteractorIsNotAvailableException(message = "Device is not connected!"))
        }
    } catch (sdk: DeviceConnectionException) {
        Logger.e("Get api!", sdk)
        // The state is reset only when its handler is DataHandler2. With any other handler the
        // state is left as is.
        val state = appStateRepository.currentState()
        if (state.handler == DataHandler2) {
            appStateRepository.dispatch { current -> current.reset() }
        }
        // The SDK exception is logged here but not attached as the cause. The branch below does
        // attach it.
        C_2.c(DeviceInteractorIsNotAvailableException(message = "Device api unavailable!"))
    } catch (t: Exception) {
        // This branch is reached only by exceptions other than DeviceConnectionException, because
        // the earlier catch matches first.
        Logger.e("Get api!", t)
        val state = appStateRepository.currentState()
        if (state.handler == DataHandler2) {
            appStateRepository.dispatch { current -> current.reset() }
        }
        C_2.c(DeviceInteractorIsNotAvailableException(cause = t))
    }

    /**
     * The resulting availability flag is written into sdkReady.
     */
    override fun observeApi() = Ku.f_2(
        Ku.f_2(Ku.h_2(fetchApi(), schedulerProvider.io, 1), { true }, 0),
        { available: Boolean -> sdkReady = available },
        1
    )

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
            Ku.f_2(interactor, { registerPlugins(it) }, 1)
        } catch (e: Exception) {
            Logger.e("Trying to init sdk.", e)
            // The sdk may not be initialized yet: initialize it, then ask for the interactor again.
            try {
                // The lookup is retried once, with the same configs, after init. A second failure
                // is returned as an error rather than thrown.
                initSdk()
                    .c(Ku.b_2({ Ku.f_2(rentenia.getInteractor(address, configs), { registerPlugins(it) }, 1) }, 0))
            } catch (e2: Exception) {
                C_2.c(e2)
            }
        }
    }

    fun initSdk(): Fu.o_2 {
        Logger.i("Trying to init sdk (version:${rentenia.version()})")
        // The logger is set up before init() runs.
        rentenia.setupLogger(2)
        return rentenia
            .init()
            .f { sdkReady = true }
    }

    /**
     * Uses fetchApi, so a disconnected or uninitialized device yields
     * DeviceInteractorIsNotAvailableException and the command is not sent.
     */
    override fun executeCommand(command: Command) =
        Fu.a_2(4, fetchApi()) { api -> api.execute(command) }

    /**
     * The two vendor checks are independent. A chipset in neither set gets no plugins.
     */
    fun registerPlugins(interactor: DeviceInteractor) {
        if (appProperties.getSpec().isJieLiSupported()) {
            val chipset = interactor.getConfig().getModel().getChipset()
            if (chipset in jieLiChipsets) {
                val create = jieLiPlugin.getPluginFactory().create(interactor.getConfig())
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
                            plugin.setDeviceConfig(interactor.getConfig())
                        }
                        interactor.registerPlugin(plugin)
                    }
                }
            }
        }
        if (appProperties.getSpec().isGalvozoSupported()) {
            val chipset = interactor.getConfig().getModel().getChipset()
            if (chipset in galvozoChipsets) {
                val create2 = galvozoPlugin.getPluginFactory().create(interactor.getConfig())
                val list2 = create2.map { it.value }
                // Same rule as above: the first failure skips the remaining plugins.
                runCatching {
                    for (plugin2 in list2) {
                        if (plugin2 is ConfigSupported) {
                            plugin2.setDeviceConfig(interactor.getConfig())
                        }
                        interactor.registerPlugin(plugin2)
                    }
                }
            }
        }
    }
}
