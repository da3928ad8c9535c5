package app.settings2

import app.voicecontrol.VoiceControlCommandViewState
import app.alrolix.BridaNixKey

/**
 * Full UI state of the sheet. The commands and bridaNixFragment fields may be null.
 */
data class State(
    val showShortcuts: Boolean,
    val loading: Boolean,
    val commands: List<VoiceControlCommandViewState>?,
    val showVoiceControlDisabledWarning: Boolean,
    val showVoiceControlDisabledDialog: Boolean,
    val isSideTonesSupported: Boolean,
    val sideTonesEnabled: Boolean,
    val sideTonesGain: Float,
    val showBridaNix: Boolean,
    val bridaNixFragment: BridaNixKey?,
)
