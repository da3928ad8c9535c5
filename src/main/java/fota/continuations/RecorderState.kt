package fota.continuations

import android.media.AudioRecord
import device.activation.ActivationState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The microphone recorder of an app.audio5.AudioCapturer: whether it records, its published
 * activation state and the AudioRecord while one is open (null otherwise).
 */
class RecorderState {

    @JvmField
    var active: Boolean = false

    @JvmField
    val stateFlow: MutableStateFlow<ActivationState> = MutableStateFlow(ActivationState.DEACTIVATED)

    @JvmField
    var audioRecord: AudioRecord? = null
}
