/*
 * Immutable snapshot of the hearing-mode screen that the action functions replace through copy.
 * The loaders store gainProgress as 0f with shouldShowGain false when no gain is known.
 */
package app.action

import app.hearing.model.SuperhearingMode
import app.sheet.SheetStyle

data class HearingModeState(
    val supportMode: AnchorMode?,
    val showBridaNix: Boolean,
    val bridaNixFragment: SheetStyle?,
    val shouldShowGain: Boolean,
    val isLoading: Boolean,
    val hearingMode: SuperhearingMode?,
    val gainProgress: Float,
    val showVoiceControlDisabledWarning: Boolean,
    val showVoiceControlDisabledDialog: Boolean,
    val voiceControlCommands: List<VoiceControlCommandItem>,
    val showHiFiModeWarning: Boolean,
    val showHiFiDisabledDialog: Boolean,
)
