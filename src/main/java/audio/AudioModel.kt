/*
 * Runs one voice session as a coroutine scope. startSession first clears any earlier session's
 * jobs, then starts a set of flow observers whose jobs are kept in jobs, so clearSessionJobs can
 * cancel them together. Microphone PCM frames are forwarded to the PCM sender unless the external
 * mute flag is set, and a wake-word command starts a session when none is running. Narration
 * playback events reach narrationFinishedCallback, which stops the session once both completion
 * flags are set. sessionStarting stays true from a successful start until the coroutine launched
 * by stopSession resets it.
 */
package audio

import android.Manifest
import app.assistant3.LunaMessage
import audiostate.AudioStateHolder
import com.rentenia.feature.luna.domain.exception.MissingRecordAudioPermissionException
import app.dispatch3.Dispatcher as d1_2
import app.dispatch.ExperienceConfigApi
import control.CommandController
import dispatchers.CoroutineDispatchers
import flowconfig.SharedFlowHolder
import app.holders.LunaCloudRepository as EventCollector
import audio.NarrationEventsDispatcher as Dispatcher
import audio.LunaStateEventsHandler as MultiTypeHolder
import app.dispatch3.TaggedDelegate
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import logging.Logger
import lunadata.LunaRepository
import app.assistant3.AssistantEvent as LunaConnected
import app.assistant3.TechnicalIssue
import app.assistant3.Initializing as LunaLoading
import app.media.audio.LunaAudioStateHolder
import app.media.audio.MediaPlayersRepositoryHolder
import audio.NarrationStateHolder as NarrationRepositoryHolder
import narrationplayback.NarrationConfig
import audio.PlayersRestarter as ComponentHolder
import app.di12.AudioModel as SdkProvider
import sources.NarrationEventsSource
import stt.session.SttRepositoryHolder
import audio.PcmVoiceSender as SwitchableHolder
import app.audio.flow.LunaCloudDependencies
import app.audio.flow.LunaErrorNotifier
import app.audio.flow.StopLunaSessionUseCase
import voice.SdkHolder
import app.voice.di.VoiceControlHolder
import device.activation.DeviceActivationControl

/**
 * Five parameters share the StopLunaSessionUseCase type and several others share types too, so
 * passing same-typed arguments in a different order still compiles but wires a different holder
 * into each observer.
 */
