/*
 * Reads the current level from the view model's state and sends it to the holder's capability with
 * a null enabled flag, throwing first if uninitialized.
 */
package app.crusher4

import app.crusher2.CrusherHolder

class CrusherLevelUpdater(private val viewModel: CrusherViewModel) {
    suspend fun update() {
        val crusher = CrusherHolder.instance().capability
            ?: error("Not initialized! Call initialize() first")
        val state = viewModel.currentState()
        crusher.applySettings(
            isEnabled = null,
            level = state.crusherLvl
        )
    }
}
