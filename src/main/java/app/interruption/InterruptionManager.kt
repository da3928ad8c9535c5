/*
 * Queues volume, connectivity, microphone and ambient-noise interruptions and shows one dialog at
 * a time, always for the newest queued state. start() sets up the volume observer, audio route
 * receiver, loudness monitor and headphone-volume job as Config allows, and the volume and
 * loudness callbacks here add or remove queued states. The first queued state moves the optional
 * state machine into its interruption state; when the queue empties, a success-dismiss job is
 * launched, which a new interruption or pause() cancels. pause() and resume() hold the queue
 * without dropping entries, and stop() releases the monitors and clears all state.
 */
package app.interruption

import android.animation.LayoutTransition
import android.app.Dialog
import android.content.Context
import android.media.AudioManager
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.audio.AudioRouteListener
import app.audio7.HeadsetStateMonitor
import app.audio7.VolumeObserver
import app.di.VolumeInterruptionDialogs
import app.adapter.DelegatingAdapter
import androidx.lifecycle.Observer
import app.troubleshoot.VolumeTroubleshootBinding
import app.experience5.resolveAttrInt
import app.ui.util.createAlertDialogDefault
import app.ui7.BottomSheetShowListener
import app.ui7.setOnClickDefault
import io.mimi.hte.AmbientLoudnessRating
import io.mimi.hte.HteEngineFacade
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.flowfactory.MutableInterruptionData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import meter.EnvironmentMeterController
import meter.MeterViewHolder
import testflow.events.TestEventName
import theme2.ThemeSetup

