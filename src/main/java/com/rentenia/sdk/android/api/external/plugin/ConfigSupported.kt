package com.rentenia.sdk.android.api.external.plugin

import com.rentenia.sdk.android.api.model.config.DeviceConfig

/**
 * A plugin that needs the configuration of the device it serves; it is handed over before the
 * plugin is registered.
 */
interface ConfigSupported {
    var deviceConfig: DeviceConfig?
}
