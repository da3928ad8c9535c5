package com.rentenia.feature.voicecontrol.data.ixmeLin.responses

import android.os.Parcelable

import androidx.annotation.Keep

import app.command.LanguageCommand
import app.command.LanguageConfiguration
import app.command.LanguageWakeWord
import app.command.model.AlexaPhrase
import app.command.model.AssistantPhrase
import app.command.model.ChatAiPhrase
import app.command.model.DeviceOrigin
import app.command.model.GenericPhrase
import app.command.model.HotWordPhrase
import app.command.model.IHeartPhrase
import app.command.model.LabeledItem
import app.command.model.LunaPhrase
import app.command.model.MessengerPhrase
import app.command.model.TuneInPhrase
import app.command.model.VoiceWriterPhrase
import util.toRemoteAction
import app.voice4.VoiceCommand
import app.voice4.VoiceController

import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so an instance can be built from any subset of fields, with
 * missing dictionaries null and missing lists empty.
 */
@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class LanguageConfigurationResponse(
    val dictionaryWW: LanguageDictionaryResponse? = null,
    val dictionaryCommand: LanguageDictionaryResponse? = null,
    val dictionaryTelephony: LanguageDictionaryResponse? = null,
    val controlCommands: List<LanguageVoiceCommandResponse> = emptyList(),
    val telephonyCommands: List<LanguageVoiceCommandResponse> = emptyList(),
    val wakeWords: List<LanguageWakeWordResponse> = emptyList(),
) : Parcelable {
    // Whitelisted words without the blacklisted ones.
    private fun flattenList(response: LanguageDictionaryResponse) = (response.whitelist - response.blacklist)

    /**
     * Output keeps input order but may be shorter: a command is dropped when no VoiceCommand
     * matches its name or when the matched one yields no remote action.
     */
    private fun toLanguageCommands(
        commands: List<LanguageVoiceCommandResponse>,
        stt: VoiceController,
    ): List<LanguageCommand> = commands.mapNotNull { command ->
        val sdkCommand = toSdkCommand(command.command, stt)
        // toRemoteAction runs only after a match; a null from it drops the command just like a
        // failed match.
        val remoteAction = sdkCommand?.toRemoteAction()

        if (sdkCommand != null && remoteAction != null) {
            // A missing prompt flag means prompting is enabled.
            LanguageCommand(
                command = remoteAction,
                sdkCommand = sdkCommand,
                phrases = command.phrases,
                enablePrompt = command.prompt ?: true,
                uiText = command.uiText,
            )
        } else {
            null
        }
    }

    // First command whose speech-recognition names contain the given name, ignoring case.
    private fun toSdkCommand(command: String, stt: VoiceController): VoiceCommand? = VoiceCommand.entries.firstOrNull {
        // If several entries list the name, the one declared first in VoiceCommand wins; when none
        // does, the result is null and toLanguageCommands skips the command.
        stt.getNames(it).any { name -> name.equals(command, ignoreCase = true) }
    }

    /**
     * With isHotWordsConfig every wake word becomes a HotWordPhrase whatever its text; otherwise
     * the text picks the phrase type.
     */
    private fun toWakeWord(wakeWord: String, isHotWordsConfig: Boolean, uiText: String): LabeledItem = if (isHotWordsConfig) {
        HotWordPhrase(uiText)
    } else {
        // Matching is exact after lowercasing, with no trimming: "Hey ChatAI" becomes "hey chatai"
        // and gives ChatAiPhrase, while "hey chat-ai" or " alexa" fall through to GenericPhrase.
        when (wakeWord.lowercase()) {
            "hey messenger" -> MessengerPhrase(uiText)
            "hey luna" -> LunaPhrase(uiText)
            in listOf("hey chat ai", "hey chatai", "hey chat a i") -> ChatAiPhrase(uiText)
            in listOf("hey voicewriter", "hey voice writer") -> VoiceWriterPhrase(uiText)
            "hey assistant" -> AssistantPhrase(uiText)
            "hey tunein" -> TuneInPhrase(uiText)
            "hey iheart radio" -> IHeartPhrase(uiText)
            "alexa" -> AlexaPhrase(uiText)
            else -> GenericPhrase(uiText)
        }
    }

    /**
     * Only "rentenia", in any case, maps to RENTENIA. Any other value, including an empty string, is
     * NON_RENTENIA.
     */
    private fun toWakeWordType(type: String): DeviceOrigin = when (type.lowercase()) {
        "rentenia" -> DeviceOrigin.RENTENIA
        else -> DeviceOrigin.NON_RENTENIA
    }

    /**
     * Unlike commands, no wake word is ever dropped: there is one result per input entry, in the
     * same order, and wakeWordName keeps the original casing.
     */
    private fun toWakeWords(
        wakeWords: List<LanguageWakeWordResponse>,
        isHotWordsConfig: Boolean,
    ): List<LanguageWakeWord> = wakeWords.map {
        LanguageWakeWord(
            wakeWord = toWakeWord(it.wakeWord, isHotWordsConfig, it.uiText),
            wakeWordName = it.wakeWord,
            phrases = it.phrases,
            type = toWakeWordType(it.wwType),
            confidenceLevel = it.confidenceLevel,
            enablePrompt = it.prompt ?: true,
            commands = it.supportedCommands,
            uiText = it.uiText,
        )
    }

    /**
     * The three dictionaries, two command lists and wake words are converted independently, and a
     * null dictionary becomes an empty list. In flattenList every occurrence of a blacklisted
     * entry is removed: whitelist [a, b, a] with blacklist [a] gives [b]. stt is used only for
     * command matching.
     */
    internal fun toDomain(
        language: VoiceLanguage? = null,
        isHotWordsConfig: Boolean = false,
        stt: VoiceController,
    ): LanguageConfiguration = LanguageConfiguration(
        commandsDictionary = dictionaryCommand?.let { flattenList(it) } ?: emptyList(),
        wakeWordsDictionary = dictionaryWW?.let { flattenList(it) } ?: emptyList(),
        telephonyCommandsDictionary = dictionaryTelephony?.let { flattenList(it) } ?: emptyList(),
        commands = toLanguageCommands(controlCommands, stt),
        telephonyCommands = toLanguageCommands(telephonyCommands, stt),
        wakeWords = toWakeWords(wakeWords, isHotWordsConfig),
        language = language,
    )
}
