package dallalin

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.di.VolumeInterruptionDialogs
import app.interruption.Config
import app.interruption.InterruptionStateHolder
import app.interruption.StateMachine
import app.interruption.TransitionSpec
import engine.EngineListener
import flow2.BaseStep
import flow2.FlowLocations
import interruption.DebugFlags
import io.mimi.hte.EarSideType
import io.mimi.hte.TestScriptType
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.testflow.flowfactory.MutableInterruptionData
import io.mimi.sdk.testflow.shared.InterruptionDialogManager
import io.mimi.sdk.ux.flow.view.ContentSection
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import navigation.StepHeader
import sections.ContentSectionView
import sections.StepFragment
import stepfactory.VolumeLimit
import stepfactory.VolumeWarningState
import testflow.events.TestModeEvents

/**
 * A step that runs one script of the hearing-test engine ([HteController]): the practice round
 * (practice/PracticeTestStep) and the test of one ear (app/dallalin/DallaLinFlowStep) both build on
 * it, with the same twelve arguments (the practice step passes them by name).
 *
 * The run is a [PromptState] machine. The step starts at [PromptState.START_PROMPT]; the first press
 * of the response button starts the engine ([PromptState.AWAITING_RESPONSE]), each press and
 * release tells the engine that the user hears a tone ([PromptState.RESPONDING] /
 * [PromptState.BUTTON_RELEASED]); when the engine finishes the script the step goes through
 * [PromptState.FINAL_RESULT] and [PromptState.COMPLETING] to [PromptState.COMPLETE] and on to the
 * next step. Pauses, interruptions (headphones, volume, noise: the flow's interruption manager,
 * configured from the arguments) and engine failures are states of the same machine. Each change is
 * handed, in order, to [handleTransition] and [onStateChanged] (the two steps use one name each).
 *
 * @param scriptType the engine script this step runs.
 * @param earSideType the ear the script plays to (BOTH for the practice).
 * @param isEnabled whether the phone supports absolute volume (null when not known, as in MT): then
 *   the interruption manager may resolve a wrong phone volume by itself.
 * @param viewModel the phone volume the test is to run at (null: the user's own volume).
 * @param factory the interruption level of the flow: with [VolumeWarningState] the headphone's own
 *   volume is watched too.
 * @param controller the flow's engine controller.
 * @param flowData the interruption data the flow's steps share (the noise limit).
 * @param header the step's toolbar data.
 * @param resultEvents the flow's test-type tracker.
 * @param modeEvents tracks the start of an interruption.
 * @param retryEvents tracks the end of an interruption.
 * @param stopEvents the flow's third progress tracker.
 */
