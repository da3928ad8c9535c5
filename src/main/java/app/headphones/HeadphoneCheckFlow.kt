/*
 * Setup step that keeps the user from continuing until headphones are the audio output.
 * bindSections checks the content layout for its icon and title views, wraps them in a binding
 * stored on the content section, disables the footer button and sets it to advance the flow.
 * onStart starts a headset monitor that reports to a HeadsetConnectivityListener and tracks a
 * test-flow event, and onStop stops that monitor. While a headset is connected, a coroutine in the
 * fragment's view scope polls the audio route and enables the button once headphones are active.
 */
package app.headphones

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsService
import app.audio7.HeadsetStateMonitor
import app.audio7.hasHeadsetOutput as hasOutputDevice
import app.audio7.isLeAudioConnected
import app.flow.steps.HeaderFooterStep
import app.flow.steps.SimpleStepData
import app.headphones.HeadphoneCheckBinding as ErrorBinding
import flow2.HeaderFooterData
import flow2.StepState
import io.mimi.sdk.testflow.activity.TestFlowActivity
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.steps.TitleSubtitleHeaderSection
import io.mimi.sdk.testflow.steps.setup.headphones.SetUpHeadphonesCheckContentSection
import io.mimi.sdk.ux.flow.ButtonFooterSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import flowsection.ButtonDisabled
import sections.ContentSectionView
import testflow.events.TestModeEvents as TestTypeEventSender
import testflow.events.TestModeEvents as TestTypeTracker
import tracking.EventMapBuilder
import tracking.TestFlowEvent

internal class HeadphoneCheckFlow(

    private val activity: TestFlowActivity,

    private val tracker: TestTypeTracker,

    private val navigator: TestTypeEventSender
) : HeaderFooterStep(

    stepData = buildStepData(activity)
) {

    /**
     * The route poll that is currently running. The listener cancels it before starting a new one
     * and when the headset disconnects, so repeated connect events do not stack polls.
     */
    var connectivityJob: Job? = null

    /**
     * Set in bindSections. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var contentSection: SetUpHeadphonesCheckContentSection

    private val connectivityMonitor = HeadsetStateMonitor()

    /**
     * Set in bindSections only when both required views are found. Its state moves between
     * disabled, loading and enabled as the headset connects and the route settles.
     */
    lateinit var footerSection: ButtonFooterSection

    /** Runs [block] in the showing fragment's view scope, so a poll ends with the view. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        (fragment() ?: throw IllegalStateException("Step is not shown")).viewLifecycleOwner.lifecycleScope.launch(block = block)

    /**
     * bindSections casts the content section to this same class.
     */
    override val sectionClass =
        SetUpHeadphonesCheckContentSection::class

    override fun bindSections(
        state: Activity,
        header: ContentSectionView?,
        content: ContentSectionView?,
        footer: ContentSectionView?
    ) {
        super.bindSections(state, header, content, footer)
        header is TitleSubtitleHeaderSection
        contentSection =
            content as SetUpHeadphonesCheckContentSection

        val binding = contentSection.sectionView

        // Holds the id of the view currently being looked up, so the error below names the one
        // that was missing.
        var missingId = R.id.headphonesGifImage

        val iconView =
            ViewBindings.findChildViewById<ImageView>(
                binding,
                R.id.headphonesGifImage
            )

        // Each view that is found moves missingId on to the next lookup. If any lookup fails,
        // control falls through to the throw with that view's resource name.
        if (iconView != null) {
            missingId = R.id.headphoneCheckTitle

            val title =
                ViewBindings.findChildViewById<TextView>(
                    binding,
                    R.id.headphoneCheckTitle
                )

            if (title != null) {
                contentSection.c =
                    ErrorBinding(
                        binding as LinearLayout,
                        iconView,
                        title
                    )

                // The footer must be a ButtonFooterSection, or this cast throws
                // ClassCastException.
                footerSection =
                    footer as ButtonFooterSection

                // The button stays disabled until a headset connects and the route poll completes.
                footerSection.showState(
                    ButtonDisabled
                )

                footerSection.setButtonAction {
                    navigator().goNext()
                }
                // Returning here skips the missing-view error below.
                return
            }
        }

        val resourceName = binding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onStop() {
        // Pairs with the start call in onStart.
        connectivityMonitor.stop(hostActivity())
    }

    override fun onStart() {
        connectivityMonitor.start(
            hostActivity(),
            HeadsetConnectivityListener(this)
        )

        // The event properties merge an empty map under the SDK package key with the tracker's
        // test type.
        val properties =
            EventMapBuilder.merge(
                "io.mimi.sdk.testflow" to emptyMap<String, Any>(),
                tracker.testType
            )

        val event = TestFlowEvent(properties)

        tracker.analyticsService.trackEvent(event, event.key)
    }

    // Polls every 250 ms until headphones (wired or bluetooth) are the active output
    suspend fun awaitAudioRouteSettled() {
        // AudioManager is fetched once per call, while BluetoothManager is fetched again on every
        // pass.
        val audioManager =
            hostActivity().getSystemService(Context.AUDIO_SERVICE)
                    as AudioManager

        while (true) {
            val bluetoothManager =
                activity.getSystemService(Context.BLUETOOTH_SERVICE)
                        as BluetoothManager

            // The route counts as headphones when the speakerphone is off and at least one of
            // these holds: hasHeadsetOutput reports a headset, an A2DP or SCO output device
            // exists, or LE Audio is connected on the Bluetooth adapter.
            val headphonesConnected =
                !audioManager.isSpeakerphoneOn &&
                        (hasOutputDevice(audioManager) ||
                                audioManager.getDevices(
                                    AudioManager.GET_DEVICES_OUTPUTS
                                ).any {

                                    it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                                            it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                                } ||
                                isLeAudioConnected(bluetoothManager.adapter))

            if (headphonesConnected) {
                break
            }

            // delay is a cancellable suspension point, so cancelling connectivityJob ends the loop
            // here. Otherwise the loop exits only when headphones are active; for example, two
            // seconds on the speaker means eight polls.
            delay(250)
        }
    }

}

/**
 * Builds the step texts: header data made from the setup title with a true flag, the
 * headphone-check header and the Next label, plus the headphone-check description as the second
 * value.
 */
private fun buildStepData(
    activity: TestFlowActivity
): SimpleStepData {

    val title =
        activity.getString(
            R.string.mimi_flow_setup_headphonecheck_description
        )

    val headerData =
        HeaderFooterData(
            StepState(
                activity.getString(
                    R.string.mimi_flow_setup_title
                ),
                true
            ),

            activity.getString(
                R.string.mimi_flow_setup_headphonecheck_header
            ),

            activity.getString(
                R.string.mimi_generic_action_next
            )
        )

    return SimpleStepData(
        headerData,
        title
    )
}
