package app.earbuds.control

import kotlinx.coroutines.withContext

/**
 * Hi-Fi toggle: updates the UI state only, on the main dispatcher.
 */
suspend fun SettingsViewModel.hiFiToggle(enabled: Boolean) {
    // Only UI state changes here; no capability is called, so the device is untouched.
    withContext(dispatchers.main) {
        uiState.value = (
            uiState.value.copy(
                headphonesToggleState = uiState.value
                    .headphonesToggleState
                    .copy(isHiFiModeOn = enabled)
            )
        )
    }
}
