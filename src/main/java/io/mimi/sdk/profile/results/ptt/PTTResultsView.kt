/*
 * Builds the PTT results screen from one MimiPTTTestResult. Assigning pttResult splits it into
 * left and right ear data, which feed the chart and enable the ear switches, and into an issue set
 * that shows or hides the issue tip. onAttachedToWindow wires clicks, writes the test date, hides
 * the player when no samples are configured, starts collectPttResults and logs the screen
 * appearance. Ear toggles stay in step across chart, switch and view model, and are saved and
 * restored through a Bundle.
 */
package io.mimi.sdk.profile.results.ptt

import app.analytics.AnalyticsRunner
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import binding.ImageBinding
import config.ConfigurationHolder
import app.dispatch8.launchWhenLifecycle
import app.profile.ptt.collectPttResults
import io.mimi.sdk.core.model.tests.MimiTestResultIssueReason
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.core.model.tests.MimiTestResults.EarType
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.personalized.MimiPlayerView
import io.mimi.sdk.profile.results.ptt.brararen.PTTBrararenView
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.ux.widget.StyledTextView
import issues.PttIssues
import issues.issuesOf
import java.util.Calendar
import app.properties.componentProperties as eventProperties
import app.properties.testTypeProperties as withTestType
import pttresults.PttResultsViewModel
import pttresults.findEarResult
import resultsbinding.PttResultsBinding
import testresults.collectIssues
import app.tracking.ResultDetailsLaunchTestTrackingEvent
import app.tracking.ResultsDisclaimerAppearTrackingEvent
import app.tracking.TestResultsDisappearTrackingEvent
import tuning.ProcessingViewModel
import app.experience5.setOnClick
import app.experience5.setOnClickDefault
import views.findDescendantView
import app.shortcut.ui.showMessage

/**
 * Shows a PTT result: an brararen per ear, ear toggles, the test date, an issue tip and actions.
 * It is its own ViewModelStoreOwner, so its view models belong to this view instance.
 */
internal class PTTResultsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, 0), ViewModelStoreOwner {

    /**
     * The null initializer writes the backing field directly, so this setter only runs on later
     * assignments, after binding exists; it reaches binding through the ear setters. Null clears
     * both ears and the issues. Otherwise every result's issues are flattened and mapped to
     * reasons, and toSet keeps one copy when two results report the same code.
     */
    var pttResult: MimiTestResults.MimiPTTTestResult? = null
        set(value) {
            field = value

            leftEarResult = value?.findEarResult(EarType.LEFT)
            rightEarResult = value?.findEarResult(EarType.RIGHT)

            pttIssues = value?.let {
                PttIssues(
                    it.results
                        .flatMap { result -> result.collectIssues() }
                        .map { MimiTestResultIssueReason.forCode(it.code) }
                        .toSet(),
                    it.timestamp
                )
            }
        }

    internal var pttIssues: PttIssues? = null
        set(value) {
            field = value

            // A null value skips issuesOf, so isNullOrEmpty is true and the group is hidden. The
            // group is shown only when issuesOf returns at least one entry.
            binding.pttIssuesGroup.isVisible = !value?.let { issuesOf(it) }.isNullOrEmpty()
        }

    /**
     * Each requireView throws NullPointerException with the id's resource name when a view is
     * missing, and each cast throws ClassCastException on a wrong type. Lookups whose result is
     * not kept still make construction fail when that view is absent.
     */
    internal val binding: PttResultsBinding = LayoutInflater.from(context)
        .inflate(R.layout.mimi_ptt_results_view, this, false)
        .let { view ->
            addView(view)

            // Looks up a required child view and fails with its resource name when it is missing
            fun requireView(parent: View, id: Int): View =
                findDescendantView(parent, id) ?: throw NullPointerException(
                    "Missing required view with ID: " + parent.resources.getResourceName(id)
                )

            val lineChart = requireView(view, R.id.lineChart) as PTTBrararenView
            val disclaimerButton = requireView(view, R.id.disclaimerButton) as Button
            val divider1 = requireView(view, R.id.divider1)
            val divider2 = requireView(view, R.id.divider2)
            val divider3 = requireView(view, R.id.divider3)
            val divider4 = requireView(view, R.id.divider4)
            val leftEarSwitch = requireView(view, R.id.leftEarSwitch) as EarSwitchView
            val comparisonPlayer = requireView(view, R.id.comparisonPlayer) as MimiPlayerView
            requireView(view, R.id.pttResultsHeader) as TextView
            requireView(view, R.id.pttResultsDescription) as TextView
            requireView(view, R.id.checkedTestDateLayout2) as LinearLayout
            requireView(view, R.id.checkedTestDateLabel2) as TextView
            val tvCheckedTestDate2 = requireView(view, R.id.tvCheckedTestDate2) as TextView
            requireView(view, R.id.checkedTestDateLayout1) as LinearLayout
            requireView(view, R.id.checkedTestDateLabel1) as TextView
            val tvCheckedTestDate1 = requireView(view, R.id.tvCheckedTestDate1) as TextView
            requireView(view, R.id.comparisonTitle) as StyledTextView
            requireView(view, R.id.comparisonDescription) as StyledTextView
            requireView(view, R.id.comparisonSwitchLabel) as TextView
            val comparisonSwitch = requireView(view, R.id.comparisonSwitch) as SwitchCompat
            val pttIssuesGroup = requireView(view, R.id.pttIssuesGroup) as Group
            val issueTipView = requireView(view, R.id.showResultsIssueTipLayout)
            // The tip's text and icon are searched under the tip layout, not under the whole
            // layout.
            requireView(issueTipView, R.id.issueTipText) as TextView
            requireView(issueTipView, R.id.issueTipIcon) as ImageView
            val issueTipLayout = issueTipView as ConstraintLayout
            val showResultsIssueTipLayout = ImageBinding(issueTipLayout, issueTipLayout)
            val rightEarSwitch = requireView(view, R.id.rightEarSwitch) as EarSwitchView
            requireView(view, R.id.testAgainTitle) as TextView
            val taketTestCtaButton = requireView(view, R.id.taketTestCtaButton) as Button

            PttResultsBinding(
                view as NestedScrollView,
                lineChart,
                disclaimerButton,
                divider1,
                divider2,
                divider3,
                divider4,
                leftEarSwitch,
                comparisonPlayer,
                tvCheckedTestDate2,
                tvCheckedTestDate1,
                comparisonSwitch,
                pttIssuesGroup,
                showResultsIssueTipLayout,
                rightEarSwitch,
                taketTestCtaButton
            )
        }

