package com.rentenia.sdk.android.api.external.plugin

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.FeatureType

/**
 * Core Plugin for devices supporting the side tone feature.
 * **Required.**
 */
@PluginKey(PluginKeys.SIDE_TONE)
@SupportsFeatures(FeatureType.SIDE_TONE)
interface CorePluginSideTone : CorePlugin {
    /**
     * Gets the level.
     *
     * @return the level.
     */
    suspend fun getLevel(): Float

    /**
     * Sets the level.
     *
     * @param level the level.
     */
    suspend fun setLevel(level: Float)

    /**
     * Gets the state.
     *
     * @return the state.
     */
    suspend fun getState(): State

    /**
     * Sets the state.
     *
     * @param state the state.
     */
    suspend fun setState(state: State)
}