abstract class DallaLinStepBase(
    val scriptType: TestScriptType,
    val earSideType: EarSideType,
    isEnabled: Boolean?,
    viewModel: () -> Int?,
    factory: VolumeLimit,
    val controller: HteController,
    internal val flowData: MutableInterruptionData,
    val header: StepHeader,
    val resultEvents: TestModeEvents,
    val modeEvents: TestModeEvents,
    val retryEvents: TestModeEvents,
    val stopEvents: TestModeEvents,
) : BaseStep(header.toStepState()), EngineListener {

    private val log by Log

    private val absoluteVolumeSupported: Boolean? = isEnabled
    private val desiredVolume: () -> Int? = viewModel
    private val interruptionLevel: VolumeLimit = factory

    private val machine = StateMachine(PromptState.NOT_STARTED).apply {
        // The engine decides the order of the run, so every change between two states is allowed.
        for (from in PromptState.values()) {
            for (to in PromptState.values()) {
                if (from != to) addTransitions(TransitionSpec(from, to, false))
            }
        }
    }

    private val stateFlow = kotlinx.coroutines.flow.MutableStateFlow(PromptState.NOT_STARTED)
    private val transitionLock = Mutex()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The state a pause interrupted, restored by [resume]. */
    private var pausedFrom: PromptState? = null

    /** Runs work on the main thread. */
    val executor: Executor = Executor { mainHandler.post(it) }

    /** The flow's dialogs (pause menu, interruptions); set when the step's fragment is created. */
    lateinit var bottomDialogManager: VolumeInterruptionDialogs

    /** The engine's progress through the script. */
    val progressProvider = ProgressProvider()

    private val session = HteSession()

    /** The state machine, read for its current state (`stateMachine().state`). */
    fun stateMachine(): StateView = stateView

    private val stateView = StateView()

    /** The current state of the run. */
    inner class StateView {
        val state: PromptState
            get() = machine.currentState
    }

    /** The current state, as a flow. */
    fun currentState(): kotlinx.coroutines.flow.StateFlow<PromptState> = stateFlow

    /** The running engine session. */
    fun hteSession(): HteSession = session

    init {
        machine.onTransition = { transition ->
            val from = stateFlow.value
            val to = transition.toState as PromptState
            // A pause keeps the state it interrupted, for resume().
            if ((to == PromptState.USER_PAUSED || to == PromptState.INTERRUPTION_PAUSED) &&
                from != PromptState.USER_PAUSED && from != PromptState.INTERRUPTION_PAUSED
            ) {
                pausedFrom = from
            }
            stateFlow.value = to
            launch(Dispatchers.Main.immediate) {
                transitionLock.withLock {
                    handleTransition(from, to)
                    onStateChanged(from, to)
                    afterTransition(to)
                }
            }
        }
    }

    // ---- the hooks of the two steps ----

    /** Called for each state change, in order (the practice step's name). */
    open suspend fun handleTransition(from: PromptState, to: PromptState) {}

    /** Called for each state change, in order (the per-ear test step's name). */
    open suspend fun onStateChanged(from: PromptState, to: PromptState) {}

    /** Binds the content section's views; [responses] takes the response button's presses. */
    open fun bindViews(responses: ResponseHandler) {}

    /** Binds the response button (the per-ear test step's name for [bindViews]). */
    open fun setupPracticeButton(d: ResponseHandler) {}

    /** The step's sections, typed as content sections (the practice step's name). */
    open fun bindSection(activity: Activity, header: ContentSection?, content: ContentSection?, footer: ContentSection?) {}

    override fun bindSection(activity: Activity, header: ContentSectionView?, content: ContentSectionView?, footer: ContentSectionView?) {
        bindSection(activity, header as? ContentSection, content as? ContentSection, footer as? ContentSection)
    }

    /** Binds the response button before the step's own content binding reads it (DallaLinFlowStep.bindContent). */
    override fun bindContent(activity: Activity, header: ContentSectionView?, content: ContentSectionView?, footer: ContentSectionView?) {
        setupPracticeButton(responses)
    }

    /** A button of the step's layout was clicked. */
    open fun onButtonClick(id: Int) {}

    /** The engine failed to start or run (the practice step's name). */
    open fun onFailure() {
        moveTo(PromptState.HTE_FAILURE)
    }

    /** The step is left: the engine is shut down. */
    open fun onExit() {}

    /**
     * The step's screen is left for a while: a run in progress pauses, by itself when [momentaryPause]
     * (it picks up again when the screen returns), else until the user resumes it.
     */
    open fun onPauseStep(momentaryPause: Boolean) {
        val current = machine.currentState
        if (current != PromptState.USER_PAUSED && current != PromptState.INTERRUPTION_PAUSED &&
            current != PromptState.NOT_STARTED && current != PromptState.FINISHED && current != PromptState.COMPLETE
        ) {
            moveTo(if (momentaryPause) PromptState.INTERRUPTION_PAUSED else PromptState.USER_PAUSED)
        }
    }

    open fun onResumeStep() {
        session.resume()
    }

    open fun onDestroyStep() {
        controller.setCallback(null)
        launch { controller.shutdown() }
    }

    // ---- moving the state ----

    /** Moves the run to [state] (on the main thread). */
    fun moveTo(state: PromptState) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            machine.transitionTo(state)
        } else {
            mainHandler.post { machine.transitionTo(state) }
        }
    }

    /** The same as [moveTo] (the practice step's name). */
    fun transitionTo(state: PromptState) = moveTo(state)

    /** Runs [action] on the main thread after the current work. */
    fun post(action: () -> Unit) {
        mainHandler.post { action() }
    }

    /** Returns from a pause to the state the pause interrupted. */
    fun resume() {
        val from = pausedFrom ?: return
        pausedFrom = null
        moveTo(PromptState.RESUMED)
        moveTo(resumeStateOf(from))
    }

    /**
     * Ends the run, then [action] runs (it decides where the flow goes: the practice step's
     * CompletionAction goes on to the next step). A run that has ended already is left as it is.
     */
    fun finish(action: () -> Unit) {
        if (machine.currentState == PromptState.FINISHED) return
        moveTo(PromptState.FINISHED)
        action()
    }

    private fun afterTransition(to: PromptState) {
        when (to) {
            PromptState.FINAL_RESULT -> moveTo(PromptState.COMPLETING)
            PromptState.COMPLETING -> moveTo(PromptState.COMPLETE)
            // A step that did not end its run on COMPLETE goes on to the next step.
            PromptState.COMPLETE -> finish { navigator().navigate(FlowLocations.NEXT) }
            PromptState.BUTTON_RELEASED -> {
                progressProvider.update()
                moveTo(PromptState.AWAITING_RESPONSE)
            }
            else -> {}
        }
    }

    /**
     * The state a run goes back to after an interruption or pause: a run not yet started returns to
     * its start prompt, and an answer that was being given counts as released.
     */
    private fun resumeStateOf(state: PromptState): PromptState = when (state) {
        PromptState.NOT_STARTED -> PromptState.START_PROMPT
        PromptState.RESPONDING, PromptState.SOFT_INACTIVITY, PromptState.HARD_INACTIVITY -> PromptState.BUTTON_RELEASED
        else -> state
    }

    // ---- the engine ----

    override fun onTestFinished() {
        moveTo(PromptState.FINAL_RESULT)
    }

    override fun onHteFailure() {
        onFailure()
    }

    private val responses = ResponseHandler()

    override fun onFragmentCreated(fragment: StepFragment) {
        val activity = fragment.requireActivity()
        bottomDialogManager = VolumeInterruptionDialogs(activity)
        val config = Config(
            enableConnectivity = true,
            enablePhoneVolume = desiredVolume() != null,
            enableLoudness = DebugFlags.environmentLoudnessInterruptionEnabled,
            enableHeadphoneVolume = interruptionLevel is VolumeWarningState,
            useAutomaticVolumeResolution = absoluteVolumeSupported == true,
            desiredPhoneVolume = desiredVolume(),
        )
        InterruptionDialogManager(
            fragment,
            bottomDialogManager,
            config,
            flowData,
            InterruptionStateHolder(PromptState.INTERRUPTION, machine) { resumeStateOf(it as PromptState) },
            modeEvents,
            retryEvents
        )
        bindViews(responses)
        fragment.view?.let { attachButtonClicks(it) }
        controller.setCallback(this)
        try {
            controller.initialize(activity, scriptType, earSideType)
        } catch (e: Exception) {
            onHteFailure()
            return
        }
        moveTo(PromptState.START_PROMPT)
    }

    /** Each clickable view of the layout without a click handler reports its id to [onButtonClick]. */
    private fun attachButtonClicks(view: View) {
        if (view.id != View.NO_ID && view.isClickable && !view.hasOnClickListeners()) {
            view.setOnClickListener { onButtonClick(it.id) }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) attachButtonClicks(view.getChildAt(i))
        }
    }

    override fun onStepResumed() {
        onResumeStep()
    }

    override fun onStepStopped() {
        onPauseStep(true)
    }

    override fun tearDown() {
        onExit()
        onDestroyStep()
    }

    /**
     * The response button: a press starts the run from the start prompt, and otherwise tells the
     * engine that a tone is heard until the button is released.
     */
    inner class ResponseHandler : View.OnTouchListener {

        fun press() {
            when (machine.currentState) {
                PromptState.START_PROMPT -> launch {
                    if (controller.start()) moveTo(PromptState.AWAITING_RESPONSE) else onHteFailure()
                }
                PromptState.AWAITING_RESPONSE, PromptState.BUTTON_RELEASED, PromptState.RESUMED,
                PromptState.SOFT_INACTIVITY, PromptState.HARD_INACTIVITY -> {
                    io.mimi.hte.HteEngineFacade.setResponding(true)
                    moveTo(PromptState.RESPONDING)
                }
                else -> {}
            }
        }

        fun release() {
            if (machine.currentState == PromptState.RESPONDING) {
                io.mimi.hte.HteEngineFacade.setResponding(false)
                moveTo(PromptState.BUTTON_RELEASED)
            }
        }

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> press()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    release()
                    if (event.actionMasked == MotionEvent.ACTION_UP) view.performClick()
                }
            }
            return true
        }
    }

    /** The engine's progress through the script (0 to 1), and who is told when it changes. */
    inner class ProgressProvider {
        private val listeners = mutableListOf<() -> Unit>()

        fun progress(): Float = controller.getLevel()

        /** [progress], under the name the per-ear test's progress bar reads it. */
        fun fraction(): Float = progress()

        fun register(listener: () -> Unit) {
            listeners.add(listener)
        }

        internal fun update() {
            listeners.toList().forEach { it() }
        }
    }

    /** The engine session of the running step. */
    inner class HteSession {
        /** The engine's debug recording, when one runs. */
        val debugRecorder: DebugRecorder? = null

        /** Picks the run up again after a momentary pause; a pause the user chose stays. */
        fun resume() {
            if (machine.currentState == PromptState.INTERRUPTION_PAUSED) {
                this@DallaLinStepBase.resume()
            }
        }
    }

    /** A debug recording of the engine's run. */
    class DebugRecorder(val engine: io.mimi.hte.HteEngineFacade, val enabled: Boolean)
}
