/*
 * Drives a setup screen where the user plays a noise and a tone, alone or together, through a
 * HteController, with a StateMachine of ToneNoiseState values tracking what plays. bindSections
 * must run before start or any click. It binds the view, initializes the controller for
 * TONE_NOISE_ADJUST on both ears, fills the transition table, and hooks onTransition and the click
 * listeners. Each click picks the next state from the current one, and onTransition then redraws
 * the controls and sets the controller mode. Interruption dialogs reach the same state machine
 * through a lazily built InterruptionStateHolder.
 */
package testflow.toneNoise

import android.app.Activity
import app.di.VolumeInterruptionDialogs
import app.flow.layout.SimpleStepData
import flow2.StepState
import app.flow.steps.ExplanationStepData
import app.flow.steps.HeaderFooterStep
import app.interruption.Config
import app.interruption.InterruptionStateHolder
import app.interruption.StateMachine
import app.interruption.TransitionSpec
import app.interruption.Transition
import testflow.data.HeadphoneHolder
import dallalin.HteController
import io.mimi.hte.EarSideType
import io.mimi.hte.TestScriptType
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestFlowActivity
import io.mimi.sdk.testflow.databinding.ToneNoiseStartStepBinding
import io.mimi.sdk.testflow.flowfactory.MutableInterruptionData
import io.mimi.sdk.testflow.shared.InterruptionDialogManager
import io.mimi.sdk.testflow.steps.explanation.TestExplanationContentSection
import kotlinx.coroutines.launch
import io.mimi.sdk.core.util.Log as logDelegate
import maps.mapOfEntry
import sections.ContentSectionView
import sections.StepFragment
import testflow.events.TestModeEvents as SheetFragment
import testflow.events.TestModeEvents as TestPermissionEvents
import testflow.events.TestModeEvents as TestResultEvents
import testflow.events.TestModeEvents as TestTypeEventSender
import testflow.events.TestModeEvents as TestTypeHolder
import tracking.StepStartedEvent
import events.mergePropertyMaps as eventProperties

/**
 * Header texts are read from string resources once, at construction; the activity is not kept as a
 * property.
 */
