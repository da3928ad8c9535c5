package com.rentenia.sdk.android.api.external.plugin

import kotlinx.coroutines.flow.Flow as j_2

import com.rentenia.sdk.android.api.model.audio.HearingChange
import com.rentenia.sdk.android.api.model.audio.HearingMode
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.config.FeatureType

/**
 * Core Plugin for devices supporting ANC and transparency.
 * **Required.**
 */
@PluginKey(PluginKeys.HEARING_MODE)
@SupportsFeatures(
    FeatureType.ANC,
    FeatureType.TRANSPARENCY,
    FeatureType.AUDIO
)
/**
 * Three features are listed, but hasFeature accepts a config that has any one of them. Gain calls
 * name the hearing mode they apply to, which need not be the current mode.
 */
interface CorePluginHearingMode : CorePlugin {
    /**
     * Observe the hearing mode.
     *
     * @return the flow that emits hearing mode changes.
     */
    fun observeHearingMode(): j_2<HearingChange>

    /**
     * Gets the current hearing mode.
     *
     * @return the hearing mode.
     */
    suspend fun getMode(): HearingMode

    /**
     * Sets the hearing mode.
     *
     * @param hearingMode the hearing mode.
     */
    suspend fun setMode(hearingMode: HearingMode)

    /**
     * Gets the gain for the given hearing mode.
     *
     * @param hearingMode the hearing mode.
     * @return the gain.
     */
    suspend fun getGain(hearingMode: HearingMode): Gain

    /**
     * Sets the gain for the given hearing mode.
     *
     * @param gain        the gain.
     * @param hearingMode the hearing mode.
     */
    suspend fun setGain(gain: Gain, hearingMode: HearingMode)
}
