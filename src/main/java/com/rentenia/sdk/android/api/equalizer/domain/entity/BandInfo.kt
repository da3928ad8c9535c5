package com.rentenia.sdk.android.api.equalizer.domain.entity

/**
 * One equalizer band as the device stores it: centre frequency in Hz, Q value and gain in dB.
 * [bandType] is the filter type where the protocol reports one.
 */
data class BandInfo(
    val frequency: Float,
    val qValue: Float,
    val gain: Float,
    val bandType: Int? = null
)
