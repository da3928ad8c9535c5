/*
 * Converts side tone gain between a relative fraction and an absolute step index, where steps
 * levels are spread evenly over steps - 1 intervals.
 */
package com.rentenia.sdk.android.api.sidetone.feature.domain.converter

import javax.inject.Inject
import kotlin.math.roundToInt

class RpcSideToneGainConverter @Inject constructor() {

    /**
     * Picks the first index whose window spans relativeGain, so steps 5 gives windows 0.25 apart
     * and 0.3 maps to 1; out-of-range gains return 0.
     */
    fun convertToAbsoluteValue(relativeGain: Double, steps: Int): Double {
        val intervalCount = steps - 1
        // Half the distance between two neighbouring relative levels
        val step = 1.0 / intervalCount / 2.0

        for (i in 0..steps) {
            val value = i * step * 2
            if (value - step <= relativeGain && relativeGain <= value + step) {
                return i.toDouble()
            }
        }
        return 0.0
    }

    fun convertToRelativeValue(absoluteGain: Double, steps: Int): Double {
        // Absolute 1 with steps 5 gives 1 / 4 = 0.25, rounded to two decimals.
        return (absoluteGain / (steps - 1) * 100).roundToInt() / 100.0
    }

}
