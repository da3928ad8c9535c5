/*
 * Fetches the experience config, stores it on the view model as deviceUiState, then reads it back
 * to set userFeedbackEnabled, which is false when no config came back.
 */
package app.dashboard

import app.di12.AppContainer
import app.experience.storage.FeedbackPreferences
import app.experiences2.FetchExperienceConfigUseCase

suspend fun connectionStateJob(viewModel: DashboardViewModel) {
    val metadata = (AppContainer.instance.getComponent().experienceConfigUseCase.value as FetchExperienceConfigUseCase).fetchConfig()
    viewModel.deviceUiState = metadata
    val deviceUiState = viewModel.deviceUiState
    (viewModel.connectionStateSource.preferences as FeedbackPreferences).userFeedbackEnabled =
        deviceUiState != null && deviceUiState.feedbackEnabled
}
