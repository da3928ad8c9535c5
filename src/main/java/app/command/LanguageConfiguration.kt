/*
 * Holds one language's command, telephony-command and wake-word lists and their dictionaries, all
 * untyped and empty by default, plus an optional voice language that defaults to null.
 */
package app.command

import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage

data class LanguageConfiguration(
    val commandsDictionary: List<Any> = emptyList(),
    val wakeWordsDictionary: List<Any> = emptyList(),
    val telephonyCommandsDictionary: List<Any> = emptyList(),
    val commands: List<Any> = emptyList(),
    val telephonyCommands: List<Any> = emptyList(),
    val wakeWords: List<Any> = emptyList(),
    val language: VoiceLanguage? = null
)
