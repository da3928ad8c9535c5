package com.rentenia.sdk.android.api.external.plugin

import kotlinx.coroutines.flow.Flow as j_2

import com.rentenia.sdk.android.api.model.bass.BassState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.FeatureType

/**
 * Core Plugin for the bass control feature.
 */
@PluginKey(PluginKeys.BASS)
@SupportsFeatures(FeatureType.BASS)
interface CorePluginBass : CorePlugin {
    /**
     * Gets the current level.
     *
     * @return the level.
     */
    suspend fun getLevel(): Int

    /**
     * Gets the state.
     *
     * @return the state.
     */
    suspend fun getState(): State

    /**
     * Observe the level.
     *
     * @return the flow that emits level changes.
     */
    fun observe(): j_2<BassState>

    /**
     * Sets the level.
     *
     * @param level the level.
     */
    suspend fun setLevel(level: Int)

    /**
     * Sets the state.
     *
     * @param state the state.
     */
    suspend fun setState(state: State)
}
