package app.store3

/**
 * Reading and writing of the byte payloads of the vendor protocols (GAIA and the device frames):
 * values at an offset, with a default when the array is too short.
 */
object ByteUtils {

    /** The byte at [offset] as an unsigned value (0..255), or [default] when there is none. */
    @JvmStatic
    fun readInt(offset: Int, default: Int, bytes: ByteArray?): Int {
        if (bytes == null || offset < 0 || offset >= bytes.size) return default
        return bytes[offset].toInt() and 0xff
    }

    /** Same as [readInt]: the unsigned byte at [offset]. */
    @JvmStatic
    fun readUnsigned(offset: Int, default: Int, bytes: ByteArray?): Int = readInt(offset, default, bytes)

    /** The byte at [offset] as a signed value (-128..127), or [default] when there is none. */
    @JvmStatic
    fun readByte(offset: Int, default: Int, bytes: ByteArray?): Int {
        if (bytes == null || offset < 0 || offset >= bytes.size) return default
        return bytes[offset].toInt()
    }

    /** The unsigned big-endian 16-bit value at [offset], or 0 when the array is too short. */
    @JvmStatic
    fun readUInt16(offset: Int, bytes: ByteArray?): Int {
        if (bytes == null || offset < 0 || offset + 1 >= bytes.size) return 0
        return ((bytes[offset].toInt() and 0xff) shl 8) or (bytes[offset + 1].toInt() and 0xff)
    }

    /** The vendor id of a frame: the big-endian 16-bit value at [offset]. */
    @JvmStatic
    fun readVendorId(offset: Int, bytes: ByteArray?): Int = readUInt16(offset, bytes)

    /** A vendor id as it is logged, e.g. 0x001D. */
    @JvmStatic
    fun toVendorId(vendorId: Int): String = String.format("0x%04X", vendorId and 0xffff)

    /** Writes the low 8 bits of [value] at [offset] of [data]; nothing when [offset] is outside. */
    @JvmStatic
    fun writeByte(value: Int, offset: Int, data: ByteArray) {
        if (offset < 0 || offset >= data.size) return
        data[offset] = value.toByte()
    }

    /** [length] bytes of [source] from [offset], cut at the end of [source]. */
    @JvmStatic
    fun subArray(offset: Int, length: Int, source: ByteArray): ByteArray {
        if (offset < 0 || offset >= source.size || length <= 0) return ByteArray(0)
        return source.copyOfRange(offset, minOf(source.size, offset + length))
    }

    /** The bytes of [source] from [offset] to its end (empty when there are none). */
    @JvmStatic
    fun copyFrom(offset: Int, source: ByteArray?): ByteArray {
        if (source == null || offset >= source.size) return ByteArray(0)
        return source.copyOfRange(maxOf(0, offset), source.size)
    }

    /** The bytes as UTF-8 text. */
    @JvmStatic
    fun decode(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)

    /** Upper-case hex of all bytes, no separator. */
    @JvmStatic
    fun toHex(bytes: ByteArray): String {
        val out = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            out.append(HEX[(b.toInt() shr 4) and 0xf]).append(HEX[b.toInt() and 0xf])
        }
        return out.toString()
    }

    private val HEX = "0123456789ABCDEF".toCharArray()
}
