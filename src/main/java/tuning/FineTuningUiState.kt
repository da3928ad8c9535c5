/*
 * UI state for fine-tuning; DEFAULT selects the recommended preset, has every availability flag
 * false, is disabled and has intensity zero.
 */
package tuning

data class FineTuningUiState(
    val presetSelection: PresetSelection,
    val presetAvailability: PresetAvailability,
    val enabled: Boolean = false,
    val intensity: Double = 0.0
) {
    companion object {
        val DEFAULT = FineTuningUiState(
            PresetSelection.RECOMMENDED,
            PresetAvailability(false, false, false)
        )
    }
}
