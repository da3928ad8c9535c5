package device.info

import app.di12.AppContainer
import app.experiences2.ExperienceFeatureQuery
import app.packages.ExperienceFeatures as RentaNex
import kotlinx.coroutines.withContext

object FeatureCollector {

    suspend fun collectFeatures(): List<String> {
        // Every supported feature, enabled or not (the built-in ones register as not enabled): a store
        // bundle of one's sub-feature (the extended assistant's) is sold for it.
        val enabled = RentaNex.getFeatures().filter { it.isSupported() }
        // Each feature contributes its sub-features followed by its own id.
        val subNames = enabled.map { feature ->
            // Sub-features are ids or providers; a provider counts by its id.
            feature.subFeatures.map { (it as? app.experience.ExperienceProvider)?.id ?: it.toString() } + feature.id
        }
        val flattened = subNames.flatten().distinct()
        val appContainer = AppContainer.rentaNex
        val appRanges = appContainer.getSettings().features.value.map { it.id } + flattened
        val experiencesUseCase = appContainer.getComponent().experiencesUseCase.value
        // Experience features come first, then the settings features, then the ids derived from
        // the enabled features.
        return withContext(
            experiencesUseCase.dispatcher,
            ExperienceFeatureQuery(experiencesUseCase, false, 3)
        ) + appRanges
    }
}
