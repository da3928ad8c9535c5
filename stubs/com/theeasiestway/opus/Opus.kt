// Stand-in for the android-opus-codec library (com.theeasiestway.opus), which no registry serves.
// It keeps the library's decoder calls and decodes with Concentus, a pure-Java Opus codec.
package com.theeasiestway.opus

import io.github.jaredmdobson.concentus.OpusDecoder

class Opus {

    private var decoder: OpusDecoder? = null
    private var channels: Int = 1

    /** Creates the decoder for the given output format. */
    fun decoderInit(sampleRate: Constants.SampleRate, channels: Constants.Channels): Int {
        this.channels = channels.value
        decoder = OpusDecoder(sampleRate.value, channels.value)
        return 0
    }

    /**
     * Decodes one Opus packet into 16-bit little-endian PCM of at most frameSize samples per
     * channel; null when the decoder is not initialised or the packet is invalid.
     */
    fun decode(bytes: ByteArray, frameSize: Constants.FrameSize): ByteArray? {
        val opus = decoder ?: return null
        val out = ByteArray(frameSize.value * channels * 2)
        return try {
            val samples = opus.decode(bytes, 0, bytes.size, out, 0, frameSize.value, false)
            if (samples <= 0) null else out.copyOf(samples * channels * 2)
        } catch (e: Exception) {
            null
        }
    }

    fun decoderRelease() {
        decoder = null
    }
}
