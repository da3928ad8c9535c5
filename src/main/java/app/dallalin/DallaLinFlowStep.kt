/*
 * Runs one ear's pass of the hearing test as a flow step. It picks the engine script from the test
 * type, binds the header and practice-test views, and reacts to prompt-state changes: it cancels
 * or restarts an inactivity timer and shows inactivity prompts or the pause menu. Choices from the
 * pause menu and the hearing-test menu each send a tracked event, run a callback and then
 * navigate. When the test finishes, the engine's results, session id, reference volume and
 * optional debug data are stored as this ear's run in the shared HeadphoneHolder. The troubleshoot
 * button and the hard-inactivity prompt both read that stored state.
 */
package app.dallalin

import actions.ForwardingAction
import app.interruption.MenuItem2
import flow2.FlowLocations
import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import callbacks.PauseOptionListener
import databinding.HeaderTitleSubtitleBinding
import databinding.PauseMenuBinding
import databinding.PracticeTestBinding
import dallalin.HteController
import flow.ExitFlow
import flow.FlowAction
import navigation.StepHeader as FlowLocation
import flow.NavigateTo
import dallalin.DallaLinStepBase
import dallalin.PromptState
import dallalin.StepTask
import inactivity.InactivityPrompt
import inactivity.InactivityLevel
import dallalin.DallaLinStepBase.ResponseHandler as DeviceManager
import interruption.DialogCallback
import interruption.DialogKind
import interruption.PauseMenuOption
import io.mimi.hte.EarSideType
import io.mimi.hte.TestScriptType
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.testflow.activity.TestFlowActivity
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.flowfactory.MutableInterruptionData
import io.mimi.sdk.testflow.steps.dallalin.test.TestContentSection
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import properties.sdkProperties
import sdk.TestFlowSdk
import sections.ContentSectionView
import stepfactory.VolumeLimit as StepServices
import stepfactory.EarSideSetting as EarSelection
import testflow.data.HeadphoneHolder
import testflow.data.TestFlowRoute
import testflow.events.TestCompletedEvent
import testflow.events.TestExitedEvent
import testflow.events.TestFailedEvent
import testflow.events.TestPausedEvent
import testflow.events.TestResumedEvent
import app.analytics.events.TestStartedEvent
import events.withDefaults
import testflow.events.withEarNumber
import events.withEarSide
import testflow.events.withFlowProperties
import testflow.events.TestModeEvents as InterruptionTracker
import testflow.events.TestEventName as InterruptionType
import testflow.events.TestModeEvents as TestCompletedTracker
import testflow.events.TestModeEvents as TestEventTracker
import testflow.events.TestModeEvents as TestExitTracker
import testflow.events.TestModeEvents as TestPausedTracker
import testflow.events.TestModeEvents as TestRestartTracker
import testflow.events.TestModeEvents as TestResumedTracker
import app.throttle.ClickThrottle
import flow.navigate
import touch.PressTouchListener
import app.audio7.EarSideJsonUtils.getEarSideName as earSideName
import app.audio7.EarSideJsonUtils.jsonToMap
import views.setThrottledClickListener
import java.util.Locale
import kotlin.reflect.KClass

