package com.rentenia.sdk.android.api.external.plugin

import kotlinx.coroutines.flow.Flow as j_2

import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.DeviceID

/**
 * Core Plugin for device information.
 * **Device ID**, **Device** and **Device Info** features are required.
 */
@PluginKey(PluginKeys.DEVICE_INFORMATION)
@SupportsFeatures(FeatureType.DEVICE_ID, FeatureType.DEVICE, FeatureType.DEVICE_INFO)
interface CorePluginDeviceInformation : CorePlugin {
    /**
     * Gets the current name.
     *
     * @return the name.
     */
    suspend fun getName(): String

    /**
     * Sets the name.
     *
     * @param name the name.
     */
    suspend fun setName(name: String)

    /**
     * Observe the current battery status.
     *
     * @return the flow that emits battery status changes.
     */
    fun observeBatteryStatus(): j_2<BatteryStatus>

    /**
     * Unlike getName, these getters may return null, and the ID list may hold null entries, so
     * callers must check before use.
     */
    suspend fun getBattery(): BatteryStatus?
    suspend fun getDeviceIDList(): List<DeviceID?>?
    suspend fun getInfo(): DeviceInfo?
}
