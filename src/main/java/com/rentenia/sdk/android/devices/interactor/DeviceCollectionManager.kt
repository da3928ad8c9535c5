package com.rentenia.sdk.android.devices.interactor

import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig

/**
 * Keeps one interactor per device id for the SDK's lifetime.
 */
interface DeviceCollectionManager {

    /** Returns the interactor registered for the device, creating it on first call. */
    fun addDevice(device: Device, config: DeviceConfig): ClearableDeviceInteractor

    fun createInteractor(device: Device, config: DeviceConfig): ClearableDeviceInteractor

    /** Throws NoSuchDeviceException for an unknown id. */
    fun getInteractor(id: Int): ClearableDeviceInteractor

    fun hasDevice(id: Int): Boolean

    fun removeDevice(id: Int)
}
