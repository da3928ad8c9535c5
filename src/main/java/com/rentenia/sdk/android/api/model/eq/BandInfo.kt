package com.rentenia.sdk.android.api.model.eq

import com.rentenia.sdk.android.api.model.common.Gain

/**
 * One equalizer band: centre [frequency] (Hz), [qValue], absolute [gain] (dB) and the same gain
 * relative to the device's gain range ([relativeGain], 0 to 1). [bandType] is the filter type as
 * the device reports it, when it does.
 */
data class BandInfo(
    val frequency: Float,
    val qValue: Float,
    val gain: Float,
    val relativeGain: Gain? = null,
    val bandType: Int? = null
)
