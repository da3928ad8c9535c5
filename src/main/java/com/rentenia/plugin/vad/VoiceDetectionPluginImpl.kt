/*
 * Builds voice-activity-detection sessions for the voice framework. Each create() call configures
 * a new WebRTC detector for 16 kHz audio, wraps it in a VadDetector and returns it as a
 * VadVoiceSession. The no-argument constructor supplies a WebRtcVadFactory, and the primary
 * constructor lets tests inject their own factory.
 */
package com.rentenia.plugin.vad

import app.voice4.VoiceComponentFactory
import app.voice4.VoiceSession
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import voicedetection.VadDetector
import voicedetection.VadFactory
import voicedetection.VadVoiceSession
import voicedetection.WebRtcVadFactory
import com.renronor.vad.webrtc.Vad
import com.renronor.vad.webrtc.VadWebRTC
import com.renronor.vad.webrtc.config.FrameSize
import com.renronor.vad.webrtc.config.Mode
import com.renronor.vad.webrtc.config.SampleRate

/**
 * Implementation of the voice activity detection (VAD) plugin.
 */
@Keep
class VoiceDetectionPluginImpl @VisibleForTesting constructor(
    private val vadFactory: VadFactory,
) : VoiceComponentFactory() {

    constructor() : this(WebRtcVadFactory())

    override fun create(): VoiceSession {
        // At 16 kHz a 320-sample frame spans 20 ms, so the 700 ms silence setting equals 35
        // frames.
        val vad: VadWebRTC = Vad.builder()
            .setSampleRate(SampleRate.SAMPLE_RATE_16K)
            .setFrameSize(FrameSize.FRAME_SIZE_320)
            .setMode(Mode.LOW_BITRATE)
            .setSpeechDurationMs(0)
            .setSilenceDurationMs(700)
            .build()
        return VadVoiceSession(VadDetector(vad))
    }
}
