package com.rentenia.sdk.android.api.audio.domain.entity

/**
 * Largest gain values on the device's own scale, for ANC and for transparency. Relative gains
 * (0 to 1) are multiplied by them before they are sent.
 */
data class MaxGainContainer(
    val ancGain: Double = 1.0,
    val atGain: Double = 1.0
)
