package com.renronor.vad.webrtc.config

/**
 *  WebRTCVad operating sample rate in Hz.
 */

public enum class SampleRate(public val value: Int) {
    /**
     * value is in hertz; 8000 means 8 samples per millisecond.
     */
    SAMPLE_RATE_8K(8000),
    SAMPLE_RATE_16K(16000),
    SAMPLE_RATE_32K(32000),
    SAMPLE_RATE_48K(48000)
}
