/*
 * Local wake-word and keyword model paths paired with a language configuration.
 */
package app.command

data class VoiceConfiguration(
    val wakeWordsModelPath: String,
    val keyWordsModelPath: String,
    val configuration: LanguageConfiguration,
)
