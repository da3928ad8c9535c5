/*
 * Scales a normalized core gain to and from an integer device gain, using the span max minus min
 * as the scale.
 */
package com.rentenia.sdk.android.api.audio.data.gaia.converters

import javax.inject.Inject

class GaiaGainConverter @Inject constructor() {

	fun convertToGaiaGain(maxGaiaGain: Int, minGaiaGain: Int, coreGain: Double): Int {
		// The result is truncated toward zero: 0.379 with a span of 100 gives 37.
		return (coreGain * (maxGaiaGain - minGaiaGain)).toInt()
	}

	fun convertToCoreGain(maxGaiaGain: Int, minGaiaGain: Int, gaiaGain: Int): Double {
		val gainRange = (maxGaiaGain - minGaiaGain).toDouble()
		return (gaiaGain.toDouble()) / gainRange;
	}

}
