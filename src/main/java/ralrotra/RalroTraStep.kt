/*
 * Runs a volume-adjustment step in a test flow. A state machine with the states INITIAL,
 * PLAYING_SOUND, SHOW_HELP_BUTTON, VOLUME_TROUBLESHOOT_DIALOG and INTERRUPTION decides what is
 * shown, and every transition re-renders through renderContent, which binds the button data and
 * rebuilds the seek bar. Seek bar changes store the selected volume and update the colors, the PTT
 * button visibility and the footer button. In MT mode, entering PLAYING_SOUND puts the footer into
 * a loading state, and a coroutine settles it once the ramp-up wait has passed. onSectionsCreated
 * fills the lateinit sections and the transition table, and onStepStopped resets both.
 */
package ralrotra

import analytics.PropertyMaps
import analytics.PttStepViewedEvent
import analytics.StepViewedEvent
import maps.mapOfEntry
import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.core.graphics.ColorUtils as ColorAlpha
import app.di.VolumeInterruptionDialogs
import app.analytics.AnalyticsService as EventSender
import testflow.events.TestModeEvents
import testflow.events.TestModeEvents as TestPermissionEvents
import testflow.events.TestModeEvents as TestTypeEventSender
import testflow.events.TestModeEvents as TestTypeHolder
import testflow.events.TestModeEvents as TestTypeTracker
import testflow.data.HeadphoneHolder as TestFlowData
import flow2.HeaderFooterData
import flowheader.ToolbarData
import flowsection.ButtonDisabled
import flowsection.ButtonEnabled
import flowsection.ButtonLoading
import flowsection.FlowSection
import flowsection.StepFragment
import app.interruption.Config
import app.interruption.InterruptionStateHolder
import ralrotra.ProgressListener as SeekBarListener
import app.interruption.StateMachine
import app.interruption.TransitionSpec
import app.interruption.Transition
import app.flow.steps.HeaderFooterStep
import flowstep.SimpleStepData
import dallalin.HteController
import io.mimi.hte.EarSideType
import io.mimi.hte.TestScriptType
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.testflow.activity.TestFlowActivity
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.flowfactory.MutableInterruptionData
import io.mimi.sdk.testflow.shared.InterruptionDialogManager
import io.mimi.sdk.testflow.shared.RalroTraSeekBar
import io.mimi.sdk.testflow.steps.ralrotra.RalroTraContentSection
import io.mimi.sdk.ux.flow.ButtonFooterSection
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.ThemeColors
import app.misc.VolumeRampUpTimer
import permissions.NotificationPermissionChecker as NotificationParams

/**
 * Behaviour branches on testType: MT and PTT each render their own content, and any other type
 * renders nothing. propertyDelegates is read only once, in init, for the volume limits.
 */
