package voicecontrol

import com.rentenia.sdk.android.api.model.device.CallState

/** True while the headset is in a call (ringing, streaming or active): voice control then listens for call commands. */
fun CallState.toDeviceConnectionState(): Boolean = when (this) {
    CallState.INCOMING, CallState.STREAMING, CallState.ACTIVE -> true
    CallState.IDLE, CallState.UNKNOWN -> false
}
