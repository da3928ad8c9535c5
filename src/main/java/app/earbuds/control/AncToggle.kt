package app.earbuds.control

import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.ancToggle(enabled: Boolean) {
    withContext(dispatchers.main) {
        // Copies keep every other field; only voiceControlLoading takes the new value.
        uiState.value = (
            uiState.value.copy(
                headphonesToggleState = uiState.value
                    .headphonesToggleState
                    .copy(voiceControlLoading = enabled)
            )
        )
    }
}
