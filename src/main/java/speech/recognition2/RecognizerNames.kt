package speech.recognition2

import app.speech.ModelCache
import app.speech.VoiceSession
import app.voice2.ModelContainer
import app.voice2.VoiceCommand
import app.voice2.VoiceConfig
import voice.control.SpeechCommandInteractor

/*
 * The members that VoiceRecognizer.applyConfig reaches under other names than the ones its
 * classes declare them with; each stands for the declared member named beside it.
 */

/** [VoiceSession.expandAlternatives]: one phrase per command entry. */
internal fun VoiceSession.Companion.parsePhrases(list: List<VoiceCommand>): ArrayList<VoiceCommand> =
    expandAlternatives(list)

/**
 * The session's instant commands (the phrases heard without a wake word), which the session
 * takes from the config's instantCommands as VoiceRecognizer does.
 */
internal var VoiceSession.wakeWords: List<VoiceCommand>
    get() = instantCommands
    set(value) {
        instantCommands = value
    }

/** [VoiceConfig]'s `Collection<String>.toDictionaryArray()` called as a plain function. */
internal fun VoiceConfig.Companion.toDictionaryArray(dictionary: Collection<String>): String? =
    dictionary.toDictionaryArray()

/** The interactor's config ([SpeechCommandInteractor.voiceConfig]). */
internal var SpeechCommandInteractor.commands: VoiceConfig
    get() = voiceConfig
    set(value) {
        voiceConfig = value
    }

/** The interactor's model cache ([SpeechCommandInteractor.modelProvider]). */
internal val SpeechCommandInteractor.modelCache: ModelCache
    get() = modelProvider

/** The command model ([SpeechCommandInteractor.cwModel]). */
internal var SpeechCommandInteractor.commandWordModel: ModelContainer
    get() = cwModel
    set(value) {
        cwModel = value
    }

/** [ModelCache.loadModel] with the model's folder and its grammar (the dictionary). */
internal fun ModelCache.loadModel(modelPath: String, dictionary: String?): ModelContainer =
    loadModel(path = modelPath, grammar = dictionary)

/**
 * [ModelCache.getModel]: [modelName] is the whisper context path, [dictionary] the grammar the
 * container keeps (none kept as an empty one).
 */
internal fun ModelCache.getModel(
    dictionary: String?,
    modelName: String,
    prompt: String,
    language: String?,
    translate: Boolean,
): ModelContainer =
    getModel(path = dictionary.orEmpty(), whisperCtxPath = modelName, prompt = prompt, language = language, translate = translate)
