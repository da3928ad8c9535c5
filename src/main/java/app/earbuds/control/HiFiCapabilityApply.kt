package app.earbuds.control

import kotlinx.coroutines.withContext

/**
 * Applies the Hi-Fi state to the device capability, then updates the UI state
 * on the main dispatcher.
 */
suspend fun SettingsViewModel.hiFiCapabilityApply(enabled: Boolean) {
    // Delegate to HiFiCapability if present
    hiFiCapability?.setState(enabled)

    // Optimistic UI update
    withContext(dispatchers.main) {
        // Reached even when hiFiCapability is null; skipped if setState throws, leaving the UI
        // unchanged.
        uiState.value = (
            uiState.value.copy(
                headphonesToggleState = uiState.value
                    .headphonesToggleState
                    .copy(isHiFiModeOn = enabled)
            )
        )
    }
}
