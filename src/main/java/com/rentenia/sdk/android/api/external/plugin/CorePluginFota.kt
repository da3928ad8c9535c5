package com.rentenia.sdk.android.api.external.plugin

import kotlinx.coroutines.flow.Flow as j_2

import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.fota.FotaProgress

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
    fun start(file: String, serverResName: String?): j_2<FotaProgress>
}
