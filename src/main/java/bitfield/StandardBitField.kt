package bitfield

/**
 * The standard bit fields, one bit each in declaration order.
 */
enum class StandardBitField : BitField {
    SUPPORTED,
    ENABLED,
    ACTIVE;

    companion object {
        /** The highest bit offset used. */
        @JvmStatic
        fun getMaximumBitOffset(): Int = values().size - 1

        /** The highest byte offset used. */
        @JvmStatic
        fun getMaximumByteOffset(): Int = getMaximumBitOffset() / 8
    }
}
