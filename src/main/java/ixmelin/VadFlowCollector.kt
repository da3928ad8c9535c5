/*
 * Acts as a flow collector with two roles chosen by mode, reusing its five untyped constructor
 * values for each role. In mode 0 it receives audio chunks and asks the owner's WebRTC detector
 * whether each chunk holds speech. It forwards speech to the delegate collector and stops the
 * owner's stream either on the first speech 4000 ms after the owner's last timestamp or after 800
 * ms of silence, keeping its state in the shared Ref holders. In any other mode it receives tuning
 * events and sets a switch, a seek bar, two dispatchers and a dialog controller to match.
 */
package ixmelin

import androidx.appcompat.widget.SwitchCompat
import app.dispatch3.AuthBundle
import app.function.UiController
import app.speech.WebRtcSpeechDetector
import app.touchcontrols.ui.EventDispatcher
import app.tuning.TuningEvent
import app.tuning.TuningEventReset
import app.tuning.TuningEventUpdate
import com.renronor.vad.webrtc.VadWebRTC
import io.mimi.sdk.testflow.shared.ThumbColorableSeekBar
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each constructor value is cast to the type its mode needs on every emit, so a value of the wrong
 * type for the mode throws ClassCastException.
 */
class VadFlowCollector(
    private val delegate: Any,
    private val manager: Any,
    private val lastSpeechTime: Serializable,
    private val isSilence: Serializable,
    private val isSpeechDetected: Any,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Mode 0 gates microphone audio by voice activity; any other mode drives the tuning controls.
        when (mode) {
            0 -> {
                val newState = value as ByteArray
                val owner = manager as VoiceControlManager
                val speechTime = lastSpeechTime as Ref.LongRef
                val silence = isSilence as Ref.BooleanRef
                val speechDetected = isSpeechDetected as Ref.BooleanRef
                val vad = owner.voiceSession
                // With no voice session every chunk counts as speech, so silence never stops the
                // stream.
                val isSpeech = if (vad != null) {
                    ((vad as WebRtcSpeechDetector).engine.model as VadWebRTC).isSpeech(newState)
                } else true

                if (isSpeech) {
                    speechTime.element = System.currentTimeMillis()
                    silence.element = false

                    // Example: with lastTimestamp at 0, a speech chunk at 4200 ms stops the stream
                    // and is dropped, while one at 1000 ms is forwarded. Once speechDetected is
                    // true, every speech chunk is forwarded.
                    if (!speechDetected.element && System.currentTimeMillis() - owner.lastTimestamp >= 4000) {
                        speechDetected.element = true
                        owner.stopStream()
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        (delegate as FlowCollector<ByteArray>).emit(newState)
                    }
                } else {

                    // Silent chunks are never forwarded. Example: with the last speech at 5000 ms,
                    // a silent chunk at 5900 ms sets silence and stops the stream once, and later
                    // speech clears the flag again.
                    if (!silence.element && System.currentTimeMillis() - speechTime.element >= 800) {
                        silence.element = true
                        owner.stopStream()
                    }

                }
            }
            else -> {
                val newState = value as TuningEvent
                val seekBar = delegate as SwitchCompat
                val louderButton = manager as ThumbColorableSeekBar
                val volumeEbButton = lastSpeechTime as EventDispatcher
                val fallbackEnableButton = isSilence as EventDispatcher
                val innerFragment = isSpeechDetected as UiController

                when (newState) {
                    is TuningEventReset -> {
                        seekBar.isEnabled = false
                        seekBar.isChecked = false

                        louderButton.isEnabled = false
                        louderButton.progress = 0

                        volumeEbButton(false)
                        fallbackEnableButton(0)
                        innerFragment.dispatchDismiss(3)
                    }
                    is TuningEventUpdate -> {
                        seekBar.isEnabled = true
                        seekBar.isChecked = newState.enabled

                        val state = newState.enabled
                        louderButton.isEnabled = state
                        louderButton.progress = newState.intensity

                        volumeEbButton(state)

                        val preset = newState.preset
                        val isEmptyPreset = preset.primary == null && preset.secondary == null && preset.tertiary == null

                        if (isEmptyPreset) {
                            innerFragment.dispatchDismiss(3)
                        } else {
                            val bundle = AuthBundle.getInstance()
                            // The check runs under the bundle's lock, and the dialog is shown only
                            // if its callback is neither current nor queued.
                            val isDialogVisible = synchronized(bundle.lock) {
                                bundle.isCurrentOrQueued(innerFragment.managerCallback)
                            }
                            if (!isDialogVisible) {
                                innerFragment.show()
                            }
                        }
                    }
                }
            }
        }
    }
}
