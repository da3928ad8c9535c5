package com.rentenia.sdk.android.api.device

import com.rentenia.sdk.android.api.external.DeviceApi
import com.rentenia.sdk.android.api.model.device.DeviceInfo

/**
 * The device API as the SDK itself uses it: the public [DeviceApi] plus the calls that only the
 * SDK makes while a device session starts and ends.
 */
interface DeviceApiInternal : DeviceApi {

    /**
     * Drops the state cached for the current device, so the next session reads it again.
     */
    fun clear()

    /**
     * Hands the device information read at connection time to the parts whose requests depend on
     * it, such as the firmware version.
     */
    fun setDeviceInfo(deviceInfo: DeviceInfo)
}
