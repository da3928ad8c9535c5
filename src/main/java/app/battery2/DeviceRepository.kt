package app.battery2

import dispatchers.CoroutineDispatchers

/**
 * The device repository of the battery screens, as the DI graph builds it (app.di.DependencyFactory
 * kind 4): the device state flow it is given and the dispatchers its loads run on
 * ([dispatcherProvider], read by app.device2.DeviceStateLoader). The holder and the loader of
 * app.device2 take it under the name DataHandler2.
 */
open class DeviceRepository(
    @JvmField val deviceStateFlow: Any?,
    @JvmField val dispatcherProvider: CoroutineDispatchers,
)

typealias DataHandler2 = DeviceRepository
