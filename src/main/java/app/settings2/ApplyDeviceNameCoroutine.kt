/*
 * Marks the settings screen as loading, opens the browser on the recommendations' url, or on
 * fallbackName when either is null, then clears loading.
 */
package app.settings2

import app.appkit2.OpenBrowser
import app.di12.AppContainer

class ApplyDeviceNameCoroutine(
    private val viewModel: SettingsViewModel,
    private val fallbackName: String
) {
    suspend operator fun invoke() {
        viewModel.setState(viewModel.getState().copy(loading = true))
        val name = AppContainer.rentaNex.getRecommendations()?.url ?: fallbackName
        AppContainer.rentaNex.dispatchEvent(OpenBrowser(name))
        viewModel.setState(viewModel.getState().copy(loading = false))
    }
}
