package app.experiences2

import app.appkit2.UpgradeCategory
import app.experiences.ExperienceStateHolder

/**
 * Keeps the two constructor dependencies; reads the category view of the cached configuration.
 */
internal class ExperiencesSource(
    private val experiencesChangesObserver: ExperienceStateHolder,
    private val provideExperiencesUseCase: ProvideExperiencesUseCase
) {
    /**
     * The category view of the last experience configuration the experiences use case fetched, or
     * null before any was fetched.
     */
    fun collectFeatureResources(): FeatureResources? = experiencesChangesObserver.cachedState?.let { config ->
        FeatureResources(
            isEnabled = config.categoryViewEnabled,
            items = config.categories.orEmpty().map { UpgradeCategory(it.category, it.order) },
        )
    }
}
