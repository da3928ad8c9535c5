package gaia

/** Bits of the flags byte of a GAIA packet header. */
enum class GaiaFlag(val mask: Int) {
    CHECKSUM(0x01),
    LENGTH_EXTENSION(0x02);

    /** Whether this flag's bit is set in [flags]. */
    fun isRaised(flags: Byte): Boolean = (flags.toInt() and mask) != 0
}