internal class InterruptionManager(
    private val lifecycleOwner: LifecycleOwner,
    internal val dialogHost: VolumeInterruptionDialogs,
    private val delegate: ThemeSetup,
    private val interruptionConfig: Config,
    private val interruptionData: MutableInterruptionData,
    internal val resumeState: InterruptionStateHolder?
) {

    /**
     * Created in start() only when enablePhoneVolume is set, so every use goes through a null
     * check.
     */
    private var volumeObserver: VolumeObserver? = null
    /**
     * Created in start() only when enableLoudness is set; while it is null, the MIC_IN_USE dialog
     * and mic restarts are skipped.
     */
    internal var loudnessMonitor: EnvironmentMeterController? = null

    private val log by Log

    /**
     * Insertion-ordered and duplicate-free: last() is the most recently added state still queued.
     */
    internal val interruptions = LinkedHashSet<VolumeState>()
    /**
     * Set by the first interruption and cleared only by stop(); while true, a new interruption
     * cancels a pending success dismissal instead of saving the resume state again.
     */
    internal var inInterruption = false
    /**
     * True between pause() and resume(); states are still queued then, but no dialog is shown.
     */
    private var queuePaused = false
    /**
     * Runs resetTransition after the queue empties; kept so a new interruption or pause() can
     * cancel it.
     */
    internal var dismissWithSuccessJob: Job? = null
    private var headphoneVolumeJob: Job? = null
    private val audioRouteReceiver = HeadsetStateMonitor()
    /**
     * Music-stream maximum read in start(); stays -1 until then and scales the manual seek bar.
     */
    private var maxVolume = -1
    private val listener = DelegatingAdapter(this)
    private val audioRouteListener = AudioRouteListener(this, 1)
    internal val loudnessListener: Observer<AmbientLoudnessRating> = object : Observer<AmbientLoudnessRating> {
        // A rating above the allowed limit is one loudness event: the limit moves up to it and the
        // ambient-noise dialog is queued; retrying (VolumeStateAction 2) observes again.
        override fun onChanged(value: AmbientLoudnessRating) {
            if (value.value > interruptionData.loudnessLimit.value) {
                // Removing itself before queueing means one observation yields at most one event,
                // however many loud ratings follow.
                loudnessMonitor?.thresholdLive?.removeObserver(this)
                interruptionData.loudnessLimit = value
                // This count feeds the check in start() that stops observing after more than two
                // events.
                interruptionData.loudnessEventCount++
                addInterruption(VolumeState.AMBIENT_NOISE)
            }
        }
    }

    fun addInterruption(volumeState: VolumeState) {
        Log.log(log.tag, 2, "addInterruption $volumeState", null)
        // add returns false for a state already queued, so a repeated report neither reorders the
        // queue nor reopens its dialog.
        if (interruptions.add(volumeState)) {
            handleLatestInterruption()
        }
    }

    fun cancelDismissWithSuccessJob() {
        Log.log(log.tag, 2, "cancelDismissWithSuccessJob: $dismissWithSuccessJob", null)
        // Does nothing when no job is pending; clearing the reference keeps a finished job from
        // being cancelled again.
        dismissWithSuccessJob?.cancel()
        dismissWithSuccessJob = null
    }

    private fun handleLatestInterruption() {
        Log.log(log.tag, 2, "handleLatestInterruption queuePaused=$queuePaused inInterruption=$inInterruption |interruptions|=${interruptions.size}", null)
        // While paused or empty nothing is shown; queued states wait for resume() or
        // handleNextInterruptionOrFinish.
        if (!queuePaused && interruptions.isNotEmpty()) {
            if (!inInterruption) {
                inInterruption = true

                // Remember the state to resume later and move the state machine into the interruption state
                resumeState?.let { state ->

                    val stateMachine = state.stateMachine
                    // takeIf yields null when the machine already sits in the interruption state,
                    // so resumeState keeps the state from before the interruption rather than
                    // being overwritten with the interruption state itself.
                    val previousState: Enum<*>? = stateMachine.currentState
                        .takeIf { it != state.interruptionState }

                    previousState?.let {
                        state.resumeState = it
                        stateMachine.transitionTo(state.interruptionState)
                    }

                }
            } else {
                // An interruption arriving while the queue was finishing aborts the success
                // dismissal, so the new dialog is not closed by it.
                cancelDismissWithSuccessJob()
            }

            val action = interruptions.last()
            Log.log(log.tag, 2, "handleInterruption $action", null)

            val context = dialogHost.context

            when (action) {

                VolumeState.PHONE_VOLUME -> {
                    if (interruptionConfig.useAutomaticVolumeResolution) {
                        // Automatic resolution hands off to showRalroTra and returns early,
                        // skipping the manual seek-bar dialog below.
                        dialogHost.showRalroTra(VolumeStateAction(this, 0))
                        return
                    }

                    // Manual adjustment with seekbar
                    interruptionConfig.desiredPhoneVolume?.let { desiredVolume ->
                        val progress = desiredVolume.toFloat() / maxVolume
                        // Reached only when desiredPhoneVolume is set; otherwise no dialog is
                        // shown for PHONE_VOLUME. The bar's fill is desired over maxVolume, e.g.
                        // desired 10 with max 15 gives about 0.67.
                        val binding = VolumeTroubleshootBinding.inflate(dialogHost.inflater)
                            .apply {
                                messageText.setLines(2)
                                container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                                icon.isVisible = false
                                seekBar.isVisible = true
                                titleText.text = context.getString(R.string.volume_troubleshoot1_volume_turned_down_title)
                                titleText.setTextColor(resolveAttrInt(R.attr.colorOnSurface, context))
                                messageText.text = context.getString(R.string.volume_troubleshoot1_volume_turned_down_message)
                                seekBar.progressDrawable = dialogHost.createProgressDrawable(progress)
                                // Follows the seek bar's visibility, just set to true, so the
                                // button is shown.
                                actionButton.isVisible = seekBar.isVisible
                                actionButton.text = dialogHost.getString2(R.string.go_set_volume)
                                // Flag 0 sets the volume without the system volume UI. In this
                                // manual mode start() registered onMediaVolumeChanged, which is
                                // where PHONE_VOLUME is removed once the level reaches the desired
                                // one.
                                actionButton.setOnClickDefault {
                                    // As RalroTraSeekBar.setVolumeProgress: the music stream is set, then the bar follows.
                                    (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                                        .setStreamVolume(AudioManager.STREAM_MUSIC, desiredVolume, 0)
                                    seekBar.progress = desiredVolume
                                }
                            }
                        // Uses the shared dialog from getDialog(), the same one stop() dismisses.
                        dialogHost.showDialog(dialogHost.getDialog(), VolumeTroubleshootType.VOLUME, binding)
                    }
                }

                VolumeState.MEDIA_VOLUME -> {
                    // MEDIA_VOLUME goes through showRalroTra whatever the resolution mode.
                    dialogHost.showRalroTra(VolumeStateAction(this, 1))
                }

                VolumeState.BLUETOOTH_DISCONNECTED -> {
                    val binding = VolumeTroubleshootBinding.inflate(dialogHost.inflater)
                        .apply {
                            messageText.setLines(2)
                            container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                            // Icon instead of seek bar, and no action button text set here;
                            // showRetryButton supplies the button and its test event.
                            icon.isVisible = true
                            seekBar.isVisible = false
                            titleText.text = context.getString(R.string._listening_test2_mic_title)
                            titleText.setTextColor(resolveAttrInt(R.attr.colorOnSurface, context))
                            messageText.text = context.getString(R.string._listening_test2_mic_msg)
                        }

                    dialogHost.showRetryButton(
                        binding = binding,
                        testEvent = TestEventName.HEADPHONE_DISCONNECTION_INTERRUPTION
                    )
                    dialogHost.showDialog(dialogHost.getDialog(), VolumeTroubleshootType.CONNECTIVITY, binding)
                }

                VolumeState.MIC_IN_USE -> {
                    // With enableLoudness off there is no monitor, so the state stays queued
                    // without a dialog.
                    loudnessMonitor?.let { microphone ->
                        val meterViewHolder = MeterViewHolder(
                            context,
                            lifecycleOwner,
                            microphone,
                            interruptionData.loudnessLimit,
                            listener
                        )
                        // Observers are bound to lifecycleOwner and removed in the dismiss
                        // callback below, so reopening this dialog does not stack duplicate
                        // observers.
                        microphone.levelLive.observe(lifecycleOwner, meterViewHolder.thresholdObserver)
                        microphone.ratingLive.observe(lifecycleOwner, meterViewHolder.colorObserver)
                        microphone.thresholdLive.observe(lifecycleOwner, meterViewHolder.levelObserver)

                        val dialog = dialogHost.sheet.apply {
                            setOnShowListener(BottomSheetShowListener(this, 0))
                        }

                        dialogHost.showDialog(
                            dialog,
                            VolumeTroubleshootType.ENVIRONMENT_METER,
                            meterViewHolder.binding,
                            {
                                microphone.levelLive.removeObserver(meterViewHolder.thresholdObserver)
                                microphone.ratingLive.removeObserver(meterViewHolder.colorObserver)
                                microphone.thresholdLive.removeObserver(meterViewHolder.levelObserver)
                            }
                        )
                    }
                }

                VolumeState.AUDIO_AVAILABILITY -> {
                    // One VolumeStateAction backs both buttons below; the two InterruptionAction
                    // wrappers take it and dialogHost in opposite argument order.
                    val interruptionAction = VolumeStateAction(this, 3)
                    dialogHost.onSuccess?.invoke(TestEventName.AUDIO_AVAILABILITY_INTERRUPTION)
                    // An alert already held in headphoneState is dismissed before being replaced,
                    // so only one stays referenced.
                    dialogHost.headphoneState?.dismiss()

                    val dialog: Dialog = createAlertDialogDefault(
                        context,
                        R.string._listening_test2_audioavailability_interruption_title,
                        R.string._listening_test2_audioavailability_interruption_message,
                        R.string.quit_test_action,
                        R.string.retry_action,
                        InterruptionAction(dialogHost, interruptionAction),
                        InterruptionAction(interruptionAction, dialogHost)
                    )
                    dialogHost.headphoneState = dialog
                    dialog.show()
                }

                VolumeState.AMBIENT_NOISE -> {
                    val interruptionAction = VolumeStateAction(this, 2)
                    // Reported before the alert is built; unlike the availability alert, this one
                    // is not stored in headphoneState.
                    dialogHost.onSuccess?.invoke(TestEventName.AMBIENT_NOISE_INTERRUPTION)

                    // The last two arguments are the button handlers: a DialogFactory call and the
                    // VolumeStateAction created above.
                    createAlertDialogDefault(
                        context,
                        R.string._listening_test2_ambientnoise_interruption_title,
                        R.string._listening_test2_ambientnoise_interruption_message,
                        2132018579,
                        2132018578,
                        { DialogFactory(dialogHost, 5).invoke() },
                        interruptionAction
                    ).show()
                }
            }
        }
    }

    fun handleNextInterruptionOrFinish() {
        Log.log(log.tag, 2, "handleNextInterruptionOrFinish queuePaused=$queuePaused inInterruption=$inInterruption |interruptions|=${interruptions.size}", null)
        // A non-empty queue shows its newest remaining state, which also cancels any pending
        // success job since inInterruption is still true.
        if (interruptions.isNotEmpty()) {
            handleLatestInterruption()
        } else {
            Log.log(log.tag, 2, "finish queuePaused=$queuePaused inInterruption=$inInterruption |interruptions|=${interruptions.size}", null)
            if (!queuePaused && inInterruption && interruptions.isEmpty()) {
                // Finishing is scheduled only when not paused and an interruption was open;
                // inInterruption itself is not cleared here.
                dismissWithSuccessJob = lifecycleOwner.lifecycleScope.launch { resetTransition() }
            }
        }
    }

    fun pause() {
        Log.log(log.tag, 3, "Pausing Interruption Manager", null)
        Log.log(log.tag, 2, "pause queuePaused=$queuePaused", null)
        // Repeated pause() calls do nothing until resume() clears the flag.
        if (!queuePaused) {
            queuePaused = true

            // Queued states are kept for resume(); only mic monitoring and the pending success
            // dismissal stop.
            loudnessMonitor?.stop()
            cancelDismissWithSuccessJob()
        }
    }

    /**
     * Only removing the most recently added state moves on to the next one or finishes. When
     * nothing is queued, nothing happens.
     */
    fun removeInterruption(volumeState: VolumeState) {
        Log.log(log.tag, 2, "removeInterruption $volumeState", null)
        // Must be computed before remove, since afterwards last() would be the next state. With
        // [MEDIA_VOLUME, BLUETOOTH_DISCONNECTED], removing BLUETOOTH_DISCONNECTED shows
        // MEDIA_VOLUME next; removing MEDIA_VOLUME leaves the current dialog alone.
        val isCurrentInterruption = interruptions.lastOrNull() == volumeState
        interruptions.remove(volumeState)

        if (isCurrentInterruption) {
            handleNextInterruptionOrFinish()
        }
    }

    fun resume() {
        Log.log(log.tag, 3, "Resuming Interruption Manager", null)
        Log.log(log.tag, 2, "resume queuePaused=$queuePaused inInterruption=$inInterruption", null)
        // A resume() without a prior pause() changes nothing.
        if (queuePaused) {
            // Cleared before restarting the mic, so a MIC_IN_USE raised by startMicMonitoring is
            // handled at once.
            queuePaused = false
            startMicMonitoring()

            if (interruptionConfig.enablePhoneVolume) {
                Log.log(log.tag, 3, "Checking Media Volume Observer", null)
                // Runs before the queue is handled below, so volume states cleared by this check
                // are not shown.
                volumeObserver?.notifyVolumeChanged()
            }

            // Shows the newest queued state, or schedules the success dismissal if the queue
            // emptied while paused.
            handleNextInterruptionOrFinish()
        }
    }

    fun start(context: Context) {
        Log.log(log.tag, 3, "Starting Interruption Manager: $interruptionConfig", null)
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        //////////////////////////////////////////////////////////////
        // PHONE_VOLUME Interruptions
        //////////////////////////////////////////////////////////////
        if (interruptionConfig.enablePhoneVolume) {
            volumeObserver = VolumeObserver(context)

            if (!interruptionConfig.useAutomaticVolumeResolution) {
                // Only manual mode registers onMediaVolumeChanged; in automatic mode the observer
                // is created but not started.
                startMediaVolumeObserver()
            }
        }

        //////////////////////////////////////////////////////////////
        // BLUETOOTH_DISCONNECTED Interruptions
        //////////////////////////////////////////////////////////////
        if (interruptionConfig.enableConnectivity) {
            audioRouteReceiver.start(context, audioRouteListener)
        }

        //////////////////////////////////////////////////////////////
        // MIC_IN_USE Interruptions
        //////////////////////////////////////////////////////////////
        if (interruptionConfig.enableLoudness) {
            loudnessMonitor = EnvironmentMeterController(context, delegate)

            // Skip the loudness observer if the limit is already LOUD or more than two loudness events occurred
            val skipLoudnessObserver =
                interruptionData.loudnessLimit == AmbientLoudnessRating.LOUD ||
                        interruptionData.loudnessEventCount > 2
            // Skipped when the limit is already LOUD or three or more events occurred: a count of
            // 3 skips it, 2 still observes. Mic monitoring starts either way.
            if (!skipLoudnessObserver) {
                loudnessMonitor?.thresholdLive?.observe(lifecycleOwner, loudnessListener)
            }
            startMicMonitoring()
        }

        //////////////////////////////////////////////////////////////
        // Headphone Volume Monitoring
        //////////////////////////////////////////////////////////////
        if (interruptionConfig.enableHeadphoneVolume) {
            Log.log(log.tag, 3, "Starting Headphone Volume Monitor", null)
            // Launched in lifecycleScope and cancelled in stop().
            headphoneVolumeJob = lifecycleOwner.lifecycleScope.launch { monitorHeadphoneVolume(context) }
        }
    }

    internal fun startMicMonitoring() {
        loudnessMonitor?.selectInputDevice()
        // Only UnsupportedOperationException is caught and turned into MIC_IN_USE; other
        // exceptions reach the caller. With no monitor, neither call runs.
        try {
            loudnessMonitor?.startMonitoring(true)

        } catch (e: UnsupportedOperationException) {
            Log.log(log.tag, 3, e.message, null)
            addInterruption(VolumeState.MIC_IN_USE)
        }
    }

    private fun startMediaVolumeObserver() {
        Log.log(log.tag, 3, "Starting Media Volume Observer", null)
        volumeObserver?.start(::onMediaVolumeChanged)

    }

    fun stop(context: Context) {
        Log.log(log.tag, 3, "Stopping Interruption Manager", null)
        Log.log(log.tag, 2, "stop queuePaused=$queuePaused inInterruption=$inInterruption", null)


        loudnessMonitor?.let { microphone ->
            if (microphone.micAvailable) {
                microphone.stop()
                HteEngineFacade.stop()
                HteEngineFacade.tearDownAmbientMonitor()
                microphone.micAvailable = false
            }
        }
        audioRouteReceiver.stop(context)
        volumeObserver?.stop()
        Log.log(log.tag, 3, "Stopping Headphone Volume Monitor: $headphoneVolumeJob", null)
        headphoneVolumeJob?.cancel()
        // Dismisses only the shared dialog; the headphoneState and ambient-noise alerts are
        // separate dialogs.
        dialogHost.getDialog().dismiss()
        // Resets the queue and both flags so nothing counts as open afterwards; resumeState is
        // left as it is.
        queuePaused = false
        inInterruption = false
        interruptions.clear()
    }


    /**
     * Any queued volume state is cleared by a callback value at or above the desired one. For
     * example, current 10 with desired 10 clears both MEDIA_VOLUME and PHONE_VOLUME.
     */
    private fun onMediaVolumeChanged(currentVolume: Int, desiredVolume: Int) {
        // Callbacks are acted on only while a volume state is queued; otherwise they are just
        // logged.
        if (interruptions.contains(VolumeState.MEDIA_VOLUME) || interruptions.contains(VolumeState.PHONE_VOLUME)) {
            Log.log(log.tag, 2, "onMediaVolumeChanged: $currentVolume ($desiredVolume)", null)
            if (currentVolume >= desiredVolume) {
                // Order matters when both are queued: if PHONE_VOLUME is newest, removing
                // MEDIA_VOLUME leaves the dialog, then removing PHONE_VOLUME moves on to the next
                // state or finishes.
                removeInterruption(VolumeState.MEDIA_VOLUME)
                removeInterruption(VolumeState.PHONE_VOLUME)
                Log.log(log.tag, 3, "Volume OK", null)
            }
        } else {
            Log.log(log.tag, 6, "onMediaVolumeChanged: $currentVolume ($desiredVolume)", null)
        }
    }
}
