package com.rentenia.sdk.android.api.external.plugin

import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.latency.LatencyMode

/**
 * Core Plugin for devices supporting low latency mode.
 * **Required.**
 */
@PluginKey(PluginKeys.LOW_LATENCY)
@SupportsFeatures(FeatureType.LATENCY)
interface CorePluginLowLatency : CorePlugin {
    /**
     * Gets the low latency mode.
     *
     * @return the latency mode.
     */
    suspend fun getMode(): LatencyMode

    /**
     * Sets the latency mode.
     *
     * @param latencyMode the latency mode.
     */
    suspend fun setMode(latencyMode: LatencyMode)
}
