/*
 * Runs the environment step of a test flow: it asks for the microphone permission, then shows a
 * live ambient loudness meter and lets the user continue with a rating. bindSections stores the
 * header, footer and content views. attachFragment stores the fragment and its
 * PermissionFragmentController, and every permission check goes through that controller's
 * fragment, so attachFragment must run before onResume, finishWithRating or a permission result.
 * refreshUi switches texts, the footer action and the threshold groups between the permission
 * state and the meter state, and subscribes observers that feed levels and ratings from the lazily
 * created meter into the content section. A permission result, the footer button and the rating
 * dialogs lead to another request, to one of two denial dialogs, or to reportLoudnessRating, which
 * sends an analytics event and moves on.
 */
package app.testflow.envmeter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.analytics.ErrorPropertyMapper
import app.analytics.events.EnvironmentStepResumedEvent
import app.analytics.events.EnvironmentStepShownEvent
import app.analytics.events.EventMapBuilder
import app.analytics.events.LoudnessRatingSubmittedEvent
import app.analytics.events.MicrophoneErrorEvent
import app.analytics.events.MicrophonePermissionDeniedEvent
import meter.EnvironmentMeterController
import bindings.MeterRowBinding
import theme2.ThemeSetup
import app.di.VolumeInterruptionDialogs
import sections.ContentSectionView
import app.flow.sections.PermissionFragment
import app.flow.steps.HeaderFooterStep
import app.flow.steps.HeaderFooterStepData
import app.dallalin.flow.TestFlowDataCallback as CallbackRouter
import app.interruption.Config
import app.permissions.PermissionFragmentController
import app.ui.dialogs.DismissListener
import app.ui.util.AlertDialogFactory as MiscUtils
import app.util.MapUtils
import io.mimi.hte.AmbientLoudnessRating
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestFlowActivity
import io.mimi.sdk.testflow.flowfactory.MutableInterruptionData
import io.mimi.sdk.testflow.shared.InterruptionDialogManager
import io.mimi.sdk.testflow.steps.TitleSubtitleHeaderSection
import io.mimi.sdk.testflow.steps.setup.environmentmeter.SetUpEnvironmentMeterContentSection
import io.mimi.sdk.ux.flow.view.FooterSection
import testflow.events.TestModeEvents
import theme.resolveAttrInt
import testflow.events.TestModeEvents as TestPermissionEvents
import testflow.events.TestModeEvents as TestTypeEventSender
import testflow.events.TestModeEvents as TestTypeReporter
import testflow.events.TestModeEvents as TestTypeTracker
import flow2.FlowLocations
import flow2.SimpleStepData
import flow2.StepState

/**
 * Five TestModeEvents parameters each supply testType and analyticsService for one event:
 * cancelEvent for the resumed event, permissionDeniedEvent for the denial, continueEvent for the
 * submitted rating, errorEvent for the microphone error and shownEvent for the shown event.
 * permissionStore only receives reportGranted, and dismissAction and confirmAction are handed to
 * the InterruptionDialogManager.
 */