class DallaLinFlowStep(
    activity: TestFlowActivity,
    testType: TestType,
    earSelection: EarSelection,
    internal val testFlowData: HeadphoneHolder,
    forceDemoMode: Boolean?,
    onClose: () -> Int?,
    services: StepServices,
    private val hteController: HteController,
    interruptionData: MutableInterruptionData,
    exitTracker: TestExitTracker,
    private val interruptionTracker: InterruptionTracker,
    private val pauseInterruptionTracker: InterruptionTracker,
    volumeInterruptionTracker: InterruptionTracker,
    private val startTracker: TestEventTracker,
    private val completedTracker: TestCompletedTracker,
    private val quitTracker: TestExitTracker,
    private val failureTracker: TestEventTracker,
    private val restartTracker: TestRestartTracker,
    private val pausedTracker: TestPausedTracker,
    private val resumedTracker: TestResumedTracker
) : DallaLinStepBase(
    when (testType) {
        /**
         * The when is used as an expression, so it must cover every TestType. Each test type
         * selects the script the base step runs.
         */
        TestType.MT -> TestScriptType.MT
        TestType.PTT -> TestScriptType.PTT_6_OCT
    },
    earSelection.earSide,
    forceDemoMode,
    onClose,
    services,
    hteController,
    interruptionData,
    FlowLocation(activity.getString(2132018526), false, 6),
    exitTracker,
    interruptionTracker,
    pauseInterruptionTracker,
    volumeInterruptionTracker
) {

    private val log by Log

    override val isBackEnabled: Boolean = true

    private val contentSectionClass: KClass<out TestContentSection> = TestContentSection::class

    // Copied once at construction. It tags every sent event and is the key under which the
    // finished run is stored.
    internal val earSide: EarSideType = earSelection.earSide

    // Together with whether any run is already stored, it decides whether troubleshooting is
    // offered, both in the pause menu and in the hard-inactivity prompt.
    private val isBinaural: Boolean = earSelection.isBinaural

    // Assigned in bindContent. Reading it before then throws UninitializedPropertyAccessException.
    internal lateinit var contentSection: TestContentSection
    // Stays null until bindContent, so the ?. calls turn inactivity shows and hides into no-ops
    // for state changes that come earlier.
    private var inactivityController: InactivityPrompt? = null
    // Holds the inactivity timer coroutine. It is replaced on each AWAITING_RESPONSE and cancelled
    // on the stopping states and in onDestroyStep.
    internal var timerJob: Job? = null

    override val layoutResId: Int get() = 2131689474

    override val contentClass: KClass<*> get() = contentSectionClass

    // Sent as the ear number with every event and with restart tracking: 1 when the selection is
    // binaural, otherwise 2.
    private val earCount: Int
        get() = if (isBinaural) 1 else 2

    // The chosen option's callback runs before any navigation, and the pause dialog is dismissed
    // whatever the option. For example, QUIT sends the exit event, runs QuitCallback, navigates to
    // ExitFlow and then dismisses. DISMISS and RESUME only run a StepCallback and do not navigate.
    fun onPauseOptionSelected(option: PauseMenuOption) {
        // Each option yields an optional navigation action and a callback that always runs
        val selection: Pair<FlowAction?, () -> Unit> = when (option) {
            PauseMenuOption.TROUBLESHOOT -> Pair(NavigateTo(TestFlowRoute), TroubleshootCallback)
            PauseMenuOption.RESTART -> {
                restartTracker.track(earCount, earSide)
                Pair(TestFlowRoute.restartFor(earSide), RestartCallback(this))
            }
            PauseMenuOption.QUIT -> {
                val properties = sdkProperties("io.mimi.sdk.testflow", TestFlowSdk)
                    .withEarNumber(earCount)
                    .withDefaults()
                    .withEarSide(earSide)
                    .withFlowProperties(quitTracker.properties)
                quitTracker.dispatcher.send(TestExitedEvent(properties), null)
                Pair(ExitFlow, QuitCallback(this))
            }
            PauseMenuOption.DISMISS -> Pair(null, StepCallback(this, 3))
            PauseMenuOption.RESUME -> {
                val properties = sdkProperties("io.mimi.sdk.testflow", TestFlowSdk)
                    .withEarNumber(earCount)
                    .withDefaults()
                    .withEarSide(earSide)
                    .withFlowProperties(resumedTracker.properties)
                resumedTracker.dispatcher.send(TestResumedEvent(properties), null)
                Pair(null, StepCallback(this, 4))
            }
        }
        // A null action means the option stays on this step.
        val action = selection.first
        selection.second.invoke()
        if (action != null) {
            navigator().navigate(action)
        }
        // Dismissal comes last, after any navigation has been requested.
        bottomDialogManager.pauseDialog.dismiss()
    }

    // Works in two passes. The first cancels the timer for NOT_STARTED, USER_PAUSED, FINISHED and
    // HTE_FAILURE. The second runs the action for the state being entered. For example, entering
    // USER_PAUSED cancels the timer and then shows the pause menu.
    override suspend fun onStateChanged(from: PromptState, to: PromptState) {
        when (to) {
            PromptState.NOT_STARTED, PromptState.USER_PAUSED, PromptState.FINISHED, PromptState.HTE_FAILURE -> {
                timerJob?.cancel()
            }
            else -> {}
        }
        when (to) {
            PromptState.USER_PAUSED -> showPauseDialog()
            PromptState.HTE_FAILURE -> post(StepCallback(this, 5))
            PromptState.AWAITING_RESPONSE -> {
                timerJob?.cancel()
                // The old job is cancelled before a new one is launched, so at most one inactivity
                // timer runs, restarting on every wait for a response.
                timerJob = launch(block = InactivityTimerBlock(this, null))
            }
            PromptState.RESPONDING, PromptState.RESUMED -> {
                inactivityController?.hide(InactivityLevel.SOFT)
            }
            PromptState.SOFT_INACTIVITY -> {
                interruptionTracker.track(InterruptionType.SOFT_INACTIVITY_INTERRUPTION)
                inactivityController?.show(InactivityLevel.SOFT, false)
            }
            PromptState.HARD_INACTIVITY -> {
                interruptionTracker.track(InterruptionType.HARD_INACTIVITY_INTERRUPTION)
                // The second argument is true when the selection is binaural or at least one run
                // is already stored, the same rule that shows the pause menu's troubleshoot
                // button.
                inactivityController?.show(InactivityLevel.HARD, isBinaural || testFlowData.testRuns.isNotEmpty())
            }
            // Suspends for 600 ms, holding whoever awaits this state change for that long.
            PromptState.COMPLETING -> delay(600L)
            else -> {}
        }
    }

    // Reports a pause interruption, inflates the pause menu and requires all five buttons to be
    // present. It then wires every PauseMenuOption's view to a throttled listener. All those
    // listeners share one ClickThrottle and one PauseOptionListener.
    fun showPauseDialog() {
        val manager = bottomDialogManager
        val showTroubleshoot = isBinaural || testFlowData.testRuns.isNotEmpty()
        val optionListener = PauseOptionListener(this, 27)
        manager.interruptionListener?.invoke(InterruptionType.PAUSE_INTERRUPTION)
        val clickThrottle = ClickThrottle()
        val view = manager.layoutInflater.inflate(2131559151, null, false)
        // Every pause menu button has to be present in the inflated layout
        var missingId = 2131362241
        if (ViewBindings.findChildViewById<Button>(view, 2131362241) != null) {
            // The layout's root must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            val layout = view as LinearLayout
            missingId = 2131363182
            if (ViewBindings.findChildViewById<Button>(view, 2131363182) != null) {
                missingId = 2131363229
                if (ViewBindings.findChildViewById<Button>(view, 2131363229) != null) {
                    missingId = 2131363232
                    if (ViewBindings.findChildViewById<Button>(view, 2131363232) != null) {
                        missingId = 2131363305
                        val troubleshootButton = ViewBindings.findChildViewById<Button>(view, 2131363305)
                        if (troubleshootButton != null) {
                            val binding = PauseMenuBinding(layout, troubleshootButton, 0)
                            val optionViews = PauseMenuOption.values().map { option ->
                                Pair(binding.root.findViewById<View>(option.resId), option)
                            }
                            for ((optionView, option) in optionViews) {
                                optionView.setThrottledClickListener(
                                    clickThrottle,
                                    ForwardingAction(14, optionListener, option)
                                )
                            }
                            // Troubleshooting is offered only when the selection is binaural or a
                            // run has already been stored.
                            binding.troubleshootButton.visibility =
                                if (showTroubleshoot) View.VISIBLE else View.GONE
                            manager.showDialog(
                                manager.pauseDialog,
                                DialogKind.PAUSE,
                                binding,
                                ForwardingAction(15, optionListener, manager),
                                DialogCallback(manager, 6)
                            )
                            // Returning here skips the throw. Only a failed lookup falls through
                            // to it.
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindContent(
        activity: Activity,
        headerSection: ContentSectionView?,
        contentSectionView: ContentSectionView?,
        footerSection: ContentSectionView?
    ) {
        // Assigned before the base call, so any override the base class reaches during binding
        // that reads contentSection, such as setupPracticeButton, finds it set.
        contentSection = contentSectionView as TestContentSection
        super.bindContent(activity, headerSection, contentSectionView, footerSection)

        // The ear-side name is lower-cased before it is formatted in, then only the first
        // character of the whole title is title-cased. For example, if the text began with an
        // ear-side name "Left", it would read "Left…", while the same name placed mid-sentence
        // would stay "left".
        val title: String = activity.getString(
            2132018511,
            earSideName(earSide, activity).lowercase(Locale.getDefault())
        ).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        val headerBinding = contentSection.headerTitleSubtitleBinding
        headerBinding.title.text = title
        headerBinding.subtitle.setText(2132018512)

        // The prompt needs the section's view, which only exists after binding, so it is created
        // here rather than in the constructor.
        this.inactivityController = InactivityPrompt(
            contentSection.view,
            StepCallback(this, 0),
            StepCallback(this, 1),
            StepCallback(this, 2)
        )

        launch(block = HteEventsCollector(this, null))

        val properties = sdkProperties("io.mimi.sdk.testflow", TestFlowSdk)
            .withEarNumber(earCount)
            .withDefaults()
            .withEarSide(earSide)
            .withFlowProperties(startTracker.properties)
        val event = TestStartedEvent(properties)
        // The start event is the only one sent with its own options. The other events pass null.
        startTracker.dispatcher.send(event, event.options)
    }

    override fun onDestroyStep() {
        super.onDestroyStep()
        // The timer is cancelled after the base teardown has run.
        timerJob?.cancel()
    }

    override fun onResumeStep() {
        // Resumes the HTE session. If the step was left while paused, it shows the pause menu
        // again.
        executor.execute(StepTask(this, 5))
        hteSession().resume()
        if (stateMachine().state == PromptState.USER_PAUSED) {
            showPauseDialog()
        }
    }

    // Binds the header and practice-test bindings into the section and attaches the press listener
    // for the test button. It throws NullPointerException naming the header view when that view is
    // absent. The root must be a ConstraintLayout.
    override fun setupPracticeButton(d: DeviceManager) {
        val section = contentSection
        val view = section.rootLayout()
        val headerView = ViewBindings.findChildViewById<View>(view, 2131362890)
        if (headerView == null) {
            val resourceName = view.resources.getResourceName(2131362890)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val headerBinding = HeaderTitleSubtitleBinding.bind(headerView)
        val layout = view as ConstraintLayout
        section.headerTitleSubtitleBinding = headerBinding
        section.practiceTestBinding = PracticeTestBinding.bindRoot(layout)
        section.testAreaBinding = PracticeTestBinding.bind(section.practiceTestBinding.testArea)
        section.practiceTestBinding.testButton.setOnTouchListener(PressTouchListener(d, 1))
    }

    // After the base handling and the completion event, builds a TestRun from the engine's results
    // and stores it under this ear side, replacing any run already stored for that side. From then
    // on, troubleshooting is offered.
    override fun onTestFinished() {
        super.onTestFinished()
        val properties = sdkProperties("io.mimi.sdk.testflow", TestFlowSdk)
            .withEarNumber(earCount)
            .withDefaults()
            .withEarSide(earSide)
            .withFlowProperties(completedTracker.properties)
        completedTracker.dispatcher.send(TestCompletedEvent(properties), null)

        val results = hteController.engine.resultsJson()
        testFlowData.sessionId = hteController.engine.sessionId()
        val headphoneInfo = DallaLin.TestRun.Metadata.HeadphoneInfo(
            testFlowData.headphone?.id,
            true,
            testFlowData.headphone?.connectionType
        )
        val metadata = DallaLin.TestRun.Metadata(headphoneInfo, hteController.engine.referenceVolume())
        val resultMap = jsonToMap(results)
        val debugRecorder = hteSession().debugRecorder
        // Debug data is attached only when a recorder exists, is enabled and returns non-null
        // JSON. Otherwise it is null.
        val debugMap = if (debugRecorder != null && debugRecorder.enabled) {
            debugRecorder.engine.debugJson()?.let { jsonToMap(it) }
        } else {
            null
        }
        val run = DallaLin.TestRun(metadata = metadata, result = resultMap, debugData = debugMap)
        testFlowData.testRuns[earSide] = run
        log.d("Finished Test Run: $run")
    }

    // Sends the failure event, then moves to HTE_FAILURE. Through onStateChanged, that cancels the
    // timer and posts StepCallback 5.
    override fun onHteFailure() {
        val properties = sdkProperties("io.mimi.sdk.testflow", TestFlowSdk)
            .withEarNumber(earCount)
            .withDefaults()
            .withEarSide(earSide)
            .withFlowProperties(failureTracker.properties)
        failureTracker.dispatcher.send(TestFailedEvent(properties), null)
        log.w("Error when trying to start the HTE")
        moveTo(PromptState.HTE_FAILURE)
    }

    override fun onPauseStep(momentaryPause: Boolean) {
        // Hides the soft inactivity prompt before the base pause runs.
        inactivityController?.hide(InactivityLevel.SOFT)
        super.onPauseStep(momentaryPause)
    }

    override fun onButtonClick(buttonId: Int) {
        // Only this one button id is handled; others are ignored. The state changes first, so
        // onStateChanged shows the pause menu before the paused event is sent.
        if (buttonId == 2131362985) {
            moveTo(PromptState.USER_PAUSED)
            val properties = sdkProperties("io.mimi.sdk.testflow", TestFlowSdk)
                .withEarNumber(earCount)
                .withDefaults()
                .withEarSide(earSide)
                .withFlowProperties(pausedTracker.properties)
            pausedTracker.dispatcher.send(TestPausedEvent(properties), null)
        }
    }

    /** The activity showing the step (the inactivity menu's "leave" finishes it). */
    internal val context: Activity
        get() = hostActivity()

    /** The tracker of the pause interruptions, under the name the inactivity menu's actions use. */
    internal val pauseInterruptionHandler: InterruptionTracker
        get() = pauseInterruptionTracker

    /** Starts this ear's run over from its start prompt, with the engine reset. */
    fun resetTest() {
        // The controller is reset before the state returns to START_PROMPT, so the prompt starts
        // against a fresh engine.
        controller.reset()
        moveTo(PromptState.START_PROMPT)
    }

    /**
     * Carries out a confirmed choice of the hearing-test menu: practice again goes back to the
     * practice round, skip ear moves on past this ear's test (its run dropped), restart test runs
     * this ear's test again and exit leaves the flow. Restart and exit are tracked and undone as
     * the pause menu's RESTART and QUIT are.
     */
    fun applyTransition(item: MenuItem2) {
        // Each branch runs its callback before navigating, in the same order as
        // onPauseOptionSelected. SKIP_EAR clears the active run and then moves to the next
        // location.
        when (item) {
            MenuItem2.PRACTICE_AGAIN -> navigator().navigate(NavigateTo(TestFlowRoute))
            MenuItem2.SKIP_EAR -> {
                ClearActiveTestRun(this).invoke()
                navigator().navigate(FlowLocations.NEXT)
            }
            MenuItem2.RESTART_TEST -> {
                restartTracker.track(earCount, earSide)
                RestartCallback(this).invoke()
                navigator().navigate(TestFlowRoute.restartFor(earSide))
            }
            MenuItem2.EXIT -> {
                val properties = sdkProperties("io.mimi.sdk.testflow", TestFlowSdk)
                    .withEarNumber(earCount)
                    .withDefaults()
                    .withEarSide(earSide)
                    .withFlowProperties(quitTracker.properties)
                quitTracker.dispatcher.send(TestExitedEvent(properties), null)
                QuitCallback(this).invoke()
                navigator().navigate(ExitFlow)
            }
        }
    }
}
