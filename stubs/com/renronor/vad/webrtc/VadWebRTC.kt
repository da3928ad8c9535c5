// Stand-in for the WebRTC voice-activity-detection library's detector (the library wraps the
// native WebRTC VAD and is not served by Maven Central). This stand-in decides per frame by the
// frame's energy (RMS of 16-bit PCM) against a threshold that rises with the mode's
// aggressiveness, and smooths the decision like the library: speech is reported once it lasted
// speechDurationMs, and kept until silence lasted silenceDurationMs.
package com.renronor.vad.webrtc

import com.renronor.vad.webrtc.config.FrameSize
import com.renronor.vad.webrtc.config.Mode
import com.renronor.vad.webrtc.config.SampleRate
import com.renronor.vad.webrtc.utils.AudioUtils
import java.io.Closeable
import kotlin.math.sqrt

public class VadWebRTC private constructor(
    public val sampleRate: SampleRate,
    public val frameSize: FrameSize,
    public val mode: Mode,
    public val speechDurationMs: Int,
    public val silenceDurationMs: Int,
) : Closeable {

    /** Builds a detector; 16 kHz, 320-sample frames, NORMAL mode and no smoothing unless set. */
    public class Builder internal constructor() {
        private var sampleRate = SampleRate.SAMPLE_RATE_16K
        private var frameSize = FrameSize.FRAME_SIZE_320
        private var mode = Mode.NORMAL
        private var speechDurationMs = 0
        private var silenceDurationMs = 0

        public fun setSampleRate(sampleRate: SampleRate): Builder = apply { this.sampleRate = sampleRate }

        public fun setFrameSize(frameSize: FrameSize): Builder = apply { this.frameSize = frameSize }

        public fun setMode(mode: Mode): Builder = apply { this.mode = mode }

        public fun setSpeechDurationMs(speechDurationMs: Int): Builder = apply { this.speechDurationMs = speechDurationMs }

        public fun setSilenceDurationMs(silenceDurationMs: Int): Builder = apply { this.silenceDurationMs = silenceDurationMs }

        public fun build(): VadWebRTC {
            val frameMs = frameSize.value * 1000 / sampleRate.value
            require(frameMs in setOf(10, 20, 30)) { "Frame size ${frameSize.value} is not 10, 20 or 30 ms at ${sampleRate.value} Hz" }
            return VadWebRTC(sampleRate, frameSize, mode, speechDurationMs, silenceDurationMs)
        }
    }

    private val speechFramesNeeded = maxOf(1, AudioUtils.getFramesCount(sampleRate.value, frameSize.value, speechDurationMs))
    private val silenceFramesNeeded = maxOf(1, AudioUtils.getFramesCount(sampleRate.value, frameSize.value, silenceDurationMs))
    private var speechFrames = 0
    private var silenceFrames = 0
    private var speaking = false
    private var closed = false

    /** RMS level (of full scale 32768) above which a frame counts as voiced, per mode. */
    private val threshold: Double = when (mode) {
        Mode.NORMAL -> 300.0
        Mode.LOW_BITRATE -> 450.0
        Mode.AGGRESSIVE -> 700.0
        Mode.VERY_AGGRESSIVE -> 1000.0
    }

    /** Whether this frame (16-bit little-endian PCM) is voiced, before smoothing. */
    public fun isSpeechFrame(audio: ShortArray): Boolean {
        check(!closed) { "VAD is closed" }
        if (audio.isEmpty()) return false
        var sum = 0.0
        for (sample in audio) {
            sum += sample.toDouble() * sample.toDouble()
        }
        return sqrt(sum / audio.size) >= threshold
    }

    /** Smoothed decision for the next frame(s) of audio; a longer buffer is judged frame by frame. */
    public fun isSpeech(audio: ShortArray): Boolean {
        val size = frameSize.value
        var start = 0
        do {
            val end = minOf(audio.size, start + size)
            update(isSpeechFrame(audio.copyOfRange(start, end)))
            start = end
        } while (start < audio.size)
        return speaking
    }

    public fun isSpeech(audio: ByteArray): Boolean = isSpeech(AudioUtils.toShortArray(audio))

    public fun isSpeech(audio: FloatArray): Boolean = isSpeech(AudioUtils.toShortArray(audio))

    private fun update(voiced: Boolean) {
        if (voiced) {
            speechFrames++
            silenceFrames = 0
            if (speechFrames >= speechFramesNeeded) speaking = true
        } else {
            silenceFrames++
            speechFrames = 0
            if (silenceFrames >= silenceFramesNeeded) speaking = false
        }
    }

    override fun close() {
        closed = true
    }
}
