/*
 * Runs the last step of a test flow: once its view is bound, it submits the collected test runs to
 * the server and shows the outcome. bindView wires the layout, registers a table of allowed moves
 * in stateMachine and starts it at SUBMIT_MEASUREMENTS. The machine's onTransition hook passes
 * each change to onStateChanged, which updates the status screen and, for a submission, builds a
 * DallaLin from the runs and sends it off the main thread. sendDallaLin turns the answer or
 * exception into the next state, and the button and dialog handlers move the machine again; reset
 * empties it so the step can be bound anew.
 */
package app.testcompleted

import testflow.events.TestModeEvents as ResultIssueTracker
import testflow.events.TestModeEvents as SubmissionCompletedTracker
import testflow.events.TestModeEvents as SubmissionStartedTracker
import testflow.events.TestModeEvents as TestResultTracker

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings

import appinfo.appVersionName

import binding.CompletedContentBinding
import binding.SectionBinding

import com.airbnb.lottie.LottieAnimationView

import controllers.DefaultTestsController

import device.DeviceInfo

import events.TestResultIssueEvent
import events.TestSubmittedEvent
import events.TestSubmittingEvent
import events.mergeProperties

import testflow.data.HeadphoneHolder as TestFlowData

import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.model.tests.results
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestFlowAction
import io.mimi.sdk.testflow.activity.TestFlowActivity
import io.mimi.sdk.testflow.steps.testcompleted.CompletedContentSection

import java.io.IOException
import java.util.Locale

import kotlin.reflect.KClass

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import metadata.namespaced

import navigation.NextStep
import navigation.StepHeader

import sections.FlowSection

import publication.PublicationManager as StateMachineHolder

import statemachine.StateChange
import statemachine.StateMachine
import statemachine.Transition
import navigation.dispatch

import steps.TestFlowStep

import app.experience5.AnimationStatus
import app.experience5.setOnClick

/**
 * Presents the test completion on the test completion step.
 */
