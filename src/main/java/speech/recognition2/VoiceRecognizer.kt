/*
 * Pushes a VoiceConfig into the voice session and the command interactor. applyConfig builds the
 * wake-word, command and telephony models according to the model cache's type, then switches to
 * the wake-word model. commandsRecognitionDomain and parser are lateinit and must be set before
 * applyConfig. createObservable fails with an error Completable while the interactor is unset.
 */
package speech.recognition2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import android.util.Log
import app.speech.ModelCache
import app.speech.VoiceSession
import app.voice2.VoiceConfig
import com.rentenia.speechtotext.android.exception.ModelException
import voice.control.SpeechCommandInteractor

class VoiceRecognizer {
	lateinit var commandsRecognitionDomain: SpeechCommandInteractor
	lateinit var parser: VoiceSession
	var modelFactory: ModelCache? = null

	fun applyConfig(
		voiceConfig: VoiceConfig,
	) {
		parser.run {
			// Only enabledCommands changes; the rest of the session config is copied as is.
			config = config.copy(enabledCommands = voiceConfig.enabledCommands)
		}
		parser.commands = VoiceSession.parsePhrases(voiceConfig.commands)
		parser.wakeWords = VoiceSession.parsePhrases(voiceConfig.instantCommands)

		commandsRecognitionDomain.run {

			commands = voiceConfig

			modelCache.run {

				// Type 0 loads a model from a path and dictionary. Any other type uses getModel
				// with prompts, language and translate. The !! sits inside the try, so a null
				// prompt list surfaces as a ModelException.
				wwModel = when (type) {
					0 -> {
						Log.d("STT", "provideWakeWordModel")
						loadModel(
							modelPath = voiceConfig.wwPath,
							dictionary = VoiceConfig.toDictionaryArray(voiceConfig.dictionaryWW),
						)
					}
					else -> {
						try {
							getModel(
								dictionary = VoiceConfig.toDictionaryArray(voiceConfig.dictionaryWW),
								modelName = voiceConfig.wwPath,
								prompt = voiceConfig.whisperWwPrompts!!,
								language = voiceConfig.whisperLanguage,
								translate = voiceConfig.whisperTranslate,
							)
						} catch (e: Exception) {
							// The new exception keeps the original's cause, not the original
							// exception.
							throw ModelException(e.message, e.cause)
						}
					}
				}

				commandWordModel = when (type) {
					0 -> {
						Log.d("STT", "provideCommandsModel")
						loadModel(
							modelPath = voiceConfig.commandsPath,
							dictionary = VoiceConfig.toDictionaryArray(voiceConfig.dictionaryCommand),
						)
					}
					else -> {
						try {
							getModel(
								dictionary = VoiceConfig.toDictionaryArray(voiceConfig.dictionaryCommand),
								modelName = voiceConfig.commandsPath,
								prompt = voiceConfig.whisperCwPrompts!!,
								language = voiceConfig.whisperLanguage,
								translate = voiceConfig.whisperTranslate,
							)
						} catch (e: Exception) {
							throw ModelException(e.message, e.cause)
						}
					}
				}

				// The telephony model reuses commandsPath and differs only in dictionary and
				// prompts.
				telephonyModel = when (type) {
					0 -> {
						Log.d("STT", "provideTelephonyCommandsModel")
						loadModel(
							modelPath = voiceConfig.commandsPath,
							dictionary = VoiceConfig.toDictionaryArray(voiceConfig.dictionaryTelephonyCommands),
						)
					}
					else -> {
						try {
							getModel(
								dictionary = VoiceConfig.toDictionaryArray(voiceConfig.dictionaryTelephonyCommands),
								modelName = voiceConfig.commandsPath,
								prompt = voiceConfig.whisperTelephonyPrompts!!,
								language = voiceConfig.whisperLanguage,
								translate = voiceConfig.whisperTranslate,
							)
						} catch (e: Exception) {
							throw ModelException(e.message, e.cause)
						}
					}
				}
			}

			// Phrases from both the regular and the instant command lists are passed on.
			updateVoicePhrases(voiceConfig.commands)
			updateVoicePhrases(voiceConfig.instantCommands)

			// After reconfiguration the wake-word model is the active one.
			switchModel(wwModel)

		}

	}

	fun createObservable(): Completable {
		if (!::commandsRecognitionDomain.isInitialized) {
			return Completable.error(Exception("Please call init first"))
		}
		// On success this does no work: it completes as soon as it is subscribed on the main
		// thread.
		return Completable.complete().subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
	}
}
