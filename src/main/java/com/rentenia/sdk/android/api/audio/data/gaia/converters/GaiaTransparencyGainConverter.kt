/*
 * Converts a core transparency gain to a device step index and back, by multiplying or dividing by
 * the steps count.
 */
package com.rentenia.sdk.android.api.audio.data.gaia.converters

import javax.inject.Inject

import kotlin.math.roundToInt

class GaiaTransparencyGainConverter @Inject constructor() {


	fun getGaiaTransparencyGain(gainCore: Double, transparencySteps: Int): Int {
		// roundToInt rounds halves up, so 0.5 with 5 steps gives 2.5, which becomes 3.
		val gaiaTransparencyGain = (gainCore * transparencySteps).roundToInt()
		return gaiaTransparencyGain
	}

	fun getCoreTransparencyGain(gainGaia: Int, transparencySteps: Int): Double {
		return gainGaia.toDouble() / transparencySteps.toDouble()
	}

}
