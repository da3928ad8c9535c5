package app.remote

import app.coroutines.CoroutineDispatchers
import app.core4.ServiceLocator

/**
 * Fields are internal so refreshDeviceSync in this module can reach the locator.
 */
class DeviceSyncRepository(
    internal val renteniaDeviceDataSource: ServiceLocator,
    internal val coroutineDispatchers: CoroutineDispatchers,
) {
    /** The same service locator, under the name the gesture and remote-state readers use. */
    internal val deviceDataSource: ServiceLocator get() = renteniaDeviceDataSource
}
