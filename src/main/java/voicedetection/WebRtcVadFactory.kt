package voicedetection

/** The default [VadFactory] of the VAD plugin: detectors are WebRTC ones. */
class WebRtcVadFactory : VadFactory
