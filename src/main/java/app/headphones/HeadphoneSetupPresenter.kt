/*
 * Runs a test-flow step where the user picks headphones from a fetched list, or picks a "none" row
 * that leads to a calibration dialog. bindSections must run first: it checks the content layout
 * for every required view, builds the binding, and stores the content and footer sections that
 * onViewCreated and every later method read. onViewCreated wires the list, the none row and the
 * footer button, observes both LiveData fields and starts the first fetch. Each fetch runs in the
 * fragment's lifecycle scope and shows shimmer placeholders in place of the list while it runs. It
 * counts failures so that a retry dialog appears from the fourth failure on, and user actions and
 * load outcomes are reported as analytics events.
 */
package app.headphones

import app.headphones.HeadphonesAdapter as Supplier
import app.analytics.AnalyticsRunner
import app.analytics.ErrorPropertyMapper
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.HeadphoneSelectionBinding as ButtonBinding
import binding.ShimmerBinding as ImageBinding
import binding.ShimmerBinding as ItemHeadphoneBinding
import com.facebook.shimmer.ShimmerFrameLayout
import core.CoreServices
import events.CalibrationContinuation
import events.EventMapBuilder
import events.HeadphonesErrorEvent
import events.HeadphonesRequestedEvent
import events.SavePresetContinuation
import events.StepShownEvent
import headphonesapi.fetchHeadphones
import app.di.VolumeInterruptionDialogs as ActivityHost
import app.interruption.Config
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.testflow.activity.TestFlowActivity
import io.mimi.sdk.testflow.flowfactory.MutableInterruptionData
import io.mimi.sdk.testflow.shared.InterruptionDialogManager
import io.mimi.sdk.testflow.steps.setup.headphones.SetUpHeadphonesSelectionContentSection
import io.mimi.sdk.ux.flow.ButtonFooterSection
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sections.FlowSection
import sections.SheetFragment
import app.dallalin.flow.TestFlowDataCallback as CallbackRouter
import app.flow.steps.HeaderFooterStep
import app.flow.steps.BaseSimpleStepData as SimpleStepData
import flow2.StepState as HeaderData
import navigation.NextStep
import navigation.send
import flow2.SimpleStepData as StepLayoutData
import tracking.AnalyticsKeys
import testflow.events.TestModeEvents
import testflow.events.TestModeEvents as TestPermissionEvents
import testflow.events.TestModeEvents as TestResultEvents
import testflow.events.TestModeEvents as TestTypeHolder
import testflow.events.TestModeEvents as TestTypeReporter
import testflow.events.TestModeEvents as TestTypeTracker

/**
 * The tracker parameters supply the testType and analyticsService that each analytics event is
 * built from; flowController is instead told to track after each successful fetch.
 */
