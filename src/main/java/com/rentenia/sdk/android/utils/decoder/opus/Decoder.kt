/*
 * Adapts the Opus codec to IDecoder. Construction sets up 16 kHz mono decoding, decode uses the
 * fixed FRAME_SIZE, and clear releases the decoder.
 */
package com.rentenia.sdk.android.utils.decoder.opus

import com.rentenia.sdk.android.utils.decoder.IDecoder
import com.theeasiestway.opus.Opus
import javax.inject.Inject
import com.theeasiestway.opus.Constants

class Decoder @Inject constructor(
    private val codec: Opus
) : IDecoder {
    init {
        // set up the decoder
        codec.decoderInit(Constants.SampleRate._16000(), Constants.Channels.mono())
    }

    override fun clear() = codec.decoderRelease()

    override fun decode(inputNotNullData: ByteArray): ByteArray? = codec.decode(inputNotNullData, FRAME_SIZE)
}
