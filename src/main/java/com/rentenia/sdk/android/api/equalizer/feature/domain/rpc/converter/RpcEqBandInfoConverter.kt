/*
 * Fits a preset to the limits of an equalizer described by EqInfo. convertBandInfo trims the band
 * list and rebuilds each kept band through getBandInfo. That uses getFrequency to clamp, and getQ
 * and getGain to clamp and round to the nearest step. The preset passed in is changed in place and
 * returned.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain.rpc.converter

import com.rentenia.sdk.android.api.equalizer.domain.entity.BandInfo
import com.rentenia.sdk.android.api.equalizer.domain.entity.EqInfo
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset
import javax.inject.Inject

internal class RpcEqBandInfoConverter @Inject constructor() {

	// Keeps at most maxBandCount bands, each fitted to the limits in eqInfo.
	fun convertBandInfo(preset: Preset, eqInfo: EqInfo): Preset = preset.apply {
		// A null band list leaves the preset untouched. An empty list is also left as is.
		currentPreset?.let {
			val outPreset = it.toCollection(ArrayList())
			val outBands = ArrayList<BandInfo>()
			if (outPreset.isNotEmpty()) {
				var outSize = if (outPreset.size > eqInfo.maxBandCount) eqInfo.maxBandCount
				else outPreset.size
				// The loop range is inclusive, so the count becomes a last index. With 7 bands and
				// maxBandCount 5, outSize is 4 and indices 0..4 are kept. A maxBandCount of 0
				// gives the empty range 0..-1 and an empty band list.
				outSize--
				for (i in 0..outSize) {
					outBands.add(getBandInfo(outPreset[i], eqInfo))
				}
				currentPreset = outBands
			}
		}
	}

	/**
	 * Passes null as the last constructor argument instead of carrying over the original band's
	 * value.
	 */
	private fun getBandInfo(bandInfo: BandInfo, eqInfo: EqInfo): BandInfo = BandInfo(
		frequency = getFrequency(bandInfo.frequency, eqInfo),
		qValue = getQ(bandInfo.qValue, eqInfo),
		gain = getGain(bandInfo.gain, eqInfo),
		null
	)

	/**
	 * Frequency is only clamped to the range, never rounded to a step.
	 */
	private fun getFrequency(frequency: Float, eqInfo: EqInfo): Float {
		return when {
			frequency > eqInfo.maxFrequency -> eqInfo.maxFrequency.toFloat()
			frequency < eqInfo.minFrequency -> eqInfo.minFrequency.toFloat()
			else -> frequency
		}
	}

	// Clamps the gain to its range and snaps it to the nearest gain step.
	private fun getGain(gain: Float, eqInfo: EqInfo): Float {
		if (gain > eqInfo.maxGain) {
			return eqInfo.maxGain
		} else if (gain < eqInfo.minGain) {
			return eqInfo.minGain
		}
		val maxGainUnits = eqInfo.gainSteps
		// Step size between allowed gains. With minGain -6, maxGain 6 and gainSteps 13, mod is 1.
		// A gain of 2.3 gives rem 0.3 and rounds down to 2.0. A gain of 2.7 gives rem 0.7, which
		// is above 0.5, so it rounds up to 3.0.
		val mod = (eqInfo.maxGain.minus(eqInfo.minGain)).div((maxGainUnits - 1))
		var rem = (gain.minus(eqInfo.minGain)).rem(mod)
		// Kotlin's rem takes the dividend's sign. Shifting by mod puts the remainder on the step's
		// side, so the comparisons below see an offset between 0 and mod.
		if (rem != 0f && Math.signum(rem) != Math.signum(mod)) {
			rem += mod
		}
		return if (0f == rem) {
			gain
		} else if (rem > mod / 2) {
			gain + (mod - rem)
		} else {
			gain - rem
		}
	}

	// Clamps the Q value to its range and snaps it to the nearest Q step.
	private fun getQ(initialQ: Float, info: EqInfo): Float {
		var q = initialQ
		when {
			q > info.maxQ -> return info.maxQ
			q < info.minQ -> return info.minQ
			else -> {
				val maxQUnits = info.qSteps
				// A single allowed Q value has no step to divide by, so q is set to it directly.
				if (info.minQ == info.maxQ) {
					q = info.minQ
				} else {
					val mod = (info.maxQ.minus(info.minQ)).div((maxQUnits - 1))
					var rem = (q.minus(info.minQ)).rem(mod)
					if (rem != 0f && Math.signum(rem) != Math.signum(mod)) {
						rem += mod
					}

					if (0f != rem) {
						// Rounds the same way as getGain. An offset of exactly half a step rounds
						// down.
						q = if (rem > mod / 2) {
							q + (mod - rem)
						} else {
							q - rem
						}
					}
				}
				return q
			}
		}
	}


}
