/*
 * String constants for the equalizer's keys; as const val they are inlined at compile time
 * wherever used.
 */
package com.rentenia.feature.equalizer

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object EqAnalyticsUtils {

    const val EQ_KEY = "equaliser"
    const val HEADPHONE_EQ_KEY = "headphone_eq"
    const val HEADPHONE_EQ_PRESET_KEY = "eq_type"

}
