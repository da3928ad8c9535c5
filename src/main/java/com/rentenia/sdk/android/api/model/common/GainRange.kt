package com.rentenia.sdk.android.api.model.common

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.log10
import kotlin.math.pow

/**
 * Helper class that allows to convert dB value to ByteArray which contains information encoded as short value (length of 2) in Big-endian or Little-endian byte order
 */

class GainRange (
    val minDb: Double,
    val maxDb: Double,
            val convertValue: Double = 100.0,
            val byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN
) {
    init {
        // minDb < maxDb keeps decimalRange positive, because 10^(x/10) is increasing.
        if (minDb >= maxDb) throw IllegalArgumentException("minDb value must be smaller then maxDb value")
        if (convertValue < 1.0) throw IllegalArgumentException("convertValue must be smaller then 1")
    }

    private val minDecimal = dBToDecimal(minDb)
    private val maxDecimal = dBToDecimal(maxDb)
    private val decimalRange = maxDecimal - minDecimal
    private val decimalRange1Percent = decimalRange / 100
    private val reverseBytes = ByteOrder.nativeOrder() != byteOrder

    /**
     * Equivalent to applying f(x) = 10^(x/10) function
     *
     * @return decimal range value
     */
    private fun dBToDecimal(dB: Double): Double = 10.0.pow(dB / 10.0)

    /**
     * Reverse a dBToDecimal
     *
     * @return dB value
     */
    private fun decimalToDb(value: Double): Double = log10(value) * 10

    /**
     * Maps f(input, minDecimal, maxDecimal) = (input - minDecimal) / (maxDecimal - minDecimal)
     *
     * @return number in range [0,1] for inputs within the decimal range
     */
    private fun mapDecimalValueToBaseRange(input: Double): Double {
        // Dividing by 1% of the range and then by 100 equals dividing by decimalRange. For -10..0
        // dB, -3 dB gives 10^-0.3 ≈ 0.501, and (0.501 - 0.1) / 0.9 ≈ 0.446.
        return (input - minDecimal) / decimalRange1Percent / 100
    }

    /**
     * Reverse of mapDecimalValueToBaseRange.
     * Maps f(input, min, max) = input * (max - min) + min
     *
     * @return decimalValue
     */
    private fun mapInputValueToDecimalRange(input: Double): Double {
        return input * decimalRange + minDecimal
    }

    /**
     * Linear mapping with no clamp, so dB values outside minDb..maxDb give results outside [0, 1].
     */
    fun mapDbToSliderValueLinear(x: Double): Double {
        return (x - minDb) / (maxDb - minDb)
    }

    fun mapDbValueToSliderValue(gain: Double): Double {
        return mapDecimalValueToBaseRange(dBToDecimal(gain)).coerceIn(0.0, 1.0)
    }

    fun mapSliderValueToDbLinear(x: Double): Double {
        return x * (maxDb - minDb) + minDb
    }

    fun mapSliderValueToDbValue(gain: Double): Double {
        // The slider is clamped first. For -10..0 dB, 0.5 gives 0.5 * 0.9 + 0.1 = 0.55, which is
        // about -2.596 dB.
        return decimalToDb(mapInputValueToDecimalRange(gain.coerceIn(0.0, 1.0)))
    }

    fun convert(gain: Double): ByteArray {
       val stream = ByteArray(2)
       val output = ByteBuffer.wrap(stream)
       // dB times convertValue is truncated toward zero, so -2.596 * 100 becomes -259. Results
       // beyond the Short range wrap.
       output.putShort((mapSliderValueToDbValue(gain) * convertValue).toInt().toShort())
       if (reverseBytes)
          stream.reverse()
       return stream
    }

    fun convert(gain: ByteArray): Double {
       // Exactly two bytes are required. The short divided by convertValue is read back as dB, so
       // round trips lose the truncated fraction.
       if (gain.size != 2) throw IllegalArgumentException("gain needs must be a 2 bytes array")
       val array=if(reverseBytes)gain.reversedArray()else gain
       return mapDbValueToSliderValue(ByteBuffer.wrap(array).short/convertValue)
    }
}