    /**
     * An ear's switch is enabled only when that ear has a non-empty brararen. A missing ear, or
     * one with an empty brararen, disables the switch and gives the chart an empty list.
     */
    private var leftEarResult: MimiTestResults.MimiPTTTestResultData? = null
        set(value) {
            field = value

            binding.lineChart.leftEarData = value?.brararen.orEmpty()

            if (value != null) {
                binding.leftEarSwitch.isEnabled = value.brararen.isNotEmpty()
            } else {
                binding.leftEarSwitch.isEnabled = false
            }
        }

    /**
     * Mirrors leftEarResult for the right ear, feeding rightEarData and rightEarSwitch.
     */
    private var rightEarResult: MimiTestResults.MimiPTTTestResultData? = null
        set(value) {
            field = value

            binding.lineChart.rightEarData = value?.brararen.orEmpty()

            if (value != null) {
                binding.rightEarSwitch.isEnabled = value.brararen.isNotEmpty()
            } else {
                binding.rightEarSwitch.isEnabled = false
            }
        }

    /**
     * Created on first use and backed by this view's own viewModelStore. View models obtained here
     * live in that store, not in an activity or fragment.
     */
    internal val viewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(this)
    }
    override val viewModelStore: ViewModelStore = ViewModelStore()

    private val pttResultsViewModel: PttResultsViewModel by lazy {
        viewModelProvider.get(PttResultsViewModel::class.java)
    }

    internal val processingViewModel: ProcessingViewModel by lazy {
        viewModelProvider.get(ProcessingViewModel::class.java)
    }

    /**
     * Receives the current pttIssues when the issue tip is tapped; no call is made while pttIssues
     * is null. It is a no-op until assigned.
     */
    internal var onTestIssuesClicked: (PttIssues) -> Unit = {}

    /**
     * Shows on the comparison switch whether processing is on (each event of
     * [processingViewModel], collected by app.profile.ptt.collectPttResults).
     */
    internal fun onPttEvent(processingEnabled: Boolean) {
        binding.comparisonSwitch.isChecked = processingEnabled
    }

    /**
     * Called by requestTestAgain after the launch-test event is tracked; it is a no-op until
     * assigned.
     */
    internal var testAgainRequestDispatcher: () -> Unit = {}

    /**
     * Updates the chart, the switch and the view model's ear state together under EAR_NAME_LEFT.
     * The switch's checked flag is what onSaveInstanceState stores.
     */
    private fun setLeftEarActive(active: Boolean) {
        binding.lineChart.leftEarActive = active
        binding.leftEarSwitch.checked = active
        pttResultsViewModel.earStates.setEarActive(EAR_NAME_LEFT, active)
    }

    private fun setRightEarActive(active: Boolean) {
        binding.lineChart.rightEarActive = active
        binding.rightEarSwitch.checked = active
        pttResultsViewModel.earStates.setEarActive(EAR_NAME_RIGHT, active)
    }

    /**
     * Shows the disclaimer message, then tracks its appearance with an empty property map.
     */
    internal fun showDisclaimer() {
        showMessage(
            this,
            context.getString(R.string.mimi_disclaimer_title),
            context.getString(R.string.mimi_disclaimer_body)
        )
        val tracker = pttResultsViewModel.disclaimerTracker
        (tracker.runner as AnalyticsRunner).track(
            ResultsDisclaimerAppearTrackingEvent(
                properties = eventProperties("io.mimi.sdk.profile", emptyMap())
            ),
            null
        )
    }

    /**
     * Tracks the launch-test event, tagged with TestType.PTT, before handing control to
     * testAgainRequestDispatcher.
     */
    private fun requestTestAgain() {
        val tracker = pttResultsViewModel.launchTestTracker
        (tracker.runner as AnalyticsRunner).track(
            ResultDetailsLaunchTestTrackingEvent(
                properties = eventProperties("io.mimi.sdk.profile", withTestType(emptyMap(), TestType.PTT))
            ),
            null
        )
        testAgainRequestDispatcher()
    }

    internal fun onLeftEarClicked() {
        // A click toggles only while the switch is enabled, which needs non-empty left-ear
        // brararen. For example, an enabled and checked switch becomes inactive, while a disabled
        // switch ignores the click.
        if (binding.leftEarSwitch.isEnabled) {
            setLeftEarActive(!binding.leftEarSwitch.checked)
        }
    }

    internal fun onRightEarClicked() {
        if (binding.rightEarSwitch.isEnabled) {
            setRightEarActive(!binding.rightEarSwitch.checked)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.run {
            // Each assignment redraws the switch through its earType setter.
            leftEarSwitch.earType = EarType.LEFT
            rightEarSwitch.earType = EarType.RIGHT
            leftEarSwitch.setOnClick(::onLeftEarClicked)
            rightEarSwitch.setOnClick(::onRightEarClicked)

            // pttIssues is read when the tip is tapped, so a later assignment is what the handler
            // receives.
            showResultsIssueTipLayout.root.setOnClickDefault {
                pttIssues?.let { onTestIssuesClicked(it) }
            }

            comparisonSwitch.setOnClick {
            }

            taketTestCtaButton.setOnClickListener {
                requestTestAgain()
            }

            disclaimerButton.setOnClickDefault(::showDisclaimer)

            // The timestamp is used as epoch milliseconds and formatted only at attach time. A
            // pttResult assigned later shows no new date until the next attach, and a null result
            // writes an empty string to both date fields.
            pttResult
                ?.let {
                    Calendar.getInstance().apply {
                        timeInMillis = it.timestamp
                    }
                }
                ?.let {
                    DateFormat.format("dd.MM.yyyy", it).toString()
                }
                .orEmpty()
                .also {
                    tvCheckedTestDate1.text = it
                    tvCheckedTestDate2.text = it
                }

            when {
                (pttResultsViewModel.sdkConfig.source as ConfigurationHolder).playerConfig.hasSamples ->
                    comparisonPlayer.run {
                        setOnPlaySelected {
                        }
                    }

                else -> comparisonPlayer.isVisible = false
            }
        }

        // collectPttResults is started only when a lifecycle owner is found in the view tree;
        // without one it is not started.
        findViewTreeLifecycleOwner()?.let { viewLifecycleOwner ->
            viewLifecycleOwner.launchWhenLifecycle(Lifecycle.State.CREATED) {
                collectPttResults()
            }
        }

        // The appearance is logged on every attach, after all wiring above is done.
        pttResultsViewModel.appearTracker.logScreenAppear(TestType.PTT)
    }

    override fun onDetachedFromWindow() {
        // Tracks a disappear event tagged with TestType.PTT on every detach, before the superclass
        // handles the detach.
        val tracker = pttResultsViewModel.disappearTracker
        (tracker.runner as AnalyticsRunner).track(
            TestResultsDisappearTrackingEvent(
                properties = eventProperties("io.mimi.sdk.profile", withTestType(emptyMap(), TestType.PTT))
            ),
            null
        )
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A Bundle comes from onSaveInstanceState: super receives the nested state, and each ear
        // defaults to active when its key is missing. Any other state makes both ears active and
        // is passed to super unchanged.
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable<Parcelable>(BUNDLE_SUPERSTATE))

            setLeftEarActive(
                state.getBoolean(
                    BUNDLE_LEFT_EAR_TOGGLE,
                    true
                )
            )

            setRightEarActive(
                state.getBoolean(
                    BUNDLE_RIGHT_EAR_TOGGLE,
                    true
                )
            )
        } else {
            setLeftEarActive(true)
            setRightEarActive(true)

            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The superclass state is wrapped with both switches' checked flags. These keys must match
        // the ones read in onRestoreInstanceState.
        val superState = super.onSaveInstanceState()
        return Bundle().apply {
            putParcelable(BUNDLE_SUPERSTATE, superState)
            putBoolean(BUNDLE_LEFT_EAR_TOGGLE, binding.leftEarSwitch.checked)
            putBoolean(BUNDLE_RIGHT_EAR_TOGGLE, binding.rightEarSwitch.checked)
        }
    }

    companion object {
        /**
         * The EAR_NAME values are the keys passed to earStates.setEarActive; the BUNDLE values
         * name entries in the saved-state Bundle.
         */
        internal const val EAR_NAME_LEFT = "left"
        internal const val EAR_NAME_RIGHT = "right"

        private const val BUNDLE_SUPERSTATE = "BUNDLE_SUPERSTATE"
        private const val BUNDLE_LEFT_EAR_TOGGLE = "BUNDLE_LEFT_EAR_TOGGLE"
        private const val BUNDLE_RIGHT_EAR_TOGGLE = "BUNDLE_RIGHT_EAR_TOGGLE"
    }
}
