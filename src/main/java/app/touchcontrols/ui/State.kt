package app.touchcontrols.ui

import app.tormelor.BridaNixFragment2 as BridaNixFragment

/**
 * showShortcuts false shows the unlock button instead of shortcuts; a null bridaNixFragment
 * hides cross-selling.
 */
data class State(
    val showBridaNix: Boolean,
    val bridaNixFragment: BridaNixFragment?,
    val voiceControlCommands: List<VoiceControlCommandViewState>,
    val showShortcuts: Boolean,
)
