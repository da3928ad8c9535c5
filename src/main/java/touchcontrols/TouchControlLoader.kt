/*
 * Loads touch controls by treating the config repository as a DeviceRepository and running a
 * DeviceFetchJob on that repository's dispatcher. It then casts the result to a nullable
 * TouchControl.
 */
package touchcontrols

import control.TouchControl
import app.device7.DeviceFetchJob
import app.device7.DeviceRepository
import dispatchers.CoroutineDispatchers as DispatcherProvider
import kotlinx.coroutines.withContext
import repository.ConfigRepository
import repository.ConfigRepositoryApi

class TouchControlLoader(
    private val touchControlRepository: ConfigRepository,
    propertiesRepository: ConfigRepositoryApi
) {
    suspend fun loadTouchControls(): TouchControl? {
        // This cast throws ClassCastException unless the injected repository is also a
        // DeviceRepository.
        val device = touchControlRepository as DeviceRepository
        return withContext(
            (device.dispatchers as DispatcherProvider).dispatcher,
            DeviceFetchJob(device, null)
        ) as TouchControl?
    }
}
