/*
 * Passes speech chunks of the microphone flow on to the delegate and stops the manager's stream on
 * a pause or on late speech. The Ref holders keep the timing and the flags between calls.
 */
package ixmelin

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import voicedetection.VadVoiceSession

/**
 * Gates microphone audio by voice activity before it reaches the recognizer's collector (the
 * mode-0 role of the R8-merged [VadFlowCollector]); the Ref holders are shared with the caller.
 */
class VadGateCollector(
    private val delegate: FlowCollector<ByteArray>,
    private val manager: VoiceControlManager,
    private val lastSpeechTime: Ref.LongRef,
    private val isSilence: Ref.BooleanRef,
    private val isSpeechDetected: Ref.BooleanRef,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val newState = value as ByteArray
        val owner = manager
        val speechTime = lastSpeechTime
        val silence = isSilence
        val speechDetected = isSpeechDetected
        val vad = owner.voiceSession
        // Without a voice session every chunk counts as speech, so chunks are forwarded until the
        // 4000 ms rule stops the stream.
        val isSpeech = if (vad != null) {
            (vad as VadVoiceSession).detector.isSpeech(newState)
        } else true

        if (isSpeech) {
            speechTime.element = System.currentTimeMillis()
            silence.element = false

            // The first speech chunk that arrives 4000 ms or more after the manager's
            // lastTimestamp sets the flag and stops the stream instead of being forwarded; for
            // example, lastTimestamp 1000 and now 5000 stops it.
            if (!speechDetected.element && System.currentTimeMillis() - owner.lastTimestamp >= 4000) {
                speechDetected.element = true
                owner.stopStream()
            } else {
                delegate.emit(newState)
            }
        } else {
            // Quiet chunks are never forwarded. Silence is flagged once, 800 ms after the last
            // speech (last speech 10 000, now 10 800 stops); later speech clears the flag.
            if (!silence.element && System.currentTimeMillis() - speechTime.element >= 800) {
                silence.element = true
                owner.stopStream()
            }
        }
    }
}
