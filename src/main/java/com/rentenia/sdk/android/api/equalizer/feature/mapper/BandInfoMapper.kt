/*
 * Converts equalizer bands between the model BandInfo and the domain BandInfo, using the first
 * GainRangeAttribute of the injected "eq" feature to decide how gain is translated through
 * GainConverter. map turns the model gain into a domain gain, and reverseMap fills both a rounded
 * display gain and, when a range exists, a relative gain. The attribute is looked up again on
 * every call.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper

import com.rentenia.sdk.android.api.equalizer.feature.converter.GainConverter
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.eq.BandInfo
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.round
import com.rentenia.sdk.android.api.equalizer.domain.entity.BandInfo as RenteniaBandInfo

internal class BandInfoMapper @Inject constructor(
    @Named("eq") private val eqFeature: Feature?,
    private val gainConverter: GainConverter
) : Mapper<BandInfo, RenteniaBandInfo> {

    companion object {
        /**
         * Multiplier for rounding to one decimal place: 0.25 becomes 2.5, round sends the tie to
         * even 2.0, and dividing gives 0.2.
         */
        private const val GAIN_PRECISION = 10
    }

    override fun map(data: BandInfo): RenteniaBandInfo {
        val gainRangeAttribute = getGainRangeAttribute()
        val relativeGain = data.relativeGain
        // A relative gain takes precedence. Otherwise the raw gain is scaled only if the attribute
        // asks for it. Without a range attribute the raw gain always passes through unchanged.
        val gain = when {
            relativeGain != null && gainRangeAttribute != null -> {
                gainConverter.convertToAbsoluteGain(gainRangeAttribute, relativeGain.value.toFloat())
            }
            gainRangeAttribute != null && gainRangeAttribute.isScaleRequired -> {
                gainConverter.resolveAbsoluteGain(gainRangeAttribute, data.gain)
            }
            else -> {
                data.gain
            }
        }
        return RenteniaBandInfo(data.frequency, data.qValue, gain, data.bandType)
    }

    override fun reverseMap(data: RenteniaBandInfo): BandInfo {
        val gainRangeAttribute = getGainRangeAttribute()
        // Round the display gain to one decimal place
        val gain = round(resolveDisplayGain(data.gain, gainRangeAttribute) * GAIN_PRECISION)
            .div(GAIN_PRECISION)
        return BandInfo(
            frequency = data.frequency,
            qValue = data.qValue,
            gain = gain,
            relativeGain = gainRangeAttribute?.let { Gain(gainConverter.convertToRelativeGain(it, data.gain).toDouble()) },
            bandType = data.bandType)
    }

    private fun getGainRangeAttribute(): GainRangeAttribute? {
        return eqFeature?.attributes?.firstOrNull { it is GainRangeAttribute }
            as GainRangeAttribute?
    }

    /**
     * Without a range the gain is returned as is. Otherwise it goes to relative and back through
     * the scaled form.
     */
    private fun resolveDisplayGain(gain: Float, gainRangeAttribute: GainRangeAttribute?): Float {
        if (gainRangeAttribute == null) {
            return gain
        }
        val relativeGain = gainConverter.convertToRelativeGain(gainRangeAttribute, gain)
        return gainConverter.resolveScaledAbsoluteGain(gainRangeAttribute, relativeGain)
    }
}
