package com.rentenia.sdk.android.api.external.plugin

import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerBand
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerPreset

/**
 * Core Plugin for devices supporting equalisation and presets.
 * * **Required.**
 */
@PluginKey(PluginKeys.EQUALIZER)
@SupportsFeatures(FeatureType.EQ)
interface CorePluginEqualizer : CorePlugin {
    /**
     * Gets the current preset id.
     *
     * @return the preset id, or null while the equalizer is disabled.
     */
    suspend fun getCurrentPresetId(): Int?

    /**
     * Sets the current preset id.
     *
     * @param presetId the preset id.
     */
    suspend fun setCurrentPresetId(presetId: Int?)

    /**
     * Gets all available presets.
     *
     * @return the presets.
     */
    suspend fun getPresets(): List<CoreEqualizerPreset>

    /**
     * Updates the [CoreEqualizerPreset] identified by the given preset id using the given bands.
     *
     * @param presetId the preset id.
     * @param bands    the bands.
     * @param notifyArc hint about result, whether this config was stored by user and then must notify audio(based on device options) behaviour.
     */
    suspend fun updatePreset(presetId: Int, bands: List<CoreEqualizerBand>, notifyArc: Boolean)
}
