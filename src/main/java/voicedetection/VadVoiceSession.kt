package voicedetection

import app.voice4.VoiceSession

/**
 * The voice session the VAD plugin creates: it carries the detector that gates microphone audio
 * by voice activity while voice control streams.
 */
class VadVoiceSession(@JvmField val detector: VadDetector) : VoiceSession
