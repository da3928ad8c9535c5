/*
 * Builds one kind of object per factory instance, chosen by providerType, from two suppliers. Each
 * get call pulls values from both suppliers and constructs a new object, casting each value to the
 * type that kind needs, so a value of the wrong type makes the cast throw. For kinds 0 to 4 the
 * first supplier must give an RCSPController. Any other value instead reads a SchedulerProvider
 * and a CoroutineScope.
 */
package app.device6

import calrelix.CoroutineRxScope
import app.telvavio.RcspCommandManager
import app.scheduling2.SchedulerProvider
import bluetooth2.ConnectionManager
import com.jieli.bluetooth.impl.JL_BluetoothManager
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.jieli.bluetooth.tool.DeviceStatusManager
import di.core.Supplier
import kotlinx.coroutines.CoroutineScope

/**
 * providerType 0 builds device information, 1 the equalizer, 2 latency mode, 3 voice streaming, 4
 * the connection manager, and any other value a CoroutineRxScope.
 */
internal class PluginFactory(
    private val controllerProvider: Supplier<*>,
    private val dependencyProvider: Supplier<*>,
    private val providerType: Int
) : Supplier<Any?> {

    /**
     * This constructor always builds type 4, a ConnectionManager; the plugin module is not used.
     */
    constructor(
        module: Any,
        controllerProvider: Supplier<*>,
        dependencyProvider: Supplier<*>
    ) : this(controllerProvider, dependencyProvider, 4)

    /**
     * Never returns null, because every branch constructs and returns a new object.
     */
    override fun get(): Any {
        when (providerType) {
            0 -> {
                val controller = controllerProvider.get() as RCSPController
                val commandDispatcher =
                    dependencyProvider.get() as RcspCommandManager

                return DeviceInformationPlugin(controller, commandDispatcher)
            }

            1 -> {
                // Like the other branches, a null controller throws here.
                val controller = controllerProvider.get() as RCSPController
                val audio_app_kit = dependencyProvider.get() as JL_BluetoothManager
                return EqualizerPlugin(controller, audio_app_kit)
            }

            2 -> {
                val controller = controllerProvider.get() as RCSPController
                val statusManager = dependencyProvider.get() as DeviceStatusManager
                return LatencyModePlugin(controller, statusManager)
            }

            3 -> {
                val controller = controllerProvider.get() as RCSPController
                val commandDispatcher = dependencyProvider.get() as RcspCommandManager
                return JieLiVoiceStreamPlugin(controller, commandDispatcher)
            }

            4 -> {
                val controller = controllerProvider.get() as RCSPController
                val coroutineScope = dependencyProvider.get() as CoroutineScope
                return ConnectionManager(controller, coroutineScope)
            }

            else -> {
                val schedulerProvider = controllerProvider.get() as SchedulerProvider
                val coroutineScope = dependencyProvider.get() as CoroutineScope
                return CoroutineRxScope(schedulerProvider, coroutineScope)
            }
        }
    }
}
