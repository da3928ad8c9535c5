/*
 * Loads the experience config through the app container's fetcher and stores the result as the
 * view model's featureUpdateTask. Either cast throws on an unexpected type.
 */
package app.earbuds.control

import app.di12.AppContainer
import app.experiences2.ExperienceConfigFetcher
import app.appkit2.DeviceFeedbackMetadata

class SettingsLoadCoroutine(private val owner: SettingsViewModel) {
    suspend operator fun invoke() {
        owner.featureUpdateTask = ((AppContainer.instance.getComponent().experienceConfigFetcher.value as ExperienceConfigFetcher).loadExperienceConfig() as DeviceFeedbackMetadata)
    }
}