internal class ToneNoiseAdjustStep(
    activity: TestFlowActivity,
    val audioPlayer: HteController,
    val testFlowData: HeadphoneHolder,
    private val testTypeEvents: TestTypeEventSender,
    private val resources: TestResultEvents,
    private val config: TestTypeHolder,
    val analytics: TestPermissionEvents,
    private val interruptionListener: SheetFragment,
    private val resultListener: SheetFragment
) : HeaderFooterStep(
    ExplanationStepData(
        SimpleStepData(
            StepState(activity.getString(R.string.mimi_flow_setup_title), true),
            activity.getString(2132018360),
            activity.getString(2132018401)
        ),
        activity.getString(2132018361)
    )
) {
    override val sectionClass = TestExplanationContentSection::class

    /**
     * Set only in bindSections, so updatePlayButtons, and therefore start, throws
     * UninitializedPropertyAccessException if called first.
     */
    private lateinit var contentSection: TestExplanationContentSection
    internal val log by logDelegate
    /**
     * Starts at PLAY_NONE, which matches the controller's initial NONE mode; reset returns it
     * there, and the interruption holder works on this same instance.
     */
    internal val transitionState = StateMachine<ToneNoiseState>(ToneNoiseState.PLAY_NONE)
    /**
     * Lazy, so the holder is built on the first interruption dialog and reused by every later one.
     */
    private val lazyInterruptionState =
        lazy { InterruptionStateHolder(ToneNoiseState.INTERRUPTION, transitionState) }

    override fun bindSections(
        activity: Activity,
        header: ContentSectionView?,
        content: ContentSectionView?,
        footer: ContentSectionView?
    ) {
        super.bindSections(activity, header, content, footer)
        // Throws if content is null or of a different type from the one sectionClass names.
        contentSection = content as TestExplanationContentSection

        val binding = ToneNoiseStartStepBinding.bind(contentSection.inflatedView)
        // Kept on the section so updatePlayButtons can reach the views after binding.
        contentSection.binding = binding

        audioPlayer.initialize(
            activity,
            TestScriptType.TONE_NOISE_ADJUST,
            EarSideType.BOTH
        )

        // Mode NONE matches PLAY_NONE, so the sound and the controls agree before the first click.
        audioPlayer.setMode(InteractionMode.NONE)

        // Allowed moves between playback states; every state may be interrupted
        val transitions = arrayOf(
            TransitionSpec(ToneNoiseState.PLAY_NONE, ToneNoiseState.PLAY_TONE, true),
            TransitionSpec(ToneNoiseState.PLAY_NONE, ToneNoiseState.PLAY_NOISE, true),
            TransitionSpec(ToneNoiseState.PLAY_TONE, ToneNoiseState.PLAY_BOTH, true),
            TransitionSpec(ToneNoiseState.PLAY_NOISE, ToneNoiseState.PLAY_BOTH, true),
            TransitionSpec(ToneNoiseState.PLAY_NONE, ToneNoiseState.INTERRUPTION, true),
            TransitionSpec(ToneNoiseState.PLAY_TONE, ToneNoiseState.INTERRUPTION, true),
            TransitionSpec(ToneNoiseState.PLAY_NOISE, ToneNoiseState.INTERRUPTION, true),
            TransitionSpec(ToneNoiseState.PLAY_BOTH, ToneNoiseState.INTERRUPTION, true)
        )
        transitions.forEach { transitionState.addTransitions(it) }
        transitionState.onTransition = ::onTransition

        // Listeners come last, so no click can reach the state machine before its table and
        // callback are set.
        binding.btnPlayNoise.setOnClickListener { playNoiseBtnClicked() }
        binding.swPlayTone.setOnClickListener { playToneBtnClicked() }
    }

    override fun reset() {
        super.reset()
        audioPlayer.reset()
        // Return the state machine to its initial state
        transitionState.currentState = transitionState.initialState
        // Clearing the history as well lets a reused step start as if fresh; start redraws the
        // controls from currentState.
        transitionState.history.clear()
    }

    override fun showInterruptionDialog(fragment: StepFragment) {
        val dialogAppService =
            VolumeInterruptionDialogs(fragment.requireActivity())
        // A new manager is built on each call. It gets the headphone holder's desired phone volume
        // and the shared state holder, which ties the dialog to this step's state machine.
        InterruptionDialogManager(
            fragment,
            dialogAppService,
            Config(true, testFlowData.desiredPhoneVolume),
            MutableInterruptionData(),
            lazyInterruptionState.value,
            interruptionListener,
            resultListener
        )
    }

    override fun stopPlayback() {
        // Shutdown runs in a coroutine, so this returns without waiting for it.
        launch { audioPlayer.shutdown() }
    }

    override fun start() {
        // The properties sit under one "io.mimi.sdk.testflow" entry, merged from an empty map and
        // the sender's base properties.
        val startedEvent = StepStartedEvent(
            mapOfEntry("io.mimi.sdk.testflow", eventProperties(emptyMap(), testTypeEvents.baseProperties))
        )
        testTypeEvents.tracker.track(startedEvent, null)
        updatePlayButtons(transitionState.currentState)
        launch {
            // Start failures are caught, logged and tracked inside the coroutine, not here.
            ToneNoiseStartCoroutine(this@ToneNoiseAdjustStep).run()
        }
    }

    /**
     * Redraws the noise button and tone switch for a state. For example, PLAY_BOTH gives
     * btn_hear_noise with the stop icon and a checked switch, while PLAY_TONE gives
     * btn_hear_tone_noise with the start icon and a checked switch.
     */
    fun updatePlayButtons(mode: ToneNoiseState) {
        val section = contentSection
        val noisePlaying = isNoisePlaying(mode)
        val tonePlaying = isTonePlaying(mode)
        val binding = section.binding
        val btnPlayNoise = binding.btnPlayNoise
        val ctx = section.inflatedView.context

        if (noisePlaying) {
            btnPlayNoise.text = ctx.getString(R.string.btn_hear_noise)
            btnPlayNoise.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_tone_stop, 0, 0, 0
            )
        } else {
            btnPlayNoise.text = ctx.getString(R.string.btn_hear_tone_noise)
            btnPlayNoise.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_tone_start,
                0,
                0,
                0
            )
        }
        // Setting isChecked in code does not fire the click listener, so this cannot loop back
        // into playToneBtnClicked.
        binding.swPlayTone.isChecked = tonePlaying
    }

    companion object {
        /**
         * PLAY_BOTH counts as playing for both checks and INTERRUPTION for neither, so an
         * interruption shows both controls off.
         */
        fun isNoisePlaying(state: ToneNoiseState): Boolean =
            state in arrayOf(ToneNoiseState.PLAY_NOISE, ToneNoiseState.PLAY_BOTH)

        fun isTonePlaying(state: ToneNoiseState): Boolean =
            state in arrayOf(ToneNoiseState.PLAY_TONE, ToneNoiseState.PLAY_BOTH)
    }

    /** A change of the playback state: the buttons show it and the engine plays it. */
    private fun onTransition(transition: Transition) {
        val state = transition.toState as ToneNoiseState
        updatePlayButtons(state)
        audioPlayer.setMode(
            when (state) {
                ToneNoiseState.PLAY_TONE -> InteractionMode.TONE
                ToneNoiseState.PLAY_NOISE -> InteractionMode.NOISE
                ToneNoiseState.PLAY_BOTH -> InteractionMode.BOTH
                // An interruption silences both sounds, the same as PLAY_NONE.
                ToneNoiseState.PLAY_NONE, ToneNoiseState.INTERRUPTION -> InteractionMode.NONE
            }
        )
    }

    /** The noise button starts or stops the noise, keeping the tone as it is. */
    private fun playNoiseBtnClicked() {
        transitionState.transitionTo(
            when (transitionState.currentState) {
                ToneNoiseState.PLAY_NONE -> ToneNoiseState.PLAY_NOISE
                ToneNoiseState.PLAY_TONE -> ToneNoiseState.PLAY_BOTH
                ToneNoiseState.PLAY_NOISE -> ToneNoiseState.PLAY_NONE
                ToneNoiseState.PLAY_BOTH -> ToneNoiseState.PLAY_TONE
                // A click during an interruption leaves the function without asking for any
                // transition. Example: PLAY_TONE becomes PLAY_BOTH, and PLAY_BOTH becomes
                // PLAY_TONE.
                ToneNoiseState.INTERRUPTION -> return
            }
        )
    }

    /** The tone switch starts or stops the tone, keeping the noise as it is. */
    private fun playToneBtnClicked() {
        transitionState.transitionTo(
            when (transitionState.currentState) {
                ToneNoiseState.PLAY_NONE -> ToneNoiseState.PLAY_TONE
                ToneNoiseState.PLAY_NOISE -> ToneNoiseState.PLAY_BOTH
                ToneNoiseState.PLAY_TONE -> ToneNoiseState.PLAY_NONE
                ToneNoiseState.PLAY_BOTH -> ToneNoiseState.PLAY_NOISE
                // Mirrors the noise button: PLAY_NOISE becomes PLAY_BOTH and PLAY_BOTH goes back
                // to PLAY_NOISE, and an interruption blocks the switch too.
                ToneNoiseState.INTERRUPTION -> return
            }
        )
    }
}
