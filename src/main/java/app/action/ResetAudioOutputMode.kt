/*
 * Sets the connected device's audio output back to normal and clears the HiFi warning and dialog
 * flags.
 */
package app.action

import app.audio.OutputMode
import app.hearing.modes.ExperienceHolder
import com.rentenia.sdk.android.api.external.AudioApi
import com.rentenia.sdk.android.api.model.audio.AudioOutputMode
import kotlinx.coroutines.rx3.await

suspend fun VoiceControlViewModel.ResetAudioOutputMode() {
    val store = HearingModesUseCases
    val cn = store.hearingUseCases.setOutputModeUseCase
    val outputMode = OutputMode.NORMAL
    val r = cn.value
    val connectedDevice = store.deviceConnection.connectedDevice
    // Without a connected device only the warnings are cleared.
    if (connectedDevice != null) {
        val audio: AudioApi = connectedDevice.device.audio
        // outputMode is fixed to NORMAL, so this always resolves to AudioOutputMode.NORMAL.
        val mode = when (outputMode) {
            OutputMode.HIFI -> AudioOutputMode.HIFI
            OutputMode.NORMAL -> AudioOutputMode.NORMAL
        }
        // await suspends until the Rx call completes, and if it fails the exception propagates and
        // the flags below stay set.
        audio.setOutputMode(mode).await()
    }
    uiState = uiState.copy(
        showHiFiModeWarning = false,
        showHiFiDisabledDialog = false
    )
}
