// Stand-in for the WebRTC voice-activity-detection library's frame sizes (the library is not
// served by Maven Central); the rest of its config package is in the tree.
package com.renronor.vad.webrtc.config

/** Samples per analysed frame (10, 20 or 30 ms at the supported sample rates). */
public enum class FrameSize(public val value: Int) {
    FRAME_SIZE_80(80),
    FRAME_SIZE_160(160),
    FRAME_SIZE_240(240),
    FRAME_SIZE_320(320),
    FRAME_SIZE_480(480),
    FRAME_SIZE_640(640),
    FRAME_SIZE_960(960),
    FRAME_SIZE_1440(1440)
}
