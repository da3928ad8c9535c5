/*
 * Loads the experience config, stores it as deviceFeedbackMetadata, then reads it back to set
 * deviceFeedbackEnabled in stateSource2's preferences, turning the flag off when the config is
 * null.
 */
package app.dashboard

import app.di12.AppContainer
import app.experience.storage.FeedbackPreferences
import app.experiences2.ExperienceConfigFetcher

suspend fun rightStateJob(viewModel: DashboardViewModel) {
    val metadata = (AppContainer.instance.getComponent().experienceConfigFetcher.value as ExperienceConfigFetcher).loadExperienceConfig()
    viewModel.deviceFeedbackMetadata = metadata
    val deviceCallback = viewModel.deviceFeedbackMetadata
    (viewModel.stateSource2.preferences as FeedbackPreferences).deviceFeedbackEnabled =
        deviceCallback != null && deviceCallback.feedbackEnabled
}
