/*
 * Updates only the UI state, with no device capability call: on the main dispatcher,
 * headphonesToggleState.isWearDetectionOn takes the given value.
 */
package app.earbuds.control

import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.spatialToggle(enabled: Boolean) {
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
