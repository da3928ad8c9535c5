package com.rentenia.sdk.android.api.external.plugin

import com.rentenia.sdk.android.api.model.config.DeviceConfig

/**
 * Builds the core plugins of one vendor for a device: every plugin whose supported features the
 * device configuration has, keyed by its [pluginKey].
 */
interface CoreApiPluginFactory {
    fun create(deviceConfig: DeviceConfig): Map<String, CorePlugin>
}
