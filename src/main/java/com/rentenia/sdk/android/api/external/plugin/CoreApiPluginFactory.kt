package com.rentenia.sdk.android.api.external.plugin

import com.rentenia.sdk.android.api.model.config.DeviceConfig

/**
 * Builds the core plugins of one vendor for a device: every plugin whose supported features the
 * device configuration has. The key is the vendor's choice (plugin key or plugin class); callers
 * register the values.
 */
interface CoreApiPluginFactory {
    fun create(deviceConfig: DeviceConfig): Map<out Any, CorePlugin>
}
