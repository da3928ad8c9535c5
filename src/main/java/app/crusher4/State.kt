/*
 * Immutable UI snapshot: panel visibility and key, voice command rows, and the crusher's enabled
 * flag and level.
 */
package app.crusher4

import app.crosssell5.BridaNixKey

data class BridaNixState(
    val showBridaNix: Boolean,
    val bridaNixFragment: BridaNixKey?,
    val voiceControlCommands: List<VoiceControlCommandViewState>,
    val isCrusherEnabled: Boolean,
    val crusherLvl: Float
)
