package app.usecases

import app.appkit2.ExperienceConfiguration
import app.experiences2.ProvideExperiencesUseCase

/**
 * The experience configuration that [cached] holds (GetControlStatesUseCase passes the changes
 * holder's cachedState). While none is cached, the experiences are provided first, which caches
 * the fetched configuration, and [cached] is read again; null when there is still none.
 */
suspend fun ProvideExperiencesUseCase.loadExperienceConfiguration(
    cached: () -> ExperienceConfiguration?,
): ExperienceConfiguration? = cached() ?: run {
    provideExperiences()
    cached()
}
