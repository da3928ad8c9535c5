/*
 * Handles one recognizer result in three stages. Wake-word detection runs while no wake word is
 * active and no call is on. Command matching runs while a RENTENIA wake word is active or a call
 * is on. A final check launches ModelCheckJob when the recognizer is idle with buffered audio.
 * Pending wake-word state is set on the VoiceSession, but resets after a command or a command-less
 * wake word go to wakeWordDomain's parser. Model changes go through switchModel, which launches
 * them asynchronously on the interactor's scope.
 */
package voice.control

import android.util.Log
import app.speech.RecognizerResult
import app.speech.VoiceSession
import speech.recognition.SttCommand
import app.voice2.RecognitionSource
import app.voice2.RecognizedWakeWord
import app.voice2.WakeWord
import java.lang.ref.SoftReference
import kotlinx.coroutines.launch

class RecognitionResultHandler(
    private val result: RecognizerResult,
    private val interactor: SpeechCommandInteractor
) {
    suspend operator fun invoke() {
        val recognized = result
        val text = recognized.result
        Log.d("STT", "CommandsRecognitionDomain: RecognitionResult received -> $text")
        val status = "[took: ${recognized.totalTime}ms] Recognized: $text"
        val owner = interactor
        owner.transcriptSubject.onNext(status)
        val session = owner.recognitionDomain
        val sessionActive = session.isWakeWordActive()
        val wakeWordDomain = owner.wakeWordDomain
        val inCall = owner.isInCallState
        if (!sessionActive && !inCall.value) {
            // Wake word detection
            var wakeWord: WakeWord? = null
            // Config order decides: the first wake word with any phrase found in the text wins,
            // even when later ones also match.
            outer@ for (candidate in session.config.wakeWords) {
                for (phrase in candidate.phrases) {
                    if (VoiceSession.containsWord(text, phrase)) {
                        wakeWord = candidate
                        break@outer
                    }
                }
            }
            // The picked wake word (its label, said with or without spaces) wakes as the pack's first one does.
            if (wakeWord == null && session.pickedWakeWord()?.let { VoiceSession.containsWord(text.replace(" ", ""), it) } == true) {
                // With an empty wake-word list this gives null, and the text counts as no wake
                // word.
                wakeWord = session.config.wakeWords.firstOrNull()
            }
            if (wakeWord != null) {
                // Because these fields are set before the command stage below, a RENTENIA wake
                // word can let the same text be parsed for a command in this call, if
                // isWakeWordActive then reports true.
                session.isRentenia = wakeWord.wwType == RecognitionSource.RENTENIA
                session.wakeWordTime = System.currentTimeMillis()
                session.currentWakeWord = wakeWord
            }
            if (wakeWord != null) {
                Log.d("STT", "CommandsRecognitionDomain: NVF wakeword discovered")
                owner.transcriptSubject.onNext("WW recognized")
                val rentenia = wakeWord.wwType == RecognitionSource.RENTENIA
                // Only RENTENIA wake words switch to the command model. Other types only publish the
                // intent.
                if (rentenia) {
                    owner.intentSubject.onNext(RecognizedWakeWord(wakeWord.wakeWord))
                    val commandModel = owner.cwModel
                    owner.switchModel(commandModel)
                } else {
                    owner.intentSubject.onNext(RecognizedWakeWord(wakeWord.wakeWord))
                }
                Log.d("STT", "VC_DEBUG detected wake word: $text")
                // A wake word without commands has nothing to wait for, so the wake model is
                // restored and the parser state is cleared at once.
                if (wakeWord.commands.isEmpty()) {
                    val wakeModel = owner.wwModel
                    owner.switchModel(wakeModel)
                    Log.w("STT", "NVF CFSSI reset 0")
                    val parser = wakeWordDomain.parser
                    parser.wakeWordTime = 0L
                    parser.currentWakeWord = null
                }
            } else {
                // A result without a wake word clears any pending session state.
                session.wakeWordTime = 0L
                session.currentWakeWord = null
            }
        }

        // Command recognition
        if (session.isWakeWordActive() && session.isRentenia || inCall.value) {
            Log.d("STT", "CommandsRecognitionDomain: NVF (2) recognized $text")
            val softRef: SoftReference<SttCommand> = run {
                if (inCall.value) {
                    // Instant commands
                    Log.d("STT", "trying to parse instantCommand: $text")
                    val pairs = session.instantCommands
                        .map { it.phrases.joinToString("") to it.command }
                    // The cooldown applies to all instant commands together: after a match at
                    // 10000 ms, a match at 11500 is skipped and one at 12000 is accepted.
                    for (pair in pairs) {
                        // 2 s cooldown between instant commands
                        if (text.contains(pair.first, false) &&
                            System.currentTimeMillis() - session.lastInstantCommandTime >= 2000L
                        ) {
                            session.lastInstantCommandTime = System.currentTimeMillis()
                            Log.w("STT", "PhrasesParserImpl | DETECTED | instant voice command: phrase: (($text))-> $pair")
                            return@run SoftReference(pair.second)
                        }
                    }
                    // No match, or a cooldown still running, gives an empty reference, so no
                    // command is published.
                    SoftReference<SttCommand>(null)
                } else {
                    // Regular commands
                    val active = session.isWakeWordActive()
                    Log.d("STT", "parseCommand $text | $active")
                    if (active) {
                        var phrase = text
                        // This list keeps the order of session.commands, so indexOf maps a match
                        // back to its command. If two commands join to the same phrase, the first
                        // one is always taken.
                        val phrases = session.commands.map { it.phrases.joinToString("") }
                        // Tries the whole text, then drops words from the front: "a b c" is tried
                        // as "a b c", "b c", then "c". Empty text is checked once and then the
                        // loop ends.
                        do {
                            for (candidate in phrases) {
                                if (VoiceSession.containsWord(phrase, candidate)) {
                                    val matched = session.commands[phrases.indexOf(candidate)].command
                                    val current = session.currentWakeWord
                                    // The first phrase match ends the search. If the current wake
                                    // word does not allow that command, the result is empty and no
                                    // later words are tried.
                                    return@run if (current != null && current.commands.contains(matched)) SoftReference(matched)
                                        else SoftReference<SttCommand>(null)
                                }
                            }
                            // Retry on the remainder after a space
                            phrase = if (phrase.indexOf(" ") != -1) {
                                val after = phrase.substring(phrase.indexOf(" ") + 1)
                                after.trim().toString()
                            } else ""
                        } while (phrase.length > 0)
                        SoftReference<SttCommand>(null)
                    } else {
                        SoftReference<SttCommand>(null)
                    }
                }
            }

            val command = softRef.get()
            if (command != null) {
                owner.transcriptSubject.onNext("CW recognized")
                owner.commandSubject.onNext(command)
                // During a call the telephony model stays in place.
                if (inCall.value) {
                    // keep in call
                } else {
                    val wakeModel = owner.wwModel
                    owner.switchModel(wakeModel)
                }
                Log.w("STT", "NVF CFSSI reset 0")
                // The reset goes to the parser of wakeWordDomain, not to the session fields
                // checked above.
                val parser = wakeWordDomain.parser
                parser.wakeWordTime = 0L
                parser.currentWakeWord = null
            }
        }

        // Post-result model check
        val recognizer = owner.stateModel
        // Launches only when the recognizer reports that it is idle and still has buffered audio.
        if (!recognizer.isProcessing().value && recognizer.hasBufferedAudio().value) {
            val scope = owner.scope
            scope.launch(scope.coroutineContext) { ModelCheckJob(owner).invoke() }
        }
    }
}
