package app.earbuds.control

import kotlinx.coroutines.withContext
import util.AppUtils

/**
 * Applies acoustic feedback to the device, then updates the UI state.
 */
suspend fun SettingsViewModel.acousticFeedbackApply(enabled: Boolean) {
    // A null capability skips the device call; the UI state below is still updated.
    acousticFeedbackCapability?.setState(enabled)

    withContext(dispatchers.main) {
        uiState.k(
            AppUtils.requireValue(uiState).copy(
                headphonesToggleState = AppUtils.requireValue(uiState)
                    .headphonesToggleState
                    .copy(isAcousticFeedbackEnabled = enabled)
            )
        )
    }
}
