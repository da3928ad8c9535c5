package ttsnarrator

/**
 * The narrator of the phone's Android text-to-speech engine, which TextToSpeechPluginImpl makes
 * for that engine (the plug-in hands out its registry narrator instead).
 */
class TtsNarrator
