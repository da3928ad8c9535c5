package com.rentenia.sdk.android.api.equalizer.domain.entity

/**
 * Limits of the device's parametric equalizer: band count, frequency range (Hz), gain range (dB)
 * with its number of steps, and Q range with its number of steps.
 */
data class EqInfo(
    val maxBandCount: Int,
    val minFrequency: Int,
    val maxFrequency: Int,
    val minGain: Float,
    val maxGain: Float,
    val gainSteps: Float,
    val minQ: Float,
    val maxQ: Float,
    val qSteps: Float
)
