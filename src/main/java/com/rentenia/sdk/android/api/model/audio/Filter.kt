/*
 * A numbered audio filter that carries its own mutable Gain; the companion holds shared instances
 * numbered 0 to 6, which values lists and fromFilterNumber searches.
 */
package com.rentenia.sdk.android.api.model.audio

import com.rentenia.sdk.android.api.model.common.Gain

class Filter private constructor(val filterNumber: Int) {

    val gain = Gain()

    override fun toString(): String = "Filter $filterNumber with gain=$gain"

    companion object {
        @JvmStatic
        val OFF = Filter(0)
        @JvmStatic
        val ANC1 = Filter(1)
        @JvmStatic
        val ANC2 = Filter(2)
        @JvmStatic
        val ANC3 = Filter(3)
        @JvmStatic
        val PASSTHROUGH4 = Filter(4)
        @JvmStatic
        val PASSTHROUGH5 = Filter(5)
        @JvmStatic
        val PASSTHROUGH6 = Filter(6)

        fun values() = listOf(OFF, ANC1, ANC2, ANC3, PASSTHROUGH4, PASSTHROUGH5, PASSTHROUGH6)

        /**
         * Returns the shared instance for numbers 0 to 6 and null for any other number, such as 7.
         */
        fun fromFilterNumber(filterNumber: Int) = values().firstOrNull { it.filterNumber == filterNumber }

        /**
         * Always builds a new instance with a fresh Gain, so the result never shares gain with the
         * constants.
         */
        fun getFilterByNumber(filterNumber: Int) = Filter(filterNumber)
    }

}
