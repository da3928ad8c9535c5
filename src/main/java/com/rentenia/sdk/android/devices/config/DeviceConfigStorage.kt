package com.rentenia.sdk.android.devices.config

import com.rentenia.sdk.android.api.model.common.Device

/**
 * Remembers which device model was resolved for a Bluetooth address, so a known device can be
 * started without resolving it again.
 */
interface DeviceConfigStorage {

    fun rememberDevice(address: String, device: Device)

    /** Null when nothing is stored for the address. */
    fun recallDevice(address: String): Device?

    fun forgetDevice(address: String)
}
