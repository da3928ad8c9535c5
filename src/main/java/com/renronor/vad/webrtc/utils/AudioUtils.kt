/*
 * Turns raw audio buffers into 16-bit samples and counts how many frames fit in a duration.
 */
package com.renronor.vad.webrtc.utils

object AudioUtils {
    /**
     * Byte pairs are read little-endian, so 0x34 then 0x12 gives 0x1234. An odd trailing byte is
     * dropped.
     */
    fun toShortArray(audio: ByteArray) = ShortArray(audio.size / 2) { i ->
        (
            audio[i * 2].toInt() and 0xFF or
                (audio[i * 2 + 1].toInt() shl 8)
            ).toShort()
    }

    /**
     * Scales by 32767 and truncates toward zero, so 0.5 gives 16383.
     */
    fun toShortArray(audio: FloatArray) = ShortArray(audio.size) { i ->
        (audio[i] * Short.MAX_VALUE).toInt().toShort()
    }

    fun getFramesCount(
        sampleRate: Int,
        frameSize: Int,
        durationMs: Int
    ): Int {
        // With 16000 Hz and 320-sample frames there are 16 samples per ms and 20 ms per frame, so
        // 1000 ms gives 50. Rates below 1000 Hz make this zero and the next division throws.
        val sampleRateMs = sampleRate / 1000
        val buffersSizeMs = frameSize / sampleRateMs
        return durationMs / buffersSizeMs
    }
}