class AudioModel(
    val coroutineDispatcher: CoroutineDispatchers,
    val lunaRepo: StopLunaSessionUseCase,
    val audioRepository: AudioStateHolder,
    val cloudRepo: StopLunaSessionUseCase,
    val deviceRepo: TaggedDelegate,
    val audioSink: MediaPlayersRepositoryHolder,
    val audioManager: LunaAudioStateHolder,
    val geofenceRepo: LunaErrorNotifier,
    val presenceRepo: LunaErrorNotifier,
    val wifiRepo: StopLunaSessionUseCase,
    val notificationRepo: MultiTypeHolder,
    val takeAction: LunaCloudDependencies,
    val alarmRepo: SdkHolder,
    val timerRepo: ExperienceConfigApi,
    val multiRoomRepo: VoiceControlHolder,
    val audioState: SdkHolder,
    val observeNavigation: StopLunaSessionUseCase,
    val pcmVoiceFlow: SwitchableHolder,
    val cloudLog: ExternalMuteState,
    val presenceSwitchFlow: LunaAudioStateHolder,
    val narrationService: d1_2,
    val generateMood: VoiceControlHolder,
    val subscribeToMusicStream: VoiceControlHolder,
    val observeMediaPlayerState: MediaPlayersRepositoryHolder,
    val treatmentType: ExperienceConfigApi,
    val apiService: StopLunaSessionUseCase,
    val applicationRepo: LunaErrorNotifier,
    val logLunaServicesState: SttRepositoryHolder,
    val simpleRepo: ComponentHolder,
    val checkPermission: SttRepositoryHolder,
    val notificationState: NarrationRepositoryHolder,
    val restartRepo: NarrationRepositoryHolder,
    val notifier: Dispatcher,
    val logWifiState: NarrationRepositoryHolder,
    val trackCall: MediaPlayersRepositoryHolder,
    val desiredWidth: LunaErrorNotifier,
    val observeAbTestTriggered: LunaErrorNotifier,
    val lunaStateRepo: LunaErrorNotifier,
    val dtcService: MediaPlayersRepositoryHolder,
    val observeNarration: d1_2,
    val lunaCloudRepo: EventCollector,
    val eventDataSource: SharedFlowHolder,
) : CoroutineScope {
    // Written by the external mute observer and read by the PCM filter; while true, microphone
    // frames are dropped instead of sent.
    var muted: Boolean = false
    // Only read for the stop log in stopSession.
    var connected: Boolean = false
    // Set when startSession passes its guard, and cleared only by a failed start or by
    // stopSession's coroutine, so a second start is refused for the whole life of a session, not
    // just while it is starting.
    var sessionStarting: Boolean = false
    // Set true inside sessionJob, so it is still false right after startSession returns, until the
    // main dispatcher runs that coroutine; cleared by clearSessionJobs. Wake-word commands are
    // ignored while it is true.
    var sessionRunning: Boolean = false
    // Reset to false by every assistant state emission in observeLunaServices.
    var lunaConnecting: Boolean = false
    var lunaActive: Boolean = false

    var pendingRestart = false
    var silentStop = false

    // Set when sessionJob runs; not cleared when the session ends.
    var sessionStartTime: Instant? = null

    // One half of the stop condition in narrationFinishedCallback; reset together with
    // completionReady under lock, both by that callback and by clearSessionJobs.
    var completionPending = false
    // Set by the narration-finished handler; completionReady is the same flag under the name the
    // state observer resets.
    @JvmField var allCloudResponsesReceivedAndNarrated = false
    var completionReady: Boolean
        get() = allCloudResponsesReceivedAndNarrated
        set(value) { allCloudResponsesReceivedAndNarrated = value }

    // Cancelled and nulled by both stopSession and clearSessionJobs.
    var sessionJob: Job? = null

    /** The audio packet use case: packets written to it go to the cloud session like the PCM frames. */
    val sendAudioPacketUseCase: AudioPacketUseCase get() = AudioPacketUseCase(pcmVoiceFlow)

    // Set once a user message arrives in the session (ObserveReceivedMessages).
    var hasUserMessage = false
    // Set by the audio state observer when the connection flag changed.
    var initialized = false
    // The running silence generator, cleared when it completes.
    var stopSource: Job? = null
    // Every message of the session, in arrival order.
    val conversationHistory = ArrayList<LunaMessage>()

    @JvmField var narrationJob: Job? = null

    var voiceJob: Job? = null

    var batteryJob: Job? = null

    // SupervisorJob parent of everything launched on this scope, so one failing observer does not
    // cancel its siblings; startSession refuses to start once it is no longer active.
    val job: CompletableJob = SupervisorJob()

    // Uncaught failures from launched coroutines are logged by this handler instead of
    // propagating; collectors only report here for errors that escape their catch operators.
    override val coroutineContext: CoroutineContext =
        job + CoroutineExceptionHandler { _, throwable ->
            Logger.e("LNA | AudioModel | Unhandled coroutine exception", throwable)
        }
    // A separate main-dispatcher scope with its own Job, not a child of job, so cancelling job
    // does not cancel it; it is handed to the restart holder.
    val scope: CoroutineScope = CoroutineScope(coroutineDispatcher.main)
    // Holds the observer jobs started by the observe methods; clearSessionJobs cancels and empties
    // it, which is why each observer ends by adding its job here.
    val jobs = ArrayList<Job>()
    var active = true
    val completionLock = Mutex()

    // Guards completionPending and completionReady, which are always read and reset
    // together under it.
    @JvmField val lock = Any()

    // Runs when narration playback reports it has finished. It ends the session only if both
    // completion flags were set, and it consumes both flags in the same locked step, so only one
    // caller can ever schedule the stop.
    // Called after either completion flag was set.
    fun checkCompletion() = narrationFinishedCallback()

    // Ends the session's jobs; the name its callers use for clearSessionJobs.
    fun resetSession(rearmedStateChange: Boolean) = clearSessionJobs(rearmedStateChange)

    fun narrationFinishedCallback() {
        // The check and both resets happen in one synchronized block, so two racing callbacks
        // cannot both see true; the stop itself is launched outside the lock.
        val shouldScheduleCompleteSession = synchronized(lock) {
            // Example: pending true and ready false returns false and leaves both flags as they
            // are, so a later call made after ready is set can still stop the session.
            if (completionPending && completionReady) {
                completionPending = false
                completionReady = false
                true
            } else {
                false
            }
        }

        if (shouldScheduleCompleteSession) {
            // stopSession(false) is a non-silent stop, which passes true on to
            // resetStatesAndAbandon through clearSessionJobs.
            launch(coroutineDispatcher.main) {
                stopSession(false)
            }
        }
    }

    // triggeredBySelf is not used here except to pass it unchanged to resetStatesAndAbandon.
    fun clearSessionJobs(triggeredBySelf: Boolean) {
        Logger.d("LNA | AudioModel | clearSessionJobs")
        // Each job is cancelled before the list is emptied, so no observer keeps running after its
        // reference is dropped; new observers can then be added to the same list.
        jobs.forEach { it.cancel() }
        jobs.clear()
        sessionJob?.cancel()
        sessionJob = null
        narrationJob?.cancel()
        narrationJob = null
        voiceJob?.cancel()
        voiceJob = null
        // Set false at once, even though the coroutines cancelled above may still be finishing.
        sessionRunning = false

        // Reset under the same lock as narrationFinishedCallback, so a callback arriving after
        // this point cannot find both flags left set by the ended session.
        synchronized(lock) {
            completionPending = false
            completionReady = false
        }

        Logger.d("LNA | AudioModel | resetCompletionFlags")
        val narrationState = logWifiState.repository.state
        if (narrationState is NarrationConfig) {
            val activeNarration = narrationState
        }
        // This coroutine is a new child of job and is not added to jobs, so the cancels above do
        // not affect it.
        launch {
            observeMediaPlayerState.delegate.mediaPlayersRepository.resetStatesAndAbandon(triggeredBySelf)
        }
    }

    // Merges the battery status stream with a single refresh tick, so the collector runs once at
    // start even before any status arrives; both sides are only logged.
    fun observeBattery() {
        // Errors from the status stream are caught before distinctUntilChanged, so a failing
        // status source completes only its side of the merge.
        val batteryStatus = SdkProvider.instance.requireSdk().device.observeBatteryStatus()
            .catch { Logger.e("LNA | AudioModel | Error in observeBatteryStatus", it) }
            .distinctUntilChanged()
            .onEach { Logger.d("LNA | AudioModel | battery status | $it") }
        val batteryRefresh = flow { emit(Unit) }
            .onEach { Logger.d("LNA | AudioModel | battery refresh") }

        // The non-null filter drops null status values; the Unit from the refresh tick passes it.
        merge(batteryStatus, batteryRefresh)
            .filter { it != null }
            .catch { Logger.e("LNA | AudioModel | Error in observeBattery", it) }
            .flowOn(coroutineDispatcher.main)
            .launchIn(this)
            .also(jobs::add)
    }

    // Combine emits only after each of the three channel flags has emitted once, then again on
    // every change of any of them; the resulting triples are only logged.
    fun observeStates() {
        val mediaPlayersRepository = observeMediaPlayerState.delegate.mediaPlayersRepository
        combine(
            mediaPlayersRepository.isVoiceChannelActive,
            mediaPlayersRepository.isSoundChannelActive,
            mediaPlayersRepository.isForegroundActive,
        ) { voiceActive, soundActive, appForeground ->
            Triple(voiceActive, soundActive, appForeground)
        }
            .catch { Logger.e("LNA | AudioModel | combine error", it) }
            .onEach { Logger.i("LNA | AudioModel | AudioStates updated | $it") }
            .onStart { Logger.d("LNA | AudioModel | observeStates | started") }
            .onCompletion { Logger.d("LNA | AudioModel | observeStates | completed") }
            .flowOn(coroutineDispatcher.main)
            .launchIn(this)
            .also(jobs::add)
    }

    // Starts four event collectors, each added to jobs: assistant state, cloud events mapped to
    // assistant states, notification events and action events.
    fun observeLunaServices() {
        val lunaRepository = lunaRepo.repository
        // The first flowOn runs the state source on the repository's main dispatcher, and the
        // second moves catch and onEach to io; every emission clears lunaConnecting.
        lunaRepository.client.lunaState
            .flowOn(lunaRepository.dispatchers.main)
            .catch { Logger.e("LNA | AudioModel | lunaServicesError: ", it) }
            .onEach { lunaConnecting = false }
            .flowOn(coroutineDispatcher.io)
            .launchIn(this)
            .also(jobs::add)

        val cloudRepository = wifiRepo.repository
        // Events are mapped with toLunaState and only logged; the result is not stored.
        cloudRepository.client.eventBus.events.asSharedFlow()
            .filter { it != null }
            .map { cloudRepository.toLunaState(it) }
            .flowOn(cloudRepository.dispatchers.main)
            .catch { Logger.e("LNA | AudioModel | lunaState: ", it) }
            .onEach { Logger.d("LNA | AudioModel | lunaState | $it") }
            .flowOn(coroutineDispatcher.main)
            .launchIn(this)
            .also(jobs::add)

        // If the delegate is not a LunaRepository, the cast throws here during setup, and
        // startSession's catch handles it as a failed start.
        val eventsRepository = notificationRepo.delegate as LunaRepository
        // Each non-null event goes to notificationRepo.onEvent; the catch placed after it also
        // covers failures thrown by onEvent, ending this collection after logging.
        eventsRepository.client.eventBus.events.asSharedFlow()
            .filter { it != null }
            .flowOn(eventsRepository.dispatchers.main)
            .onEach { notificationRepo.onEvent(it) }
            .catch { Logger.e("LNA | AudioModel | observePresenceEventsContinuation: ", it) }
            .flowOn(coroutineDispatcher.main)
            .launchIn(this)
            .also(jobs::add)

        // The first catch covers only the event bus and the second covers takeAction.onEvent; in
        // either case the collector ends after logging.
        takeAction.repository.client.eventBus.events.asSharedFlow()
            .filter { it != null }
            .catch { Logger.e("LNA | AudioModel | lunaServicesError: ", it) }
            .onEach { takeAction.onEvent(it) }
            .catch { Logger.e("LNA | AudioModel | processLunaEvent: ", it) }
            .flowOn(coroutineDispatcher.main)
            .launchIn(this)
            .also(jobs::add)
    }

    // Only logs the timer store's state; asStateFlow emits the current value at once, then each
    // change.
    fun observeTimers() {
        generateMood.repository.store.state.asStateFlow()
            .catch { Logger.e("LNA | AudioModel | launchTimerObserver | ", it) }
            .onEach { Logger.d("LNA | AudioModel | timer state | $it") }
            .flowOn(coroutineDispatcher.main)
            .launchIn(this)
            .also(jobs::add)
    }

    // Pairs the audio manager state with the assistant state and collects the pairs without
    // further handling; only completion and errors are logged.
    fun observeConnection() {
        combine(
            audioManager.repository.store.state,
            geofenceRepo.repository.state,
        ) { audioManagerState, lunaState ->
            Pair(audioManagerState, lunaState)
        }
            .onCompletion { Logger.d("LNA | AudioModel | observeConnection | completed") }
            .catch { Logger.e("LNA | AudioModel | observeConnection | ", it) }
            .flowOn(coroutineDispatcher.main)
            .launchIn(this)
            .also(jobs::add)
    }

    // If the device has no CommandController capability, the safe calls skip the whole chain,
    // nothing is added to jobs and muted keeps its last value; otherwise isMuted turns each
    // observed value into the flag.
    fun observeExternalMuteState() {
        (SdkProvider.instance.getDevice().capabilities[CommandController::class.java] as? CommandController)
            ?.observe()
            ?.map { cloudLog.isMuted(it) }
            ?.catch { Logger.e("LNA | AudioManager | observeExternalMuteState | ", it) }
            ?.onEach { muted = it }
            ?.onStart { Logger.d("LNA | AudioManager | observeExternalMuteState | started") }
            ?.onCompletion { Logger.d("LNA | AudioManager | observeExternalMuteState | completed") }
            ?.flowOn(coroutineDispatcher.main)
            ?.launchIn(this)
            ?.let(jobs::add)
    }

    // A missing DeviceActivationControl capability, or a stream error not about the microphone
    // permission, ends in checkNotNull throwing IllegalStateException, which startSession catches.
    // The same capability supplies the wake-word observer, which calls startSession for each
    // command received while no session is running.
    @Throws(MissingRecordAudioPermissionException::class)
    fun observePcmVoiceStream() {
        val audioDataFlow = try {
            (SdkProvider.instance.getDevice().capabilities[DeviceActivationControl::class.java] as? DeviceActivationControl)
                ?.observePcmStream()
        } catch (e: IllegalStateException) {
            // Only an IllegalStateException whose message names the RECORD_AUDIO permission
            // becomes MissingRecordAudioPermissionException; any other exception becomes null.
            if (e.message?.contains(Manifest.permission.RECORD_AUDIO) == true) {
                Logger.e("LNA | observePcmVoiceStream | Microphone permission is missing", e)
                throw MissingRecordAudioPermissionException()
            }
            null
        } catch (e: Exception) {
            Logger.e("LNA | observePcmVoiceStream | Error observing pcm voice stream", e)
            null
        }

        val pcmStreamFlow = audioDataFlow
            ?.onStart { Logger.d("LNA | observePcmVoiceStream | pcm stream started") }
            ?.onCompletion { Logger.d("LNA | observePcmVoiceStream | pcm stream completed") }

        // Example: if the capability lookup returns null, audioDataFlow and pcmStreamFlow are both
        // null, and this throws before any PCM job is added.
        checkNotNull(pcmStreamFlow) {
            "Failed to observe AudioDataStream from AppKitVoiceControlCapability \u2014 observer is null"
        }

        // Frames that arrive while muted are dropped by the filter rather than queued, so unmuting
        // does not replay them.
        pcmStreamFlow
            .catch { Logger.e("LNA | observePcmVoiceStream | Error in observeStream", it) }
            .filter { !muted }
            .onEach { pcmVoiceFlow.send(it) }
            .onStart { Logger.d("LNA | observePcmVoiceStream | processing started") }
            .onCompletion { Logger.e("LNA | observePcmVoiceStream | Error in pcm voice stream processing", it) }
            .flowOn(coroutineDispatcher.main)
            .launchIn(this)
            .also(jobs::add)

        // Voice command observer (wake words)
        (SdkProvider.instance.getDevice().capabilities[DeviceActivationControl::class.java] as? DeviceActivationControl)
            ?.observeVoiceCommands()
            ?.catch { Logger.e("LNA | observePcmVoiceStream | Error in observeIntent", it) }
            ?.filter { !sessionRunning }
            ?.onEach { startSession() }
            ?.onStart { Logger.d("LNA | observePcmVoiceStream | voice commands started") }
            ?.onCompletion { Logger.d("LNA | observePcmVoiceStream | voice commands completed") }
            ?.flowOn(coroutineDispatcher.main)
            ?.launchIn(this)
            ?.let(jobs::add)
    }

    fun observeRestarts() {
        val restartingScope = scope
        emptyFlow<Unit>()
            .onEach { simpleRepo.restart(restartingScope) }
            .flowOn(coroutineDispatcher.main)
            .launchIn(this)
            .also(jobs::add)
    }

    fun observeNarration() {
        val narrationState = restartRepo.repository.state
        if (narrationState is NarrationConfig) {
            val activeNarration = narrationState
        }
        emptyFlow<Unit>()
            .flowOn(coroutineDispatcher.main)
            .launchIn(this)
            .also(jobs::add)

        val narrationFinished = ::narrationFinishedCallback
        val narrationEvents = notifier.delegate as NarrationEventsSource
        narrationEvents.player.observePlayback()
            .onEach { notifier.onPlaybackEvent(it, narrationFinished) }
            .flowOn(coroutineDispatcher.main)
            .launchIn(this)
            .also(jobs::add)
    }

    // A start is refused while sessionStarting is true or the assistant state is already
    // LunaConnected; past that check, it only proceeds while job is active.
    fun startSession() {
        Logger.d("LNA | AudioModel | START Session requested")
        if (!sessionStarting && lunaStateRepo.repository.state.value !is LunaConnected) {
            if (job.isActive) {
                sessionStarting = true
                try {
                    // Clearing first cancels the previous session's observers, so each observer
                    // exists only once. This includes the wake-word collector that may have made
                    // this call; because startSession does not suspend, it still runs to the end.
                    clearSessionJobs(true)
                    observeTimers()
                    observeStates()
                    observeConnection()
                    observeRestarts()
                    // This call can throw. The observers started above are already in jobs, so the
                    // clearSessionJobs call in the catch cancels them.
                    observePcmVoiceStream()
                    observeLunaServices()
                    observeExternalMuteState()
                    observeNarration()
                    observeBattery()

                    Logger.i("LNA | SetLunaLoadingStateUseCase | invoke")
                    // The loading state is published only after every observer above started
                    // without throwing.
                    observeAbTestTriggered.repository.updateState(LunaLoading)

                    // sessionRunning becomes true only when this coroutine runs on the main
                    // dispatcher, not when startSession returns.
                    sessionJob = launch(coroutineDispatcher.main) {
                        sessionStartTime = Instant.now()
                        sessionRunning = true
                    }
                } catch (e: Exception) {
                    // On a failed start, sessionStarting is reset so a later attempt can pass the
                    // guard, the observers already started are cancelled, and a technical issue
                    // error is published.
                    Logger.e("LNA | AudioModel | startSession | failed - during initialization, before start | " + e.message)
                    sessionStarting = false
                    clearSessionJobs(true)
                    applicationRepo.publishError(TechnicalIssue.INSTANCE)
                }
                // Returns after both success and failure, so the skip log below is reached only
                // when a guard refused the start.
                return
            }
            Logger.e("LNA | AudioModel | Job is not active anymore - cannot start a session")
        } else {
            Logger.d("LNA | AudioModel | Session is already connecting or connected - cannot start a new session")
        }
        Logger.i("LNA | AudioModel | startSession | skipping session start")
    }

    fun stopSession(silently: Boolean) {
        val TAG = "LNA | AudioModel"
        Logger.d("$TAG | STOP Session requested")
        Logger.i("$TAG | isSessionRunning: $sessionRunning, isLunaConnected: $connected, isJobActive: ${job.isActive}, isLunaMuted: $muted, silently: $silently")

        // silentStop is read only when the launched coroutine runs, so a later stopSession call
        // made before then decides the value that is passed on.
        silentStop = silently
        // sessionJob is cancelled at once, while the rest of the cleanup waits for the main
        // dispatcher.
        sessionJob?.cancel()
        sessionJob = null
        launch(coroutineDispatcher.main) {
            // Example: stopSession(true) passes false to clearSessionJobs and so to
            // resetStatesAndAbandon; stopSession(false) passes true.
            clearSessionJobs(!silentStop)
            // Resetting sessionStarting here, after the cleanup, is what lets startSession's guard
            // accept the next session.
            sessionStarting = false
        }
    }
}
