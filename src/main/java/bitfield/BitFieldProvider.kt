package bitfield

/** Provides the bit fields of a feature bitmap and its size. */
interface BitFieldProvider {
    fun createBitField(minSdkVersion: Int, maxSdkVersion: Int): BitField
    fun getMaximumBitOffset(): Int
    fun getMaximumByteOffset(): Int
    fun getBitFields(): Array<out BitField>
}
