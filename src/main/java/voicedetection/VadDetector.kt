package voicedetection

import com.renronor.vad.webrtc.VadWebRTC

/**
 * Holds the WebRTC voice activity detector of a voice session (the VAD-holder role that the
 * R8-merged app.descriptors.CallbackAdapter played as kind 9).
 */
class VadDetector(@JvmField val vad: VadWebRTC) {

    /** True when the audio chunk (16-bit PCM bytes) holds speech. */
    fun isSpeech(chunk: ByteArray): Boolean = vad.isSpeech(chunk)
}
