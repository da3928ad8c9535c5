/*
 * Bridges the app's voice-control contract to a speech recognition engine, mapping domain
 * commands, wake words, power states and configs one-to-one into engine types and mapping engine
 * events back. init validates the config, wires the context, PCM audio and call state into the
 * engine, and suspends until the engine's models are loaded. The two observe methods wait for the
 * voice API to report ready before exposing its Rx subjects as Flows. setState turns recognition
 * on or off and launches the audio, call-state and result collectors the first time it is switched
 * on.
 */
package com.rentenia.plugin.stt

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import speech.recognition.SttBackend
import speech.recognition.SttCommand
import speech.recognition.SttEngine
import speech.recognition.SttInitTask
import app.voice2.RecognitionSource
import app.voice2.RecognizedWakeWord
import app.voice2.SttEngineState
import app.voice2.VoiceCommand as SttVoiceCommand
import app.voice2.VoiceConfig as SttVoiceConfig
import app.voice2.WakeWord as SttWakeWord
import app.voice4.EngineType
import app.voice4.PowerState
import app.voice4.VoiceCommand
import app.voice4.VoiceCommand2 as VoiceCommandEntry
import app.voice4.VoiceConfig
import app.voice4.VoiceController
import app.voice4.WakeWord
import app.voice4.WakeWordName

@Keep
internal class SpeechToTextPluginImpl(stt: SttEngine? = null) : VoiceController() {

    /**
     * An injected engine takes priority; otherwise a default is created on first access, and every
     * method then reads that same instance.
     */
    private val stt by lazy { stt ?: SttEngine() }

    // MARK: Internal
    internal fun toDomain(e: SttCommand) = when (e) {
        // Each engine command maps to the domain constant of the same name; the when has no else
        // branch, so a new constant without a branch stops compilation.
        SttCommand.REJECT -> VoiceCommand.REJECT
        SttCommand.VOLUME_UP -> VoiceCommand.VOLUME_UP
        SttCommand.VOLUME_DOWN -> VoiceCommand.VOLUME_DOWN
        SttCommand.NEXT -> VoiceCommand.NEXT
        SttCommand.PREVIOUS -> VoiceCommand.PREVIOUS
        SttCommand.PLAY -> VoiceCommand.PLAY
        SttCommand.PAUSE -> VoiceCommand.PAUSE
        SttCommand.TRANSPARENT_ON -> VoiceCommand.TRANSPARENT_ON
        SttCommand.TRANSPARENT_OFF -> VoiceCommand.TRANSPARENT_OFF
        SttCommand.SPOTIFY -> VoiceCommand.SPOTIFY
        SttCommand.TAKE_PHOTO -> VoiceCommand.TAKE_PHOTO
        SttCommand.ASSISTANT -> VoiceCommand.ASSISTANT
        SttCommand.BASS_UP -> VoiceCommand.BASS_UP
        SttCommand.BASS_DOWN -> VoiceCommand.BASS_DOWN
        SttCommand.ANC_ON -> VoiceCommand.ANC_ON
        SttCommand.ANC_OFF -> VoiceCommand.ANC_OFF
        SttCommand.VOLUME_PLUS_ONE -> VoiceCommand.VOLUME_PLUS_ONE
        SttCommand.ACCEPT -> VoiceCommand.ACCEPT
        SttCommand.VOLUME_PLUS_TWO -> VoiceCommand.VOLUME_PLUS_TWO
        SttCommand.VOLUME_PLUS_THREE -> VoiceCommand.VOLUME_PLUS_THREE
        SttCommand.VOLUME_PLUS_FOUR -> VoiceCommand.VOLUME_PLUS_FOUR
        SttCommand.VOLUME_PLUS_FIVE -> VoiceCommand.VOLUME_PLUS_FIVE
        SttCommand.VOLUME_MINUS_ONE -> VoiceCommand.VOLUME_MINUS_ONE
        SttCommand.VOLUME_MINUS_TWO -> VoiceCommand.VOLUME_MINUS_TWO
        SttCommand.VOLUME_MINUS_THREE -> VoiceCommand.VOLUME_MINUS_THREE
        SttCommand.VOLUME_MINUS_FOUR -> VoiceCommand.VOLUME_MINUS_FOUR
        SttCommand.VOLUME_MINUS_FIVE -> VoiceCommand.VOLUME_MINUS_FIVE
        SttCommand.RECORD -> VoiceCommand.RECORD
        SttCommand.SPATIAL_OFF -> VoiceCommand.SPATIAL_OFF
        SttCommand.SPATIAL_FIXED_TO_HEAD -> VoiceCommand.SPATIAL_FIXED_TO_HEAD
        SttCommand.SPATIAL_FIXED_TO_ROOM -> VoiceCommand.SPATIAL_FIXED_TO_ROOM
        SttCommand.COMMAND_TIMED_OUT -> VoiceCommand.COMMAND_TIMED_OUT
    }

