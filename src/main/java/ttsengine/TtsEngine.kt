package ttsengine

/**
 * The text-to-speech engine a voice handler stands for (TextToSpeechPluginImpl maps each handler
 * kind to one): the phone's Android engine, or an engine this plug-in makes no narrator for
 * ([TtsNone]: the built-in and the cloud engine).
 */
sealed interface TtsEngine

/** The phone's Android text-to-speech engine. */
object TtsAndroid : TtsEngine

/** The engines the plug-in makes no narrator for. */
sealed interface TtsNone : TtsEngine

/** The engine built into the app. */
object TtsBuiltIn : TtsNone

/** The cloud engine. */
object TtsCloud : TtsNone
