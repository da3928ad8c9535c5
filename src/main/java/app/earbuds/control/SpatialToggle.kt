package app.earbuds.control

import kotlinx.coroutines.withContext
import util.AppUtils

/**
 * No capability call here, so only the UI state reflects the change.
 */
suspend fun SettingsViewModel.spatialToggle(enabled: Boolean) {
    withContext(dispatchers.main) {
        uiState.k(
            AppUtils.requireValue(uiState).copy(
                headphonesToggleState = AppUtils.requireValue(uiState)
                    .headphonesToggleState
                    .copy(isWearDetectionEnabled = enabled)
            )
        )
    }
}
