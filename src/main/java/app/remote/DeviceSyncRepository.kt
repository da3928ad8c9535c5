package app.remote

import app.coroutines.CoroutineDispatchers
import app.core4.ServiceLocator
import app.headset.HeadGestureState

/**
 * Fields are internal so refreshDeviceSync in this module can reach the locator.
 */
class DeviceSyncRepository(
    internal val renteniaDeviceDataSource: ServiceLocator,
    internal val coroutineDispatchers: CoroutineDispatchers,
) {
    /** The same service locator, under the name the gesture and remote-state readers use. */
    internal val deviceDataSource: ServiceLocator get() = renteniaDeviceDataSource

    /** The dispatchers the repository's loads run on (ControlsFilterUseCase loads on them). */
    val dispatchers: CoroutineDispatchers get() = coroutineDispatchers

    /** The headset's head-gesture state, read from the stored remote state. */
    suspend fun loadHeadGestureState(): HeadGestureState = RemoteStateMapper(this).map()
}