    /**
     * Only the recognized event's wakeWord value is kept, wrapped as a WakeWordName.
     */
    internal fun toDomain(w: RecognizedWakeWord) = WakeWordName(w.wakeWord)

    private fun toStt(c: VoiceCommand) = when (c) {
        VoiceCommand.REJECT -> SttCommand.REJECT
        VoiceCommand.VOLUME_UP -> SttCommand.VOLUME_UP
        VoiceCommand.VOLUME_DOWN -> SttCommand.VOLUME_DOWN
        VoiceCommand.NEXT -> SttCommand.NEXT
        VoiceCommand.PREVIOUS -> SttCommand.PREVIOUS
        VoiceCommand.PLAY -> SttCommand.PLAY
        VoiceCommand.PAUSE -> SttCommand.PAUSE
        VoiceCommand.TRANSPARENT_ON -> SttCommand.TRANSPARENT_ON
        VoiceCommand.TRANSPARENT_OFF -> SttCommand.TRANSPARENT_OFF
        VoiceCommand.SPOTIFY -> SttCommand.SPOTIFY
        VoiceCommand.TAKE_PHOTO -> SttCommand.TAKE_PHOTO
        VoiceCommand.ASSISTANT -> SttCommand.ASSISTANT
        VoiceCommand.BASS_UP -> SttCommand.BASS_UP
        VoiceCommand.BASS_DOWN -> SttCommand.BASS_DOWN
        VoiceCommand.ANC_ON -> SttCommand.ANC_ON
        VoiceCommand.ANC_OFF -> SttCommand.ANC_OFF
        VoiceCommand.VOLUME_PLUS_ONE -> SttCommand.VOLUME_PLUS_ONE
        VoiceCommand.ACCEPT -> SttCommand.ACCEPT
        VoiceCommand.VOLUME_PLUS_TWO -> SttCommand.VOLUME_PLUS_TWO
        VoiceCommand.VOLUME_PLUS_THREE -> SttCommand.VOLUME_PLUS_THREE
        VoiceCommand.VOLUME_PLUS_FOUR -> SttCommand.VOLUME_PLUS_FOUR
        VoiceCommand.VOLUME_PLUS_FIVE -> SttCommand.VOLUME_PLUS_FIVE
        VoiceCommand.VOLUME_MINUS_ONE -> SttCommand.VOLUME_MINUS_ONE
        VoiceCommand.VOLUME_MINUS_TWO -> SttCommand.VOLUME_MINUS_TWO
        VoiceCommand.VOLUME_MINUS_THREE -> SttCommand.VOLUME_MINUS_THREE
        VoiceCommand.VOLUME_MINUS_FOUR -> SttCommand.VOLUME_MINUS_FOUR
        VoiceCommand.VOLUME_MINUS_FIVE -> SttCommand.VOLUME_MINUS_FIVE
        VoiceCommand.RECORD -> SttCommand.RECORD
        VoiceCommand.SPATIAL_OFF -> SttCommand.SPATIAL_OFF
        VoiceCommand.SPATIAL_FIXED_TO_HEAD -> SttCommand.SPATIAL_FIXED_TO_HEAD
        VoiceCommand.SPATIAL_FIXED_TO_ROOM -> SttCommand.SPATIAL_FIXED_TO_ROOM
        VoiceCommand.COMMAND_TIMED_OUT -> SttCommand.COMMAND_TIMED_OUT
    }

