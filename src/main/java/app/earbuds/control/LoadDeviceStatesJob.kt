/*
 * Starts experience-config loading through the app container's component and stores the returned
 * handles on the view model. The config fetch always runs. The second load runs only when device
 * feedback is enabled, otherwise featureUpdateTask keeps its earlier value.
 */
package app.earbuds.control

import app.di12.AppContainer
import app.experiences2.ExperienceConfigFetcher
import app.experiences2.FetchExperienceConfigUseCase

internal class LoadDeviceStatesJob constructor(
    private val viewModel: SettingsViewModel,
) {
    suspend operator fun invoke() {
        val value = AppContainer.rentaNex.getComponent()
        viewModel.featureUpdateJob =
            (value.experienceConfigUseCase.value
                as FetchExperienceConfigUseCase).fetchConfig()
        if (viewModel.userFeedbackPreferences.deviceFeedbackEnabled) {
            val value = AppContainer.rentaNex.getComponent()
            viewModel.featureUpdateTask =
                (value.experienceConfigFetcher.value
                    as ExperienceConfigFetcher).loadExperienceConfig()
        }
    }
}
