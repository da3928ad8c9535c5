package com.rentenia.sdk.android.bluetooth

import com.rentenia.sdk.android.api.model.config.DeviceConfig

/**
 * Scan strategies for usage
 */
sealed interface ScanOptions {
    /**
     * Start scanning only for specific devices
     *
     * @param configs list of DeviceConfigs to be scanned for
     */
    data class DeviceConfigs(val configs: List<DeviceConfig>) : ScanOptions

    /**
     * Start scanning for all compatible devices
     */
    object AllDevices : ScanOptions
}
