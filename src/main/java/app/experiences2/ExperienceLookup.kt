/*
 * Finds one experience in the queried list by its experience type id and returns only its category
 * and order.
 */
package app.experiences2

import app.appkit2.CategoryOrder
import app.experiences2.ExperienceBundleQuery as BatteryLevel
import app.experiences.ExperienceStateHolder

class ExperienceLookup(
    private val experiencesChangesObserver: ExperienceStateHolder,
    private val provideExperiencesUseCase: ProvideExperiencesUseCase
) {

    suspend fun findExperienceByLanguage(language: String): CategoryOrder? {
        val experience = BatteryLevel
            .queryExperiences(provideExperiencesUseCase) { it?.list.orEmpty() }
        // The argument is compared with each entry's experience type id. Null entries are skipped
        // and the first match wins. An empty list or no match gives null.
        return experience.filterNotNull()
            .firstOrNull { it.bundleConfig.experienceType.id == language }
            ?.let { CategoryOrder(it.bundleConfig.category, it.bundleConfig.order) }
    }
}
