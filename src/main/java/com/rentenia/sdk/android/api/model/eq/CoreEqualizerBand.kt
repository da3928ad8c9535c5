package com.rentenia.sdk.android.api.model.eq

import com.rentenia.sdk.android.api.model.common.Gain

/**
 * An equalizer band as vendor plugins see it: its frequency and its relative gain.
 */
data class CoreEqualizerBand(val frequency: Float, val relativeGain: Gain)