class RalroTraStep(
    private val activity: TestFlowActivity,
    private val testType: TestType,
    private val engine: HteController,
    propertyDelegates: NotificationParams,
    private val testFlowData: TestFlowData,
    private val eventTracker: TestTypeTracker,
    private val eventTrackerPermission: TestPermissionEvents,
    private val eventTrackerMt: TestTypeHolder,
    private val eventTrackerSend: TestTypeEventSender,
    private val tapHandler: TestModeEvents,
    private val leftListener: TestModeEvents
) : HeaderFooterStep(
    createStepData(activity, testType)
) {

    private var rampUpJob: Job? = null
    /**
     * Holds the delayed footer update from updateFooterButton. It is cancelled before each new one
     * and on stop, so an older delayed update cannot overwrite a newer footer state.
     */
    private var autoAdvanceJob: Job? = null

    /**
     * Assigned in onSectionsCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentSection: RalroTraContentSection
    private lateinit var footerSection: ButtonFooterSection
    private lateinit var volumeRampUpTimeMeasurer: VolumeRampUpTimer
    /**
     * Assigned in onFragmentCreated. onStepResumed reads it for non-PTT steps.
     */
    private lateinit var bottomDialogManager: VolumeInterruptionDialogs

    private val log by Log

    override val sectionClass: KClass<*> = RalroTraContentSection::class

    val stateMachine = StateMachine(RalroTraState.INITIAL)
    /**
     * Created on first access, which is normally in onFragmentCreated, and tied to this same
     * stateMachine with INTERRUPTION as its state.
     */
    private val interruptionStateHolder by lazy { InterruptionStateHolder(RalroTraState.INTERRUPTION, stateMachine) }

    private val isPtt = testType == TestType.PTT
    private val maxVolume: Int
    private val fiftyPercentVolume: Int

    /**
     * fiftyPercentVolume rounds half of the maximum upward. For example, a max of 15 gives 16 / 2
     * = 8, and a max of 10 gives 11 / 2 = 5.
     */
    init {
        val volumeParams = propertyDelegates
        maxVolume = volumeParams.getMaxVolume()
        fiftyPercentVolume = (volumeParams.getMaxVolume() + 1) / 2
    }

    override fun contentSectionClass(): KClass<*> {
        return sectionClass
    }

    override fun onSectionsCreated(
        activity: Activity,
        headerSection: FlowSection?,
        contentSection: FlowSection?,
        footerSection: FlowSection?
    ) {
        super.onSectionsCreated(activity, headerSection, contentSection, footerSection)

        // These casts throw if the sections are null or of another type, so the section classes
        // must match RalroTraContentSection and ButtonFooterSection.
        this.contentSection = contentSection as RalroTraContentSection
        this.footerSection = footerSection as ButtonFooterSection

        // The engine is initialized again each time the sections are created, after onStepStopped
        // has reset it.
        engine.initialize(activity, TestScriptType.VOLUME_ADJUST, EarSideType.BOTH)

        // Allowed state changes; every state may be interrupted.
        val transitions = arrayOf(
            TransitionSpec(RalroTraState.INITIAL, RalroTraState.PLAYING_SOUND, false),
            TransitionSpec(RalroTraState.PLAYING_SOUND, RalroTraState.SHOW_HELP_BUTTON, true),
            TransitionSpec(
                RalroTraState.SHOW_HELP_BUTTON,
                RalroTraState.VOLUME_TROUBLESHOOT_DIALOG,
                false
            ),
            TransitionSpec(RalroTraState.VOLUME_TROUBLESHOOT_DIALOG, RalroTraState.INITIAL, false),
            TransitionSpec(RalroTraState.INITIAL, RalroTraState.INTERRUPTION, true),
            TransitionSpec(RalroTraState.PLAYING_SOUND, RalroTraState.INTERRUPTION, true),
            TransitionSpec(RalroTraState.SHOW_HELP_BUTTON, RalroTraState.INTERRUPTION, true),
            TransitionSpec(RalroTraState.VOLUME_TROUBLESHOOT_DIALOG, RalroTraState.INTERRUPTION, true)
        )
        // The table must be filled before any transitionTo call; onStepStopped empties it again.
        for (transition in transitions) {
            stateMachine.addTransitions(transition)
        }

        // The hook is set before the first render, and the INITIAL state is rendered directly
        // because no transition has happened yet to trigger onTransition.
        stateMachine.onTransition = ::onTransition
        renderContent(stateMachine.currentState as RalroTraState)

        volumeRampUpTimeMeasurer = VolumeRampUpTimer { System.currentTimeMillis() }

        // The selected volume is taken from the seek bar's progress at the moment the footer
        // button is pressed.
        this.footerSection.setButtonAction {
            val seekBar = this.contentSection.binding.seekBar as RalroTraSeekBar
            testFlowData.selectedVolume = seekBar.progress
        }
    }

    private fun onTransition(transition: Transition) {
        // The cast assumes that only RalroTraState values are ever added to this state machine.
        renderContent(transition.toState as RalroTraState)
    }

    private fun showVolumeTroubleShootingDialogClicked() {
        stateMachine.transitionTo(RalroTraState.VOLUME_TROUBLESHOOT_DIALOG)
    }

    private fun playSoundButtonClicked() {
        stateMachine.transitionTo(RalroTraState.PLAYING_SOUND)
    }

    /**
     * This moves the seek bar to fiftyPercentVolume, which is the only value
     * isVolumeSeekBarEnabled accepts in PTT mode.
     */
    private fun setVolumeButtonClicked() {
        (contentSection.binding.seekBar as RalroTraSeekBar).progress = fiftyPercentVolume
    }

    /**
     * The state is reset by direct assignment rather than by transitionTo, so onTransition does
     * not run and nothing is re-rendered. The allowed transitions are cleared, so the table only
     * holds entries again after onSectionsCreated adds them.
     */
    override fun onStepStopped() {
        super.onStepStopped()

        engine.reset()
        volumeRampUpTimeMeasurer.startTime = null
        volumeRampUpTimeMeasurer.elapsedMillis = 0L
        rampUpJob?.cancel(null)
        autoAdvanceJob?.cancel(null)
        this.stateMachine.currentState = this.stateMachine.initialState
        this.stateMachine.allowedTransitions.clear()
    }

    override fun onFragmentCreated(fragment: StepFragment) {
        val fragmentActivity = fragment.requireActivity()

        bottomDialogManager = VolumeInterruptionDialogs(fragmentActivity)

        // The manager is not kept in a field; it receives the fragment, the dialogs, the shared
        // interruption holder and both listeners.
        InterruptionDialogManager(
            fragment,
            bottomDialogManager,
            Config(false),
            MutableInterruptionData(),
            interruptionStateHolder,
            tapHandler,
            leftListener
        )
    }

    override fun onInterrupted() {
        // The table allows INTERRUPTION from every other state.
        this.stateMachine.transitionTo(RalroTraState.INTERRUPTION)
    }

    override fun onStepResumed() {
        (contentSection.binding.continueButton as Button).isEnabled = true

        // Playback resumes only for non-PTT steps whose state is not VOLUME_TROUBLESHOOT_DIALOG or
        // INITIAL, and only while no interruption dialog is showing. For example, SHOW_HELP_BUTTON
        // with no dialog open requests PLAYING_SOUND. Because of short-circuit evaluation,
        // bottomDialogManager is not read for PTT steps.
        if (!isPtt && stateMachine.currentState !in listOf(
                RalroTraState.VOLUME_TROUBLESHOOT_DIALOG,
                RalroTraState.INITIAL
            ) && !bottomDialogManager.dialog().isShowing
        ) {
            this.stateMachine.transitionTo(RalroTraState.PLAYING_SOUND)
        }

        // The step-viewed event is sent on every resume. PTT steps also send a second event with
        // its extras.
        val viewedProperties = PropertyMaps.merge(
            mapOfEntry("io.mimi.sdk.testflow", emptyMap()),
            eventTracker.properties
        )
        val viewedEvent = StepViewedEvent(viewedProperties)
        (eventTracker.sender as EventSender).track(viewedEvent, null)

        if (isPtt) {
            val pttProperties = PropertyMaps.merge(
                mapOfEntry("io.mimi.sdk.testflow", emptyMap()),
                eventTrackerPermission.properties
            )
            val pttEvent = PttStepViewedEvent(pttProperties)
            val sender = eventTrackerPermission.sender as EventSender
            sender.track(pttEvent, pttEvent.extras())
        }
    }

    /**
     * This also writes progress into selectedVolume as a side effect. PTT accepts only the exact
     * midpoint, for example 8 when the max is 15. Other modes accept any progress above 0.
     */
    fun isVolumeSeekBarEnabled(progress: Int): Boolean {
        testFlowData.selectedVolume = progress
        return if (isPtt) {
            progress == fiftyPercentVolume
        } else {
            progress > 0
        }
    }

    // Time still to wait until the volume ramp-up has lasted 3.5 seconds.
    fun remainingRampUpTime(): Long {
        // The result is 0 when skipRampUpWait is set or when 3500 ms have already passed. For
        // example, an elapsed time of 1200 ms gives 2300 ms.
        var remaining = 0L
        if (!skipRampUpWait) {
            val elapsed = volumeRampUpTimeMeasurer.elapsedMillis
            if (elapsed < 3500L) {
                remaining = 3500L - elapsed
            }
        }
        return remaining
    }

    /**
     * This suspends for the remaining ramp-up time, then sets the footer to enabled or disabled
     * from the validity captured at launch.
     */
    suspend fun updateFooterAfterRampUp(isProgressValid: Boolean) {
        delay(remainingRampUpTime())
        footerSection.showState(
            if (isProgressValid) ButtonEnabled else ButtonDisabled
        )
    }

    fun updateFooterButton(isProgressValid: Boolean, isRampUpComplete: Boolean) {
        // Cancelling first means only the latest call can settle the footer. A seek bar drag (with
        // isRampUpComplete false) also cancels a pending delayed update.
        autoAdvanceJob?.cancel(null)

        // When true, the footer shows loading right away and is settled later by the coroutine.
        // Otherwise it is settled immediately.
        if (isRampUpComplete) {
            footerSection.showState(ButtonLoading)

            this.autoAdvanceJob = launch {
                updateFooterAfterRampUp(isProgressValid)
            }
        } else {
            footerSection.showState(
                if (isProgressValid) ButtonEnabled else ButtonDisabled
            )
        }
    }

    companion object {
        /**
         * This is a static switch. When true, remainingRampUpTime returns 0, so the loading footer
         * is settled with no wait.
         */
        @JvmStatic
        var skipRampUpWait = false

        private fun createStepData(
            activity: TestFlowActivity,
            testType: TestType
        ): SimpleStepData {
            // PTT steps get empty body text and a different header string.
            val isPtt = (testType == TestType.PTT)

            val text = if (isPtt) "" else activity.getString(2132018495)

            val toolbar = ToolbarData(activity.getString(2132018490), true)

            return SimpleStepData(
                HeaderFooterData(
                    toolbar,
                    activity.getString(
                        if (isPtt) 2132018498 else 2132018496
                    ),
                    activity.getString(2132018530)
                ),
                text
            )
        }

        /**
         * The disabled state takes priority over the invalid state. The default color and the
         * disabled color resolve the same attribute, so only an enabled seek bar with an invalid
         * volume gets a different color.
         */
        fun updateSeekBarColors(
            seekBar: RalroTraSeekBar,
            isVolumeValid: Boolean,
            isEnabled: Boolean
        ) {
            // The progressDrawable cast below requires that setupSeekBar has already installed a
            // RalroTraSeekBarDrawable.
            var color = ThemeColors.resolve(2130969883, seekBar.context)
            val disabledColor = ThemeColors.resolve(2130969883, seekBar.context)
            val invalidColor = ThemeColors.resolve(2130969861, seekBar.context)
            if (!isEnabled) {
                color = disabledColor
            } else if (!isVolumeValid) {
                color = invalidColor
            }
            (seekBar.progressDrawable as RalroTraSeekBarDrawable).a = color
            seekBar.isEnabled = isEnabled
            // The alpha follows the enabled flag set on the previous line: fully opaque when
            // enabled, 0.3 when disabled.
            seekBar.alpha = if (seekBar.isEnabled) 1.0f else 0.3f
        }
    }

    /**
     * This runs on every render. It rebuilds the drawable, applies the current validity, sets the
     * footer and installs a new listener that captures upState, so later drags are judged against
     * the state of the latest render.
     */
    fun setupSeekBar(
        upState: RalroTraState,
        isEnabled: Boolean
    ) {
        val seekBar = contentSection
            .binding.seekBar as RalroTraSeekBar

        seekBar.setEnabled(isEnabled)

        // In PTT mode the drawable marks the fifty percent position.
        val (maxVolumeOnPercentage, maxVolumePercentageWidth) = if (isPtt) {
            Log.n(log.a, 3, "maxVolume $maxVolume", null)
            Log.n(log.a, 3, "fiftyPercentVolume $fiftyPercentVolume", null)
            val fiftyPercent = fiftyPercentVolume.toFloat()
            Log.n(log.a, 3, "fiftyPercentVolume float $fiftyPercent", null)

            val maxVolumePercentage = seekBar.context.resources.getDimension(2131165844)

            // The fraction places the midpoint on the track. For example, 8 / 15 ≈ 0.533, and 5 /
            // 10 = 0.5. Non-PTT steps pass 0 and 0.
            fiftyPercent / maxVolume to maxVolumePercentage
        } else {
            0f to 0f
        }

        seekBar.setProgressDrawable(
            RalroTraSeekBarDrawable(
                ThemeColors.resolve(2130969883, seekBar.context),
                ThemeColors.resolve(2130969887, seekBar.context),
                seekBar.context.resources.getDimension(2131165826),
                seekBar.context.resources.getDimension(2131165856),
                seekBar.context.resources.getDimension(2131165857),
                maxVolumeOnPercentage,
                ColorAlpha.setAlphaComponent(
                    ThemeColors.resolve(2130969876, seekBar.context),
                    128
                ),
                maxVolumePercentageWidth
            )
        )

        // Each isVolumeSeekBarEnabled call here also rewrites selectedVolume with the same
        // progress.
        updateSeekBarColors(
            seekBar,
            isVolumeSeekBarEnabled(seekBar.progress),
            seekBar.isEnabled
        )

        seekBar.updateThumbColors(isVolumeSeekBarEnabled(seekBar.progress))

        updateActionButtonVisibility(seekBar.progress)

        val currentIsVolumeSeekBarEnabled = isVolumeSeekBarEnabled(
            seekBar.progress
        )

        // In MT mode, the footer can only be enabled in PLAYING_SOUND or SHOW_HELP_BUTTON with a
        // valid volume. For example, INITIAL with progress 5 gives false. Other modes use validity
        // alone.
        val isVolumeAdjustBtnEnabled = if (testType == TestType.MT) {
            (upState == RalroTraState.PLAYING_SOUND
                    || upState == RalroTraState.SHOW_HELP_BUTTON) && currentIsVolumeSeekBarEnabled
        } else {
            currentIsVolumeSeekBarEnabled
        }

        // The ramp-up flag is true only for MT in PLAYING_SOUND, so entering that state shows
        // loading and then a delayed settle.
        updateFooterButton(
            isVolumeAdjustBtnEnabled,
            testType == TestType.MT && upState == RalroTraState.PLAYING_SOUND
        )

        // The listener always passes false for ramp-up. A drag therefore settles the footer at
        // once and cancels any pending delayed update.
        val onProgressChanged = { progress: Int ->
            val isVolumeValid = isVolumeSeekBarEnabled(progress)
            updateSeekBarColors(seekBar, isVolumeValid, seekBar.isEnabled)
            seekBar.updateThumbColors(isVolumeValid)
            updateActionButtonVisibility(progress)
            updateFooterButton(
                if (testType == TestType.MT) {
                    (upState == RalroTraState.PLAYING_SOUND
                            || upState == RalroTraState.SHOW_HELP_BUTTON) && isVolumeValid
                } else {
                    isVolumeValid
                },
                false
            )
        }

        seekBar.setOnSeekBarChangeListener(
            SeekBarListener(onProgressChanged, 1)
        )
    }

    fun updateActionButtonVisibility(progress: Int) {
        if (testType == TestType.PTT) {
            // The range contains the single midpoint value. At the midpoint, the continue button
            // hides and the title shows; at any other value, the reverse happens. Non-PTT steps
            // leave both views untouched.
            if (progress in fiftyPercentVolume..fiftyPercentVolume) {
                with(contentSection.binding) {
                    (continueButton as Button).visibility = View.INVISIBLE
                    title.visibility = View.VISIBLE
                }
            } else {
                with(contentSection.binding) {
                    (continueButton as Button).visibility = View.VISIBLE
                    title.visibility = View.INVISIBLE
                }
            }
        }
    }

    fun renderContent(upState: RalroTraState) {
        when (testType) {
            TestType.MT -> {
                // In MT mode, the play button is enabled only in INITIAL, and the help button is
                // visible only in SHOW_HELP_BUTTON. The seek bar value is bound as 0.
                val isButtonEnabled = upState == RalroTraState.INITIAL
                val isBtnHelpVisible = upState == RalroTraState.SHOW_HELP_BUTTON

                val setupRalroTraData = SetupRalroTraData(
                    volumeAdjustButtonText = activity.getString(2132018493),
                    volumeSeekbarValue = 0,
                    isVolumeAdjustActionButtonEnabled = isButtonEnabled,
                    isHelpButtonVisible = isBtnHelpVisible
                )

                contentSection.bindContent(
                    setupRalroTraData,
                    ::showVolumeTroubleShootingDialogClicked,
                    ::playSoundButtonClicked,
                    testType
                )

                // isPtt is false in this branch, so the MT seek bar stays locked in INITIAL and
                // unlocks in every other state.
                setupSeekBar(
                    upState,
                    isPtt || upState != RalroTraState.INITIAL
                )
            }
            TestType.PTT -> {
                val isBtnEnable = upState == RalroTraState.INITIAL

                // In PTT mode, the seek bar starts at the midpoint and the help button stays
                // hidden.
                val setupRalroTraData = SetupRalroTraData(
                    volumeAdjustButtonText = activity.getString(2132018491),
                    volumeSeekbarValue = fiftyPercentVolume,
                    isVolumeAdjustActionButtonEnabled = isBtnEnable,
                    isHelpButtonVisible = false
                )

                contentSection.bindContent(
                    setupRalroTraData,
                    ::showVolumeTroubleShootingDialogClicked,
                    ::setVolumeButtonClicked,
                    testType
                )

                // isPtt is true in this branch, so the PTT seek bar is enabled in every state.
                setupSeekBar(
                    upState,
                    isPtt || upState != RalroTraState.INITIAL
                )
            }
            else -> Unit
        }
    }

}
