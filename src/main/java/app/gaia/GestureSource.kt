package app.gaia

/** Provides the gesture table's entries and its size in bits and bytes. */
interface GestureSource {
    fun createBuffer(start: Int, size: Int): GestureBuffer
    fun getMaxBitOffset(): Int
    fun getMaxByteOffset(): Int
    fun getStyles(): Array<out GestureBuffer>
}
