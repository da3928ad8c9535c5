package decoder

import java.nio.ByteBuffer

/**
 * Input for a decoder: the sample data and its flags (4 = end of stream).
 */
class DecoderInputBuffer {
    @JvmField
    var flags: Int = 0

    @JvmField
    var data: ByteBuffer? = null

    @JvmField
    var timeUs: Long = 0
}
