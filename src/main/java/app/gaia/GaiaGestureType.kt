package app.gaia

/**
 * The gestures the headset's gesture table knows, one bit each in declaration order.
 */
enum class GaiaGestureType : GestureBuffer {
    TAP,
    DOUBLE_TAP,
    TRIPLE_TAP,
    LONG_PRESS;

    companion object {
        /** The highest bit offset used. */
        @JvmStatic
        fun getMaximumBitOffset(): Int = values().size - 1

        /** The highest byte offset used. */
        @JvmStatic
        fun getMaximumByteOffset(): Int = getMaximumBitOffset() / 8
    }
}
