/*
 * Holds the shared state for voice control: the recognizer, session, settings, parser and model
 * cache passed in, three model containers, and three PublishSubjects through which commands,
 * wake-word intents and transcript lines are published. The job classes in this package read and
 * write these members directly. switchModel launches a SwitchModelJob on scope, which runs on a
 * single-thread executor. The lateinit models and voiceConfig must be assigned before switchModel
 * or updateVoicePhrases uses them, or access throws UninitializedPropertyAccessException.
 */
package voice.control

import app.phrases.PhraseParserHolder
import app.settings.SettingsSource
import app.speech.ModelCache
import app.speech.SpeechRecognizer
import app.speech.VoiceSession
import viewmodel.AppErrorHandler
import io.reactivex.subjects.PublishSubject
import app.speech.RecognizerResult
import app.voice2.ModelContainer
import app.voice2.RecognizedWakeWord
import app.voice2.VoiceCommand
import app.voice2.VoiceConfig
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import speech.recognition.SttCommand
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class SpeechCommandInteractor(
    pcmDataStream: Flow<ByteArray>,
    isInCallStateFlow: StateFlow<Boolean>,
    stateModel: SpeechRecognizer,
    recognitionDomain: VoiceSession,
    dataSource: SettingsSource,
    wakeWordDomain: PhraseParserHolder,
    modelProvider: ModelCache
) : CoroutineScope {

    /**
     * Read by GatedCollector; while false, nothing reaches its downstream.
     */
    var streamingEnabled = false
    val pcmDataStream = pcmDataStream
    val isInCallState = isInCallStateFlow
    val stateModel: SpeechRecognizer = stateModel
    val recognitionDomain: VoiceSession = recognitionDomain
    val dataSource: SettingsSource = dataSource
    val wakeWordDomain: PhraseParserHolder = wakeWordDomain
    val modelProvider: ModelCache = modelProvider

    private val supervisorJob: CompletableJob = SupervisorJob()
    private val dispatcherContext: AppErrorHandler = AppErrorHandler(CoroutineExceptionHandler, 2)

    /**
     * Every coroutine launched on this scope shares one thread, and the error handler is part of
     * its context.
     */
    val scope = CoroutineScope(
        Executors.newSingleThreadExecutor().asCoroutineDispatcher().plus(dispatcherContext)
    )

    lateinit var voiceConfig: VoiceConfig

    val commandSubject = PublishSubject.create<SttCommand>()
    val intentSubject = PublishSubject.create<RecognizedWakeWord>()
    val transcriptSubject = PublishSubject.create<String>()

    var recognitionJob: Job? = null

    /** Collects the microphone audio into the recognizer while voice control runs. */
    var streamingJob: Job? = null

    /** Recognizer results not handled yet. */
    val results = ArrayList<RecognizerResult>()

    lateinit var wwModel: ModelContainer

    lateinit var cwModel: ModelContainer

    lateinit var telephonyModel: ModelContainer

    fun switchModel(model: ModelContainer) {
        scope.launch(scope.coroutineContext) { SwitchModelJob(this@SpeechCommandInteractor, model).invoke() }
    }

    /**
     * For each update, the first instant or regular command with the same command gets its names
     * replaced. Instant commands are searched first, and an update that matches none makes first
     * throw NoSuchElementException.
     */
    fun updateVoicePhrases(list: List<VoiceCommand>) { list.forEach { update ->
            val config = voiceConfig
            val commands = config.commands
            (config.instantCommands + commands).first { it.command == update.command }.let { it.names = update.names }
        }
    }

    private var timeoutJob: Job? = null

    /**
     * The interactor's own context pairs supervisorJob with the error handler but has no
     * single-thread dispatcher, unlike scope.
     */
    override val coroutineContext: CoroutineContext get() = supervisorJob + dispatcherContext
}
