package app.earbuds.control

import kotlinx.coroutines.withContext
import util.AppUtils

/**
 * Hi-Fi toggle: updates the UI state only, on the main dispatcher.
 */
suspend fun SettingsViewModel.hiFiToggle(enabled: Boolean) {
    // Only UI state changes here; no capability is called, so the device is untouched.
    withContext(dispatchers.main) {
        uiState.k(
            AppUtils.requireValue(uiState).copy(
                headphonesToggleState = AppUtils.requireValue(uiState)
                    .headphonesToggleState
                    .copy(isHiFiEnabled = enabled)
            )
        )
    }
}
