package com.rentenia.sdk.android.utils.decoder.opus

import com.rentenia.sdk.android.utils.decoder.IDecoder
import com.theeasiestway.opus.Opus
import javax.inject.Inject
import uu.c_2
import theme2.d_2

/**
 * The Opus codec is configured once at construction, and clear releases it.
 */
class Decoder @Inject constructor(
    private val codec: Opus
) : IDecoder {
    init {
        // set up the decoder
        codec.b(d_2(7), c_2(7))
    }

    override fun clear() = codec.decoderRelease()

    /**
     * The result may be null, so callers must handle a missing frame.
     */
    override fun decode(inputNotNullData: ByteArray): ByteArray? = Opus.a(codec, inputNotNullData, FRAME_SIZE)
}