    /**
     * Arguments are positional: the type is converted by the matching toStt overload, the wake
     * word goes in by its name, and phrases, confidence level, prompt and supported commands are
     * passed unchanged.
     */
    private fun toStt(w: WakeWord) = SttWakeWord(
        toStt(w.wwType),
        w.wakeWord.name,
        w.phrases,
        w.confidenceLevel,
        w.prompt,
        w.supportedCommands
    )

    /**
     * Converts the entry's command and copies its phrases and prompt unchanged, in constructor
     * order.
     */
    private fun toStt(c: VoiceCommandEntry) = SttVoiceCommand(
        toStt(c.command),
        c.phrases,
        c.prompt
    )

    private fun toStt(s: PowerState) = when (s) {
        PowerState.ON -> SttEngineState.ON
        PowerState.OFF -> SttEngineState.OFF
    }

    private fun toStt(o: EngineType) = when (o) {
        EngineType.RENTENIA -> RecognitionSource.RENTENIA
        EngineType.NON_RENTENIA -> RecognitionSource.NON_RENTENIA
    }

    /**
     * Arguments are positional and must keep the engine config's constructor order. Wake words are
     * collected into a Set, so any that convert to equal engine wake words collapse into one.
     * Commands and instant commands stay lists in their original order. The last five arguments
     * are fixed values that no VoiceConfig setting changes.
     */
    private fun toStt(c: VoiceConfig) = SttVoiceConfig(
        c.dictionaryCommand,
        c.dictionaryWW,
        c.dictionaryTelephonyCommands,
        c.commands.map(::toStt),
        c.wakeWords.map(::toStt).toSet(),
        c.instantCommands.map(::toStt),
        c.commandsPath,
        c.wwPath,
        null,
        null,
        null,
        "",
        false
    )

    /**
     * Throws IllegalArgumentException when either path is empty or whitespace only; init and
     * setVoiceConfig both call it before the engine is touched.
     */
    private fun validate(config: VoiceConfig) {
        require(config.commandsPath.isNotBlank()) { "VoiceConfig.commandsPath must not be blank" }
        require(config.wwPath.isNotBlank()) { "VoiceConfig.wwPath must not be blank" }
    }

    // MARK: VoiceController
    override fun isInitialized(): Boolean = stt.initialized

