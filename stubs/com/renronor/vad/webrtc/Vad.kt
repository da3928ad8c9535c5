// Stand-in for the WebRTC voice-activity-detection library's entry point (the library is not
// served by Maven Central).
package com.renronor.vad.webrtc

/** Entry point: `Vad.builder()...build()` gives a detector. */
public object Vad {
    @JvmStatic
    public fun builder(): VadWebRTC.Builder = VadWebRTC.Builder()
}
