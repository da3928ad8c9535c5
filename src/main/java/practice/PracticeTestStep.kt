/*
 * Drives the practice round of the headphone check. The base class is set up with the MT or PTT
 * practice script for both ears, and this subclass fills in the hooks it overrides. bindSection
 * keeps the content section and tracks a start event. bindViews finds the required views and
 * builds the section's bindings. handleTransition turns each PromptState change into text updates
 * or into feedback coroutines launched on scope. Skip, failure and exit each send a tracking event
 * through their own reporter. bindViews and handleTransition read the lateinit contentSection, so
 * bindSection must run before either of them.
 */
package practice

import actions.CompletionAction
import testflow.events.TestModeEvents
import testflow.events.TestModeEvents as TestPermissionEvents
import testflow.events.TestModeEvents as TestResultEvents
import testflow.events.TestModeEvents as TestTypeEventSender
import testflow.events.TestModeEvents as TestTypeHolder
import testflow.events.TestModeEvents as TestTypeReporter
import bindings.ContentBinding
import bindings.PracticeBinding as ImageBinding
import callbacks.TouchCallback
import dallalin.DallaLinStepBase.ResponseHandler as DispatchingLambda
import events.HteExitEvent
import events.HteFailureEvent
import events.HteStartEvent
import events.PermissionSkippedEvent
import events.mergeProperties
import stepfactory.VolumeLimit as Throwables
import flow.FlowCallback
import dallalin.DallaLinStepBase as HeadphoneCheckFragment
import dallalin.PromptState
import dallalin.HteController
import jobs.StepJobLauncher
import maps.mapOfEntry
import navigation.StepHeader
import flow2.StepLocation
import sections.ContentSection
import stepfactory.PracticeSkip as StepState
import touch.ButtonTouchListener
import stepfactory.StepArgs as Supplier
import views.findDescendantView
import io.mimi.hte.EarSideType
import io.mimi.hte.TestScriptType
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestFlowActivity
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.flowfactory.MutableInterruptionData
import io.mimi.sdk.testflow.steps.dallalin.practice.PracticeContentSection
import io.mimi.sdk.ux.widget.StyledTextView
import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.airbnb.lottie.LottieAnimationView
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

/**
 * resultEvents, modeEvents, retryEvents and stopEvents go to the base constructor, and the other
 * event parameters are kept in private fields below. The header is built from the practice title
 * string.
 */
