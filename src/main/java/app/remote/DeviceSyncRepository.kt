package app.remote

import app.coroutines.CoroutineDispatchers
import app.core4.ServiceLocator

/**
 * Fields are internal so refreshDeviceSync in this module can reach the locator.
 */
class DeviceSyncRepository(
    internal val renteniaDeviceDataSource: ServiceLocator,
    internal val coroutineDispatchers: CoroutineDispatchers,
)