internal class MicrophonePermissionStep(
    private val activity: TestFlowActivity,
    private val resultCallback: CallbackRouter,
    private val cancelEvent: TestTypeReporter,
    private val permissionStore: TestPermissionEvents,
    private val permissionDeniedEvent: TestTypeEventSender,
    private val continueEvent: TestTypeTracker,
    private val errorEvent: TestTypeTracker,
    private val shownEvent: TestTypeTracker,
    private val dismissAction: TestModeEvents,
    private val confirmAction: TestModeEvents,
) : HeaderFooterStep(
    HeaderFooterStepData(
        SimpleStepData(
            StepState(
                title = activity.getString(R.string.mimi_flow_setup_title),
                isEnabled = true,
            ),
            activity.getString(R.string.mimi_flow_setup_environment_header),
            activity.getString(R.string.mimi_generic_action_next),
        ),
        activity.getString(R.string.mimi_flow_setup_environment_description_mic_permission),
    )
) {
    private var dialog: AlertDialog? = null

    /**
     * Set by bindSections; refreshUi and showLoudnessRating skip the footer while it is still
     * null.
     */
    private var footer2: FooterSection? = null

    private var header: TitleSubtitleHeaderSection? = null

    private var content: SetUpEnvironmentMeterContentSection? = null

    /**
     * Assigned only in attachFragment; refreshUi reads its viewLifecycleOwner, so calling
     * refreshUi earlier throws for an uninitialized lateinit.
     */
    private lateinit var currentFragment: PermissionFragment

    /**
     * Also assigned only in attachFragment. hasRecordAudioPermission, the permission request and
     * both denial dialogs all reach the fragment through it.
     */
    private lateinit var permissionController: PermissionFragmentController

    /**
     * Built on first use, which is the first refreshUi, startAudioMeter or finishWithRating call
     * that gets past the permission check.
     */
    private val audioMeter by lazy {
        EnvironmentMeterController(activity, ThemeSetup(17))
    }

    private val log by Log

    override val contentClass = SetUpEnvironmentMeterContentSection::class

    /**
     * Passes each meter level to the content section; a level that arrives before a content
     * section is bound is dropped.
     */
    private val levelObserver = Observer<Float> { level ->
        content?.showLevel(level)
    }

    /**
     * Each rating from the meter goes through showLoudnessRating, which also stores it as the
     * content section's loudnessRating.
     */
    private val statusObserver = Observer<AmbientLoudnessRating> { rating ->
        showLoudnessRating(rating)
    }

    override fun bindSections(
        activity: Activity,
        headerView: ContentSectionView?,
        contentView: ContentSectionView?,
        footerView: ContentSectionView?
    ) {
        super.bindSections(activity, headerView, contentView, footerView)
        // footerView must be a non-null FooterSection or this cast throws. Header and content use
        // as? and simply stay null if they have another type.
        footer2 = footerView as FooterSection
        header = headerView as? TitleSubtitleHeaderSection
        val contentSection = contentView as? SetUpEnvironmentMeterContentSection
        content = contentSection
        // Binds the meter views held by the content section
        if (contentSection != null) {
            contentSection.binding = MeterRowBinding.bind(contentSection.getFirstChild())
        }
        // The shown event is built from shownEvent.testType and the module string, and it is
        // tracked on every call to bindSections, with its own metadata().
        val shownProperties = MapUtils.withModule(
            "io.mimi.sdk.testflow",
            EventMapBuilder.withTestProperties(emptyMap<String, Any?>(), shownEvent.testType)
        )
        val environmentShown = EnvironmentStepShownEvent(shownProperties)
        shownEvent.analyticsService.track(environmentShown, environmentShown.metadata())
    }

    override fun attachFragment(fragment: PermissionFragment) {
        currentFragment = fragment
        // Set before refreshUi, because refreshUi checks the permission through this controller.
        permissionController = PermissionFragmentController(fragment)
        refreshUi()
        // Configured with the fragment's activity for the volume dialogs, connectivity switched
        // off in Config, no fifth argument, and the two actions passed in.
        InterruptionDialogManager(
            fragment,
            VolumeInterruptionDialogs(fragment.requireActivity()),
            Config(enableConnectivity = false),
            MutableInterruptionData(),
            null,
            dismissAction,
            confirmAction,
        )
    }

    /**
     * Runs only while RECORD_AUDIO is granted; without it the callback is never invoked. The meter
     * is stopped before the result is handed on.
     */
    override fun finishWithRating() {
        if (hasRecordAudioPermission()) {
            audioMeter.stop()
            // A rating is missing when the meter has reported none yet. In that case LOUD is
            // delivered; for example, after a MODERATE update the callback receives MODERATE.
            resultCallback.invoke(content?.loudnessRating ?: AmbientLoudnessRating.LOUD)
        }
    }

    override fun handlePermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // The base class sees every request code first. This step then acts only on its own code.
        super.handlePermissionResult(
            requestCode = requestCode,
            permissions = permissions,
            grantResults = grantResults
        )

        if (requestCode == MICROPHONE_PERMISSION_REQUEST_CODE) {
            // Runs before the branch, so the footer text and action, the header and the threshold
            // groups already match the new state. On a grant it also subscribes the observers
            // before the meter starts.
            refreshUi()
            // A cancelled request can deliver an empty grantResults, which counts as denied. Only
            // the first entry is checked, the same position whose permission name the rationale
            // check takes with first().
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

            permissionStore.reportGranted(granted)
            if (granted) {
                startAudioMeter()
            } else {
                // After a denial, a false result means Android will no longer show the system
                // prompt for this permission, for example after "don't ask again".
                val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    permissionController.fragment.requireActivity(), permissionController.requiredPermissions().first()
                )

                // The denied event is tracked only in this branch, with null metadata. Here the
                // positive button reads go_to_app_settings and its listener gets 0, while the
                // other branch uses next_permission_button_text and 1.
                if (!shouldShowRequestPermissionRationale) {
                    val deniedProperties = MapUtils.withModule(
                        "io.mimi.sdk.testflow",
                        EventMapBuilder.withTestProperties(emptyMap<String, Any?>(), permissionDeniedEvent.testType)
                    )
                    permissionDeniedEvent.analyticsService.track(MicrophonePermissionDeniedEvent(deniedProperties), null)
                    // No dialog is shown if the fragment has no context at this point.
                    permissionController.fragment.context?.let {
                        val builder = AlertDialog.Builder(it, R.style.alertStyling)
                        builder.setTitle(R.string.denied_microphone_permission_title)
                        builder.setMessage(R.string.denied_microphone_permission_message)
                        builder.setNegativeButton(R.string.mimi_generic_action_cancel, DismissListener(1))
                        builder.setPositiveButton(R.string.go_to_app_settings, PermissionDialogClickListener(permissionController, 0))
                        builder.show()
                    }
                } else {
                    permissionController.fragment.context?.let {
                        val builder = AlertDialog.Builder(it, R.style.alertStyling)
                        builder.setTitle(R.string.denied_microphone_permission_title)
                        builder.setMessage(R.string.denied_microphone_permission_message)
                        builder.setNegativeButton(R.string.mimi_generic_action_cancel, DismissListener(1))
                        builder.setPositiveButton(R.string.next_permission_button_text, PermissionDialogClickListener(permissionController, 1))
                        builder.show()
                    }
                }
            }
        }
    }

    /**
     * Each resume tracks the resumed event with cancelEvent's test type and refreshes the UI. The
     * meter starts again only while the permission is granted, which covers a permission turned on
     * in the system settings.
     */
    override fun onResume() {
        val resumedProperties = MapUtils.withModule(
            "io.mimi.sdk.testflow",
            EventMapBuilder.withTestProperties(emptyMap<String, Any?>(), cancelEvent.testType)
        )
        cancelEvent.analyticsService.track(EnvironmentStepResumedEvent(resumedProperties), null)
        refreshUi()
        if (hasRecordAudioPermission()) {
            startAudioMeter()
        }
    }

    /**
     * The rating event is sent only when the content section holds a rating, but navigation to
     * NEXT happens in every case. For example, MODERATE adds loudness_rating = "MODERATE" to the
     * test properties, and with Kotlin's map plus that entry replaces any key of the same name.
     */
    internal fun reportLoudnessRating() {
        content?.loudnessRating?.let { loudnessRating ->
            val ratingProperties = MapUtils.withModule(
                "io.mimi.sdk.testflow",
                EventMapBuilder.withTestProperties(emptyMap<String, Any?>(), continueEvent.testType)
            )
            val properties = ratingProperties + mapOf("loudness_rating" to loudnessRating.name)
            continueEvent.analyticsService.track(LoudnessRatingSubmittedEvent(properties), null)
        }
        navigator().navigate(FlowLocations.NEXT)
    }

    /**
     * The next button with the permission: a QUIET rating is reported at once. LOUD surroundings
     * show a dialog that cannot be cancelled and whose only button reports the rating; MODERATE
     * ones show a dialog that reports the rating or lets the user try again. Both dialogs use the
     * pinned dialog theme and strings. Nothing happens while no content section is bound.
     */
    private fun confirmLoudnessRating() {
        // A null rating covers both an unbound content section and a meter that has not reported
        // yet.
        when (content?.loudnessRating) {
            null -> Unit
            AmbientLoudnessRating.QUIET -> reportLoudnessRating()
            AmbientLoudnessRating.LOUD -> AlertDialog.Builder(activity, 2132083008).apply {
                setCancelable(false)
                setTitle(context.getString(2132018453))
                setMessage(context.getString(2132018452))
                setPositiveButton(2132018451, DismissClickListener(this@MicrophonePermissionStep, 0))
            }.show()
            AmbientLoudnessRating.MODERATE -> {
                // Only the moderate dialog is kept, so that "try again" can close it.
                dialog = AlertDialog.Builder(activity, 2132083008).apply {
                    setCancelable(false)
                    setTitle(context.getString(2132018450))
                    setMessage(context.getString(2132018449))
                    setNegativeButton(context.getText(2132018447)) { _, _ -> tryAgain() }
                    setPositiveButton(2132018448, DismissClickListener(this@MicrophonePermissionStep, 1))
                }.show()
            }
        }
    }

    /**
     * The moderate dialog's "try again": closes the dialog and stays on this step. The meter keeps
     * running (it cannot be started again once stopped), so the user can find a quieter place and
     * press next again.
     */
    private fun tryAgain() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Stores the meter's [rating] and shows it: the matching threshold text and the indicator take
     * the rating's colour, the other thresholds the neutral one. The footer button is off while
     * the rating is LOUD.
     */
    private fun showLoudnessRating(rating: AmbientLoudnessRating) {
        content?.run {
            loudnessRating = rating
            val context = binding.root.context
            // The neutral colour and the three rating colours are theme attributes, resolved
            // against the context of the content binding's root view.
            val neutral = resolveAttrInt(2130969887, context)
            val highlight = when (rating) {
                AmbientLoudnessRating.QUIET -> resolveAttrInt(2130969885, context)
                AmbientLoudnessRating.MODERATE -> resolveAttrInt(2130969897, context)
                AmbientLoudnessRating.LOUD -> resolveAttrInt(2130969861, context)
            }
            binding.quietThresholdTextView.setTextColor(if (rating == AmbientLoudnessRating.QUIET) highlight else neutral)
            binding.moderateThresholdTextView.setTextColor(if (rating == AmbientLoudnessRating.MODERATE) highlight else neutral)
            binding.loudThresholdTextView.setTextColor(if (rating == AmbientLoudnessRating.LOUD) highlight else neutral)
            binding.meterLevel.setIndicatorColor(highlight)
        }
        // Worked case: MODERATE highlights only the moderate threshold text and enables the
        // button, while LOUD highlights the loud text and disables it.
        footer2?.setButtonEnabled(rating != AmbientLoudnessRating.LOUD)
    }

    /**
     * requireContext throws if the fragment is not attached to a context when this runs.
     */
    private fun hasRecordAudioPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            permissionController.fragment.requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Attempt to start monitoring ambient noise levels
     */
    private fun startAudioMeter() {
        // The input device is selected before monitoring starts.
        audioMeter.selectInputDevice()

        try {
            audioMeter.startMonitoring(isRecording = false)
        } catch (e: UnsupportedOperationException) {
            log.d(e.message.orEmpty())
            val errorProperties = ErrorPropertyMapper.withError(
                MapUtils.withModule(
                    "io.mimi.sdk.testflow",
                    EventMapBuilder.withTestProperties(emptyMap<String, Any?>(), errorEvent.testType)
                ),
                e
            )
            errorEvent.analyticsService.track(MicrophoneErrorEvent(errorProperties), null)
            // Both buttons lead to the same place: the flow moves on to NEXT, so a failing
            // microphone does not hold the user on this step.
            MiscUtils.createAlertDialogDefault(
                activity = activity,
                title = R.string.microphone_exception_title,
                message = R.string.microphone_exception_description,
                positiveButtonResId = R.string.microphone_exception_ok,
                negativeButtonResId = R.string.microphone_exception_cancel,
                positiveHandler = {
                    if (activity.isDestroyed.not()) {
                        navigator().navigate(FlowLocations.NEXT)
                    }
                },
                negativeHandler = {
                    if (activity.isDestroyed.not()) {
                        navigator().navigate(FlowLocations.NEXT)
                    }
                }
            ).show()
        }
    }

    /**
     * Observes the meter while the microphone permission is granted and updates
     * footer, header and content for the current permission state.
     */
    private fun refreshUi() {
        if (hasRecordAudioPermission()) {
            // Observing with the view lifecycle owner keeps updates tied to the fragment's view.
            // This needs the fragment's view to exist when refreshUi runs.
            audioMeter.levelLive.observe(
                currentFragment.viewLifecycleOwner,
                levelObserver
            )
            audioMeter.ratingLive.observe(
                currentFragment.viewLifecycleOwner,
                statusObserver
            )
        }

        footer2?.apply {
            val buttonText = if (hasRecordAudioPermission()) R.string.mimi_generic_action_next else R.string.next_permission_button_text
            setButtonText(activity.getString(buttonText))
            // The click re-checks the permission at press time, so a grant made elsewhere switches
            // the button from requesting the permission to rating confirmation even before the
            // text is refreshed.
            setButtonAction {
                if (hasRecordAudioPermission()) {
                    confirmLoudnessRating()
                } else {
                    permissionController.fragment.requestPermissions(
                        permissionController.requiredPermissions(),
                        MICROPHONE_PERMISSION_REQUEST_CODE
                    )
                }
            }
        }

        header?.apply {
            // Without the permission, the title and subtitle come from the microphone permission
            // alert strings instead of the environment texts.
            val headerText = if (hasRecordAudioPermission()) R.string.mimi_flow_setup_environment_header else R.string.mimi_microphone_permission_alert_title
            setTitle(activity.getString(headerText))
            val subheaderText = if (hasRecordAudioPermission()) R.string.mimi_flow_setup_environment_description else R.string.mimi_microphone_permission_alert_description
            setSubtitle(activity.getString(subheaderText))
        }

        content?.apply {
            // With the permission, the very-loud threshold group is shown and the max group
            // hidden; without it, the reverse.
            if (hasRecordAudioPermission()) {
                veryLoudThresholdGroup.visibility = View.VISIBLE
                maxThresholdGroup.visibility = View.GONE
            } else {
                veryLoudThresholdGroup.visibility = View.GONE
                maxThresholdGroup.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * The same code is passed to requestPermissions in refreshUi and matched in
         * handlePermissionResult.
         */
        const val MICROPHONE_PERMISSION_REQUEST_CODE = 1
    }
}
