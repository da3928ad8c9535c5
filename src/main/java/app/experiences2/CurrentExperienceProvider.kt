/*
 * Looks up the current experience through the shared experience query and reduces it to a summary
 * of its type, state and product id.
 */
package app.experiences2

import app.appkit2.ExperienceSummary
import app.experiences2.ExperienceBundleQuery as BatteryLevel
import app.experiences.ExperienceStateHolder

class CurrentExperienceProvider(
    private val experiencesChangesObserver: ExperienceStateHolder,
    private val provideExperiencesUseCase: ProvideExperiencesUseCase
) : app.di12.KitComponent.CurrentExperienceLookup {
    override suspend fun getCurrentExperience(): ExperienceSummary? {
        val experience = BatteryLevel.queryExperiences(provideExperiencesUseCase) { it?.current }
        // Null when the query yields no current experience; otherwise only the type, state and
        // product id go into the summary.
        return experience?.let { ExperienceSummary(it.bundleConfig.experienceType, it.state, it.productId) }
    }
}
