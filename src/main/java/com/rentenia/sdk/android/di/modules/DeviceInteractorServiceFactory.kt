/*
 * Dagger generates this factory; each call passes the device and config into a new
 * DeviceInteractorProvider.
 */
package com.rentenia.sdk.android.di.modules

import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig

import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface DeviceInteractorServiceFactory {
    fun createDeviceInteractor(
            device: Device,
            config: DeviceConfig
    ) : DeviceInteractorProvider
}
