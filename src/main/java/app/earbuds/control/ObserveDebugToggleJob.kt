package app.earbuds.control

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ObserveDebugToggleJob constructor(
    private val viewModel: SettingsViewModel,
) {
    /**
     * Returns only after the toggle update has run on the main dispatcher.
     */
    suspend operator fun invoke(enabled: Boolean) {
        val contextualJob = UpdateHeadphonesToggleJob(viewModel, enabled)
        // The UI state must be updated on the main thread.
        withContext(Dispatchers.Main) { contextualJob() }
    }
}
