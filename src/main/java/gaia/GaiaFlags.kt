/*
 * Builds a packet header's flags byte by summing the masks of the chosen GaiaFlag values.
 * checksumFlags maps its two booleans to one of those combinations, and returns 0 when neither is
 * set.
 */
package gaia

object GaiaFlags {
    fun checksumFlags(checksum: Boolean, lengthExtension: Boolean): Byte {

        if (checksum && lengthExtension) {
            return combineFlags(GaiaFlag.CHECKSUM, GaiaFlag.LENGTH_EXTENSION)
        }

        if (checksum) {
            return combineFlags(GaiaFlag.CHECKSUM)
        }

        if (lengthExtension) {
            return combineFlags(GaiaFlag.LENGTH_EXTENSION)
        }

        return 0
    }

    fun combineFlags(vararg flags: GaiaFlag): Byte {
        // The sum is truncated to a byte, so only the low eight bits of the total are kept.
        return flags.sumOf { it.mask }.toByte()
    }
}
