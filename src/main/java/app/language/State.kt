package app.language

import app.models.CommandSectionViewState
import app.ui.compose2.ComposableLambda2 as BridaNixFragment

/**
 * bridaNixFragment may be null, and building control sections always clears showVoiceIdButton.
 */
data class State(
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val commands: List<CommandSectionViewState>,
    val showUpgrade: Boolean,
    val showEnableVoiceControlDialog: Boolean,
    val showWarning: Boolean,
    val showVoiceIdButton: Boolean,
    val showVoiceId: Boolean,
    val showBridaNix: Boolean,
    val bridaNixFragment: BridaNixFragment?,
)
