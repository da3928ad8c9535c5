/*
 * Reads the gain for a mode, from the volume source for ANC or from the list-based one for
 * TRANSPARENCY.
 */
package app.action

import app.hearing.model.SuperhearingMode

suspend fun VoiceControlViewModel.UpdateGainProgress(mode: SuperhearingMode) {
    val store = HearingModesUseCases
    val gain = if (mode == SuperhearingMode.ANC) {
        store.hearingUseCases.hearingVolumeUseCase.value.getHearingVolume()
    } else {
        if (mode == SuperhearingMode.TRANSPARENCY) {
            store.hearingUseCases.hearingVolumeFromListUseCase.value.getHearingVolume()
        } else {
            // OFF has no gain, so the control is hidden and progress becomes 0f.
            null
        }
    }
    uiState = uiState.copy(
        shouldShowGain = gain != null,
        gainProgress = gain ?: 0f
    )
}
