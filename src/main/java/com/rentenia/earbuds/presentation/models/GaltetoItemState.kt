/*
 * Pairs a battery level, annotated as a 0 to 1 fraction, with an integer prediction in minutes.
 */
package com.rentenia.earbuds.presentation.models

import androidx.annotation.FloatRange

data class GaltetoItemState(
    @FloatRange(from = 0.0, to = 1.0) val batteryLevel: Float,
    val predictionInMinutes: Int
)
