/*
 * Holds one equalizer band: an optional name string resource, its frequency and an integer gain.
 */
package com.rentenia.feature.equalizer.domain.dto

import androidx.annotation.StringRes

data class EqBand(
    @param:StringRes val nameResId: Int?,
    val frequency: Float,
    val gain: Int
)
