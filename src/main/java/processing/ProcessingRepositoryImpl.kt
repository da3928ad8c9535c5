package processing

import app.coroutines2.TestFlowEvent
import app.device.session.DeviceWorker
import container.MimiSdkContainer
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The SDK's personal-sound processing repository: it starts and stops the processing session. */
interface ProcessingRepository {
    val activeSession: ActiveSessionExecutor
}

/** The headset side of a processing session: [device] loads the fitting's presets (PersonalizationResolver). */
class ProcessingDeviceState(val device: DeviceWorker)

/**
 * The processing repository (app/mimi3 activateSession and deactivateSession cast the SDK core's
 * repository to it): [activeSession] runs the session's start and stop steps one at a time.
 * A session is built over [deviceState] and [sessionSources]; [parameterController] keeps each
 * enabled/intensity change (ParameterUpdateHandler), [executor] runs the session's work.
 */
class ProcessingRepositoryImpl(
    val deviceState: ProcessingDeviceState,
    val sessionSources: ProcessingSessionSources,
    val parameterController: SharedPrefsParamCache?,
    val executor: CoroutineScope,
) : ProcessingRepository {

    /** Tagged with this class's name (the session's log lines). */
    val logger by Log

    override val activeSession = ActiveSessionExecutor()

    companion object
}

/** The name StartSessionContinuation gives its owner. */
typealias AuthClients = ProcessingRepositoryImpl

/**
 * Runs the start and stop steps of the processing session one after the other, each under its
 * name. The states a step emits go out on [progress] with that name; the session a step returns
 * becomes the SDK's active session (MimiSdkContainer's sessions.state, which MimiController and
 * the personal-sound screens read); a stop step leaves none.
 */
class ActiveSessionExecutor {
    private val mutex = Mutex()
    private val mutableProgress = MutableSharedFlow<Pair<String, Any>>(extraBufferCapacity = 64)

    /** (step name, state) of each state a step emitted. */
    val progress: SharedFlow<Pair<String, Any>> = mutableProgress.asSharedFlow()

    /** Stops the active session with [step]; none is active afterwards. */
    suspend fun execute(id: String, step: DeactivatingSessionContinuation): TestFlowEvent? =
        run(id) { emit -> step(emit) }

    /**
     * Runs [step] under [id]; the session it returns becomes the active one. (The start step's
     * `execute` form is beside StartSessionContinuation.)
     */
    suspend fun <T : TestFlowEvent?> run(id: String, step: suspend ((Any) -> Unit) -> T): T =
        mutex.withLock {
            val session = step { state -> mutableProgress.tryEmit(id to state) }
            MimiSdkContainer.instance.getService().sessions.state.value = session
            session
        }
}
