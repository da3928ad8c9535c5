package com.rentenia.sdk.android.api.external.plugin

import kotlinx.coroutines.flow.Flow as j_2

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.bluetooth.ScanResult

/**
 * Core Plugin for device discovery.
 */
interface CorePluginDiscovery {
    /**
     * Starts discovery using the given [DeviceConfig] to identify the devices. The first matched
     * device should be emitted by the returned flow, no more than one device.
     * Calling [.stopDiscovery] should stop the search and close the returned flow.
     *
     * @param configs the device configurations.
     * @return the flow.
     */
    fun startDiscovery(configs: List<DeviceConfig>): j_2<ScanResult.SupportedDevice>

    /**
     * Stops discovery.
     */
    fun stopDiscovery()
}