internal class TestCompletedPresenter(
    activity: TestFlowActivity,
    private val testFlowData: TestFlowData,
    private val stateMachineHolder: StateMachineHolder,
    private val resultAnalytics: TestResultTracker,
    private val completedAnalytics: SubmissionStartedTracker,
    private val errorAnalytics: ResultIssueTracker,
    private val analyticsContext: SubmissionCompletedTracker,
) : TestFlowStep<CompletedContentSection>(StepHeader(activity.getString(R.string.mimi_flow_complete_title))) {
    override val contentClass: KClass<out CompletedContentSection> = CompletedContentSection::class

    private val log by Log

    /**
     * Set in bindView; reading it or contentSection before bindView throws, as both are lateinit.
     */
    private lateinit var parentActivity: FragmentActivity
    internal lateinit var contentSection: CompletedContentSection
    /**
     * Comma-joined error codes from the last answer that had result issues, appended to the status
     * message by showStatus; cleared on success and by reset.
     */
    private var errorCodesText: String? = null

    /**
     * Starts in INITIAL; bindView registers the allowed transitions and moves it on, and reset
     * brings it back here.
     */
    val stateMachine = StateMachine(SubmissionState.INITIAL)

    /**
     * Resolved on first use, which is the first submission in sendDallaLin.
     */
    private val testsControllerHolder: TestsControllerHolder by lazy { resolve() }
    private val testFlowDependency: Any by lazy { resolve() }

    override fun bindView(
        activity: Activity,
        headerSection: FlowSection,
        contentSection: FlowSection,
        bottomButtonsSection: FlowSection,
    ) {
        // The base binding runs first; the content section it receives is then searched child by
        // child for the views the binding needs.
        super.bindView(activity, headerSection, contentSection, bottomButtonsSection)

        parentActivity = activity as FragmentActivity
        val section = contentSection as CompletedContentSection
        this.contentSection = section

        val view = section.getFirstChild()
        // Holds the ID of the first required child that wasn't found, so the exception below can
        // name it; each failed lookup sets it before falling through to the throw.
        var missingId = 2131362889
        val bottomButtonsView = ViewBindings.findChildViewById<View>(view, 2131362889)
        if (bottomButtonsView != null) {
            val bottomButtonsBinding = SectionBinding.bindBottomButtons(bottomButtonsView)
            val headerView = ViewBindings.findChildViewById<View>(view, 2131362890)
            if (headerView != null) {
                val headerBinding = SectionBinding.bindHeaderTitleSubtitle(headerView)
                val layout = view as ConstraintLayout
                val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131363348)
                if (animationView != null) {
                    section.binding = CompletedContentBinding(layout, bottomButtonsBinding, headerBinding, animationView)
                    section.headerTitleSubtitleBinding = headerBinding
                    section.bottomButtonsBinding = bottomButtonsBinding

                    // The EDIT_DIALOG buttons call these through the section, so they must be set
                    // before the machine can reach that state.
                    this.contentSection.onDialogPositiveClick = ::dialogPositiveButtonClicked
                    this.contentSection.onDialogNegativeClick = ::dialogNegativeButtonClicked
                    // Both buttons stay hidden while submitting; the failure states show them
                    // again.
                    this.contentSection.setBottomButtonVisible(false)
                    this.contentSection.setSecondaryButtonVisible(false)

                    // Only these moves are registered: SUBMIT_MEASUREMENTS leads to one of the
                    // four outcomes picked by sendDallaLin, and only FAILURE leads on to the exit
                    // dialog.
                    val transitions = arrayOf(
                        Transition(SubmissionState.INITIAL, SubmissionState.SUBMIT_MEASUREMENTS, false),
                        Transition(SubmissionState.SUBMIT_MEASUREMENTS, SubmissionState.SUCCESS, false),
                        Transition(SubmissionState.SUBMIT_MEASUREMENTS, SubmissionState.FAILURE, true),
                        Transition(SubmissionState.SUBMIT_MEASUREMENTS, SubmissionState.NETWORK_FAILURE, true),
                        Transition(SubmissionState.SUBMIT_MEASUREMENTS, SubmissionState.BAD_RESULT, false),
                        Transition(SubmissionState.FAILURE, SubmissionState.EDIT_DIALOG, true),
                    )
                    for (transition in transitions) {
                        stateMachine.addTransition(transition)
                    }
                    // The hook is set before the first move, so the move to SUBMIT_MEASUREMENTS
                    // already starts the submission.
                    stateMachine.onTransition = { change -> onStateChanged(change) }
                    stateMachine.transitionTo(SubmissionState.SUBMIT_MEASUREMENTS)
                    // A complete binding returns here; the throw below is reached only when a
                    // required child view was missing.
                    return
                }
                missingId = 2131363348
            } else {
                missingId = 2131362890
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun reset() {
        super.reset()
        val stateMachine = stateMachine
        // Returns the machine to INITIAL and empties its table, so the next bindView registers the
        // transitions on an empty table and starts afresh; stale error codes are cleared as well.
        stateMachine.currentState = stateMachine.initialState
        stateMachine.transitions.clear()
        errorCodesText = null
    }

    /**
     * Reacts to the state the machine has entered by updating the status text, animation, buttons
     * and analytics; for SUBMIT_MEASUREMENTS it runs the whole submission before returning. States
     * without a branch, such as INITIAL, do nothing.
     */
    private suspend fun onStateChanged(change: StateChange<SubmissionState>) {
        when (change.newState) {
            SubmissionState.SUBMIT_MEASUREMENTS -> {
                showStatus(2132018347, 2132018348, AnimationStatus.RUNNING, errorCodesText)
                val contentSection = contentSection
                contentSection.setBottomButtonVisible(false)
                contentSection.setSecondaryButtonVisible(false)

                // The submitting event carries the namespaced properties merged with the tracker's
                // defaults.
                val submittingTracker = completedAnalytics
                val submittingProperties = mergeProperties(
                    namespaced("io.mimi.sdk.testflow", emptyMap()),
                    submittingTracker.defaultProperties,
                )
                submittingTracker.client.track(TestSubmittingEvent(submittingProperties), null)

                val runs = testFlowData.runs.values
                val model = DeviceInfo.model
                val osVersion = DeviceInfo.osVersion
                // An empty language or country from the default locale is sent as null.
                val language = Locale.getDefault().language.ifEmpty { null }
                val country = Locale.getDefault().country.ifEmpty { null }
                // One more than the stored count, so with 3 stored tests the host metadata carries
                // 4.
                val testCount = stateMachineHolder.repository.source.testCount() + 1
                val host = DallaLin.Metadata.Host("Android", osVersion, country, language, model, testCount)
                val parentActivity = parentActivity
                val client = DallaLin.Metadata.Client(
                    parentActivity.packageName,
                    "11.5.0",
                    appVersionName(parentActivity),
                )
                // All runs collected in testFlowData, together with the session ID, form one
                // payload.
                val dallaLin = DallaLin.fromRuns(
                    runs,
                    DallaLin.Metadata("11.5.0", host, client, testFlowData.sessionId),
                )
                // Suspends until the answer is in and the machine has moved to the resulting
                // state.
                submitDallaLin(dallaLin)
            }

            SubmissionState.SUCCESS -> {
                showStatus(2132018356, 2132018357, AnimationStatus.SUCCESS, errorCodesText)
                // The success text and animation stay on screen for two seconds before the flow
                // moves on; the submitted event is tracked only after that dispatch.
                delay(2000L)
                flowNavigator.dispatch(NextStep)
                val analyticsContext = analyticsContext
                val submittedProperties = mergeProperties(
                    namespaced("io.mimi.sdk.testflow", emptyMap()),
                    analyticsContext.defaultProperties,
                )
                analyticsContext.client.track(TestSubmittedEvent(submittedProperties), null)
            }

            // An answer arrived but some results carry errors: only the primary button is shown,
            // wired to exitClickedOnResultError.
            SubmissionState.BAD_RESULT -> {
                showStatus(2132018354, 2132018500, AnimationStatus.FAILURE, errorCodesText)
                contentSection.setBottomButtonVisible(true)
                contentSection.setSecondaryButtonVisible(false)
                contentSection.setBottomButtonAction(::exitClickedOnResultError)
            }

            // NETWORK_FAILURE and FAILURE show the same text and buttons; they differ only in how
            // exitClickedOnNetworkError reacts.
            SubmissionState.NETWORK_FAILURE -> {
                showStatus(2132018354, 2132018355, AnimationStatus.FAILURE, errorCodesText)
                showNetworkError()
            }

            SubmissionState.FAILURE -> {
                showStatus(2132018354, 2132018355, AnimationStatus.FAILURE, errorCodesText)
                showNetworkError()
            }

            SubmissionState.EDIT_DIALOG -> {
                val section = contentSection
                // The buttons go through the section's callbacks set in bindView, and
                // setCancelable(false) means the dialog can't be dismissed without choosing one.
                val dialog = AlertDialog.Builder(section.parentView!!.context, 2132083008).apply {
                    setTitle(2132018353)
                    setMessage(2132018352)
                    setPositiveButton(2132018351) { _, _ -> section.onDialogPositiveClick() }
                    setNegativeButton(2132018527) { _, _ -> section.onDialogNegativeClick() }
                    setCancelable(false)
                }.create()
                dialog.show()
            }

            else -> Unit
        }
    }

    /**
     * Runs on Dispatchers.IO from submitDallaLin and maps the outcome to a state: IOException
     * gives NETWORK_FAILURE, any other exception FAILURE, an answer without result errors SUCCESS,
     * otherwise BAD_RESULT. CancellationException is caught first and rethrown, so coroutine
     * cancellation isn't turned into FAILURE by the generic catch.
     */
    private suspend fun sendDallaLin(dallaLin: DallaLin): SubmissionState {
        val response = try {
            (testsControllerHolder.testsController as DefaultTestsController).api
                .submitDallaLin(dallaLin)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            return SubmissionState.NETWORK_FAILURE
        } catch (e: Exception) {
            return SubmissionState.FAILURE
        }
        // The answer is stored in testFlowData both for success and for results with issues,
        // before the error check.
        testFlowData.submitResponse = response

        if (!response.testResult.results.any { it.error != null }) {
            errorCodesText = null
            return SubmissionState.SUCCESS
        }

        // For results whose errors have codes 101 and 102 this gives "101, 102", using the default
        // separator of joinToString.
        errorCodesText = response.testResult.results.mapNotNull { it.error?.code }.joinToString()

        val testResult = response.testResult
        val errorAnalytics = errorAnalytics
        val issues = testResult.results.mapNotNull { it.error }
        // Each erroneous result gets one debug log line and one issue event; the event carries
        // allows_retry false plus error, code and message keys added on top of the namespaced
        // properties.
        for (issue in issues) {
            // Debug level
            Log.print(errorAnalytics.log.tag, 3, "MimiTestResultIssue: $issue", null)
            val properties = namespaced(
                "io.mimi.sdk.testflow",
                mergeProperties(mapOf("allows_retry" to false), errorAnalytics.defaultProperties),
            )
            val errorProperties = LinkedHashMap<String, Any?>()
            errorProperties["error"] = "Mimi Test Result Error"
            errorProperties["error_code"] = issue.code
            errorProperties["error_message"] = issue.message
            errorAnalytics.client.track(TestResultIssueEvent(properties + errorProperties), null)
        }
        return SubmissionState.BAD_RESULT
    }

    /**
     * Plays the animation for status and sets the two header texts. With errorCodes "101, 102" the
     * message gains a new line ending in [101, 102]; null or blank codes leave it unchanged.
     */
    private suspend fun showStatus(header: Int, message: Int, status: AnimationStatus, errorCodes: String?) {
        val playAnimation: suspend () -> Unit = { contentSection.playAnimation(status) }
        // The running animation is not awaited so the submission can start right away
        if (status == AnimationStatus.RUNNING) {
            launch { playAnimation() }
        } else {
            playAnimation()
        }

        val context = context
        var messageText = context.getString(message)
        if (errorCodes != null && !errorCodes.isBlank()) {
            messageText = messageText + "\n[" + errorCodes + "]"
        }
        val headerText = context.getString(header)
        val headerBinding = contentSection.headerTitleSubtitleBinding
        (headerBinding.btnSecondary as TextView).text = headerText
        (headerBinding.btnPrimary as TextView).text = messageText
    }

    /**
     * Shows both buttons for the two failure states: the primary runs exitClickedOnNetworkError,
     * and the secondary is relabelled and made to retry.
     */
    private fun showNetworkError() {
        val contentSection = contentSection
        contentSection.setBottomButtonVisible(true)
        contentSection.setSecondaryButtonVisible(true)

        val exitClickAction = ::exitClickedOnNetworkError
        val retryClickAction = ::retryClicked

        contentSection.setBottomButtonAction(exitClickAction)
        (contentSection.bottomButtonsBinding.btnSecondary as Button).run {
            setText(R.string.mimi_retry_button)
            setOnClick(retryClickAction)
        }
    }

    private suspend fun submitDallaLin(dallaLin: DallaLin) {
        // Only the network call runs on Dispatchers.IO; the broadcast and the state change run
        // back on the caller's context.
        val testSubmissionResult = withContext(Dispatchers.IO) { sendDallaLin(dallaLin) }
        when (testSubmissionResult) {
            // The outcome is broadcast to the activity before the screen changes; NETWORK_FAILURE,
            // FAILURE and BAD_RESULT all count as a failed submission.
            SubmissionState.SUCCESS -> TestFlowAction.ACTION_TEST_SUBMITTED.send(parentActivity)
            else -> TestFlowAction.ACTION_TEST_SUBMISSION_FAILED.send(parentActivity)
        }
        // Moving to the result state runs onStateChanged again, which shows the outcome screen.
        stateMachine.transitionTo(testSubmissionResult)
    }


    /*
     * The actions of the status screen's buttons and of its exit dialog.
     */

    /** Retry after a failed submission: it is submitted again. */
    private fun retryClicked() {
        stateMachine.transitionTo(SubmissionState.SUBMIT_MEASUREMENTS)
    }

    /**
     * Exit after a failed submission: after a general failure the user is asked first (the exit
     * dialog); after a network failure the test is left at once, without results.
     */
    private fun exitClickedOnNetworkError() {
        if (stateMachine.currentState == SubmissionState.FAILURE) {
            stateMachine.transitionTo(SubmissionState.EDIT_DIALOG)
        } else {
            flowNavigator.listener?.onFlowExited()
        }
    }

    /** Exit after a result with issues: the flow ends with the server's answer stored. */
    private fun exitClickedOnResultError() {
        flowNavigator.dispatch(NextStep)
    }

    /** The exit dialog's confirmation: the test is left without results. */
    private fun dialogPositiveButtonClicked() {
        flowNavigator.listener?.onFlowExited()
    }

    /** The exit dialog's cancel: back to the failure screen. */
    private fun dialogNegativeButtonClicked() {
        stateMachine.transitionTo(SubmissionState.FAILURE)
    }
}
