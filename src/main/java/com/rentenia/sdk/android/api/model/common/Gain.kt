/*
 * Holds a gain level kept within 0.0 to 1.0 and compared by value.
 */
package com.rentenia.sdk.android.api.model.common

class Gain {
    companion object {
        const val MIN: Double = 0.0
        const val MAX: Double = 1.0
    }

    /**
     * Every assignment, including those made by the constructors, is clamped: 1.5 is stored as 1.0
     * and -0.2 as 0.0.
     */
    var value: Double = MIN
        set(value) {
            field = when {
                value > MAX -> MAX
                value < MIN -> MIN
                else -> value
            }
        }

    constructor() {}
    constructor(value: Double) {
        this.value = value
    }

    constructor(value: Float) {
        this.value = value.toDouble()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other.javaClass != Gain::class.java) {
            return false
        }

        return value == (other as Gain).value
    }

    override fun hashCode(): Int {
        // Scales by 1000 and truncates, so 0.4567 hashes to 456; equal values always give equal
        // hashes.
        return (value * 1000).toInt()
    }

    override fun toString(): String {
        return value.toString()
    }
}
