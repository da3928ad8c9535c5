package app.earbuds.control

import kotlinx.coroutines.withContext

/**
 * Applies wear detection and auto-play to the device, then updates the UI state.
 */
suspend fun SettingsViewModel.wearDetectionApply(enabled: Boolean) {
    // Wear detection and auto-play both take the same flag; a null capability skips both.
    wearDetectionCapability?.setWearDetectionState(enabled)
    wearDetectionCapability?.setAutoPlayState(enabled)

    // Runs only after both device calls return; an exception from either skips it.
    withContext(dispatchers.main) {
        uiState.value = (
            uiState.value.copy(
                headphonesToggleState = uiState.value
                    .headphonesToggleState
                    .copy(isWearDetectionOn = enabled)
            )
        )
    }
}
