package com.rentenia.sdk.android.api.audio.domain.entity

/**
 * ANC and transparency (ambient) filter slots of the device, with the gain set for the slot.
 * Numbers 1 to 3 are ANC filters, 4 to 6 transparency filters, 0 is off.
 *
 * The constants are shared instances and each carries its own mutable [gain];
 * [getFilterByNumber] builds a new instance.
 */
class Filter private constructor(val filterNumber: Int) {

    /** Relative gain, 0 to [maxValue]. */
    var gain: Double = 0.0

    override fun toString(): String = "Filter $filterNumber with gain=$gain"

    companion object {
        /** Largest gain a filter takes. */
        const val maxValue: Double = 1.0

        private const val FIRST_ANC = 1
        private const val LAST_ANC = 3
        private const val FIRST_AT = 4
        private const val LAST_AT = 6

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

        @JvmStatic
        fun values() = listOf(OFF, ANC1, ANC2, ANC3, PASSTHROUGH4, PASSTHROUGH5, PASSTHROUGH6)

        /** A new instance with the given number (gain 0). */
        @JvmStatic
        fun getFilterByNumber(filterNumber: Int) = Filter(filterNumber)

        @JvmStatic
        fun isANC(filterNumber: Int) = filterNumber in FIRST_ANC..LAST_ANC

        @JvmStatic
        fun isAT(filterNumber: Int) = filterNumber in FIRST_AT..LAST_AT

        /** The ANC filter with [filterId], or ANC1 when the id is null or not an ANC filter. */
        @JvmStatic
        fun defaultAncFilter(filterId: Int?): Filter =
            filterId?.takeIf { isANC(it) }?.let { getFilterByNumber(it) } ?: getFilterByNumber(ANC1.filterNumber)

        /** The transparency filter with [filterId], or filter 4 when the id is null or not one. */
        @JvmStatic
        @JvmOverloads
        fun defaultAtFilter(filterId: Int? = null): Filter =
            filterId?.takeIf { isAT(it) }?.let { getFilterByNumber(it) } ?: getFilterByNumber(PASSTHROUGH4.filterNumber)
    }
}
