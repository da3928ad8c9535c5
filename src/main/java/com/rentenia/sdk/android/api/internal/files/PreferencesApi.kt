package com.rentenia.sdk.android.api.internal.files

import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.feature.DeviceFeature

/**
 * SDK-local persistent settings: the log folder, the current device address, the chip of each
 * known device, the dynamic features of a device and stored device models.
 */
interface PreferencesApi {
    var logsFolder: String
    var deviceAddress: String

    fun setChip(address: String, chip: String)
    fun getChip(address: String): String

    fun getFeatures(bleAddress: String): List<DeviceFeature>?
    fun saveFeatures(list: List<DeviceFeature>?)

    fun saveModel(key: String, model: DeviceModel)
    fun getModel(key: String): DeviceModel?
    fun removeModel(key: String)
}