class HeadphoneSetupPresenter(
    activity: TestFlowActivity,
    private val onSelectionChanged: CallbackRouter,
    val interruptionStore: TestResultEvents,
    private val dismissTracker: TestTypeReporter,
    private val eventTracker: TestPermissionEvents,
    private val flowController: TestResultEvents,
    private val calibrationTracker: TestTypeTracker,
    private val errorTracker: TestTypeHolder,
    private val skipTracker: TestTypeReporter,
    private val dialogTitles: TestModeEvents,
    private val dialogMessages: TestModeEvents,
) : HeaderFooterStep(
    SimpleStepData(
        StepLayoutData(
            HeaderData(activity.getString(2132018490), true),
            actionTitle = activity.getString(2132018530),
        ),
        "",
    )
) {

    /**
     * Returned by getContentSectionClass; bindSections casts the content view to this same type,
     * so the two must stay in step.
     */
    private val contentSectionClass = SetUpHeadphonesSelectionContentSection::class

    /**
     * Set in onViewCreated; every fetch runs in its lifecycle scope, so loadHeadphones must not be
     * called before onViewCreated.
     */
    lateinit var view: SheetFragment
    private lateinit var ctx: Context
    /**
     * Both sections are assigned in bindSections, which must run before onViewCreated; reading
     * either of these lateinit fields earlier throws.
     */
    private lateinit var contentSection: SetUpHeadphonesSelectionContentSection
    private lateinit var footerSection: ButtonFooterSection

    /**
     * Starts as an empty list, then holds the fetched list after a success or null after a failed
     * fetch; each change is forwarded to the adapter.
     */
    val headphonesLiveData = MutableLiveData<List<Headphone>?>(emptyList())
    /**
     * Null while loading or before any choice, noHeadphone when the none row is chosen, and
     * otherwise the picked headphone; each change reruns refreshSelection.
     */
    val selectedHeadphoneLiveData = MutableLiveData<Headphone?>(null)
    /**
     * The adapter gets the selection LiveData and two callbacks: a delayed reload, and the same
     * none-row path that the row click uses.
     */
    val headphonesAdapter = Supplier(
        dispatchTo = selectedHeadphoneLiveData,
        load = ::reloadHeadphones,
        dispatch = { selectAndCalibrate(fromDispatch = false) },
    )

    /**
     * Counts failed fetches since the last onReset and is never decremented, so once it reaches 4
     * every further failure reopens the retry dialog.
     */
    private var connectAttempts = 0
    /**
     * Holds the most recently launched fetch coroutine, which onReset cancels.
     */
    private var retryJob: Job? = null

    /**
     * Stands for the "no headphones" choice; selection code compares against it with ==, so
     * Headphone's equals decides what counts as none.
     */
    private val noHeadphone = Headphone(null, Headphone.ConnectionType.OTHER, null, null, null, null, null)

    override fun getContentSectionClass(): KClass<*> = contentSectionClass

    override fun onViewCreated(view: SheetFragment) {
        this.view = view
        ctx = view.requireContext()

        val eventCallbacks = ActivityHost(view.requireActivity())
        val retryDialog = Config(false)

        val retryData = MutableInterruptionData()

        InterruptionDialogManager(
            view,
            eventCallbacks,
            retryDialog,
            retryData,
            null,
            dialogTitles,
            dialogMessages,
        )

        val binding = contentSection.binding
        val recyclerView = binding.recycler
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = headphonesAdapter

        // Tapping the none row takes the same path as the adapter's dispatch callback: it selects
        // noHeadphone and shows the calibration dialog without advancing.
        binding.root2.setOnClickListener { selectAndCalibrate(fromDispatch = false) }

        // Hands the current selection to the flow callback, moves to the next step, and then
        // reports whether calibration was chosen.
        footerSection.setButtonAction {
            onSelectionChanged.invoke(selectedHeadphoneLiveData.value)
            navigator().send(NextStep)
            // A picked headphone gives true, and the none row gives false.
            val calibrated = selectedHeadphoneLiveData.value != noHeadphone
            val selected = selectedHeadphoneLiveData.value
            val eventMap = EventMapBuilder.build(
                AnalyticsKeys.prefixed("io.mimi.sdk.testflow", mapOf("calibrated" to calibrated)),
                calibrationTracker.testType,
            ).toMutableMap()

            // Each key is added only when the selection has that value, so the event may carry
            // either key, both, or neither.
            if (selected != null) {
                selected.displayName?.let { eventMap["headphones"] = it }
            }
            if (selected != null) {
                selected.id?.let { eventMap["headphones_id"] = it }
            }

            (calibrationTracker.analyticsService as AnalyticsRunner).trackEvent(
                CalibrationContinuation(eventMap),
                null,
            )
        }

        // The observers are tied to the view lifecycle, and they are registered before the first
        // fetch so that its updates reach the list and the selection UI.
        headphonesLiveData.observe(view.viewLifecycleOwner, ::onHeadphonesChanged)
        selectedHeadphoneLiveData.observe(view.viewLifecycleOwner, ::onSelectedHeadphoneChanged)

        // The first fetch skips the one-second pause that reloads add after a failure.
        loadHeadphones(retryWithDelay = false)
    }

    /**
     * Called by the adapter's load callback and by the retry dialog's positive button.
     */
    fun reloadHeadphones() {
        loadHeadphones(retryWithDelay = true)
    }

    private fun loadHeadphones(retryWithDelay: Boolean) {
        // The job is stored so that onReset can cancel it; the fragment's lifecycleScope also
        // cancels it when the fragment's lifecycle ends.
        retryJob = view.lifecycleScope.launch {
            // The request event is sent before loading starts, so it is reported even when the
            // fetch fails.
            val requestMap = EventMapBuilder.build(
                AnalyticsKeys.prefixed("io.mimi.sdk.testflow", emptyMap()),
                eventTracker.testType,
            )
            (eventTracker.analyticsService as AnalyticsRunner).trackEvent(HeadphonesRequestedEvent(requestMap), null)
            try {
                // The inner try catches only MimiCoreException, while the outer finally hides the
                // placeholders after a success, that failure, any other exception or cancellation.
                try {
                    // Turning loading on also clears the selection, so the footer shows no choice
                    // while the list is replaced.
                    setLoading(this@HeadphoneSetupPresenter, true)
                    headphonesLiveData.value = CoreServices.instance.headphonesApi().fetchHeadphones()
                    flowController.track()
                } catch (e: MimiCoreException) {
                    // The counter carries across reloads and is cleared only by onReset; for
                    // example, a failing first load followed by three failing reloads brings it to
                    // 4.
                    connectAttempts++
                    headphonesLiveData.value = null
                    // Merges the exception's properties into the usual event map before reporting
                    // the error.
                    val errorMap = ErrorPropertyMapper.withError(
                        EventMapBuilder.build(
                            AnalyticsKeys.prefixed("io.mimi.sdk.testflow", emptyMap()),
                            errorTracker.testType,
                        ),
                        e,
                    )
                    (errorTracker.analyticsService as AnalyticsRunner).trackEvent(HeadphonesErrorEvent(errorMap), null)
                    // The placeholders stay visible during this pause, because setLoading(false)
                    // runs only in the finally block.
                    if (retryWithDelay) {
                        delay(1000L)
                    }
                    // Offer the retry dialog once loading has failed repeatedly
                    if (connectAttempts >= 4) {
                        // The fourth failure since the last reset is the first to open the dialog,
                        // and each later failure opens another.
                        showRetryDialog()
                    }
                }
            } finally {
                // Restores the list and the none row whatever the outcome of the fetch.
                setLoading(this@HeadphoneSetupPresenter, false)
            }
        }
    }

    /**
     * Called by the base step with the section views; it fills contentSection, its binding and
     * footerSection, which onViewCreated needs.
     */
    override fun bindSections(
        stepActivity: Activity,
        headerView: FlowSection?,
        contentView: FlowSection?,
        footerView: FlowSection?,
    ) {
        super.bindSections(stepActivity, headerView, contentView, footerView)

        val contentBinding = contentView as SetUpHeadphonesSelectionContentSection
        contentSection = contentBinding

        // Top-level views are checked against root in a fixed order, and the first one missing
        // ends the run block with its id.
        val root = contentBinding.root
        // Yields the id of the first required view that is missing
        val missingId = run {
            if (ViewBindings.findChildViewById<ImageView>(root, 2131361806) == null) return@run 2131361806
            if (ViewBindings.findChildViewById<TextView>(root, 2131361807) == null) return@run 2131361807
            if (ViewBindings.findChildViewById<TextView>(root, 2131361822) == null) return@run 2131361822
            if (ViewBindings.findChildViewById<RelativeLayout>(root, 2131361826) == null) return@run 2131361826
            if (ViewBindings.findChildViewById<LinearLayout>(root, 2131361850) == null) return@run 2131361850
            if (ViewBindings.findChildViewById<TextView>(root, 2131361851) == null) return@run 2131361851
            if (ViewBindings.findChildViewById<TextView>(root, 2131361852) == null) return@run 2131361852
            if (ViewBindings.findChildViewById<LinearLayout>(root, 2131361855) == null) return@run 2131361855
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, 2131362000) ?: return@run 2131362000
            if (ViewBindings.findChildViewById<TextView>(root, 2131362864) == null) return@run 2131362864

            // Views inside the two shimmer containers are looked up in that container and throw at
            // once instead of returning an id.
            val listShimmerView = ViewBindings.findChildViewById<View>(root, 2131362866) ?: return@run 2131362866
            val listPlaceholder = ViewBindings.findChildViewById<View>(listShimmerView, 2131361834)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + listShimmerView.resources.getResourceName(2131361834)
                )
            if (ViewBindings.findChildViewById<TextView>(listShimmerView, 2131361835) == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + listShimmerView.resources.getResourceName(2131361835)
                )
            }
            if (ViewBindings.findChildViewById<TextView>(listShimmerView, 2131362864) == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + listShimmerView.resources.getResourceName(2131362864)
                )
            }
            val listItem = ViewBindings.findChildViewById<View>(listShimmerView, 2131362865)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + listShimmerView.resources.getResourceName(2131362865)
                )
            // Casts the container to ShimmerFrameLayout, so a view of another type with this id
            // fails here.
            val listShimmer = ItemHeadphoneBinding(listShimmerView as ShimmerFrameLayout, listPlaceholder, listItem, 4)

            val noneRow = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131363454) ?: return@run 2131363454
            val radio = ViewBindings.findChildViewById<RadioButton>(root, 2131363455) ?: return@run 2131363455
            val rowShimmerView = ViewBindings.findChildViewById<View>(root, 2131363456) ?: return@run 2131363456
            val rowItem = ViewBindings.findChildViewById<View>(rowShimmerView, 2131362865)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rowShimmerView.resources.getResourceName(2131362865)
                )
            val rowShimmer = ImageBinding(rowShimmerView as ShimmerFrameLayout, rowItem, 5)

            // The binding is built only after every lookup above has succeeded.
            contentBinding.binding = ButtonBinding(
                root as NestedScrollView,
                recyclerView,
                listShimmer,
                noneRow,
                radio,
                rowShimmer,
            )

            footerSection = footerView as ButtonFooterSection
            // A non-local return out of the inline run block that leaves bindSections and skips
            // the throw below.
            return
        }
        // Reached only when the run block yielded an id; the message names that resource.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    private fun onHeadphonesChanged(headphones: List<Headphone>?) {
        // A null list from a failed fetch is passed on unchanged.
        headphonesAdapter.submitList(headphones)
    }

    private fun onSelectedHeadphoneChanged(headphone: Headphone?) {
        // Redraws the none row, the footer and the list rows from the selection currently held in
        // the LiveData.
        refreshSelection(this)
    }

    /**
     * Unlike the other events in this class, this one is sent with the event's own priority.
     */
    override fun trackStepShown() {
        val eventMap = EventMapBuilder.build(
            AnalyticsKeys.prefixed("io.mimi.sdk.testflow", emptyMap()),
            dismissTracker.testType,
        )
        val event = StepShownEvent(eventMap)
        val runner = dismissTracker.analyticsService as AnalyticsRunner
        runner.trackEvent(event, event.priority)
    }

    /**
     * Clearing the counter means the next three failures again report errors without the retry
     * dialog; cancelling the running fetch still runs its finally block.
     */
    override fun onReset() {
        super.onReset()
        connectAttempts = 0
        retryJob?.cancel()
    }

    private fun showRetryDialog() {
        AlertDialog.Builder(ctx, 2132083008).apply {
            setTitle(2132018463)
            setMessage(2132018462)
            // Reloads with the one-second pause after a failure.
            setPositiveButton(2132018460) { _, _ ->
                reloadHeadphones()
            }
            // Takes the none path with fromDispatch true, so closing the calibration dialog also
            // moves to the next step.
            setNegativeButton(2132018461) { _, _ ->
                selectAndCalibrate(fromDispatch = true)
            }
        }.show()
    }

    /**
     * Both the row click and the adapter callback pass false, which leaves the user on this step;
     * the retry dialog passes true, which makes the calibration dialog's button advance.
     */
    fun selectAndCalibrate(fromDispatch: Boolean) {
        // Marks the row at once; refreshSelection, run by the selection observer, sets the same
        // two views again.
        contentSection.binding.apply {
            radio.isChecked = true
            root2.isSelected = true
        }
        // Setting noHeadphone lets refreshSelection give the footer its has-selection state, since
        // that state depends only on the selection being non-null.
        selectedHeadphoneLiveData.value = noHeadphone

        if (fromDispatch) {
            showCalibrationDialog(onDismiss = {
                navigator().send(NextStep)
            })
        } else {
            showCalibrationDialog(onDismiss = null)
        }
    }

    /**
     * The dialog cannot be cancelled, so only its positive button closes it, running onDismiss
     * when one is given; the continuation event is tracked when the dialog is shown, not when it
     * is closed.
     */
    fun showCalibrationDialog(onDismiss: (() -> Unit)?) {
        AlertDialog.Builder(ctx, 2132083008).apply {
            setCancelable(false)
            setTitle(2132018466)
            setMessage(2132018465)
            setPositiveButton(2132018464) { _, _ -> onDismiss?.invoke() }
        }.show()

        val eventMap = EventMapBuilder.build(
            AnalyticsKeys.prefixed("io.mimi.sdk.testflow", emptyMap()),
            skipTracker.testType,
        )
        (skipTracker.analyticsService as AnalyticsRunner).trackEvent(SavePresetContinuation(eventMap), null)
    }

    companion object {
        /**
         * These helpers read the presenter's private fields, so they require bindSections to have
         * run.
         */
        private fun setLoading(presenter: HeadphoneSetupPresenter, loading: Boolean) {
            if (loading) {
                // Clearing the selection triggers refreshSelection through the observer, so the
                // footer shows its no-selection state while loading.
                presenter.selectedHeadphoneLiveData.value = null
            }

            val binding = presenter.contentSection.binding
            // Loading shows both shimmer placeholders and hides the list and the none row, and
            // finishing reverses all four.
            binding.shimmerA.root.visibility = if (loading) View.VISIBLE else View.GONE
            binding.shimmerB.root.visibility = if (loading) View.VISIBLE else View.GONE
            binding.recycler.visibility = if (loading) View.GONE else View.VISIBLE
            binding.root2.visibility = if (loading) View.GONE else View.VISIBLE
        }

        fun refreshSelection(presenter: HeadphoneSetupPresenter) {
            // Selecting a fetched headphone leaves the radio unchecked, while selecting
            // noHeadphone checks it and marks the row selected.
            val isNoneSelected = presenter.selectedHeadphoneLiveData.value == presenter.noHeadphone

            val binding = presenter.contentSection.binding
            binding.radio.isChecked = isNoneSelected
            binding.root2.isSelected = isNoneSelected

            // True for any non-null selection, noHeadphone included, and false while loading or
            // before a choice is made.
            presenter.footerSection.showState(presenter.selectedHeadphoneLiveData.value != null)
            // Rebinds every list row rather than only the changed ones.
            presenter.headphonesAdapter.notifyDataSetChanged()
        }
    }
}