class PracticeTestStep(
        activity: TestFlowActivity,
        testType: TestType,
        isEnabled: Boolean?,
        viewModel: Supplier,
        factory: Throwables,
        controller: HteController,
        flowData: MutableInterruptionData,
        resultEvents: TestResultEvents,
        reporter: TestTypeReporter,
        api: TestResultEvents,
        permissionEvents: TestPermissionEvents,
        errorEvents: TestTypeHolder,
        tapEvents: TestTypeEventSender,
        modeEvents: TestModeEvents,
        retryEvents: TestModeEvents,
        stopEvents: TestModeEvents
        ) :
        HeadphoneCheckFragment(

                scriptType = when (testType) {
                    /**
                     * The when is an expression, so it must cover every TestType; MT selects the
                     * MT practice script and PTT the PTT one.
                     */
                    TestType.MT -> TestScriptType.MT_PRACTICE

                    TestType.PTT -> TestScriptType.PTT_PRACTICE
                },
                earSideType = EarSideType.BOTH,
                isEnabled = isEnabled,
                viewModel = viewModel,
                factory = factory,
                controller = controller,
                flowData = flowData,
                header = StepHeader(activity.getString(R.string.mimi_flow_practice_title), true, 4),
                resultEvents = resultEvents,
                modeEvents = modeEvents,
                retryEvents = retryEvents,
                stopEvents = stopEvents
        ) {

    // Each reporter sends one tracking event: reporter sends the exit event, permissionReporter
    // the skip event, errorReporter the failure event and tapReporter the start event.
    private val reporter: TestTypeReporter = reporter
    private val api: TestResultEvents = api
    private val permissionReporter: TestPermissionEvents = permissionEvents
    private val errorReporter: TestTypeHolder = errorEvents
    private val tapReporter: TestTypeEventSender = tapEvents
    // bindSection casts the content section to this class, so a section of any other class fails
    // there.
    override val contentType:
            KClass<PracticeContentSection> =
            PracticeContentSection::class
    // Assigned in bindSection; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var contentSection: PracticeContentSection


    // Runs the HTE_FAILURE, ROUND_RESULT and FINAL_RESULT feedback coroutines started in
    // handleTransition.
    private val scope = StepJobLauncher(this, 12)

    override val fragmentLayoutId: Int
        get() = R.layout.mimi_fragment_practice_test



    override fun canSkip() = false

    // Works in two passes: the first looks only at the state being left, the second at the state
    // being entered, so the second pass can overwrite text set by the first. For example,
    // START_PROMPT to USER_PAUSED first sets the button to the headphone practice start text, then
    // sets the title to the progress text. A to-state without a branch changes nothing further.
    override suspend fun handleTransition(from: PromptState, to: PromptState) {

        when (from) {

            PromptState.START_PROMPT -> {
                (contentSection.practiceTestButtonProgressBinding.view as Button).setText(R.string.mimi_test_headphone_practice_button_start)
            }

            else -> {}
        }

        when (to) {

            PromptState.USER_PAUSED -> {

                // True only when the pause comes straight from START_PROMPT or INTERRUPTION;
                // coming from ROUND_RESULT, for example, it is false.
                val hasRightData =
                        listOf(
                                PromptState.START_PROMPT, PromptState.INTERRUPTION
                        ).contains(from)

                (contentSection.practiceRoundTitleBinding.view as StyledTextView).setText(R.string.mimi_test_headphone_practice_progress)

                contentSection.c(hasRightData)

                // Progress is read afresh on each pause, so the section gets the provider's value
                // at that moment.
                val currentProgress = progressProvider.progress()
                contentSection.d(currentProgress)
            }

            PromptState.START_PROMPT ->  {

                (contentSection.practiceRoundTitleBinding.view as StyledTextView).setText(
                        R.string.mimi_test_main_prompt_instructions
                )

                contentSection.c(true)

                // Update round button text
                (contentSection.practiceTestButtonProgressBinding.view as Button).setText(R.string.mimi_test_round_button_start)
            }

            // Launched without join, so handleTransition returns while the failure feedback may
            // still be running.
            PromptState.HTE_FAILURE -> scope.launch { FailureFeedbackCoroutine(this@PracticeTestStep).invoke() }

            PromptState.INTERRUPTION -> (contentSection.practiceRoundTitleBinding.view as StyledTextView).setText(R.string.mimi_test_interruption_headphones)

            PromptState.INTERRUPTION_PAUSED -> {
                // Resumes only when the step was already in INTERRUPTION_PAUSED; entering it from
                // any other state does nothing here.
                if (from == PromptState.INTERRUPTION_PAUSED) {
                    resume()
                }
            }

            // Also not joined, unlike FINAL_RESULT, whose feedback ends with a 250 ms delay that
            // handleTransition waits out.
            PromptState.ROUND_RESULT -> scope.launch { ShowResultCoroutine(this@PracticeTestStep).invoke() }

            // Waits until the result feedback has finished
            PromptState.FINAL_RESULT -> scope.launch { DelayedResultCoroutine(this@PracticeTestStep).invoke() }.join()

            PromptState.COMPLETE -> finish(CompletionAction(this, 9))

            else -> {}
        }
    }



    // content must be a non-null PracticeContentSection, or the cast throws; it is stored before
    // the base's bindSection is called.
    override fun bindSection(activity: Activity,
                             header: ContentSection?, content: ContentSection?, footer: ContentSection?) {
        contentSection = content as PracticeContentSection
        super.bindSection(activity, header, content, footer)
        // The start event carries tapReporter's properties under the io.mimi.sdk.testflow key and
        // is tracked with a null second argument, as are the skip and failure events; only the
        // exit event passes a screen name.
        val event = HteStartEvent(
                mapOfEntry("io.mimi.sdk.testflow", mergeProperties(emptyMap<String, Any>(), tapReporter.properties))
        )
        tapReporter.tracker.track(event, null)
    }




    // Only button_skip is handled, and any other id is ignored. A skip is tracked before
    // navigating to the location keyed by StepState.SKIPPED.
    override fun onButtonClick(id: Int) {

        if (id == R.id.button_skip) {

            val event = PermissionSkippedEvent(
                    mergeProperties(mapOfEntry("io.mimi.sdk.testflow", emptyMap<String, Any>()), permissionReporter.properties)
            )
            permissionReporter.tracker.track(event, null)

            navigator().navigate(StepLocation(StepState.SKIPPED.key))
        }
    }

    // Tracks the failure first, then moves to HTE_FAILURE, whose branch in handleTransition
    // launches FailureFeedbackCoroutine.
    override fun onFailure() {
        val event = HteFailureEvent(
                mergeProperties(mapOfEntry("io.mimi.sdk.testflow", emptyMap<String, Any>()), errorReporter.properties)
        )
        errorReporter.tracker.track(event, null)

        transitionTo(PromptState.HTE_FAILURE)
    }

    override fun onExit() {

        // Registers a FlowCallback for this step with progressProvider before the controller is
        // shut down.
        progressProvider.register(FlowCallback(this, 5))

        // Launched and not awaited, so the check and tracking below run without waiting for
        // shutdown to finish.
        launch { controller.shutdown() }

        // Only a user pause is resumed on exit; other states are left as they are.
        if(currentState().value == PromptState.USER_PAUSED) {
            resume()
        }
        val event = HteExitEvent(
                mapOfEntry("io.mimi.sdk.testflow", mergeProperties(emptyMap<String, Any>(), reporter.properties))
        )
        reporter.tracker.track(event, event.screenName)
    }

    // Binds in a fixed order. Three required views under contentSection.b() form the
    // ContentBinding. The guideline and round title are then looked up under its root. The round
    // button binding is built from that root, and the progress binding from the button binding's
    // root. Each step reads a binding assigned just before it, so reordering would read a binding
    // before it is set.
    override fun bindViews(dispatching: DispatchingLambda) {

        val sourceView = contentSection.b()

        val viewId_scriptAnimation = R.id.script_animation

        // Each required view missing from the layout throws a NullPointerException whose message
        // names that view's resource.
        val view_scriptAnimation =
                sourceView.findDescendantView<LottieAnimationView>(viewId_scriptAnimation)
                        ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                        sourceView.resources.getResourceName(viewId_scriptAnimation)
                        )

        val viewId_message = R.id.message

        val view_message =
                sourceView.findDescendantView<StyledTextView>(viewId_message)
                        ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                        sourceView.resources.getResourceName(viewId_message)
                        )

        val viewId_layout = R.id.layout

        val view_layout =
                sourceView.findDescendantView<LinearLayout>(viewId_layout)
                        ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                        sourceView.resources.getResourceName(viewId_layout)
                        )

        // The root must be a ConstraintLayout or the cast throws; targetView and sourceView2 below
        // are this same view.
        contentSection.binding =
                ContentBinding(
                        root = sourceView as ConstraintLayout,
                        view_scriptAnimation,
                        view_message,
                        view_layout,
                        contentBindingVersion = 1
                )

        val targetView = contentSection.binding.root

        val viewId_guide_steps = R.id.guide_steps

        // The guideline only has to be present in the layout
        targetView.findDescendantView<Guideline>(viewId_guide_steps)
                ?: throw NullPointerException(
                        "Missing required view with ID: " +
                                targetView.resources.getResourceName(viewId_guide_steps)
                )

        val viewId_practice_round_title = R.id.practice_round_title

        val view_practice_round_title =
                targetView.findDescendantView<StyledTextView>(viewId_practice_round_title)
                        ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                        targetView.resources.getResourceName(viewId_practice_round_title)
                        )


        contentSection.practiceRoundTitleBinding =
                ImageBinding(targetView, view_practice_round_title, imageBindingVersion = 3)

        val sourceView2 = contentSection.binding.root

        contentSection.practiceTestButtonProgressBinding = ImageBinding.bindRound(sourceView2 as ConstraintLayout)

        val sourceView3 = contentSection.practiceTestButtonProgressBinding.root

        // Built from the round button binding's root, so practiceTestButtonProgressBinding must
        // already be set.
        contentSection.f = ImageBinding.bindProgress(sourceView3)

        // Touches on the round button reach dispatching through a TouchCallback that also holds
        // this step.
        contentSection.practiceTestButtonProgressBinding.view.setOnTouchListener(
                ButtonTouchListener(TouchCallback(18, this, dispatching), 1)
        )

        (contentSection.binding.message as StyledTextView).setText(R.string.mimi_test_practice_message)
        contentSection.binding.layout.visibility = View.GONE// Hide the layout initially
    }

}
