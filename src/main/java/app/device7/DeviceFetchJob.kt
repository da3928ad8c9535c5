package app.device7

import control.TouchControl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import provider.ControllerProvider

/**
 * Reads the connected headset's touch controls (buttons, default, available and assigned
 * commands) from the repository's controller. [completion] is the caller's continuation slot and
 * is not used.
 */
class DeviceFetchJob(
    private val repository: DeviceRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> TouchControl? {

    override suspend fun invoke(scope: CoroutineScope): TouchControl? {
        // Throws ClassCastException unless the data source implements ControllerProvider.
        val controller = (repository.renteniaDeviceDataSource as ControllerProvider).controller()
        return controller.onState()
    }
}
