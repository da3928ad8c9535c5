/*
 * Gives access to the device data source and caches the map of available commands read from the
 * headset controller's state. SyncConfigJob reaches the controller through the same data source.
 */
package app.device7

import datasource.DeviceDataSource2
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.withContext
import provider.ControllerProvider
import repository.DeviceRepositoryApi

class DeviceRepository(
    private val coroutineDispatchers: CoroutineDispatchers,
    val renteniaDeviceDataSource: DeviceDataSource2,
) : DeviceRepositoryApi {

    val dispatchers: CoroutineDispatchers get() = coroutineDispatchers

    /**
     * Set by the first completed getDeviceMap call; the touch-control experience clears it when it
     * is released.
     */
    var cache: Map<*, *>? = null

    /**
     * A cached map is returned at once, without a dispatcher switch. Otherwise the data source
     * must also be a ControllerProvider or the cast throws, and calls racing before the first one
     * finishes each query the controller.
     */
    suspend fun getDeviceMap(): Map<*, *> = cache ?: withContext(coroutineDispatchers.dispatcher) {
        val controller = (renteniaDeviceDataSource as ControllerProvider).controller()
        controller.onState().availableCommands.also {
            cache = it
        }
    }
}
