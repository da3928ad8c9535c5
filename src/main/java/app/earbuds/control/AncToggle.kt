package app.earbuds.control

import kotlinx.coroutines.withContext
import util.AppUtils

suspend fun SettingsViewModel.ancToggle(enabled: Boolean) {
    withContext(dispatchers.main) {
        // Copies keep every other field; only isAncEnabled takes the new value.
        uiState.k(
            AppUtils.requireValue(uiState).copy(
                headphonesToggleState = AppUtils.requireValue(uiState)
                    .headphonesToggleState
                    .copy(isAncEnabled = enabled)
            )
        )
    }
}
