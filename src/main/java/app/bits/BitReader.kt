package app.bits

import java.io.Closeable

/**
 * Reads bit fields, most significant bit first, from the first [length] bytes of [data], starting
 * [startBit] bits in. [fieldWidth] is the width of one field in bits.
 */
class BitReader(
    private val length: Int,
    private val data: ByteArray,
    startBit: Byte,
    @Suppress("unused") fieldWidth: Int,
) : Closeable {

    private var position = startBit.toInt()
    private val end = minOf(length, data.size) * 8

    /** True once no bit is left to read (or the reader was closed). */
    fun isEnd(): Boolean = position >= end

    /** Reads the next [bits] bits (at most the bits left) and returns them as an Int. */
    fun signExtend(bits: Int): Int {
        var value = 0
        repeat(minOf(bits, end - position)) {
            val byte = data[position / 8].toInt()
            val bit = (byte shr (7 - position % 8)) and 1
            value = (value shl 1) or bit
            position++
        }
        return value
    }

    override fun close() {
        position = end
    }
}
