/*
 * Changes only the reduced-voice-prompts flag in the view model's UI state by copying the state
 * and assigning it back, so every other field stays as it was.
 */
package app.earbuds.control


internal class UpdateHeadphonesToggleJob constructor(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        val updateState = viewModel.uiState
        val requireValue = updateState.value
        updateState.value =
            requireValue.copy(
                headphonesToggleState =
                    requireValue.headphonesToggleState.copy(isReducedVoicePromptsOn = enabled),
            )
    }
}
