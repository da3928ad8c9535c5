/*
 * Sets the enabled flag in the view model's UI state, then sends it to the holder's capability
 * with a null level.
 */
package app.crusher4

import app.crusher2.CrusherHolder

class CrusherEnabledUpdater(
    private val viewModel: CrusherViewModel,
    private val enabled: Boolean
) {
    suspend fun update() {
        viewModel.uiState.value = viewModel.currentState().copy(
            isCrusherEnabled = enabled
        )
        // This check runs after the UI state is already changed, so an uninitialized holder leaves
        // the new flag shown but never applied.
        val crusher = CrusherHolder.instance().capability
            ?: error("Not initialized! Call initialize() first")
        crusher.applySettings(
            isEnabled = enabled,
            level = null
        )
    }
}
