package voicedetection

/**
 * Source of the voice activity detectors of the VAD plugin (injected into
 * com.rentenia.plugin.vad.VoiceDetectionPluginImpl; tests hand in their own).
 */
interface VadFactory
