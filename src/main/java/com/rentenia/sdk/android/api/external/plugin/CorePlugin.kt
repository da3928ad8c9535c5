package com.rentenia.sdk.android.api.external.plugin

import com.rentenia.sdk.android.api.model.config.DeviceConfig

/**
 * Core Plugin.
 */
interface CorePlugin {
    /**
     * Core Plugin Factory.
     */
    interface Factory {
        /**
         * Creates a [CorePlugin] using the given [DeviceConfig].
         *
         * @param deviceConfig the device config.
         * @return a core plugin.
         */
        fun create(deviceConfig: DeviceConfig): CorePlugin
    }
}
