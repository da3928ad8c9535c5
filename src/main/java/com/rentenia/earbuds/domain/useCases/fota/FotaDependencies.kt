/*
 * Holds four collaborators (connection status, device repository, update source and scheduler
 * provider) as read-only properties, so they can be passed along as one object.
 */
package com.rentenia.earbuds.domain.useCases.fota

import app.build.SchedulerProvider
import app.device.DeviceRepositoryHolder
import com.rentenia.earbuds.domain.useCases.fota.FotaBatteryCheck as MapKey2
import com.rentenia.earbuds.domain.useCases.connection.ConnectionStatusProvider

/**
 * The updateSource property has type FotaBatteryCheck, referred to here through its import alias
 * MapKey2.
 */
class FotaDependencies(
    val connectionUseCase: ConnectionStatusProvider,
    val deviceRepository: DeviceRepositoryHolder,
    val updateSource: MapKey2,
    val schedulerProvider: SchedulerProvider,
)