    override suspend fun init(
        context: Context,
        pcmDataStream: Flow<ByteArray>,
        isInCallStateFlow: StateFlow<Boolean>,
        voiceConfig: VoiceConfig
    ) {
        // Validation runs first, so a bad config throws before any engine field is overwritten.
        validate(voiceConfig)
        val engine = stt
        val sttConfig = toStt(voiceConfig)
        // The backend is fixed to VOSK, so the skip check below succeeds only when the initialized
        // engine already reports VOSK.
        val backend = SttBackend.VOSK
        // The application context is stored rather than the caller's, so the engine keeps a
        // context that outlives any single activity.
        engine.context = context.applicationContext
        engine.pcmDataFlow = pcmDataStream
        engine.isInCallStateFlow = isInCallStateFlow
        Log.d("STT", "SpeechToText init")
        // Nothing to do when the same backend is already up; otherwise load and poll until ready.
        val initialization = if (engine.initialized && backend == engine.engineType) {
            Completable.complete()
        } else {
            // Phase 0 runs, then modelsLoaded is re-read with no delay between reads until it is
            // true, and only then does phase 1 run. The work runs on an io thread and completion
            // is delivered on the main thread. An error from either phase or the polling is passed
            // to onInitError before it reaches the awaiting caller.
            Completable.fromAction { SttInitTask(engine, sttConfig, backend, 0).run() }
                .andThen(
                    Observable.fromCallable { engine.modelsLoaded }
                        .repeatUntil { engine.modelsLoaded }
                        .ignoreElements()
                )
                .doOnComplete { SttInitTask(engine, sttConfig, backend, 1).run() }
                .doOnError { engine.onInitError(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        // Suspends until the chain completes and rethrows any initialization error to the caller.
        initialization.await()
    }

    override fun clear() = stt.clear()

    /**
     * The voice API is fetched when this is called, but nothing subscribes until the Flow is
     * collected. Single.just(0) only turns the readiness Completable into something
     * flatMapObservable can switch from to the interactor's command subject.
     */
    override fun observeVoiceCommands(): Flow<VoiceCommand> {
        val voiceApi = stt.api.voiceApi()
        Log.d("STT", "VoiceApi observeCommandWordDetection")
        return voiceApi.awaitReady()
            .andThen(Single.just(0))
            .flatMapObservable { voiceApi.requireInteractor().commandSubject }
            .asFlow()
            .map { toDomain(it) }
    }

    /**
     * The flag is written to both the settings and the domain. The audio collector filters on
     * domain.enabled, so switching OFF pauses chunk processing without cancelling any collector.
     */
    override fun setState(state: PowerState) {
        val voiceApi = stt.api.voiceApi()
        val sttState = toStt(state)
        Log.d("STT", "VoiceApi setState $sttState")
        val domain = voiceApi.commandsDomain
        val enabled = sttState == SttEngineState.ON
        domain.settings.sttEnabled = enabled
        domain.enabled = enabled
        // Collectors are started only once, on the first switch to ON.
        if (enabled && domain.recognitionJob == null) {
            // Chunks that arrive while the domain is disabled are dropped, not buffered.
            domain.audioJob = domain.audioChunks
                .filter { domain.enabled }
                .onEach { domain.processAudioChunk(it) }
                .flowOn(Dispatchers.IO)
                .launchIn(domain)
            // Call-state changes are forwarded whether or not recognition is enabled.
            domain.callStates
                .onEach { domain.onCallStateChanged(it) }
                .flowOn(Dispatchers.IO)
                .launchIn(domain)
            // distinctUntilChanged collapses consecutive equal results, so a recognizer repeating
            // the same output triggers onRecognitionResult once. All three collectors run in the
            // domain's own scope. Assigning recognitionJob is what keeps a later switch to ON from
            // launching them again.
            domain.recognitionJob = domain.recognizer.results()
                .map { domain.toRecognitionResult(it) }
                .distinctUntilChanged()
                .onEach { domain.onRecognitionResult(it) }
                .flowOn(Dispatchers.IO)
                .launchIn(domain)
        }
        Log.d("STT", "CommandsRecognitionDomain setState $sttState $domain")
    }

    /**
     * Reconfigures the voice API directly; an invalid config throws before configure is called.
     */
    override fun setVoiceConfig(config: VoiceConfig) {
        validate(config)
        stt.api.voiceApi().configure(toStt(config))
    }

    /**
     * Names come from the engine-side constant, e.g. VOLUME_UP is converted and that constant's
     * names list is returned as it is.
     */
    override fun getNames(command: VoiceCommand): List<String> = toStt(command).names

    /**
     * Same readiness wait as observeVoiceCommands, but reads the intent subject and emits each
     * recognized wake word as a WakeWordName.
     */
    override fun observeWakeWordRecognized(): Flow<WakeWordName> {
        val voiceApi = stt.api.voiceApi()
        Log.d("STT", "VoiceApi observeWakeWordRecognized")
        return voiceApi.awaitReady()
            .andThen(Single.just(0))
            .flatMapObservable { voiceApi.requireInteractor().intentSubject }
            .asFlow()
            .map { toDomain(it) }
    }
}
