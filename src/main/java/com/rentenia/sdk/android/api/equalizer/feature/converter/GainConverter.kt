package com.rentenia.sdk.android.api.equalizer.feature.converter

import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import javax.inject.Inject
import app.util4.mapRange

/**
 * Converter for gain values.
 */
internal class GainConverter @Inject constructor() {

    /**
     * Converts specified [relativeGain] into absolute one with specified [minValue] and [maxValue] gain limits.
     *
     * @param minValue lower boundary.
     * @param maxValue upper boundary.
     * @param relativeGain a value of the gain, which is defined within boundaries of [0f, 1f].
     *
     * @return absolute value of the gain, which belongs to the range of [minValue, maxValue]
     */
    fun convertToAbsoluteGain(minValue: Float, maxValue: Float, relativeGain: Float): Float {
        // The arguments go to Utils.mapRange in the order maxValue, minValue, relativeGain,
        // minValue. relativeGain is not clamped here, so values outside [0f, 1f] are passed on
        // unchanged.
        return mapRange(maxValue, minValue, relativeGain, minValue)
    }

    /**
     * Converts specified [absoluteGain] into relative one, which is defined within boundaries of [0f, 1f].
     *
     * @param minValue lower boundary.
     * @param maxValue upper boundary.
     * @param absoluteGain absolute value of the gain.
     *
     * @return relative value of the gain, which belongs to the range of [0f, 1f].
     */
    fun convertToRelativeGain(minValue: Float, maxValue: Float, absoluteGain: Float): Float {
        // Linear position in the range, e.g. min -12, max 12, gain 6 gives 18 / 24 = 0.75. There
        // is no clamping, so gains outside the range give results below 0 or above 1. If min
        // equals max, the float division gives NaN or Infinity instead of throwing.
        return (absoluteGain - minValue) / (maxValue - minValue)
    }

    /**
     * Converts specified [relativeGain] into absolute one, which depends on the [attr]
     */
    fun convertToAbsoluteGain(attr: GainRangeAttribute, relativeGain: Float) =
        convertToAbsoluteGain(attr.minValue, attr.maxValue, relativeGain)

    /**
     * Converts specified [absoluteGain] into relative one, which depends on the [attr]
     */
    fun convertToRelativeGain(attr: GainRangeAttribute, absoluteGain: Float) =
        convertToRelativeGain(attr.minValue, attr.maxValue, absoluteGain)

    /**
     * Converts [gain] from the scale range of [attr] into its absolute range
     */
    fun resolveAbsoluteGain(attr: GainRangeAttribute, gain: Float): Float =
        if (attr.isScaleRequired) convertToAbsoluteGain(
            attr.minValue,
            attr.maxValue,
            convertToRelativeGain(
                attr.scaleMinValue!!,
                attr.scaleMaxValue!!,
                gain,
            ),
        ) else gain

    /**
     * Converts relativeGain band value into absolute scale.
     */
    fun resolveScaledAbsoluteGain(attr: GainRangeAttribute, relativeGain: Float): Float =
        if (attr.isScaleRequired) convertToAbsoluteGain(
            attr.scaleMinValue!!,
            attr.scaleMaxValue!!,
            relativeGain
        ) else convertToAbsoluteGain(attr, relativeGain)
}
