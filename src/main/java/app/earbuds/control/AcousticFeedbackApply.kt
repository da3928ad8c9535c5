package app.earbuds.control

import kotlinx.coroutines.withContext

/**
 * Applies acoustic feedback to the device, then updates the UI state.
 */
suspend fun SettingsViewModel.acousticFeedbackApply(enabled: Boolean) {
    // A null capability skips the device call; the UI state below is still updated.
    acousticFeedbackCapability?.setState(enabled)

    withContext(dispatchers.main) {
        uiState.value = (
            uiState.value.copy(
                headphonesToggleState = uiState.value
                    .headphonesToggleState
                    .copy(isReducedVoicePromptsOn = !enabled)
            )
        )
    }
}
