package speech.recognition

import app.speech.ModelCache
import app.speech.VoiceSession
import app.voice2.VoiceConfig
import app.voice2.VoiceConfig.Companion.toDictionaryArray
import voice.control.CommandsRecognitionDomain
import voice.control.SpeechCommandInteractor
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject

/** The offline speech-to-text component; [voiceApi] is its voice-control side. */
class SpeechToTextApi {

    private val voiceApi = VoiceApi()

    fun voiceApi(): VoiceApi = voiceApi
}

/**
 * The voice control of the speech-to-text component: the interactor that feeds the microphone audio
 * to a recognizer, the parser of its results and the cache of the loaded models.
 */
class VoiceApi {

    var interactor: SpeechCommandInteractor? = null
        set(value) {
            field = value
            ready.onNext(value != null)
        }

    /** Whether an interactor is attached; [awaitReady] waits for it. */
    private val ready = BehaviorSubject.createDefault(false)

    /** The interactor's command recognition under the names the speech-to-text plug-in uses. */
    private var domain: CommandsRecognitionDomain? = null
    var parser: VoiceSession? = null
    var modelCache: ModelCache? = null

    fun requireInteractor(): SpeechCommandInteractor =
        interactor ?: throw IllegalStateException("Voice control is not initialized")

    /**
     * The attached interactor, under the name the voice recognizer's readers use for it (its
     * command and wake-word subjects, speech.recognition2.DomainPropertyMapper); throws as
     * [requireInteractor] without one.
     */
    val commandsRecognitionDomain: SpeechCommandInteractor
        get() = requireInteractor()

    /** Completes once an interactor is attached (at once when it already is). */
    fun awaitReady(): Completable = ready.filter { it }.firstElement().ignoreElement()

    /**
     * The command recognition of the current interactor (SpeechToTextPluginImpl.setState switches
     * it on and off); a new interactor gets a new one.
     */
    val commandsDomain: CommandsRecognitionDomain
        get() {
            val interactor = requireInteractor()
            return domain?.takeIf { it.interactor === interactor }
                ?: CommandsRecognitionDomain(interactor).also { domain = it }
        }

    /**
     * Hands [config] to the interactor and its session (wake words and commands) and loads its three
     * models (wake words, commands, commands during a call) from the config's paths, then starts with
     * the wake word model.
     */
    fun configure(config: VoiceConfig) {
        val interactor = requireInteractor()
        val cache = modelCache ?: interactor.modelProvider
        interactor.voiceConfig = config
        interactor.recognitionDomain.let { it.config = config; it.commands = config.commands; it.instantCommands = config.instantCommands }
        if (cache.type == 1) {
            interactor.wwModel = cache.getModel(config.wwPath, config.wwPath, config.whisperWwPrompts.orEmpty(), config.whisperLanguage, config.whisperTranslate)
            interactor.cwModel = cache.getModel(config.commandsPath, config.commandsPath, config.whisperCwPrompts.orEmpty(), config.whisperLanguage, config.whisperTranslate)
            interactor.telephonyModel = cache.getModel(config.commandsPath, config.commandsPath, config.whisperTelephonyPrompts.orEmpty(), config.whisperLanguage, config.whisperTranslate)
        } else {
            interactor.wwModel = cache.loadModel(config.wwPath, config.dictionaryWW.toDictionaryArray())
            interactor.cwModel = cache.loadModel(config.commandsPath, config.dictionaryCommand.toDictionaryArray())
            interactor.telephonyModel = cache.loadModel(config.commandsPath, config.dictionaryTelephonyCommands.toDictionaryArray())
        }
        interactor.switchModel(interactor.wwModel)
    }
}
