package voice.control

import app.speech.RecognizerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.CoroutineContext

/**
 * The command recognition of a [SpeechCommandInteractor] ("CommandsRecognitionDomain" in the
 * speech-to-text logs), as SpeechToTextPluginImpl.setState drives it: the microphone chunks go to
 * [processAudioChunk] while [enabled], call state changes to [onCallStateChanged], and the
 * recognizer's results to [onRecognitionResult]. The jobs and the flag live on the interactor, so
 * SttEngine.clear() still cancels them.
 */
class CommandsRecognitionDomain(val interactor: SpeechCommandInteractor) : CoroutineScope {

    /** The speech-to-text switch of the engine's settings, kept with the power state. */
    class Settings {
        var sttEnabled: Boolean = false
    }

    val settings = Settings()

    /** The audio gate: GatedCollector reads the same flag. */
    var enabled: Boolean
        get() = interactor.streamingEnabled
        set(value) { interactor.streamingEnabled = value }

    var recognitionJob: Job?
        get() = interactor.recognitionJob
        set(value) { interactor.recognitionJob = value }

    /** Collects the microphone audio (the interactor's streaming job). */
    var audioJob: Job?
        get() = interactor.streamingJob
        set(value) { interactor.streamingJob = value }

    val audioChunks: Flow<ByteArray> get() = interactor.pcmDataStream

    val callStates: StateFlow<Boolean> get() = interactor.isInCallState

    /** The recognizer's results; empty transcripts and results while streaming is off are dropped. */
    val recognizer = Recognizer()

    inner class Recognizer {
        @Suppress("UNCHECKED_CAST")
        fun results(): Flow<RecognizerResult> = flow {
            interactor.stateModel.results.collect(GatedCollector(this as FlowCollector<Any>, interactor, 1))
        }
    }

    override val coroutineContext: CoroutineContext get() = interactor.coroutineContext

    /** Feeds a chunk to the recognizer and checks the wake word timeout. */
    suspend fun processAudioChunk(chunk: ByteArray) = AudioChunkTimeoutJob(chunk, interactor).invoke()

    /** Switches to the telephony, command or wake word model. */
    suspend fun onCallStateChanged(inCall: Boolean) = CallStateHandler(inCall, interactor).invoke()

    /** The result as the recognition handler reads it (results compare by value). */
    fun toRecognitionResult(result: RecognizerResult): RecognizerResult = result

    suspend fun onRecognitionResult(result: RecognizerResult) = RecognitionResultHandler(result, interactor).invoke()
}
