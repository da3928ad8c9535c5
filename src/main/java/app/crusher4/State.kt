package app.crusher4

import ec.BridaNixKey

/**
 * Snapshot of screen state; the enabled updater changes it by copy, not mutation.
 */
data class State(
    val showBridaNix: Boolean,
    val bridaNixFragment: BridaNixKey?,
    val voiceControlCommands: List<VoiceControlCommandViewState>,
    val isCrusherEnabled: Boolean,
    val crusherLvl: Float
)
