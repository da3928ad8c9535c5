package com.rentenia.sdk.android.api.external.plugin

import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode

/**
 * Core Plugin for the Spatial Audio feature.
 * **Required.**
 */
@PluginKey(PluginKeys.SPATIAL)
@SupportsFeatures(FeatureType.SPATIAL_AUDIO)
interface CorePluginSpatial : CorePlugin {
    /**
     * Gets the mode.
     *
     * @return the mode.
     */
    suspend fun getMode(): SpatialAudioSourceMode

    /**
     * Sets the mode.
     *
     * @param mode the mode.
     */
    suspend fun setMode(mode: SpatialAudioSourceMode)
}
