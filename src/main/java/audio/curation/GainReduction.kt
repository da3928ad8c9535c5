/*
 * Decodes per-side detection settings from the first two bytes of an array, byte 0 for left and
 * byte 1 for right, and compares instances by both.
 */
package audio.curation

import app.store3.ByteUtils

class GainReduction(bs: ByteArray) {

    val detectionOnLeft: DataHandler2

    val detectionOnRight: DataHandler2

    init {
        // 0 maps to FIXED and 1 to FEEDBACK. Any other value yields a new DataHandler2(), so
        // equality then depends on that class's equals.
        detectionOnLeft = when (ByteUtils.readUnsigned(0, 0, bs)) {
            0 -> DataHandler2.FIXED
            1 -> DataHandler2.FEEDBACK
            else -> DataHandler2()
        }
        detectionOnRight = when (ByteUtils.readUnsigned(1, 0, bs)) {
            0 -> DataHandler2.FIXED
            1 -> DataHandler2.FEEDBACK
            else -> DataHandler2()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GainReduction) return false

        if (detectionOnLeft != other.detectionOnLeft) return false
        if (detectionOnRight != other.detectionOnRight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = detectionOnLeft.hashCode()
        result = 31 * result + detectionOnRight.hashCode()
        return result
    }

    override fun toString(): String {
        return "GainReduction(detectionOnLeft=$detectionOnLeft, detectionOnRight=$detectionOnRight)"
    }

}
