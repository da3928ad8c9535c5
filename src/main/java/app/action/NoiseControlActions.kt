package app.action

import app.di12.AppContainer
import app.hearing.model.SuperhearingMode
import voice.VoiceCommandService
import kotlinx.coroutines.launch

/*
 * The noise-control sheet's callbacks and read-outs (NoiseControlFragment, HiFiModeDialogContent)
 * over the hearing-modes view model and its HearingModeState, with the steps the hearing-modes
 * sheet already uses: SetHearingMode, UpdateGainProgress, ApplyGainProgress, ResetAudioOutputMode.
 */

/** True while the headset plays in Hi-Fi output mode (its warning shows until it is reset). */
val HearingModeState.isHiFiModeEnabled: Boolean get() = showHiFiModeWarning

/** True while the "turn off Hi-Fi mode" dialog shows. */
val HearingModeState.showHiFiModeDisableDialog: Boolean get() = showHiFiDisabledDialog

/** The modes the headset supports ([supportMode]), each with OFF; none before it is known. */
val HearingModeState.hearingModes: List<SuperhearingMode>
    get() = when (supportMode) {
        AnchorMode.ANC -> listOf(SuperhearingMode.ANC, SuperhearingMode.OFF)
        AnchorMode.TRANSPARENCY -> listOf(SuperhearingMode.TRANSPARENCY, SuperhearingMode.OFF)
        AnchorMode.ANC_AND_TRANSPARENCY -> listOf(SuperhearingMode.ANC, SuperhearingMode.TRANSPARENCY, SuperhearingMode.OFF)
        null -> emptyList()
    }

val HearingModeState.selectedHearingMode: SuperhearingMode? get() = hearingMode

/** True when the superhearing sheet may be offered ([showBridaNix]). */
val HearingModeState.isSuperhearingAvailable: Boolean get() = showBridaNix

/** The selected mode's gain, 0..100. */
val HearingModeState.gain: Float get() = gainProgress

val HearingModeState.isGainControlVisible: Boolean get() = shouldShowGain

/** False while the voice-control-off warning shows. */
val HearingModeState.isVoiceControlEnabled: Boolean get() = !showVoiceControlDisabledWarning

/** True when the headset has voice-control commands. */
val HearingModeState.isVoiceControlAvailable: Boolean get() = voiceControlCommands.isNotEmpty()

/** True once the connected headset's supported modes are known. */
val HearingModeState.isConnected: Boolean get() = supportMode != null

/** True while the "turn on voice control" dialog shows. */
val HearingModeState.showVoiceControlEnableDialog: Boolean get() = showVoiceControlDisabledDialog

fun VoiceControlViewModel.onHiFiModeDisableClick() {
    uiState = uiState.copy(showHiFiDisabledDialog = true)
}

fun VoiceControlViewModel.onHiFiModeDisableDenyClick() {
    uiState = uiState.copy(showHiFiDisabledDialog = false)
}

/** Sets the headset back to the normal output mode; that clears the Hi-Fi warning and dialog. */
fun VoiceControlViewModel.onHiFiModeDisableConfirmClick() {
    launch { ResetAudioOutputMode() }
}

/** Switches the headset to [mode] and shows that mode's gain, as the hearing-modes sheet does. */
fun VoiceControlViewModel.onHearingModeChange(mode: SuperhearingMode) {
    launch {
        SetHearingMode(mode)
        UpdateGainProgress(mode)
    }
}

fun VoiceControlViewModel.onVoiceControlEnableClick() {
    uiState = uiState.copy(showVoiceControlDisabledDialog = true)
}

/**
 * Sends the voice enable command to the headset's voice command service (as
 * VoiceControlSession.enableVoiceControl does) and closes the dialog; the warning goes once the
 * command was sent.
 */
fun VoiceControlViewModel.onVoiceControlEnableConfirmClick() {
    uiState = uiState.copy(showVoiceControlDisabledDialog = false)
    launch {
        val service = AppContainer.appKit.services().features[VoiceCommandService::class.java] as? VoiceCommandService
        if (service != null) {
            service.invokeCommand("voice.enable")
            uiState = uiState.copy(showVoiceControlDisabledWarning = false)
        }
    }
}

fun VoiceControlViewModel.onVoiceControlDenyClick() {
    uiState = uiState.copy(showVoiceControlDisabledDialog = false)
}

/** The slider moves: only the shown gain changes. */
fun VoiceControlViewModel.onGainChange(gain: Float) {
    uiState = uiState.copy(gainProgress = gain)
}

/** The slider is let go: the gain is written to the headset. */
fun VoiceControlViewModel.onGainChanged() {
    launch { ApplyGainProgress() }
}
