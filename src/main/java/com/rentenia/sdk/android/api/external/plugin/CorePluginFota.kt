package com.rentenia.sdk.android.api.external.plugin

import Pw.j_2

import com.rentenia.sdk.android.api.model.config.FeatureType

/**
 * Core Plugin for updating the device firmware using an OTA.
 */
@PluginKey(PluginKeys.FOTA)
@SupportsFeatures(FeatureType.FOTA)
interface CorePluginFota : CorePlugin {
    /**
     * Starts an OTA using the given file.
     *
     * @param file the file.
     * @param serverResName the server binary resource name.
     * @return the flow that emits the OTA events.
     */
    fun start(file: String, serverResName: String?): j_2
}
